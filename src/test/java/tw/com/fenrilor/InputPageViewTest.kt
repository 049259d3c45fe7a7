/*
 * Tests InputPageView, the content page of the job posting form. open builds it with an empty
 * job_content field: for a job of type "1", or for a case of the given type when postMission is
 * true. The tests check that a sample text is written in and returned as the result "value", and
 * that content naming a sex is refused, with a link to the posting rules.
 */
package tw.com.fenrilor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LawRemindDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class InputPageViewTest {

    /** The content page as the posting form opens it for a new job of type 1 (餐飲), or a new case of [caseType]. */
    private fun open(caseType: String? = null): InputPageView {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val intent = Intent(RuntimeEnvironment.getApplication(), InputPageView::class.java)
            .putExtra("field_name", "job_content").putExtra("value", "").putExtra("job_type", caseType ?: "1")
            .putExtra("postMission", caseType != null)
        return Robolectric.buildActivity(InputPageView::class.java, intent).setup().get()
    }

    @Test
    fun aSampleContentIsWrittenInAndSavedBackToTheForm() {
        val page = open()
        StandIn.tap(page, R.id.create_content_link)
        // The sample for type 1 starts with 餐飲：.
        StandIn.waitFor { page.contentInput.text.startsWith("餐飲：") }
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result's value extra carries exactly the text in the content field.
        assertEquals(page.contentInput.text.toString(), shadowOf(page).resultIntent.getStringExtra("value"))
    }

    @Test
    fun aNewCasesPageWritesInTheSampleOfItsCaseType() {
        // A case type of "12" gives a sample starting with 文字：.
        val page = open(caseType = "12")
        StandIn.waitFor { page.contentInput.text.startsWith("文字：") }
    }

    @Test
    fun contentThatNamesASexIsRefusedUnderThePostingRules() {
        val page = open()
        page.contentInput.setText("徵門市人員，限女性，需會收銀與基本電腦操作，週末可排班")
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.messageText.text.toString() == "內容不符刊登規範：不得限定性別" }
        // the posting rules' message offers to read the rules
        StandIn.tap(page.submitButton3)
        // A lambda, so every wait looks the dialog up again; it returns null until the dialog and
        // its content view exist.
        val rules = { page.supportFragmentManager.fragments.filterIsInstance<LawRemindDialog>().firstOrNull()?.dialog?.findViewById<TextView>(R.id.tvDialogNormalRemindContent) }
        // A null lookup gives the string "null", which fails the prefix check, so the wait
        // continues.
        StandIn.waitFor { rules()?.text.toString().startsWith("依就業服務法，職缺內容") }
        // The page stays open after a refusal.
        assertFalse(page.isFinishing)
    }
}
