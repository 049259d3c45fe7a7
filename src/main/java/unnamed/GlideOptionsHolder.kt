/*
 * Each method builds a fresh RequestOptions, so a caller can chain more settings without touching
 * anyone else's. Every variant caches on disk and resizes to the given width and height. The photo
 * variants add a centre crop and the avatar a circle crop. One shared holder is reachable through
 * the companion.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide RequestOptions sized to the view that shows the picture, in pixels.
 */
class GlideOptionsHolder {

    /**
     * DiskCacheStrategy.ALL keeps both the fetched data and the decoded, transformed image in the
     * disk cache.
     */
    fun defaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Glide decodes to exactly this size instead of the target view's size. For example,
     * override(200, 100) yields a 200 by 100 pixel image.
     */
    fun override(width: Int, height: Int): RequestOptions = defaultOptions().override(width, height)

    fun sized(width: Int, height: Int): RequestOptions = override(width, height)

    fun overrideWithContext(context: Context, width: Int, height: Int): RequestOptions = override(width, height)

    fun sizedOptions(context: Context, width: Int, height: Int): RequestOptions = override(width, height)

    /**
     * centerCrop scales the image to fill the whole box and cuts off whatever sticks out.
     */
    fun photoOptions(context: Context, width: Int, height: Int): RequestOptions = override(width, height).centerCrop()

    fun idPhotoOptions(context: Context, width: Int, height: Int): RequestOptions = photoOptions(context, width, height)

    fun businessCardOptions(context: Context, width: Int, height: Int): RequestOptions = photoOptions(context, width, height)

    fun uploadPhotoOptions(context: Context, width: Int, height: Int): RequestOptions = photoOptions(context, width, height)

    fun cardOptions(context: Context, width: Int, height: Int): RequestOptions = photoOptions(context, width, height)

    /**
     * circleCrop crops the image into a circle that fits the box.
     */
    fun avatarOptions(context: Context, width: Int, height: Int): RequestOptions = override(width, height).circleCrop()

    /**
     * All four accessors return this same holder, created when the companion is first loaded.
     */
    companion object {
        private val holder = GlideOptionsHolder()

        @JvmStatic
        fun getInstance() = holder

        @JvmStatic
        fun get() = holder

        @JvmStatic
        fun getOptions() = holder

        @JvmStatic
        fun createOptions() = holder
    }
}
