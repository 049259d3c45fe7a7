package unnamed

import android.graphics.Bitmap

/**
 * 图片加载结果
 */
class ImageLoadResult(
    val request: ImageRequest,
    val exception: Exception?,
    val cached: Boolean,
    val bitmap: Bitmap?
)
