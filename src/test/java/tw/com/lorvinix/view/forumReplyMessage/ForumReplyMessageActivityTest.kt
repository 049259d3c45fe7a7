package tw.com.lorvinix.view.forumReplyMessage

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.forum.Forum

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumReplyMessageActivityTest {

    private fun open(): ForumReplyMessageActivity {
        val screen = Robolectric.buildActivity(ForumReplyMessageActivity::class.java,
            Intent().putExtra("forumData", "7001")).setup().get()
        StandIn.waitFor { screen.findViewById<TextView>(R.id.tvForumReplyMessageTitle).text.toString() == "暑假打工心得" }
        return screen
    }

    @Test
    fun aReplyShowsUnderTheArticle() {
        StandIn.start()
        StandIn.logIn("1001")
        val screen = open()
        screen.findViewById<EditText>(R.id.etForumReplyMessage).setText("謝謝分享")
        screen.findViewById<View>(R.id.tvForumReplyMessageSend).performClick()
        StandIn.waitFor { Forum.row(screen, R.id.rvForumReplyMessageList, "謝謝分享") != null }
    }
}
