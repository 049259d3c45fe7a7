package tw.com.lorvinix.view.forumPostArticle

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.forum.Forum
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.forumTagArticle.ForumTagArticleActivity
import tw.com.lorvinix.view.forumTagSetting.ForumPostTagActivity
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumPostActivityTest {

    @Test
    fun anEmptyArticleCannotBeSentAndWithoutANicknameTheNicknameIsAskedFor() {
        Forum.logIn("1005")
        val post = Robolectric.buildActivity(ForumPostActivity::class.java).setup().get()
        post.findViewById<EditText>(R.id.etTitle).setText("問題")
        assertFalse(post.findViewById<android.view.View>(R.id.btnSubmit).isEnabled)
        post.findViewById<EditText>(R.id.etContent).setText("請問大家")
        post.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(post.isFinishing)
    }
}
