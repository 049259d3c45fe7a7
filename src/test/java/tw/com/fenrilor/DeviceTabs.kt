package tw.com.fenrilor

import android.app.Activity
import android.app.ActivityGroup
import android.app.TabActivity
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority
import android.content.Context
import android.content.Intent
import android.widget.TabHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's shadows of TabHost, TabActivity and ActivityGroup keep the tabs as bare specs and start no tab
 * activity (getCurrentActivity() stays null). These shadows replace them with none of their own methods, so the
 * framework's own code runs as on a device: the layout's TabHost, its LocalActivityManager, the tab activities.
 * Registered for every test in robolectric.properties.
 */
@Implements(TabHost::class) class DeviceTabHost : ShadowViewGroup()
@Implements(TabHost.TabSpec::class) class DeviceTabSpec
@Implements(ActivityGroup::class) open class DeviceActivityGroup : DeviceActivity()
@Implements(TabActivity::class) class DeviceTabActivity : DeviceActivityGroup()

/** ShadowActivity answers getParent() from a field only its setParent sets; a tab's activity has its parent from attach. */
@Implements(Activity::class) open class DeviceActivity : ShadowActivity() {
    @Implementation override fun getParent(): Activity? = super.getParent() ?: ReflectionHelpers.getField(realActivity, "mParent")
}

/**
 * ActivityThread.startActivityNow, which starts a tab's activity, first asks whether the intent is for the SDK
 * sandbox: the answer comes from the system package manager, which Robolectric doesn't answer. No app is.
 */
@Implements(SdkSandboxActivityAuthority::class, isInAndroidSdk = false)
class NoSdkSandbox {
    companion object {
        @JvmStatic @Implementation fun isSdkSandboxActivityIntent(context: Context?, intent: Intent?) = false
    }
}
