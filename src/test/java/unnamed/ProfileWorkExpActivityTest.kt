/*
 * Robolectric tests of adding and editing work experience through ProFileNew. The enter helper
 * taps a form button and builds ProfileWorkExpActivity from the started-for-result intent. It
 * fills company, job name, job type row 1, and this month as start and end, submits, and hands the
 * page's result back to the form. It returns the entry in the form's |||-joined shape. saved
 * submits the form, opens it again, and reads the stored entries. A separate test shows that a
 * missing period keeps the page open with the time rule.
 */
package unnamed

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.item
import tw.com.fenrilor.openProfileForm

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ProfileWorkExpActivityTest {

    /** Taps a period's box and confirms the picker's year and month (this month). */
    private fun pickMonth(page: ProfileWorkExpActivity, box: Int) {
        StandIn.tap(page.findViewById<View>(box))
        // Idling the main looper lets the picker fragment be added, so the last fragment is the
        // picker this tap opened.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = page.supportFragmentManager.fragments.last() as DialogFragment
        StandIn.tap(picker.dialog!!.findViewById(R.id.endYearText))
    }

    /** Taps [button] of the form, fills in the work-experience page (the job type 門市, this month) and hands it back. */
    private fun enter(form: ProFileNew, button: View, company: String): String {
        StandIn.tap(button)
        // Only the request is recorded: the page is built from its intent, and its result is
        // delivered to the form by hand below.
        val started = shadowOf(form).nextStartedActivityForResult
        val page = Robolectric.buildActivity(ProfileWorkExpActivity::class.java, started.intent).setup().get()
        page.item("company_name").edit_input.setText(company)
        page.item("job_name").edit_input.setText("門市人員")
        StandIn.tap(page.item("job_type").lin_text)
        StandIn.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        // Row 1 of the job-type list is picked; the returned entry expects it to be stored as type
        // code 2.
        StandIn.tapRow((ShadowDialog.getLatestDialog() as AlertDialog).listView, 1)
        pickMonth(page, R.id.clItemQualificationStartMain)
        pickMonth(page, R.id.clItemQualificationEndMain)
        StandIn.tap(page.submitButton)
        // The form applies the entry only when it receives this result, which is passed with the
        // same intent the form started.
        shadowOf(form).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val month = page.item("job_exp").range_one_value
        // For example, 好鄰居超商 gives 好鄰居超商|||門市人員|||2|||M|||M, where M is the page's range value for
        // the picked month, used for both start and end.
        return "$company|||門市人員|||2|||$month|||$month"
    }

    private fun saved(form: ProFileNew): List<String> {
        StandIn.tap(form.submitButton)
        StandIn.waitFor { form.isFinishing }
        // Opening a new form reads the entries back from what was saved, not from the first form's
        // views.
        return openProfileForm().item("work_exp").work_exp_list.map { it.value }
    }

    @Test
    fun aWorkExperienceAddedThroughTheFormComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val form = openProfileForm()
        val entry = enter(form, form.item("work_exp").tvAddViewButton, "好鄰居超商")

        assertEquals(listOf(entry), saved(form))
    }

    @Test
    fun anEditedWorkExperienceTakesItsEntrysPlace() {
        StandIn.start()
        StandIn.logIn("1001")
        val form = openProfileForm()
        enter(form, form.item("work_exp").tvAddViewButton, "好鄰居超商")
        // The edit button of the listed entry reopens it; the expected list holds only the edited
        // entry, so an edit replaces the entry rather than adding one.
        val edited = enter(form, form.item("work_exp").lin_addview.findViewById(R.id.ibWorkExperienceEdit), "全聯福利中心")

        assertEquals(listOf(edited), saved(form))
    }

    @Test
    fun aWorkExperienceWithoutItsPeriodStaysOpenWithTheRule() {
        StandIn.start()
        StandIn.logIn("1001")
        val form = openProfileForm()
        StandIn.tap(form.item("work_exp").tvAddViewButton)
        val page = Robolectric.buildActivity(ProfileWorkExpActivity::class.java, shadowOf(form).nextStartedActivityForResult.intent).setup().get()
        page.item("company_name").edit_input.setText("好鄰居超商")
        StandIn.tap(page.submitButton)

        // Only the company is filled in, so the period rule appears under job_exp and the page
        // does not finish.
        assertEquals(page.getString(R.string.z_work_exp_time_rule_2), page.item("job_exp").txtv_error.text.toString())
        assertFalse(page.isFinishing)
    }
}
