/*
 * A single test walks a first run, then a guest's five tabs and the sign-in screen, then an
 * employer's tabs and posting form, then a worker's resume form. It calls check() on each screen
 * it reaches. check() idles, settles and saves a "walk-" screenshot, then fails with the screen's
 * name if StandIn.untouchable lists any control. open() builds whichever activity a started intent
 * names, so the walk follows the app's own navigation. Each login reuses the same process and
 * opens fresh tabs.
 */
package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import tw.com.lorvinix.view.login.Login
import java.util.concurrent.TimeUnit

/**
 * The screens a user reaches by touch from the start, on a phone of 360 by 740 dp: on each one, every control the code
 * listens on has a size, lies on the screen (scrolled to) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {

    private fun check(activity: Activity, screen: String) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.settle()
        StandIn.screenshot(activity.window.decorView, "walk-$screen")
        // The screen name is the assertion's message, so a failure says which screen holds the
        // untouchable controls.
        assertEquals(screen, emptyList<String>(), StandIn.untouchable(activity.window.decorView))
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun tabs(main: MainTabActivity, role: String, vararg tabs: Int) {
        for (tab in tabs) {
            StandIn.tap(main, tab)
            // Screenshots and failures are named by role and the hosted activity's local class
            // name. The same activity thus keeps apart under two roles.
            check(main.currentActivity, role + "-" + main.currentActivity.localClassName)
        }
    }

    @Test
    fun aFirstRunReachesEveryTabTheSignInThePostingFormAndTheResumeFormByTouch() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val leading = Robolectric.buildActivity(Leading::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Follow2 is opened from the intent Leading started, after Leading's three-second idle.
        val follow = open(shadowOf(leading).nextStartedActivity)
        check(follow, "Follow2")
        StandIn.tap(follow, R.id.btnFollowStart)
        val guest = open(shadowOf(follow).nextStartedActivity) as MainTabActivity
        tabs(guest, "guest", R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)
        StandIn.tap(guest.currentActivity, R.id.llJobSeekerSettingLogin)
        // waitForStart waits until the guest tabs start Login. The sign-in screen is then checked.
        check(open(StandIn.waitForStart(guest, Login::class.java)), "Login")

        StandIn.logIn("1002", "2")
        val employer = open(Intent(app, MainTabActivity::class.java)) as MainTabActivity
        // tab1__ is left out of tabs(), because its campaign popup must be closed before that
        // screen is checked.
        tabs(employer, "employer", R.id.tab2__, R.id.tab3__)
        StandIn.tap(employer, R.id.tab1__)
        // the campaign's popup comes over the job center a second after it shows; the user closes it once it has come
        val popup = employer.currentActivity.findViewById<View>(R.id.partialPostJobListChickActiveHeader)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.waitFor { popup.isShown }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        StandIn.settle()
        StandIn.tap(popup.findViewById(R.id.id_close))
        check(employer.currentActivity, "employer-PostJobListMain")
        StandIn.tap(employer.currentActivity, R.id.ivPostJobListAddNewJob)
        check(open(StandIn.waitForStart(employer, PostJob::class.java)), "PostJob")

        // Logging in as 1001 gives the worker footer, whose tab5 setting screen holds the profile
        // entry tapped below.
        StandIn.logIn("1001")
        val worker = open(Intent(app, MainTabActivity::class.java)) as MainTabActivity
        tabs(worker, "worker", R.id.tab5)
        StandIn.tap(worker.currentActivity, R.id.clJobSeekerSettingProfileMain)
        check(open(StandIn.waitForStart(worker, ProFileNew::class.java)), "ProFileNew")
    }
}
