/*
 * Robolectric tests of one forum article's page: replying, liking, reporting, hiding, editing,
 * deleting and sharing, each checked on the page or on a feed built afterwards. open clears the
 * article cache, builds the page for an article id and waits for its title, so later taps hit a
 * loaded page. Menu actions go through menu, which taps a more icon and then an item of the
 * ForumArticleDialog found among the fragments, and confirm, which accepts the latest ask dialog.
 * feedShowing builds a fresh ForumActivity and waits for a given row, so checks that an article is
 * gone run against a loaded feed.
 */
package tw.com.lorvinix.view.forumReplyMessage

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import backend.ForumApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.database.ForumMessageDatabase
import tw.com.lorvinix.view.forum.Forum
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import unnamed.ForumArticleDialog
import unnamed.ForumFragment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumReplyMessageActivityTest {

    /**
     * The defaults open article 7001; tests on member 1001's own article pass 7002 with its title.
     */
    private fun open(id: String = "7001", title: String = "暑假打工心得"): ForumReplyMessageActivity {
        // As on a fresh install: no article cached by an earlier test (the app's database is a singleton that outlives
        // the test). A cached article is cleared without waiting (ForumReplyViewModel2.fetchForumReplyMessage), and
        // the article then at times never loads.
        thread { ForumMessageDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.clearAllTables() }.join()
        // The article id goes into the forumData extra as a string.
        val screen = Robolectric.buildActivity(ForumReplyMessageActivity::class.java,
            Intent().putExtra("forumData", id)).setup().get()
        // Waiting for the expected title, not just any text, makes sure the right article has
        // loaded before the caller taps.
        StandIn.waitFor { screen.findViewById<TextView>(R.id.tvForumReplyMessageTitle).text.toString() == title }
        return screen
    }

    /** Taps [item] of the menu (ForumArticleDialog) that [more] opens, by default the article's. */
    private fun menu(screen: ForumReplyMessageActivity, item: Int, more: View = screen.findViewById(R.id.ivForumReplyMessageMore)) {
        StandIn.tap(more)
        // the dialog removes itself before it shows (ForumArticleDialog.show), which clears its tag
        fun dialog() = screen.supportFragmentManager.fragments.filterIsInstance<ForumArticleDialog>().firstOrNull()?.view
        // The dialog is looked up by type on each try, because its tag is cleared and it appears
        // only after the tap's work has run.
        StandIn.waitFor { dialog() != null }
        StandIn.tap(dialog()!!.findViewById(item))
    }

    /**
     * Taps the right-hand button of the latest ask dialog, the one these tests use to accept a
     * delete or a hide.
     */
    private fun confirm() = StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogBasicAskConfirmationRight))

    /** The member's feed, once it shows [shown]. */
    private fun feedShowing(shown: String): ForumActivity {
        val feed = Robolectric.buildActivity(ForumActivity::class.java).setup().get()
        // Waiting for a known row means the feed has loaded, so a later check for a missing row is
        // meaningful.
        StandIn.waitFor { Forum.row(feed, R.id.rvForumList, shown) != null }
        return feed
    }

    @Test
    fun aReplyShowsUnderTheArticleAndItsWriterDeletesIt() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        screen.findViewById<EditText>(R.id.etForumReplyMessage).setText("謝謝分享")
        StandIn.tap(screen, R.id.tvForumReplyMessageSend)
        // The reply must come back from the server as a row of the page's list.
        StandIn.waitFor { Forum.row(screen, R.id.rvForumReplyMessageList, "謝謝分享") != null }
        // the page draws the article and its replies as rows, not just binds them
        assertTrue(StandIn.drawnRows(screen.findViewById(R.id.rvForumReplyMessageList)) >= 2)
        // The reply's own dot icon, taken from a shown row, opens the menu; its editLayout item
        // followed by confirm removes the reply.
        menu(screen, R.id.editLayout, Forum.shown(screen, R.id.rvForumReplyMessageList, "謝謝分享")!!.findViewById(R.id.ivItemForumMessageDot))
        confirm()
        StandIn.waitFor { Forum.row(screen, R.id.rvForumReplyMessageList, "謝謝分享") == null }
        // The article's other reply is still there after the deletion.
        assertNotNull(Forum.row(screen, R.id.rvForumReplyMessageList, "歡迎大家分享"))
        // the article's header counts the reply left
        val header = { Forum.row(screen, R.id.rvForumReplyMessageList, "暑假打工心得")!!.findViewById<TextView>(R.id.tvItemForumArticleMainMessage) }
        // The count has to drop to the one reply left, so a header that still counts the deleted
        // reply ends the wait unmet.
        StandIn.waitFor { header().text.toString() == "1" }
    }

    @Test
    fun aReplyAndTheArticleAreLiked() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        fun reply() = Forum.row(screen, R.id.rvForumReplyMessageList, "歡迎大家分享")
        StandIn.waitFor { reply() != null }
        // The heart area is taken from a shown row, so the click lands on an attached view.
        StandIn.tap(Forum.shown(screen, R.id.rvForumReplyMessageList, "歡迎大家分享")!!.findViewById(R.id.llItemForumMessageHeartClick))
        // reply() binds a fresh copy on each try, so the wait sees the adapter's newest data when
        // the heart count reaches 1.
        StandIn.waitFor { reply()!!.findViewById<TextView>(R.id.tvItemForumMessageHeart).text.toString() == "1" }
        StandIn.tap(screen, R.id.llForumReplyMessageLike)
        // The like's progress bar is hidden once the request ends; only then is the icon read.
        StandIn.waitFor { screen.findViewById<View>(R.id.pbForumReplyMessageLike).visibility != View.VISIBLE }
        val icon = screen.findViewById<ImageView>(R.id.ivForumReplyMessageLike).drawable
        // createdFromResId tells which drawable resource the icon was created from.
        assertEquals(R.drawable.drawable_7f0803eb, shadowOf(icon).createdFromResId)
        // the liked (older) article leads the popular tab; the latest tab keeps the newest first
        fun firstOf(page: View) = Forum.rows(page, R.id.rvForumList).map { Forum.texts(it) }.first { "打工" in it }
        val feed = feedShowing("暑假打工心得")
        assertTrue("暑假打工心得" in firstOf(feed.window.decorView))
        // Tab 1 of the feed's pager holds the latest list, which lives in a ForumFragment found by
        // type.
        StandIn.tap(feed.findViewById<TabLayout>(R.id.tlForumViewPagerTitle).getTabAt(1)!!.view)
        fun latest() = feed.supportFragmentManager.fragments.filterIsInstance<ForumFragment>().firstOrNull()?.view
        StandIn.waitFor { latest()?.let { Forum.row(it, R.id.rvForumList, "暑假打工心得") } != null }
        assertTrue("求推薦寒假打工" in firstOf(latest()!!))
    }

    /** Reports the article from its menu for the first reason. */
    private fun report(screen: ForumReplyMessageActivity) {
        // On article 7001, which is not among member 1001's own posts, editLayout leads to the
        // report sheet.
        menu(screen, R.id.editLayout)
        // Unlike the menu dialog, the report sheet keeps its tag and is found by it.
        fun sheet() = (screen.supportFragmentManager.findFragmentByTag("MyBottomSheetDialogFragment") as DialogFragment?)?.view
        // The reasons load after the sheet opens, so the test waits for them before tapping.
        StandIn.waitFor { sheet()?.let { Forum.row(it, R.id.rvForumReportReasons, "垃圾訊息") } != null }
        StandIn.tap(Forum.shown(sheet()!!, R.id.rvForumReportReasons, "垃圾訊息")!!)
        StandIn.tap(sheet()!!.findViewById(R.id.btnForumReportSend))
    }

    @Test
    fun anArticleIsReportedOnlyOnce() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        report(screen)
        // The first report ends with the page's llForumReplyMessageError view showing.
        StandIn.waitFor { screen.findViewById<View>(R.id.llForumReplyMessageError).visibility == View.VISIBLE }
        report(screen)
        // A second report of the same article is refused with a toast.
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "您已檢舉過" }
    }

    @Test
    fun aHiddenArticleLeavesTheFeed() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        // pinLayout followed by confirm hides the article, and the page then closes.
        menu(screen, R.id.pinLayout)
        confirm()
        StandIn.waitFor { screen.isFinishing }
        // feedShowing waits for the other article, so the hidden one's absence is checked on a
        // loaded feed.
        assertNull(Forum.row(feedShowing("求推薦寒假打工"), R.id.rvForumList, "暑假打工心得"))
    }

    @Test
    fun theWriterEditsTheArticle() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("7002", "求推薦寒假打工")
        // On the writer's own article, removeLayout starts the posting screen for a result,
        // carrying the article to edit.
        menu(screen, R.id.removeLayout)
        val toEdit = shadowOf(screen).nextStartedActivityForResult
        val post = Robolectric.buildActivity(ForumPostActivity::class.java, toEdit.intent).setup().get()
        // Waits until the article's title is filled in before the new one replaces it.
        StandIn.waitFor { post.findViewById<EditText>(R.id.etTitle).text.toString() == "求推薦寒假打工" }
        post.findViewById<EditText>(R.id.etTitle).setText("求推薦寒假短期打工")
        StandIn.tap(post, R.id.btnSubmit)
        StandIn.waitFor { post.isFinishing }
        // The test passes only once the feed shows the edited title.
        feedShowing("求推薦寒假短期打工")
    }

    @Test
    fun theWriterDeletesTheArticle() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open("7002", "求推薦寒假打工")
        // On the writer's own article, editLayout followed by confirm deletes it, and the page
        // closes.
        menu(screen, R.id.editLayout)
        confirm()
        StandIn.waitFor { screen.isFinishing }
        assertNull(Forum.row(feedShowing("暑假打工心得"), R.id.rvForumList, "求推薦寒假打工"))
    }

    @Test
    fun aSharedArticleIsCountedAndItsLinkOffered() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        // reportLayout shares the article.
        menu(screen, R.id.reportLayout)
        // The server must count exactly one share of article 7001.
        StandIn.waitFor { ForumApi.shares(StandIn.server, "7001") == 1 }
        val chooser = shadowOf(screen).nextStartedActivity
        // The share may arrive wrapped in a chooser; its EXTRA_INTENT is taken when present,
        // otherwise the started Intent itself.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser
        // The shared text carries the server's url followed by forum/7001.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(StandIn.server.url() + "forum/7001"))
    }
}
