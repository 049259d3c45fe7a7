package tw.com.fenrilor

import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ActivePageTest {

    @Test
    fun sharingTheCampaignEarnsATicket() {
        StandIn.start()
        StandIn.logIn("1001")
        val controller = Robolectric.buildActivity(ActivePage::class.java).setup()
        val page = controller.get()
        val result = page.findViewById<TextView>(R.id.act_result)
        StandIn.waitFor { page.findViewById<TextView>(R.id.act_title).text.toString() == "分享抽好禮" }
        val tickets = Regex("\\d+").find(result.text)!!.value.toInt()
        page.findViewById<View>(R.id.iv_share).performClick()
        // the share sheet's first action: LINE
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_camera).performClick()
        StandIn.waitFor { StandIn.server.log().contains("act_share 1001 line") }
        controller.pause().resume()
        StandIn.waitFor { result.text.toString() == "你已獲得${tickets + 1}張抽獎券" }
    }
}
