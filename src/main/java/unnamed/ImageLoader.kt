/*
 * Wraps Glide requests that load a URL either into an ImageView or into a bitmap handed back
 * through a callback, and each one chooses its own caching, placeholder, error drawable and corner
 * rounding. The "IfValid" entry points and loadWithPlaceholder first require a non-empty URL and a
 * live Activity context, then pass the work to unchecked loaders. Those loaders throw
 * IllegalArgumentException when the target view is null. Bitmap loads finish in the nested
 * CustomTarget classes, which either forward the bitmap with span data, set it directly, or run a
 * fade-out then delayed fade-in on the main looper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random

class ImageLoader {

    companion object {
        /**
         * True for a null, finishing or destroyed activity, so callers can skip starting Glide on
         * an Activity that is being torn down.
         */
        fun isActivityInvalid(activity: Activity?) = activity == null || activity.isFinishing || activity.isDestroyed

        fun <T : ImageView?> loadWithPlaceholder(context: Context, url: String, cornerRadiusDepPx: Int, into: T) {
            // Non-Activity contexts and empty URLs are silently ignored rather than rejected.
            if (url.isNotEmpty() && context is Activity && !isActivityInvalid(context)) {
                loadWithPlaceholderSized(context, url, cornerRadiusDepPx, into, R.drawable.style_bg_placeholder, R.drawable.style_bg_error_placeholder)
            }
        }

        fun <T : ImageView?> loadWithPlaceholderSized(context: Context, url: String?, cornerRadiusDepPx: Int, into: T, @DrawableRes placeHolderRes: Int, @DrawableRes errorRes: Int) {
            if (into != null) {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the already
                // cropped image. The radius passes through AppUtils2.dpToPx with the context
                // before use. DiskCacheStrategy.ALL caches both the fetched data and the
                // transformed result.
                Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(AppUtils2.dpToPx(context, cornerRadiusDepPx))).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolderRes).error(errorRes).into(into)
            } else {
                throw IllegalArgumentException("argument error")
            }
        }

        fun <T : ImageView?> loadFadeIn(context: Context, url: String, into: T, @DrawableRes errorRes: Int) {
            // Unlike the IfValid loaders, an empty URL throws here instead of being skipped.
            if(url.isEmpty() || into == null) throw IllegalArgumentException("argument error")

            // asBitmap makes Glide deliver a Bitmap, which FadeBitmapTarget needs. No placeholder
            // is set, so the view keeps its current content until the fade starts.
            Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorRes).into(FadeBitmapTarget(into, context))
        }

        fun <T : ImageView?> loadWithPlaceholderAndError(context: Context, url: String?, into: T, @DrawableRes placeHolderRes: Int, @DrawableRes errorRes: Int) {
            if (into != null) Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolderRes).error(errorRes).into(into) else throw IllegalArgumentException("argument error")
        }

        fun <T : ImageView?> loadWithRequestOptions(context: Context, url: String?, into: T, requestOptions: RequestOptions) {
            // The caller's RequestOptions alone decide caching, placeholders and transforms.
            if (into != null) Glide.with(context).load(url).apply(requestOptions).into(into) else throw IllegalArgumentException("argument error")
        }

        fun <T : ImageView?> loadWithRequestOptionsIfValid(context: Context, url: String, into: T, requestOptions: RequestOptions) {
            if (url.isNotEmpty() && context is Activity && !isActivityInvalid(context)) loadWithRequestOptions(context, url, into, requestOptions)
        }

        fun <T : ImageView?> loadWithPlaceholderIfValid(context: Context, url: String, into: T) {
            if (url.isNotEmpty() && context is Activity && !isActivityInvalid(context)) loadWithPlaceholderAndError(context, url, into, R.drawable.style_bg_placeholder, R.drawable.style_bg_error_placeholder)
        }

        fun loadSpannableImage(context: Context, url: String, spannableStringBuilder: SpannableStringBuilder, imageKey: String, start: Int, callback: ImageLoadCallback) {
            // The radius 16 goes straight to RoundedCorners with no dp conversion, unlike
            // loadWithPlaceholderSized. The imageKey and start values are only carried through to
            // the callback.
            Glide.with(context).asBitmap().placeholder(2131231319).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).error(2131231320).into(SpannableImageTarget(callback, spannableStringBuilder, imageKey, url, start))
        }

        fun <T : ImageView> loadRoundedImage(context: Context, url: String, imageView: T) {
            // Same request as loadSpannableImage, but the bitmap is delivered to the view through
            // BitmapViewTarget.
            Glide.with(context).asBitmap().placeholder(2131231319).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).error(2131231320).into(BitmapViewTarget(imageView))
        }

        /**
         * errorRes defaults to the standard error drawable, and no loading placeholder is applied.
         */
        fun <T : ImageView?> loadWithSetPlaceholder(context: Context, url: String, into: T, @DrawableRes errorRes: Int = R.drawable.style_bg_error_placeholder) {
            if (url.isEmpty() || into == null) throw IllegalArgumentException("argument error")

            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorRes).into(into)
        }

        class SpannableImageTarget(private val callback: ImageLoadCallback, private val spannableStringBuilder: SpannableStringBuilder, private val imageKey: String, private val url: String?, private val start: Int) : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {callback.onImageLoaded(resource, spannableStringBuilder, imageKey, url, start)}

            /**
             * Nothing is released here because this target never stores the bitmap.
             */
            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        class FadeBitmapTarget(private val view: ImageView, private val context: Context) : CustomTarget<Bitmap?>() {
            companion object {
                private fun showFadeInBitmap(context: Context, view: ImageView, resource: Bitmap) {
                    // The animation, bitmap and visibility are all set in the same main-thread
                    // message, so they take effect together.
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_slow))
                    view.setImageBitmap(resource)
                    view.visibility = View.VISIBLE
                }
            }
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                // The view is hidden right after the fade-out starts, and the delayed post later
                // makes it visible again.
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_slow))
                view.visibility = View.INVISIBLE
                // fade back in after a random delay of 300 to 900 ms
                android.os.Handler(Looper.getMainLooper()).postDelayed({showFadeInBitmap(context, view, resource)}, (3..9).random(Random.Default) * 100L)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        class BitmapViewTarget(val imageView: ImageView) : CustomTarget<Bitmap?>() {

            /**
             * The bitmap is set immediately, and the supplied Transition is ignored.
             */
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {imageView.setImageBitmap(resource)}

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    }
}
