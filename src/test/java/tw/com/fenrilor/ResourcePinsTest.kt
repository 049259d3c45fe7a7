package tw.com.fenrilor

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ResourceIds
import unnamed.ViewIds
import java.io.File

/** The ids the code uses by number reach the linked resources under the names pinned for them. */
@RunWith(RobolectricTestRunner::class)
class ResourcePinsTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun idsReadByNumberResolveToTheirPinnedNames() {
        assertEquals("add_view_verify_cons_main", resources.getResourceEntryName(ViewIds.add_view_verify_cons_main))
        // a name of the ViewIds sections read through ResourceIds, as SurveyTextViewHolder does
        assertEquals("surveyText_txt_itemTitle", resources.getResourceEntryName(ResourceIds.surveyText_txt_itemTitle))
        // a literal id, as TextBannerView uses it
        assertEquals("text_ad", resources.getResourceEntryName(2131298778))
        assertEquals(R.id.tab_item_text, ViewIds.tab_item_text)
    }

    @Test
    fun everyViewIdsNameTheCodeReadsIsPinnedAtItsNumber() {
        val names = File("src/main/java").walk().filter { it.isFile && it.nameWithoutExtension !in setOf("ViewIds", "ResourceIds") }
            .flatMap { Regex("\\b(?:ViewIds|ResourceIds)\\.(\\w+)").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSortedSet()
        val wrong = names.filter { runCatching { resources.getResourceEntryName(ViewIds::class.java.getField(it).getInt(null)) }.getOrNull() != it }
        assertEquals(emptyList<String>(), wrong)
    }
}
