/*
 * A callback that receives the tapped position and its text view.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView

interface OnOptionSelectedListener {
    fun onItemSelected(position: Int, view: AppCompatTextView)
}
