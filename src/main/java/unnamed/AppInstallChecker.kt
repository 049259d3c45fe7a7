/*
 * Reports whether a package is installed by looking up its package info through the activity's
 * package manager; one lazily created instance sits in the companion.
 */
package unnamed

import android.content.pm.PackageManager
import tw.com.fenrilor.PublicActivity

class AppInstallChecker {

    companion object {
        val instance: AppInstallChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInstallChecker() }
    }

    fun isPackageInstalled(publicActivity: PublicActivity, pkgName: String): Boolean {
        try {
            publicActivity.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
