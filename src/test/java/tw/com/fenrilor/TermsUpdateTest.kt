/*
 * Checks that a member with unread updated terms is sent from MainTabActivity to TermsUpdate, and
 * that agreeing closes it. The member taps the agreement text and then the agree button, in the
 * order a user would.
 */
package tw.com.fenrilor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class TermsUpdateTest {

    @Test
    fun aMemberAgreesToTheUpdatedTerms() {
        StandIn.start()
        StandIn.logIn("1003") // the seed's member who has not read the updated terms (announcement 6)
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        val opened = StandIn.waitForStart(main, TermsUpdate::class.java) // check_app's announcement 6
        val terms = Robolectric.buildActivity(TermsUpdate::class.java, opened).setup().get()
        // The agreement text is tapped before the button, so the button press follows it.
        StandIn.tap(terms, ViewIds.lin_terms_update_i_agree_text)
        StandIn.tap(terms, ViewIds.btn_terms_update_i_agree)
        StandIn.waitFor { terms.isFinishing } // only announcement_read's success closes it
    }
}
