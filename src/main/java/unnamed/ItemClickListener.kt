/*
 * Callbacks for item clicks by position, for text selection, and for detail selection with a
 * limit.
 */
package unnamed

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
    fun onTextSelected(text: String?)
    fun onItemDetailSelected(
        key: String?,
        title: String?,
        cancel: String?,
        limit: Int
    )
}
