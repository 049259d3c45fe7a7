/*
 * The shared instance's methods each return a new RequestOptions carrying only centerCrop or only
 * centerInside.
 */
package unnamed

import com.bumptech.glide.request.RequestOptions

/**
 * Shared Glide options for list images.
 */
class GlideRequestOptions {
    fun getGlideOptionsCenterCrop(): RequestOptions = RequestOptions().centerCrop()

    fun getGlideOptionsCeenterInside(): RequestOptions = RequestOptions().centerInside()

    companion object {
        val glideRequestOptions = GlideRequestOptions()
    }
}
