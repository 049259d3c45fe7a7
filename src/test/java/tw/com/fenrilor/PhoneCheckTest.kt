/*
 * Walks PhoneCheck's two steps for member 1006. The number screen, opened with type "phoneNumber",
 * sends a code and finishes, and the code screen is built from the intent it started. Typing the
 * code that the server last sent to that number must store the mobile in AppPreferences and set
 * verify_status "2" in the "mobile" preferences.
 */
package tw.com.fenrilor

import android.content.Context
import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PhoneCheckTest {

    @Test
    fun aMemberVerifiesANewMobile() {
        StandIn.start()
        // member 1006 is logged in, as the app's login stores it
        StandIn.logIn("1006")
        val numberScreen = Robolectric.buildActivity(PhoneCheck::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhoneCheck::class.java).putExtra("type", "phoneNumber")).setup().get()
        numberScreen.findViewById<EditText>(R.id.etPhoneCheckPhoneNumber).setText("0912606060")
        StandIn.tap(numberScreen, R.id.btn_send_code)
        StandIn.waitFor { numberScreen.isFinishing }
        val codeScreen = Robolectric.buildActivity(PhoneCheck::class.java, shadowOf(numberScreen).nextStartedActivity).setup().get()
        // No tap follows: the test relies on the code screen acting as soon as the code is typed.
        codeScreen.findViewById<EditText>(R.id.etPhoneCheckEnterPhoneCode).setText(StandIn.server.lastSmsCode("0912606060"))
        StandIn.waitFor { AppPreferences.instance.mobile == "0912606060" }
        assertEquals("2", codeScreen.getSharedPreferences("mobile", Context.MODE_PRIVATE).getString("verify_status", ""))
    }
}
