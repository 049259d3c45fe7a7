/*
 * Insets every item by defaultSpacing pixels on the left and right, leaving the top and bottom
 * untouched.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val defaultSpacing: Int, bottomSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = defaultSpacing
        outRect.right = defaultSpacing
    }
}
