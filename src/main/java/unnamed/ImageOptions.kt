/*
 * Builds Glide RequestOptions. All but withSize start from getDefaultOptions, which caches both
 * the source data and the decoded result on disk (DiskCacheStrategy.ALL).
 */
package unnamed

import android.content.Context
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide RequestOptions for the app's pictures; sizes given with a context are in dp.
 */
class ImageOptions {

    /**
     * Takes pixels, not dp, and keeps Glide's default disk caching and no crop.
     */
    fun withSize(width: Int, height: Int): RequestOptions = RequestOptions().override(width, height)

    fun rec(): RequestOptions = getDefaultOptions().centerCrop()

    fun toOptions(): RequestOptions = getDefaultOptions()

    /**
     * The dp sizes are scaled by screen density and truncated: 100 dp at density 2.75 gives 275
     * px, and 33 dp at 1.5 gives 49.5, so 49 px. The image is then center-cropped to fill that
     * box.
     */
    fun getOptions(context: Context, widthDp: Int, heightDp: Int): RequestOptions {
        val density = context.resources.displayMetrics.density
        return getDefaultOptions().override((widthDp * density).toInt(), (heightDp * density).toInt()).centerCrop()
    }

    fun createOptions(context: Context, widthDp: Int, heightDp: Int): RequestOptions = getOptions(context, widthDp, heightDp)

    companion object {
        @JvmField
        val instance = ImageOptions()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun defaults() = instance

        @JvmStatic
        fun getDefaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
