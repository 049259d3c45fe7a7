/*
 * Robolectric test that ApiRequest routes a server refusal to onError: a guest's switch_mode PATCH
 * with no parameters gets status 401, and onSuccess must not be called.
 */
package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ApiRequestTest {

    @Test
    fun aRefusalOfTheServerReachesOnError() {
        StandIn.start()
        var refused: JSONObject? = null
        var succeeded: JSONObject? = null
        // a guest (no login key) may not switch roles
        ApiRequest(RuntimeEnvironment.getApplication(), hashMapOf(), "switch_mode", "patch", object : ApiCallback {
            override fun onSuccess(response: JSONObject) { succeeded = response }
            override fun onError(response: JSONObject) { refused = response }
        })
        // Either callback ends the wait, so a wrongly delivered success fails the assertions below
        // instead of leaving the test waiting.
        StandIn.waitFor { refused != null || succeeded != null }
        assertNull(succeeded)
        assertEquals(401, refused!!.getInt("status"))
    }
}
