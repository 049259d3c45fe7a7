/*
 * Checks that both title-bar buttons of the WebView screen finish it. Each button is tapped on its
 * own instance, both built from an intent that points at StandIn's server and carries a title.
 */
package tw.com.fenrilor

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class WebViewTest {

    @Test
    fun theTitleBarsBackAndCloseButtonsLeaveThePage() {
        StandIn.start()
        // The page loads StandIn's own server, so no outside host is needed.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebView::class.java)
            .putExtra("url", StandIn.server.url()).putExtra("title_web", "活動")
        val page = Robolectric.buildActivity(WebView::class.java, intent).setup().get()
        StandIn.tap(page, R.id.btn_back)
        assertTrue(page.isFinishing)

        // A fresh instance is needed because the first has already finished.
        val again = Robolectric.buildActivity(WebView::class.java, intent).setup().get()
        // This shows the instance is open before the tap, so the close button, not the build,
        // finishes it.
        assertFalse(again.isFinishing)
        StandIn.tap(again, R.id.btn_edit)
        assertTrue(again.isFinishing)
    }
}
