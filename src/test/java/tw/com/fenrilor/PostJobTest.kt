/*
 * Robolectric tests of the job posting form PostJob, reached from the job center, from the
 * PostWhat chooser, or from a direct intent carrying isNew. newPosting builds the form and pairs
 * it with a lookup of its rows by field_name. fillAndSave fills the required rows and saves, and
 * submitFromPreview opens the JobDetailActivity that the saved form started and presses submit.
 * Outcomes are checked on the job center's second tab, in the worker's job list after logging in
 * as another member, through toasts, and through a row's error and tip texts.
 */
package tw.com.fenrilor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ModelItem.PublicItems
import tw.com.fenrilor.StandIn.texts
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.lorvinix.view.postWhat.PostWhat
import unnamed.JobListAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PostJobTest {

    /** The posting form of a new job, once the stand-in's form is shown. */
    private fun newPosting(intent: Intent): Pair<PostJob, (String) -> PublicItems> {
        val post = Robolectric.buildActivity(PostJob::class.java, intent).setup().get()
        // The lookup runs again on every call, so it sees items that were rebuilt. first throws if
        // no row has the field, which fails the test.
        val row = { field: String -> post.presenter.getItems().first { it.field_name == field } }
        // A non-null title input means the form's rows have been built and bound to views, so the
        // row lookups that follow can succeed.
        StandIn.waitFor { post.presenter.getItems().isNotEmpty() && row("title").edit_input != null }
        return post to row
    }

    /** The user opens an input row of the form (its shown text gives way to the input) and types [text]. */
    private fun type(row: PublicItems, text: String) {
        StandIn.tap(row.lin_text)
        row.edit_input.setText(text)
    }

    /** The user fills the form's required rows (the content page hands back what was written there) and saves. */
    private fun fillAndSave(post: PostJob, row: (String) -> PublicItems) {
        type(row("title"), "暑期門市工讀生")
        StandIn.tap(row("job_type").lin_text)
        // The job type row opens an AlertDialog list. The test waits until that list exists before
        // tapping its row at index 1.
        StandIn.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        StandIn.tapRow(ShadowAlertDialog.getLatestAlertDialog().listView, 1)
        StandIn.tap(row("job_content").lin_text)
        val content = "負責門市收銀與商品上架，週末需支援盤點工作"
        // The content page never runs: receiveResult hands its answer straight to the form.
        // Passing the same started intent lets Robolectric match the original request.
        shadowOf(post).receiveResult(shadowOf(post).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("field_name", "job_content").putExtra("value", content).putExtra("text", content))
        row("salary").edit_input.setText("190")
        StandIn.tap(post.saveButton)
    }

    /** The saved posting's preview, as the form opens it, with its submit button pressed. */
    private fun submitFromPreview(post: PostJob): JobDetailActivity {
        // The preview is built from the intent the form started, so it carries the saved posting's
        // extras.
        val preview = Robolectric.buildActivity(JobDetailActivity::class.java, shadowOf(post).nextStartedActivity).setup().get()
        // Submitting needs the posting section of the preview, so the test waits until that
        // section is shown.
        StandIn.waitFor { preview.findViewById<View>(R.id.partialJobDetailPost).isShown }
        StandIn.tap(preview, R.id.buttonBottomPostSubmit)
        return preview
    }

    @Test
    fun aPostedJobIsKeptAsADraftOfTheJobCenter() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val center = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        // the app learns from the stand-in that the mobile is verified, as free posting needs
        StandIn.waitFor { center.getSharedPreferences("mobile", Context.MODE_PRIVATE).getString("verify_status", "") == "2" }
        StandIn.tap(center, R.id.ivPostJobListAddNewJob)
        val (post, row) = newPosting(shadowOf(center).nextStartedActivity)
        fillAndSave(post, row)
        // A save that passes validation finishes the form and starts the preview. The lines below
        // check that the preview is a JobDetailActivity.
        StandIn.waitFor { post.isFinishing }
        val preview = shadowOf(post).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, preview.component!!.className)

        val again = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        // A fresh job center is opened and its second tab is selected directly, showing that the
        // draft is kept without being submitted.
        again.findViewById<TabLayout>(R.id.clPostJobListTab).getTabAt(1)!!.select()
        StandIn.waitFor { again.findSecondPageFragment() != null && "暑期門市工讀生" in texts(again.findSecondPageFragment()!!.requireView()) }
    }

    @Test
    fun aSubmittedJobIsPublishedFirstInTheWorkersList() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val (post, row) = newPosting(Intent(RuntimeEnvironment.getApplication(), PostJob::class.java).putExtra("isNew", true))
        fillAndSave(post, row)
        StandIn.waitFor { post.isFinishing }
        val preview = submitFromPreview(post)
        StandIn.waitFor { preview.isFinishing }

        // This logs in as a different member, with no second argument, so the list is seen from
        // the worker's side.
        StandIn.logIn("1001")
        val list = Robolectric.buildActivity(PartJobList2::class.java).setup().get().findViewById<XRecyclerView>(R.id.part_job_list_recycler)
        // The test waits for any row with cellType 0, then requires the first such row to be the
        // new posting.
        StandIn.waitFor { (list.adapter as JobListAdapter).getItems().any { it.cellType == 0 } }
        assertEquals("暑期門市工讀生", (list.adapter as JobListAdapter).getItems().first { it.cellType == 0 }.job_name)
    }

    @Test
    fun aCaseIsNotPublishedWithoutPersonalVerification() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val what = Robolectric.buildActivity(PostWhat::class.java).setup().get()
        StandIn.tap(what, R.id.post_what_mission)
        val (post, row) = newPosting(shadowOf(what).nextStartedActivity)
        fillAndSave(post, row)
        StandIn.waitFor { post.isFinishing }
        val preview = submitFromPreview(post)
        // Submitting a mission without personal verification raises this toast instead of
        // publishing it.
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "驗證個人資料才能上架或送審任務喔" }
        // The refused preview stays open.
        assertFalse(preview.isFinishing)
    }

    @Test
    fun anHourlyPayBelowNearbyJobsIsAdvisedUnderTheSalary() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val (post, row) = newPosting(Intent(RuntimeEnvironment.getApplication(), PostJob::class.java).putExtra("isNew", true))
        StandIn.tap(row("job_type").lin_text)
        StandIn.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        StandIn.tapRow(ShadowAlertDialog.getLatestAlertDialog().listView, 0)
        StandIn.tap(row("job_area").lin_text)
        // The area row's picker result is delivered directly, setting the area that the nearby
        // average is taken from.
        shadowOf(post).receiveResult(shadowOf(post).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("field_name", "job_area").putExtra("value", "106").putExtra("text", "台北市大安區"))
        // the pay row's left option: hourly (salary_type 1)
        StandIn.tap(post, R.id.rb_man)
        row("salary").edit_input.setText("180")
        // A pay of 180 sits below the nearby average that the tip quotes, which is why the advice
        // appears.
        StandIn.waitFor { row("salary").tvSalaryTips.text.toString() == "附近同類職缺平均時薪 195 元" }
        assertEquals(View.VISIBLE, row("salary").ivSalaryPrompt.visibility)
    }

    @Test
    fun aPostingWithoutAJobTypeShowsTheRefusalUnderItsRow() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val (post, row) = newPosting(Intent(RuntimeEnvironment.getApplication(), PostJob::class.java).putExtra("isNew", true))
        type(row("title"), "暑期門市工讀生")
        StandIn.tap(post.saveButton)
        StandIn.waitFor { row("job_type").txtv_error.text.toString() == "請選擇類型" }
        // Only the missing job type is reported; the filled title row has an empty error text.
        assertEquals("", row("title").txtv_error.text.toString())
        assertEquals(false, post.isFinishing)
    }
}
