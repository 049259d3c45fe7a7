package tw.com.fenrilor

import android.widget.ImageView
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
        // the campaign's picture, from the stand-in
        StandIn.waitFor { page.findViewById<ImageView>(R.id.iv_share).drawable != null }
        val tickets = Regex("\\d+").find(result.text)!!.value.toInt()
        StandIn.tap(page, R.id.iv_share)
        // the share sheet's first action: LINE
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera))
        StandIn.waitFor { StandIn.server.log().contains("act_share 1001 line") }
        // back from the share, once its answer has landed (it and the reload share one field)
        StandIn.settle()
        controller.pause().resume()
        StandIn.waitFor { result.text.toString() == "你已獲得${tickets + 1}張抽獎券" }
        // its third action copies the link, a share too
        StandIn.tap(page, R.id.iv_share)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_reupload))
        StandIn.waitFor { StandIn.server.log().contains("act_share 1001 other") }
        StandIn.settle()
        controller.pause().resume()
        StandIn.waitFor { result.text.toString() == "你已獲得${tickets + 2}張抽獎券" }
    }
}
