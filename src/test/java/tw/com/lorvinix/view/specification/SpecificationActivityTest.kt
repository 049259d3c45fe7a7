/*
 * Robolectric test that SpecificationActivity lists two rule pages, and that tapping the first
 * starts AdView, whose WebView loads that rule's address.
 */
package tw.com.lorvinix.view.specification

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.AdView
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import unnamed.ResourceIds
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class SpecificationActivityTest {

    @Test
    fun aRulePageOpensInTheAppsWebPage() {
        StandIn.start()
        val rules = Robolectric.buildActivity(SpecificationActivity::class.java).setup().get()
        val list = rules.findViewById<RecyclerView>(ResourceIds.rvSpecificationList)
        // The list fills only after its request answers, so the test waits for two items before
        // counting the rows actually drawn.
        StandIn.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, StandIn.drawnRows(list))
        StandIn.tap(list.getChildAt(0))
        // Idling 200 ms lets the row's click handler run before the started intent is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val opened = shadowOf(rules).nextStartedActivity
        assertEquals(AdView::class.java.name, opened.component!!.className)

        // AdView is built from the captured intent, so the address it loads is the one the rules
        // page passed.
        val page = Robolectric.buildActivity(AdView::class.java, opened).setup().get()
        assertEquals("https://www.app.example/service", shadowOf(page.findViewById<WebView>(R.id.webAdView)).lastLoadedUrl)
    }
}
