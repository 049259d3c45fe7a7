/*
 * Robolectric tests of writing a forum article, from the forum tab's floating button through the
 * posting and tag screens to the feed and tag page that show the result. Each test starts the app
 * through StandIn.start, logs a member in or stays a guest, then sets texts and taps views on
 * screens it builds itself. The next screen is always built by the test from the Intent the
 * previous one started, taken through shadowOf or StandIn.waitForStart. Results appear only after
 * the work a tap starts has run, so checks go through StandIn.waitFor rather than plain asserts.
 */
package tw.com.lorvinix.view.forumPostArticle

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.forum.Forum
import tw.com.lorvinix.database.ForumMessageDatabase
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.forumTagArticle.ForumTagArticleActivity
import tw.com.lorvinix.view.forumTagSetting.ForumPostTagActivity
import tw.com.lorvinix.view.login.Login
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Runs each test under Robolectric with ChickPt as the Application, so the app's own startup runs
 * before every test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumPostActivityTest {

    /** The main tabs on the forum tab, its floating button tapped (down, up within 180 ms). */
    private fun tapTheForumButton(): MainTabActivity {
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // Idling the main looper after the tab tap runs the switch's queued work, so
        // main.currentActivity is the tab's screen before its floating button is looked up.
        StandIn.tap(main, R.id.tab3)
        ShadowLooper.idleMainLooper()
        StandIn.tap(main.currentActivity, R.id.forumMovableFloat)
        return main
    }

    @Test
    fun anArticleWithATagAppearsInTheFeedAndOnTheTagPage() {
        StandIn.start()
        // Member 1001 is logged in; the guest test below skips logIn and is led to Login instead.
        StandIn.logIn("1001")
        val main = tapTheForumButton()
        // the forum tab's feed shows its rows, more than one at once
        StandIn.waitFor { StandIn.drawnRows(main.currentActivity.findViewById(R.id.rvForumList)) >= 2 }
        // waitForStart hands back the Intent the button started, and the posting screen is built
        // from it on the next line.
        val toPost = StandIn.waitForStart(main, ForumPostActivity::class.java)
        val post = Robolectric.buildActivity(ForumPostActivity::class.java, toPost).setup().get()
        // Both title and content are set, because with the title alone the submit button stays
        // disabled (see the empty-article test).
        post.findViewById<EditText>(R.id.etTitle).setText("第一次面試")
        post.findViewById<EditText>(R.id.etContent).setText("記得提早十分鐘到。")
        // the tag page: a typed word followed by a space becomes a tag
        StandIn.tap(post, R.id.btnTag)
        // The tag page is started for a result; the returned record holds the Intent it was
        // started with, which receiveResult below needs to route the answer back.
        val toTags = shadowOf(post).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(ForumPostTagActivity::class.java, toTags.intent).setup().get()
        tags.findViewById<EditText>(R.id.etForumPostTagEdit).setText("面試 ")
        // The tap on subtitleView is what sets the tag page's result, which the test reads next.
        StandIn.tap(tags, R.id.subtitleView)
        // Activities built this way pass no results to each other, so the tag page's result is
        // delivered to the posting screen by hand as RESULT_OK.
        shadowOf(post).receiveResult(toTags.intent, Activity.RESULT_OK, shadowOf(tags).resultIntent)
        StandIn.tap(post, R.id.btnSubmit)
        // The posting screen finishing marks that the submit went through.
        StandIn.waitFor { post.isFinishing }

        // A fresh feed screen loads its list anew, so the new article can show in it.
        val feed = Robolectric.buildActivity(ForumActivity::class.java).setup().get()
        StandIn.waitFor { Forum.row(feed, R.id.rvForumList, "第一次面試") != null }
        // The tag page takes its tag as a JSON object in the forumTag extra; only the name is
        // given.
        val tagPage = Robolectric.buildActivity(ForumTagArticleActivity::class.java,
            Intent().putExtra("forumTag", "{\"name\":\"面試\"}")).setup().get()
        StandIn.waitFor { Forum.row(tagPage, R.id.recyclerView, "第一次面試") != null }
        // A further second on the main looper lets late rows arrive, so the assertNull below
        // cannot pass only because the list is still loading.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(Forum.row(tagPage, R.id.recyclerView, "暑假打工心得"))
    }

    @Test
    fun aGuestTappingTheForumButtonIsLedToLogin() {
        // With no logIn the member is a guest, and the test passes once the forum button starts
        // Login.
        StandIn.start()
        StandIn.waitForStart(tapTheForumButton(), Login::class.java)
    }

    @Test
    fun anEmptyArticleCannotBeSentAndWithoutANicknameTheNicknameIsAskedFor() {
        StandIn.start()
        // Member 1005 is the member without a nickname that the test's name speaks of.
        StandIn.logIn("1005")
        val post = Robolectric.buildActivity(ForumPostActivity::class.java).setup().get()
        post.findViewById<EditText>(R.id.etTitle).setText("問題")
        // With the content still empty the submit button is disabled.
        assertFalse(post.findViewById<android.view.View>(R.id.btnSubmit).isEnabled)
        post.findViewById<EditText>(R.id.etContent).setText("請問大家")
        StandIn.tap(post, R.id.btnSubmit)
        // With both texts set, the submit is answered by a dialog asking for the nickname, and the
        // screen stays open.
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(post.isFinishing)
    }

    @Test
    fun aPickedPhotoIsUploadedIntoTheArticle() {
        StandIn.start()
        StandIn.logIn("1001")
        val post = Robolectric.buildActivity(ForumPostActivity::class.java).setup().get()
        StandIn.galleryReady(post)
        StandIn.tap(post, R.id.btnPhoto)
        // The photo button opens a dialog; its lin_image row leads on to picking a picture.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_image))
        StandIn.pickPhoto(post)
        // The content gains text only once the picked photo has been put into it.
        StandIn.waitFor { post.findViewById<EditText>(R.id.etContent).text.isNotEmpty() }
        // the photo's place in the content: the marker by which the article's readers (ImageSpanHelper) show it
        assertTrue(Regex("""\[\[image_id=\d+]]""").containsMatchIn(post.findViewById<EditText>(R.id.etContent).text))
        post.findViewById<EditText>(R.id.etTitle).setText("新菜單拍好了")
        StandIn.tap(post, R.id.btnSubmit)
        StandIn.waitFor { post.isFinishing }

        // read back from the feed: the article's page shows the photo (an image span) in its content
        thread { ForumMessageDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.clearAllTables() }.join()
        val feed = Robolectric.buildActivity(ForumActivity::class.java).setup().get()
        StandIn.waitFor { Forum.row(feed, R.id.rvForumList, "新菜單拍好了") != null }
        // shown, not row: the tap must land on a row the list really shows, since the copies row
        // returns are bound but never attached.
        StandIn.tap(Forum.shown(feed, R.id.rvForumList, "新菜單拍好了")!!)
        val article = Robolectric.buildActivity(ForumReplyMessageActivity::class.java,
            StandIn.waitForStart(feed, ForumReplyMessageActivity::class.java)).setup().get()
        // Waits until the article's content holds at least one ImageSpan, the form in which the
        // photo's marker is drawn.
        StandIn.waitFor {
            val content = Forum.row(article, R.id.rvForumReplyMessageList, "新菜單拍好了")
                ?.findViewById<TextView>(R.id.tvItemForumArticleMainContent)?.text as? Spanned
            content?.getSpans(0, content.length, ImageSpan::class.java)?.isNotEmpty() == true
        }
    }
}
