/*
 * Robolectric tests of the job detail screen and the flows it leads into: showing a job or a case,
 * sharing, collecting, applying, reporting, opening the company page, and answering an interview
 * invite first. Each test logs a member in or stays a guest, builds the screen through open with
 * the extras the job list passes, and waits until expected text shows, read with StandIn.texts.
 * Follow-on screens are built from the Intent the previous one started, and server-side effects
 * are read back through JobDetailApi on StandIn.server. completeProfile and applyFor2201 set the
 * preferences the apply flow checks. The verified, unverified and incomplete cases each end on a
 * different screen.
 */
package tw.com.lorvinix.view.jobDetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import backend.JobDetailApi
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.CollectJob
import tw.com.fenrilor.ContactMainNew
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.ReplyInterview
import tw.com.lorvinix.view.companyDetail.CompanyDetailActivity
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.personUnderEighteen.PersonUnderEighteenActivity
import unnamed.AppConfigPresenter
import unnamed.CompanyJobFragment
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import tw.com.lorvinix.view.ApplyJob.ApplyJob
import tw.com.lorvinix.view.applyJobSuccess.ApplyJobSuccessActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class JobDetailActivityTest {

    /** The detail screen as the job list opens it. */
    private fun open(jobKey: String, postType: Int) = Robolectric.buildActivity(JobDetailActivity::class.java,
        Intent().putExtra("jobKey", jobKey).putExtra("postType", postType).putExtra("isReview", false)).setup().get()

    @Test
    fun aWorkerSeesTheJobAndSimilarJobs() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2201", 1)
        StandIn.waitFor { "門市收銀員" in texts(screen.findViewById(R.id.rvJobDetail)) }
        val shown = texts(screen.findViewById(R.id.rvJobDetail))
        // Passing the whole shown text as the message prints it when any expected part is missing.
        assertTrue(shown.toString(), listOf("好味小吃店", "負責結帳與商品上架", "可排班").all { it in shown })
        // Similar jobs fill a second list, rvJobDetailSimilar, which may load later than the job
        // itself.
        StandIn.waitFor { "週末活動工作人員" in texts(screen.findViewById(R.id.rvJobDetailSimilar)) }
    }

    @Test
    fun theEmployerSeesTheScreeningQuestionsOfHisJob() {
        StandIn.start()
        // The second argument "2" logs 1002 in as the employer the test's name speaks of.
        StandIn.logIn("1002", "2")
        val screen = open("2201", 1)
        StandIn.waitFor { "一週可以上幾天班？" in texts(screen.findViewById(R.id.rvJobDetail)) }
    }

    @Test
    fun aCaseShowsItsPay() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2102", 2)
        StandIn.waitFor { "店面招牌設計" in texts(screen.findViewById(R.id.rvJobDetail)) }
        // The case's pay shows with a thousands separator.
        assertTrue("案件價 5,000元" in texts(screen.findViewById(R.id.rvJobDetail)))
    }

    @Test
    fun aSharedJobIsLoggedAndOffersItsLinkToTheApps() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2001", 1)
        StandIn.waitFor { "假日外場服務生" in texts(screen.findViewById(R.id.rvJobDetail)) }
        // Tapping screen.searchButton starts the share.
        StandIn.tap(screen.searchButton)
        // The server must count exactly one share of 2001 before the chooser is read.
        StandIn.waitFor { JobDetailApi.shares(StandIn.server, "2001") == 1 }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share Intent, whose text must hold the link ending in ti=2001.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("dl?tp=4&um=1&ti=2001"))
    }

    /** The user taps a dialog's button; its click comes through a Handler message. */
    private fun tapButton(which: Int) {
        StandIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which))
        // Without idling, the button's queued click would not have run when the caller checks the
        // result.
        ShadowLooper.idleMainLooper()
    }

    /** What check_app stores for member 1001, whose resume is complete (AppConfigPresenter), and the mobile state. */
    private fun completeProfile(mobileVerified: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // loginData carries the profile fields the apply flow reads for member 1001.
        app.getSharedPreferences("loginData", Context.MODE_PRIVATE).edit().putString("name", "林小安")
            .putString("mail", "worker@app.example").putString("mobile", "0912000001").putString("photo", "p1001").commit()
        app.getSharedPreferences("clientInfo", Context.MODE_PRIVATE).edit().putBoolean("is_id_number_exists", true)
            .putBoolean("interviewHelpCloseTime2", true).commit()
        // verify_status is "2" when the mobile is verified and "1" when not; "1" leads the apply
        // flow to phone verification.
        app.getSharedPreferences("mobile", Context.MODE_PRIVATE).edit()
            .putString("verify_status", if (mobileVerified) "2" else "1").commit()
    }

    @Test
    fun aCollectedJobIsInTheSavedJobsUntilDroppedAgain() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2003", 1)
        StandIn.waitFor { "週末活動工作人員" in texts(screen.findViewById(R.id.rvJobDetail)) }
        StandIn.tap(screen, R.id.tvBottomMenuCollect)
        // isCollectContaining turns true once the collect request has gone through.
        StandIn.waitFor { screen.isCollectContaining("2003") }

        // A new CollectJob screen loads the saved list afresh.
        val saved = Robolectric.buildActivity(CollectJob::class.java).setup().get()
        StandIn.waitFor { "週末活動工作人員" in texts(saved.findViewById(R.id.collect_list_view)) }

        // a second tap drops it again
        StandIn.tap(screen, R.id.tvBottomMenuCollect)
        StandIn.waitFor { !screen.isCollectContaining("2003") }
        val again = Robolectric.buildActivity(CollectJob::class.java).setup().get().findViewById<View>(R.id.collect_list_view)
        // Waiting for the other saved job, 2001, proves the list has loaded, so the absence check
        // after it is meaningful.
        StandIn.waitFor { "假日外場服務生" in texts(again) }
        assertTrue("週末活動工作人員" !in texts(again))
    }

    @Test
    fun aGuestIsSentToLoginToCollect() {
        StandIn.start()
        val screen = open("2001", 1)
        StandIn.waitFor { "假日外場服務生" in texts(screen.findViewById(R.id.rvJobDetail)) }
        StandIn.tap(screen, R.id.tvBottomMenuCollect)
        // A guest's collect tap starts Login at once, so no wait is needed.
        assertEquals(Login::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Member 1001, with a complete profile (unless [complete] is false), taps apply on job 2201 (one screening question). */
    private fun applyFor2201(mobileVerified: Boolean, complete: Boolean = true): ApplyJob {
        StandIn.start()
        StandIn.logIn("1001")
        // With complete false nothing is stored, which the flow treats as an incomplete resume.
        if (complete) completeProfile(mobileVerified = mobileVerified)
        val screen = open("2201", 1)
        StandIn.waitFor { "門市收銀員" in texts(screen.findViewById(R.id.rvJobDetail)) }
        StandIn.tap(screen, R.id.buttonBottomMenuSubmit)
        // The submit tap starts ApplyJob, built here from that Intent.
        return Robolectric.buildActivity(ApplyJob::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    @Test
    fun anApplicationReachesTheEmployerAndSimilarJobsFollow() {
        val apply = applyFor2201(mobileVerified = true)
        // The resume name filled in marks the apply screen as loaded.
        StandIn.waitFor { apply.findViewById<TextView>(R.id.txtv_resume_review_name).text.toString() == "林小安" }
        // The answer to 2201's only screening question.
        apply.findViewById<View>(R.id.apply_job_question_1).findViewById<android.widget.EditText>(R.id.resume_review_input_edit_text).setText("一週三天")
        // the button takes one tap a second (setThrottledClickListener)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.tap(apply, R.id.apply_job_btn_apply_job)
        // Exactly one application for 2201 must reach the server.
        StandIn.waitFor { JobDetailApi.applications(StandIn.server, "2201") == 1 }

        // peekNextStartedActivity waits without consuming the Intent; the next line takes it.
        StandIn.waitFor { shadowOf(apply).peekNextStartedActivity() != null }
        val success = Robolectric.buildActivity(ApplyJobSuccessActivity::class.java, shadowOf(apply).nextStartedActivity).setup().get()
        // The success screen offers a similar job, 2001, by its title.
        StandIn.waitFor { "假日外場服務生" in texts(success.window.decorView) }
        // opened again, the job's apply button says it is applied for
        val again = open("2201", 1)
        StandIn.waitFor { "門市收銀員" in texts(again.findViewById(R.id.rvJobDetail)) }
        assertEquals("已應徵", again.findViewById<TextView>(R.id.buttonBottomMenuSubmit).text.toString())

        // the employer finds it among his conversations
        StandIn.logIn("1002", "2")
        val contacts = Robolectric.buildActivity(ContactMainNew::class.java).setup().get().findViewById<ListView>(R.id.lvContactMainList)
        // Rows are built straight from the adapter with getView, so rows not laid out still count.
        StandIn.waitFor { (0 until contacts.adapter.count).any { "門市收銀員" in texts(contacts.adapter.getView(it, null, contacts)) } }
    }

    @Test
    fun anUnansweredScreeningQuestionIsMarkedAndNoApplicationIsMade() {
        val apply = applyFor2201(mobileVerified = true)
        StandIn.waitFor { apply.findViewById<TextView>(R.id.txtv_resume_review_name).text.toString() == "林小安" }
        // A second on the looper clears the one-tap-a-second throttle before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.tap(apply, R.id.apply_job_btn_apply_job)
        val title = apply.findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title)
        // Left empty, the question's title gains a prompt asking for an answer.
        StandIn.waitFor { title.text.toString() == "一週可以上幾天班？ 請填寫回答" }
        // No application reaches the server.
        assertEquals(0, JobDetailApi.applications(StandIn.server, "2201"))
    }

    @Test
    fun anUnverifiedMobileIsSentToVerificationBeforeApplying() {
        val apply = applyFor2201(mobileVerified = false)
        // The flow's alert is accepted with its positive button, which starts ProFileNew.
        tapButton(AlertDialog.BUTTON_POSITIVE)
        val verify = shadowOf(apply).nextStartedActivity
        assertEquals(ProFileNew::class.java.name, verify.component!!.className)
        // isVerifyPhone marks the trip to ProFileNew as phone verification; the incomplete-resume
        // test expects isFromPopup instead.
        assertTrue(verify.getBooleanExtra("isVerifyPhone", false))
    }

    @Test
    fun anIncompleteResumeIsSentToTheResumeBeforeApplying() {
        val apply = applyFor2201(mobileVerified = true, complete = false)
        tapButton(AlertDialog.BUTTON_POSITIVE)
        val resume = shadowOf(apply).nextStartedActivity
        assertEquals(ProFileNew::class.java.name, resume.component!!.className)
        assertTrue(resume.getBooleanExtra("isFromPopup", false))
    }

    @Test
    fun aMinorIsSentToGuardianConsentBeforeApplying() {
        StandIn.start()
        // Member 1006 is the minor the test's name speaks of.
        StandIn.logIn("1006")
        val screen = open("2001", 1)
        StandIn.waitFor { "假日外場服務生" in texts(screen.findViewById(R.id.rvJobDetail)) }
        StandIn.tap(screen, R.id.buttonBottomMenuSubmit)
        // The submit tap starts PersonUnderEighteenActivity at once, so no wait is needed.
        assertEquals(PersonUnderEighteenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** The row of the list that shows the text. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    @Test
    fun theCompanyRowOpensTheCompanyPageWithItsJobs() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2001", 1)
        StandIn.waitFor { "好味小吃店" in texts(screen.findViewById(R.id.rvJobDetail)) }
        // The company row's clItemJobDetailNextPageMain view opens the company page.
        StandIn.tap(row(screen.findViewById(R.id.rvJobDetail), "好味小吃店").findViewById(R.id.clItemJobDetailNextPageMain))
        val company = Robolectric.buildActivity(CompanyDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        StandIn.waitFor { "好味小吃店" in texts(company.findViewById(R.id.rvCompanyDetail)) }

        // The footer's btnFooterPublish shows the company's job list in a CompanyJobFragment.
        StandIn.tap(company.findViewById<View>(R.id.partialCompanyDetailFooter).findViewById(R.id.btnFooterPublish))
        StandIn.waitFor {
            val jobs = company.supportFragmentManager.fragments.filterIsInstance<CompanyJobFragment>().firstOrNull()?.view
            jobs != null && "週末活動工作人員" in texts(jobs)
        }
        // 10 jobs a page: the last of the company's 14 comes with the second page
        val jobs = company.supportFragmentManager.fragments.filterIsInstance<CompanyJobFragment>().first().view!!
            .findViewById<RecyclerView>(R.id.recyclerView)
        // Each try scrolls to the last loaded item so the list asks for the next page; with 10 a
        // page, the first scroll reaches item 9 and page two brings items 10 to 13.
        StandIn.waitFor { jobs.scrollToPosition(jobs.adapter!!.itemCount - 1); "門市收銀員" in texts(jobs) }
        // a job of the list opens its detail
        StandIn.tap(row(jobs, "門市收銀員"))
        assertEquals("2201", shadowOf(company).nextStartedActivity.getStringExtra("jobKey"))
    }

    @Test
    fun aReportReachesTheStandInAndItsAnswerShows() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("2001", 1)
        // the report reasons come with the basic info the app loads at its start
        AppConfigPresenter(screen).reload()
        // A non-empty jobReport preference shows the reasons have arrived.
        StandIn.waitFor { screen.getPref("jobReport", "jobReport").isNotEmpty() }
        // the report link, then the first reason
        StandIn.tap(screen, R.id.tvJobDetailReport)
        // Row 0 of the report dialog's list is the first reason.
        StandIn.tapRow(ShadowAlertDialog.getLatestAlertDialog().listView, 0)
        // Each try advances the main looper 100 ms, so delayed posts run before the tip's text is
        // compared.
        StandIn.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); screen.findViewById<TextView>(R.id.tvTopBlackTipMessage).text == "感謝你的問題回報，我們將與企業聯繫，進行關心。" }
    }

    @Test
    fun anUnansweredInterviewInviteIsAnsweredBeforeApplying() {
        StandIn.start()
        StandIn.logIn("1003")
        val screen = open("2001", 1)
        StandIn.waitFor { "假日外場服務生" in texts(screen.findViewById(R.id.rvJobDetail)) }
        // Member 1003 has an unanswered invite, so the submit tap starts ReplyInterview instead of
        // ApplyJob.
        StandIn.tap(screen, R.id.buttonBottomMenuSubmit)
        val reply = Robolectric.buildActivity(ReplyInterview::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val invites = reply.findViewById<RecyclerView>(R.id.list_interview_not_reply)
        StandIn.waitFor { "假日外場服務生" in texts(invites) }
        StandIn.tap(row(invites, "假日外場服務生").findViewById(R.id.btn_reply_interview_accept))
        // The acceptance is confirmed through the dialog's positive button.
        tapButton(AlertDialog.BUTTON_POSITIVE)
        StandIn.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); reply.isFinishing }
        // The reply screen finishes with result code 45.
        assertEquals(45, shadowOf(reply).resultCode)

        // answered, the invite no longer stands before applying
        val again = open("2001", 1)
        StandIn.waitFor { "假日外場服務生" in texts(again.findViewById(R.id.rvJobDetail)) }
        StandIn.tap(again, R.id.buttonBottomMenuSubmit)
        // Once the invite is answered, submit leads straight to ApplyJob.
        assertEquals(ApplyJob::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
