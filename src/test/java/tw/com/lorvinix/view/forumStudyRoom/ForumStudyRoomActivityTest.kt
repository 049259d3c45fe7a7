/*
 * Robolectric tests of the study room's two tabs: the member's own articles on the first and
 * collected articles on the second. studyRoom builds the secret base screen, taps its study room
 * button and builds the room from the Intent that started, as a user would reach it. It returns
 * the controller, not the activity, so a test can recreate the room. Each tab's list is read from
 * the pager fragment tagged f0 or f1.
 */
package tw.com.lorvinix.view.forumStudyRoom

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.database.ForumMessageDatabase
import tw.com.lorvinix.view.forum.Forum
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.forumSecretBase.ForumSecretBaseActivity
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumStudyRoomActivityTest {

    /** My study room, opened from the secret base. */
    private fun studyRoom(): ActivityController<ForumStudyRoomActivity> {
        val base = Robolectric.buildActivity(ForumSecretBaseActivity::class.java).setup().get()
        StandIn.tap(base, R.id.btnStudyRoom)
        // The room is built from the Intent the secret base started, and the controller is kept
        // for recreate.
        return Robolectric.buildActivity(ForumStudyRoomActivity::class.java, shadowOf(base).nextStartedActivity).setup()
    }

    @Test
    fun myPostsAreMyOwnArticles() {
        StandIn.start()
        StandIn.logIn("1001")
        val room = studyRoom().get()
        fun mine() = room.supportFragmentManager.findFragmentByTag("f0")?.view
        // Only 1001's own article 7002 shows, and 7001's title must be absent, so the tab lists
        // that member's posts alone.
        StandIn.waitFor { mine()?.let { Forum.row(it, R.id.rvForumProcessedList, "求推薦寒假打工") } != null }
        assertNull(Forum.row(mine()!!, R.id.rvForumProcessedList, "暑假打工心得"))
    }

    @Test
    fun aCollectedArticleIsInMyCollection() {
        StandIn.start()
        StandIn.logIn("1003")
        // no article cached by an earlier test, as on a fresh install (see ForumReplyMessageActivityTest.open)
        thread { ForumMessageDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.clearAllTables() }.join()
        val article = Robolectric.buildActivity(ForumReplyMessageActivity::class.java,
            Intent().putExtra("forumData", "7001")).setup().get()
        // Any title text means the article has loaded; the collect button is tapped only then.
        StandIn.waitFor { article.findViewById<TextView>(R.id.tvForumReplyMessageTitle).text.isNotEmpty() }
        StandIn.tap(article, R.id.llForumReplyMessageCollect)
        // The collect progress bar hiding marks the request done before the room is opened.
        StandIn.waitFor { article.findViewById<View>(R.id.pbForumReplyMessageCollect).visibility != View.VISIBLE }

        val controller = studyRoom()
        // Tab 1 of the room is the collection.
        StandIn.tap(controller.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // Takes the activity as a parameter, so the same check runs on whichever instance the
        // controller holds.
        fun collectedShown(room: ForumStudyRoomActivity): Boolean {
            val collected = room.supportFragmentManager.findFragmentByTag("f1")?.view
            return collected != null && Forum.row(collected, R.id.rvForumProcessedList, "暑假打工心得") != null
        }
        StandIn.waitFor { collectedShown(controller.get()) }
        // rebuilt by the system (a turn of the phone), the tab still lists the collection
        controller.recreate()
        // controller.get() now returns the rebuilt activity, so the check runs on the recreated
        // screen.
        StandIn.waitFor { collectedShown(controller.get()) }
    }
}
