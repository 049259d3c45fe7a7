/*
 * Callback contract receiving activity results and permission-request outcomes, each identified by
 * its request code.
 */
package unnamed

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    )
}
