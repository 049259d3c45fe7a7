package unnamed

import android.view.View
import tw.com.fenrilor.PublicActivity

/**
 * The sign-in tip a list page shows at [anchor] (type 2: the saved jobs of CollectJob and
 * CollectJobNew): up for a guest, gone once signed in. The pages build it a moment after their
 * first resume and refresh it on every later one, so it follows a sign-in or sign-out.
 */
class ShareNothingView(private val activity: PublicActivity, private val anchor: View?, val type: Int) {

    init {
        refresh()
    }

    fun refresh() {
        anchor?.visibility = if (activity.isLoggedIn) View.GONE else View.VISIBLE
    }
}
