package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A row was tapped; its title and check views come along so the row can be restyled in place.
 */
interface ItemClickInterface {
    fun selectItem(position: Int, tvTitle: AppCompatTextView, ivCheck: AppCompatImageView)
}
