package unnamed

import androidx.appcompat.widget.AppCompatTextView

/**
 * Taps on a job feature chip; the chip's text view comes along so it can be restyled in place.
 */
interface FeatureItemListener {
    fun onItemToggled(position: Int, textView: AppCompatTextView)
    fun onItemsCleared()
}
