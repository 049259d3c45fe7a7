/*
 * Robolectric tests of the employer's job center (PostJobListMain) and its two list pages:
 * published postings on the first page and unpublished ones on the second. Each test starts
 * StandIn, logs in, builds the activity, and waits for seeded postings before acting on them. The
 * private helpers build on each other: menu taps the icon of a row found by row, which scrolls the
 * page's RecyclerView and calls page so the main looper lays out the next frame. Server effects
 * are read from StandIn.server.log(), toasts from ShadowToast, and dialogs from ShadowDialog.
 */
package tw.com.fenrilor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.StandIn.texts
import unnamed.AppPreferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PostJobListMainTest {

    /** The list page, laid out as the next frame draws it. */
    private fun page(screen: PostJobListMain, index: Int): View {
        // Advancing the main looper by 20 ms lets posted layout and frame callbacks run, so the
        // returned view shows the adapter's current data rather than the previous frame.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Index 0 picks the first (published) page and any other index picks the second. The !!
        // fails the test if that fragment does not exist yet, which is why callers first wait for
        // findFirstPageFragment() or findSecondPageFragment() to be non-null.
        return (if (index == 0) screen.findFirstPageFragment() else screen.findSecondPageFragment())!!.requireView()
    }

    /** The row of the posting with this title on the page, scrolled to. */
    private fun row(screen: PostJobListMain, index: Int, title: String): View {
        val fragment = (if (index == 0) screen.findFirstPageFragment() else screen.findSecondPageFragment())!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.frag_post_recycler_list)
        // A title that is not in mData gives -1, no view holder exists for it, and the !! on the
        // returned holder fails the test.
        val position = fragment.getJobAdapter().mData.indexOfFirst { it.job_title == title }
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout; idling through page binds the holder at that
        // position before it is looked up.
        page(screen, index)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the tab [index] of the job center (0: published, 1: unpublished). */
    private fun tab(screen: PostJobListMain, index: Int) = StandIn.tap(screen.findViewById<TabLayout>(R.id.clPostJobListTab).getTabAt(index)!!.view)

    /** The row menu of the posting with this title on the page, as its menu icon opens it. */
    private fun menu(screen: PostJobListMain, index: Int, title: String): View {
        StandIn.tap(row(screen, index, title).findViewById<View>(R.id.item_pjp_collect_icon))
        val fragment = if (index == 0) screen.findFirstPageFragment() else screen.findSecondPageFragment()
        // The row menu is a popup window owned by the page fragment, and its content view holds
        // the btn_close, btn_open, btn_delete and btn_update actions that the tests tap.
        return fragment!!.getPopupWindow().contentView
    }

    @Test
    fun theJobCenterListsThePublishedAndTheUnpublishedPostings() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        // The published title must appear on the first page before the absence check below, so the
        // first page has loaded and the assertion is not vacuous.
        StandIn.waitFor { screen.findFirstPageFragment() != null && "假日外場服務生" in texts(page(screen, 0)) }
        assertFalse("平日廚房助手" in texts(page(screen, 0)))
        tab(screen, 1)
        // The draft title, missing from the first page, turns up only once the second tab is
        // selected.
        StandIn.waitFor { screen.findSecondPageFragment() != null && "平日廚房助手" in texts(page(screen, 1)) }
    }

    @Test
    fun aClosedPostingMovesToTheUnpublishedTabAndReopensFromThere() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        StandIn.waitFor { screen.findFirstPageFragment() != null && "假日外場服務生" in texts(page(screen, 0)) }
        StandIn.tap(menu(screen, 0, "假日外場服務生").findViewById<View>(R.id.btn_close))
        StandIn.waitFor { "假日外場服務生" !in texts(page(screen, 0)) }
        // This reads the latest toast only after the row has left the page, so it is the toast
        // raised by the close.
        assertEquals("關閉成功", ShadowToast.getTextOfLatestToast())
        tab(screen, 1)
        StandIn.waitFor { screen.findSecondPageFragment() != null && "假日外場服務生" in texts(page(screen, 1)) }
        // On the unpublished page the same row's menu offers btn_open; reopening takes the posting
        // off this page and back to the first one.
        StandIn.tap(menu(screen, 1, "假日外場服務生").findViewById<View>(R.id.btn_open))
        StandIn.waitFor { "假日外場服務生" !in texts(page(screen, 1)) }
        tab(screen, 0)
        StandIn.waitFor { "假日外場服務生" in texts(page(screen, 0)) }
    }

    @Test
    fun aClosedJobAsksWhyAndSendsTheAnswer() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        StandIn.waitFor { screen.findFirstPageFragment() != null && "假日外場服務生" in texts(page(screen, 0)) }
        StandIn.tap(menu(screen, 0, "假日外場服務生").findViewById<View>(R.id.btn_close))
        // This is a lambda rather than a value because the sheet fragment and its view may not
        // exist when it is defined; each call looks the fragment up again by its tag.
        val sheet = { screen.supportFragmentManager.findFragmentByTag("MyBottomSheetDialogFragment")?.view }
        StandIn.waitFor { sheet()?.findViewById<TextView>(R.id.surveyJobClose_txt_question)?.text == "請問關閉職缺的原因？" }
        // Idling lets the survey RecyclerView lay out its rows, so the holder at position 0 exists
        // before it is tapped.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        StandIn.tap(sheet()!!.findViewById<RecyclerView>(R.id.surveyJobClose_recycler).findViewHolderForAdapterPosition(0)!!.itemView)
        StandIn.tap(sheet()!!.findViewById<View>(R.id.surveyJobClose_btn_submit))
        // The whole log entry string is matched, so both the posting and the chosen answer must
        // reach the server.
        StandIn.waitFor { "job_close answer 2001 1" in StandIn.server.log() }
    }

    @Test
    fun aDeletedDraftLeavesTheUnpublishedTab() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        tab(screen, 1)
        StandIn.waitFor { screen.findSecondPageFragment() != null && "平日廚房助手" in texts(page(screen, 1)) }
        StandIn.tap(menu(screen, 1, "平日廚房助手").findViewById<View>(R.id.btn_delete))
        // Deleting first asks for confirmation in a dialog; its right button confirms the delete.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogBasicAskConfirmationRight))
        StandIn.waitFor { "平日廚房助手" !in texts(page(screen, 1)) }
    }

    @Test
    fun anUpdatedPostingMovesToTheTopOfTheList() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        StandIn.waitFor { screen.findFirstPageFragment() != null && "假日外場服務生" in texts(page(screen, 0)) }
        // the first of the two seeded jobs the list shows from its top
        val first = {
            page(screen, 0).findViewById<RecyclerView>(R.id.frag_post_recycler_list).scrollToPosition(0)
            texts(page(screen, 0)).first { it == "假日外場服務生" || it == "週末活動工作人員" }
        }
        // Before the update, the first of the two seeded titles read from the top is the other
        // posting.
        assertEquals("假日外場服務生", first())
        StandIn.tap(menu(screen, 0, "週末活動工作人員").findViewById<View>(R.id.btn_update))
        // After the update, the posting that was below comes first. The first lambda scrolls to
        // position 0 on every call, so the order is always read from the top.
        StandIn.waitFor { first() == "週末活動工作人員" }
    }

    @Test
    fun aPublishedJobIsPinnedWithAnExposureCredit() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        // the company pays for exposure (check_app), so a reloaded list offers to pin its published jobs
        StandIn.waitFor { AppPreferences.instance.isCostExposure && screen.findFirstPageFragment() != null }
        screen.findViewById<View>(R.id.btn_refresh).performClick()
        StandIn.waitFor { "假日外場服務生" in texts(page(screen, 0)) }
        // Before pinning, the row's pinned label is hidden.
        assertEquals(View.GONE, row(screen, 0, "假日外場服務生").findViewById<View>(R.id.tvPostJobPageStickying).visibility)
        // the campaign's popup comes over the job center; the user closes it first
        val popup = screen.findViewById<View>(R.id.partialPostJobListChickActiveHeader)
        // The popup is requested a second after the screen shows, so the clock is advanced past
        // that point. The popup is closed first so the tap on the row is not blocked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.waitFor { popup.isShown }
        StandIn.tap(popup.findViewById(R.id.id_close))
        StandIn.tap(row(screen, 0, "假日外場服務生").findViewById<View>(R.id.flPostJobStatusExposeClick))
        // The exposure button opens a confirmation dialog. The test waits until the latest dialog
        // holds its confirm view.
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llDialogStickyConfirm) != null }
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llDialogStickyConfirm))
        // Once confirmed, the reloaded row shows its pinned label.
        StandIn.waitFor { row(screen, 0, "假日外場服務生").findViewById<View>(R.id.tvPostJobPageStickying).visibility == View.VISIBLE }
    }

    @Test
    fun theCampaignPopupOpensOverTheJobCenterAndCloses() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        val popup = screen.findViewById<View>(R.id.partialPostJobListChickActiveHeader)
        // a second after the screen shows, it asks for the campaign's popup
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        StandIn.waitFor { popup.visibility == View.VISIBLE }
        popup.findViewById<View>(R.id.id_close).performClick()
        // This is asserted without waiting: the close button hides the popup within the same
        // click.
        assertEquals(View.GONE, popup.visibility)
    }

    @Test
    fun anEmployerSaysTheWorkerCameToAPastInterviewListedInTheSheet() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        // the first open, before check_app has stored the member's company
        val screen = Robolectric.buildActivity(PostJobListMain::class.java).setup().get()
        // bottom_sheet1 is the view whose BottomSheetBehavior state is checked at the end.
        val sheet = screen.findViewById<View>(R.id.bottom_sheet1)
        StandIn.waitFor { screen.findViewById<RecyclerView>(R.id.recycler_list_slide_up_resume).adapter != null }
        // expanded as the next frames lay out and settle it
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Tapping the sheet's header is the user's way to open the list of past interviews.
        StandIn.tap(screen, R.id.lin_slide_up_post_list_header)
        // Each poll also advances the looper by 20 ms, so the sheet's settling and any posted work
        // keep moving while the test waits for the read record of the interview.
        StandIn.waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); "interview_attendance_read_log 6101," in StandIn.server.log() }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_list_slide_up_resume)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("林小安", row.findViewById<TextView>(R.id.interview_result_txtv_name).text)
        // Answering with the OK button reports that the worker attended.
        StandIn.tap(row.findViewById<View>(R.id.interview_btn_result_ok))
        // answered, the list reloads empty and the expanded sheet hides
        StandIn.waitFor { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_HIDDEN }
        assertEquals("已回報出席", ShadowToast.getTextOfLatestToast())
    }
}
