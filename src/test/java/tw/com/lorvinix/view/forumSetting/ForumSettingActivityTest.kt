package tw.com.lorvinix.view.forumSetting

import android.content.Context
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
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
class ForumSettingActivityTest {

    @Test
    fun aNicknameIsSetAndKept() {
        StandIn.start()
        StandIn.logIn("1004")
        val setting = Robolectric.buildActivity(ForumSettingActivity::class.java).setup().get()
        setting.findViewById<EditText>(R.id.edForumSettingNickName).setText("阿吳")
        setting.findViewById<View>(R.id.forumSettingSubmit).performClick()
        StandIn.waitFor { setting.isFinishing }
        assertEquals("阿吳", setting.getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("forumName", null))
    }
}
