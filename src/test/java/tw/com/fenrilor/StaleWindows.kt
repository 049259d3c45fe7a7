package tw.com.fenrilor

import android.app.Activity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric keeps a finished test's windows: an answer that reaches the main looper after the test has ended
 * lays one out again while the next test's application is not yet made, and a screen's keyboard listener
 * (ForumActivity, CaseJobListFragment) then asks Robolectric for a display that has no application behind it.
 * Such a stale window has no keyboard shown; every other window is asked as the library asks.
 * Registered for every test in robolectric.properties (with the library's package instrumented).
 */
@Implements(KeyboardVisibilityEvent::class)
class StaleWindowKeyboard {
    @RealObject private lateinit var real: KeyboardVisibilityEvent

    @Implementation
    fun isKeyboardVisible(activity: Activity): Boolean =
        RuntimeEnvironment.getApplication() != null && reflector(Library::class.java, real).isKeyboardVisible(activity)

    @ForType(KeyboardVisibilityEvent::class)
    interface Library {
        @Direct fun isKeyboardVisible(activity: Activity): Boolean
    }
}
