/*
 * Thin static wrappers that Java callers can use to read colours from resources and to replace a
 * colour's alpha.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Colours from resources (ContextCompat) and with another alpha (ColorUtils).
 */
object ColorHelper {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    /**
     * Alpha must be between 0 and 255. For example, 0xFF112233 with 128 gives 0x80112233.
     */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
