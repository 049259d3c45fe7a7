/*
 * Robolectric tests of the under-18 guardian-consent page. A shared helper logs in member 1006,
 * uploads the consent photo and the ID photo through the upload dialog, sends them, and then opens
 * the page again. The first test checks that the reopened page still shows the consent photo. The
 * second taps that photo, follows the started intent into PhotoViewPagerActivity, and expects one
 * photo and a close button that finishes the viewer.
 */
package tw.com.lorvinix.view.personUnderEighteen

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tw.com.bramerel.PhotoViewPagerActivity
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PersonUnderEighteenActivityTest {

    /** The member picks a photo from the gallery through the upload button [button]. */
    private fun upload(screen: PersonUnderEighteenActivity, button: Int, photo: Int) {
        StandIn.tap(screen, button)
        // The upload button opens a dialog, and lin_image is its gallery choice; galleryReady has
        // already been called before the first upload, so pickPhoto can supply a picture.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_image))
        StandIn.pickPhoto(screen)
        // The photo loads asynchronously, so the helper waits for the ImageView to get a drawable
        // before the next tap.
        StandIn.waitFor { screen.findViewById<ImageView>(photo).drawable != null }
    }

    /** Member 1006 (17) sends the guardian's consent and the ID; the page opened again shows them as sent. */
    private fun sentConsent(): PersonUnderEighteenActivity {
        StandIn.start()
        StandIn.logIn("1006")
        val screen = Robolectric.buildActivity(PersonUnderEighteenActivity::class.java).setup().get()
        StandIn.galleryReady(screen)
        upload(screen, R.id.btnUnderEighteenConsentUpload, R.id.ivUnderEighteenConsentPhoto)
        upload(screen, R.id.btnUnderEighteenIdentityCardUpload, R.id.ivUnderEighteenIdentityCardPhoto)
        StandIn.tap(screen, R.id.tvUnderEighteenSend)
        // Sending finishes the page. A fresh instance is built afterwards so that what it shows
        // comes from its own load, not from the state the uploads left.
        StandIn.waitFor { screen.isFinishing }
        val again = Robolectric.buildActivity(PersonUnderEighteenActivity::class.java).setup().get()
        // The disabled send button shows that the reopened page has loaded the sent consent;
        // callers read its views only after this wait.
        StandIn.waitFor { !again.findViewById<View>(R.id.tvUnderEighteenSend).isEnabled }
        return again
    }

    @Test
    fun a17YearOldSendsTheGuardiansConsentAndItIsUnderReview() {
        // opened again, the page shows the consent as sent and locks the send button
        assertNotNull(sentConsent().findViewById<ImageView>(R.id.ivUnderEighteenConsentPhoto).drawable)
    }

    @Test
    fun theSentConsentOpensInThePhotoViewer() {
        val page = sentConsent()
        StandIn.tap(page, R.id.ivUnderEighteenConsentPhoto)
        // The tap only records an intent. Building PhotoViewPagerActivity from it is what opens
        // the viewer with the extras the page passed.
        val viewer = Robolectric.buildActivity(PhotoViewPagerActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val photos = viewer.findViewById<ViewPager2>(R.id.vpPhotoViewPagerImage).adapter!!
        assertEquals(1, photos.itemCount)
        StandIn.tap(viewer, R.id.ivPhotoViewPagerClose)
        assertTrue(viewer.isFinishing)
    }
}
