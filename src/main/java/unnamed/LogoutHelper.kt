package unnamed

import android.content.Context

/**
 * The contact list's unread count and whether it is current, kept in the "contact" preferences;
 * a logout clears them.
 */
class LogoutHelper(context: Context) {
    private val prefs = context.getSharedPreferences("contact", Context.MODE_PRIVATE)

    fun setNotReadNum(num: String) = prefs.edit().putString("not_read_num", num).apply()

    fun setStatus(status: String) = prefs.edit().putString("status", status).apply()

    /** The count has not been fetched since the last change. */
    fun needsRefresh(): Boolean = prefs.getString("status", "") != "yes"

    /** There are unread messages: the badge shows. */
    fun isLoggedOut(): Boolean = (prefs.getString("not_read_num", "0")?.toIntOrNull() ?: 0) > 0

    fun clearLocalData() = prefs.edit().clear().apply()
}
