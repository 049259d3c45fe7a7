/*
 * Tests CompanyProfileEditActivity for a member logged in with mode "2". It checks that each
 * profile row shows its title, and that an edited phone and capital are saved and shown the next
 * time the screen opens. The row helper waits until the list holds the position, scrolls to it and
 * returns the bound row, so it fails if that row is never bound.
 */
package tw.com.lorvinix.view.companyProfileEdit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.StandIn.texts
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class CompanyProfileEditActivityTest {

    /** Row [position] of the profile, once the profile is shown, scrolled to. */
    private fun row(screen: CompanyProfileEditActivity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only when the profile arrives, so the test waits until the adapter holds
        // the asked position.
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // The holder exists only after the scroll and layout; the non-null assertion fails if the
        // row is still not bound.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The company phone's input (row 4) and the capital's first input (row 6). */
    private fun phone(screen: CompanyProfileEditActivity) = row(screen, 4).findViewById<EditText>(R.id.content)
    private fun capital(screen: CompanyProfileEditActivity) = row(screen, 6).findViewById<EditText>(R.id.content)

    @Test
    fun everyRowShowsItsTitleAndTheEditedPhoneAndCapitalAreShownTheNextTime() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(CompanyProfileEditActivity::class.java).setup().get()
        // The title at each position of the resource array must appear in the row at the same
        // position.
        screen.resources.getStringArray(R.array.companyProfileTitleList).forEachIndexed { position, title ->
            assertTrue(title, texts(row(screen, position)).any { title in it })
        }
        phone(screen).setText("0223456789")
        capital(screen).setText("500")
        StandIn.tap(screen, R.id.save_button)
        // The wait covers both the screen closing and the server logging the save request, so the
        // next screen reads the saved values.
        StandIn.waitFor { screen.isFinishing && "company_detail 3001" in StandIn.server.log() }

        // A second screen loads the profile from the server again, so the values it shows come
        // from the save.
        val again = Robolectric.buildActivity(CompanyProfileEditActivity::class.java).setup().get()
        StandIn.waitFor { phone(again).text.toString() == "0223456789" && capital(again).text.toString() == "500" }
    }
}
