/*
 * Callback for binding a list item's title and background group by position.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

interface ItemClickCallback {
    fun bindItem(
        position: Int,
        title: AppCompatTextView,
        holderGroupBg: Group
    )
}
