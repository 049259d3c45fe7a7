package unnamed

import android.app.Activity

/**
 * Plays the page transition numbered [mode] for a screen that was just opened or finished, with
 * the same numbers as PublicActivity.applyTransition. Modes 21 to 24 act on the parent activity;
 * without one the failure is only logged. Unknown modes fade.
 */
fun showMessage(activity: Activity, mode: Int) {
    try {
        when (mode) {
            1 -> activity.overridePendingTransition(2130772017, 2130772020)
            2 -> activity.overridePendingTransition(2130772019, 2130772018)
            8 -> activity.overridePendingTransition(2130772015, 2130772012)
            15 -> activity.overridePendingTransition(2130772038, 2130772012)
            16 -> activity.overridePendingTransition(android.R.anim.fade_in, 2130772039)
            20 -> activity.overridePendingTransition(android.R.anim.fade_in, 2130772016)
            21 -> activity.parent.overridePendingTransition(2130772019, 2130772018)
            22 -> activity.parent.overridePendingTransition(2130772017, 2130772020)
            23 -> activity.parent.overridePendingTransition(2130772015, 2130772012)
            24 -> activity.parent.overridePendingTransition(android.R.anim.fade_in, 2130772016)
            else -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
