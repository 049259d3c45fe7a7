/*
 * Wraps a Glide RequestManager, taken from the context or the activity given, and returns Glide's
 * own RequestBuilder, so options, listeners and the target are all set on that builder by the
 * caller.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions

/**
 * Starts a Glide load: ImageLoader2.with(context).load(url)... returns Glide's RequestBuilder.
 */
class ImageLoader2 private constructor(private val requests: RequestManager) {

    fun load(model: Any?): RequestBuilder<Drawable> = requests.load(model)

    fun loadResource(@DrawableRes resId: Int): RequestBuilder<Drawable> = requests.load(resId)

    companion object {
        @JvmStatic
        fun with(context: Context) = ImageLoader2(Glide.with(context))

        @JvmStatic
        fun withActivity(activity: Activity) = ImageLoader2(Glide.with(activity))
    }
}

/**
 * Passes the options to Glide's apply and returns the builder that apply gives back, so Kotlin
 * callers can keep chaining.
 */
fun <T> RequestBuilder<T>.applyOptions(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)
