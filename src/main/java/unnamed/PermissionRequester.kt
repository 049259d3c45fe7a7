package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Runtime permission requests (ActivityCompat); the answer comes to the activity's
 * onRequestPermissionsResult with the request code.
 */
object PermissionRequester {

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
