/*
 * Static wrappers over the context's resources: getDimension2 gives the raw float size,
 * getDimensionPixelSize2 the size rounded to whole pixels.
 */
package unnamed

import android.content.Context

class Dimens {
    companion object {
        @JvmStatic
        fun getDimension2(context: Context, id: Int): Float {
            return context.resources.getDimension(id)
        }

        @JvmStatic
        fun getDimensionPixelSize2(context: Context, id: Int): Int {
            return context.resources.getDimensionPixelSize(id)
        }
    }
}
