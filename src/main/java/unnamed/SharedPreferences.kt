/*
 * Reads and writes typed values in private preference files named by targetFile. Each file is
 * opened through the ChickPt instance on every call. Missing keys fall back to fixed defaults.
 * Puts use apply(), which updates memory at once and writes to disk in the background. The single
 * instance is built lazily under a lock.
 */
package unnamed

import android.content.Context
import tw.com.fenrilor.ChickPt

class SharedPrefs private constructor() {

    private fun getSharedPreferences(targetFile: String) = ChickPt
        .getInstance()
        .getSharedPreferences(targetFile, Context.MODE_PRIVATE)

    /**
     * Get / put String
     */
    fun getString2(targetFile: String, key: String): String = getSharedPreferences(targetFile).getString(key, "") ?: ""

    /**
     * Returns the caller's default for a missing key.
     */
    fun getStringOrDefault(targetFile: String, key: String, default: String): String = getSharedPreferences(targetFile).getString(key, default) ?: ""

    fun putString2(targetFile: String, key: String, value: String) = getSharedPreferences(targetFile).edit().putString(key, value).apply()

    /**
     * Get / put Boolean
     */
    fun getBoolean2(targetFile: String, key: String): Boolean = getSharedPreferences(targetFile).getBoolean(key, false)

    fun putBoolean2(targetFile: String, key: String, value: Boolean) = getSharedPreferences(targetFile).edit().putBoolean(key, value).apply()

    /**
     * Get / put Int
     */
    fun getInt2(targetFile: String, key: String): Int = getSharedPreferences(targetFile).getInt(key, 0)

    fun putInt2(targetFile: String, key: String, value: Int) {
        getSharedPreferences(targetFile).edit().putInt(key, value).apply()
    }

    companion object {
        /**
         * Shared instance, created on first use.
         */
        val instance: SharedPrefs by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { SharedPrefs() }
        )
    }
}
