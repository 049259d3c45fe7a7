package tw.com.beldelix

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.StandIn
import tw.com.fenrilor.item
import tw.com.fenrilor.openProfileForm
import unnamed.AppConfigPresenter

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class MenuListTest {

    @Test
    fun aLiveAreaPickedFromTheResumeFormComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val form = openProfileForm()
        // the area lists, which the app keeps from basic_info since its start
        AppConfigPresenter(form, {}, "").disposeViewModel()
        StandIn.waitFor { form.getFileStreamPath("area1.json").exists() }
        StandIn.tap(form.item("live_area").lin_text)
        // The form opens MenuList for a result; the test builds that activity itself from the
        // captured intent and hands its result back through receiveResult.
        val started = shadowOf(form).nextStartedActivityForResult
        val menu = Robolectric.buildActivity(MenuList::class.java, started.intent).setup().get()
        // Row 1 of the parent list, then row 0 of its child list, is the area the assertions below
        // expect.
        StandIn.tapRow(menu.parentList, 1)
        StandIn.tapRow(menu.childList, 0)
        shadowOf(form).receiveResult(started.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)

        assertEquals("新北市板橋區", form.item("live_area").txtv_text.text.toString())
        StandIn.tap(form.submitButton)
        StandIn.waitFor { form.isFinishing }
        assertEquals("220", openProfileForm().item("live_area").value)
    }
}
