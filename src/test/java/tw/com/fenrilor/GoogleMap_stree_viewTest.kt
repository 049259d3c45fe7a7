/*
 * Checks that GoogleMap_stree_view takes its position from the "lat" and "long" extras and that
 * the back key finishes it.
 */
package tw.com.fenrilor

import android.content.Intent
import android.view.KeyEvent
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class GoogleMap_stree_viewTest {

    @Test
    fun theStreetViewOpensAtThePlaceGivenAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoogleMap_stree_view::class.java)
            .putExtra("lat", 25.0418).putExtra("long", 121.5437)
        val screen = Robolectric.buildActivity(GoogleMap_stree_view::class.java, intent).setup().get()
        assertEquals(LatLng(25.0418, 121.5437), screen.location)
        // onKeyDown is called directly with a back key event, without dispatching through the
        // window.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
    }
}
