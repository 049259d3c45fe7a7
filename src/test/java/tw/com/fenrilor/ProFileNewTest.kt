package tw.com.fenrilor

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.com.fenrilor.ModelItem.PublicItems

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ProFileNewTest {

    /** Opens the form and waits for it to be built from the stand-in's answer. */
    private fun open(intent: Intent? = null): ProFileNew {
        val page = Robolectric.buildActivity(ProFileNew::class.java, intent).setup().get()
        StandIn.waitFor { page.contentContainer.childCount > 0 }
        return page
    }

    private fun ProFileNew.item(field: String): PublicItems = resumePresenter.items.first { it.field_name == field }

    @Test
    fun aChangedResumeFieldComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = open()
        page.item("name").edit_input.setText("林大安")
        page.submitButton.performClick()
        StandIn.waitFor { page.isFinishing }

        assertEquals("林大安", open().item("name").value)
    }
}
