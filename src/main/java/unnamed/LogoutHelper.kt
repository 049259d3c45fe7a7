package unnamed

import android.content.Context

/**
 * The member's local state around the message tab: the unread count and the contact dot status
 * in the "dot" preferences, cleared on sign-out (the login itself is cleared by the logout's answer).
 */
class LogoutHelper(private val context: Context) {

    private val prefs = context.getSharedPreferences("dot", Context.MODE_PRIVATE)

    fun clearLocalData() = prefs.edit().clear().apply()

    fun setNotReadNum(notReadNum: String) = prefs.edit().putString("not_read_num", notReadNum).apply()

    fun setStatus(status: String) = prefs.edit().putString("contact1", status).apply()

    /** The unread count is fetched again while the contact dot status is "yes". */
    fun needsRefresh() = prefs.getString("contact1", "") == "yes"

    /** True while messages are left unread, which shows the message badge. */
    fun isLoggedOut() = (prefs.getString("not_read_num", "")?.toIntOrNull() ?: 0) > 0
}
