package tw.com.fenrilor

import android.os.Bundle

/**
 * The contacts tab (worker and employer footers). Screens that change the contact records set
 * [pendingReload] (and [filterResetPending] when the role changed) so the list reloads when shown.
 */
class ContactMainNew : PublicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingReload = true
    }

    companion object {
        @JvmField
        var pendingReload = false

        @JvmField
        var filterResetPending = false
    }
}
