/*
 * Robolectric tests of the forum settings screen: saving a nickname, refusing one another member
 * holds, and buying a wall sticker with points. buyWallSticker drives the shared purchase path,
 * wall tab then the sticker row showing 100 then the buy sheet's confirm. Its two callers differ
 * in the member logged in and so in what follows: a further confirm and lower points, or the point
 * center. Results are read from SharedPreferences, a toast, the screen's tip text, or the Intent
 * the screen returned or started.
 */
package tw.com.lorvinix.view.forumSetting

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.lorvinix.view.forum.Forum
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import unnamed.BuyStickerBottomSheet

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ForumSettingActivityTest {

    @Test
    fun aNicknameIsSetAndKept() {
        StandIn.start()
        StandIn.logIn("1004")
        val setting = Robolectric.buildActivity(ForumSettingActivity::class.java).setup().get()
        setting.findViewById<EditText>(R.id.edForumSettingNickName).setText("阿吳")
        StandIn.tap(setting, R.id.forumSettingSubmit)
        StandIn.waitFor { setting.isFinishing }
        // Once the screen finishes, the nickname is stored in the loginData preferences under
        // forumName.
        assertEquals("阿吳", setting.getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("forumName", null))
    }

    @Test
    fun aNicknameAnotherMemberHasIsRefused() {
        StandIn.start()
        StandIn.logIn("1004")
        val setting = Robolectric.buildActivity(ForumSettingActivity::class.java).setup().get()
        setting.findViewById<EditText>(R.id.edForumSettingNickName).setText("老闆說")
        StandIn.tap(setting, R.id.forumSettingSubmit)
        // A nickname another member holds is answered with a toast, and the screen stays open.
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "此暱稱已被使用" }
        assertFalse(setting.isFinishing)
    }

    /** Opens the settings on the wall tab and taps its sticker of 100 points, then the buy sheet's button. */
    private fun buyWallSticker(): ForumSettingActivity {
        val setting = Robolectric.buildActivity(ForumSettingActivity::class.java).setup().get()
        // Tab 1 is the wall tab; its page is the fragment tagged f1, the "f" plus position tag
        // that ViewPager2's FragmentStateAdapter gives its pages.
        StandIn.tap(setting.findViewById<TabLayout>(R.id.forumSettingTabLayout).getTabAt(1)!!.view)
        fun walls() = setting.supportFragmentManager.findFragmentByTag("f1")?.view
        // Waits for the sticker row showing 100 to be bound, then taps the shown copy of it.
        StandIn.waitFor { walls()?.let { Forum.row(it, R.id.recyclerView, "100") } != null }
        StandIn.tap(Forum.shown(walls()!!, R.id.recyclerView, "100")!!)
        // the sheet removes itself before it shows (BuyStickerBottomSheet.show), which clears its tag
        fun sheet() = setting.supportFragmentManager.fragments.filterIsInstance<BuyStickerBottomSheet>().firstOrNull()?.view
        StandIn.waitFor { sheet() != null }
        StandIn.tap(sheet()!!.findViewById(R.id.buttonDialogBuyStickerConfirm))
        return setting
    }

    @Test
    fun aStickerBoughtWithPointsLowersThePoints() {
        StandIn.start()
        StandIn.logIn("1001")
        val setting = buyWallSticker()
        // After the buy sheet, a further dialog asks for confirmation; its llDialogDefaultConfirm
        // view is tapped once it exists.
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llDialogDefaultConfirm) != null }
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llDialogDefaultConfirm))
        // The tip reads 20 once the 100-point sticker has been paid for.
        StandIn.waitFor { setting.findViewById<TextView>(R.id.forumSettingTip).text.toString() == "20" }
        // the bought wall is worn, and saved with the settings
        setting.findViewById<EditText>(R.id.edForumSettingNickName).setText("小安同學")
        StandIn.tap(setting, R.id.forumSettingSubmit)
        StandIn.waitFor { setting.isFinishing }
        // The result Intent's forumCommunityData JSON must name s2 as current_wall_id, the wall
        // just bought.
        assertTrue(shadowOf(setting).resultIntent.getStringExtra("forumCommunityData")!!.contains("\"current_wall_id\":\"s2\""))
    }

    @Test
    fun withTooFewPointsTheStickerLeadsToThePointCenter() {
        StandIn.start()
        // Member 1003 has too few points, so the buy path starts PointMissionCenter instead of
        // completing a purchase.
        StandIn.logIn("1003")
        val setting = buyWallSticker()
        assertEquals(PointMissionCenter::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
    }
}
