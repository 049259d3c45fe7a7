package tw.com.lorvinix.view.companyProfileEdit

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class CompanyProfileEditActivityTest {

    /** The company phone's input, once the profile is shown (row 4). */
    private fun phone(screen: CompanyProfileEditActivity): EditText {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > 4 }
        list.scrollToPosition(4)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById(R.id.content)
    }

    @Test
    fun theEditedCompanyPhoneIsShownTheNextTime() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val screen = Robolectric.buildActivity(CompanyProfileEditActivity::class.java).setup().get()
        phone(screen).setText("0223456789")
        screen.findViewById<android.view.View>(R.id.save_button).performClick()
        StandIn.waitFor { screen.isFinishing }

        val again = Robolectric.buildActivity(CompanyProfileEditActivity::class.java).setup().get()
        StandIn.waitFor { phone(again).text.toString() == "0223456789" }
    }
}
