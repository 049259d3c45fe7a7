/*
 * Converts dp to whole pixels, rounding half up for positive values: 10 dp at density 2.625 gives
 * 26.
 */
package unnamed

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
