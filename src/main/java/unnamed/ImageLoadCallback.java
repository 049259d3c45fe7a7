package unnamed;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

/**
 * Receives an inline image of a text once ImageLoader.loadSpannableImage has loaded it.
 */
public interface ImageLoadCallback {
    void onImageLoaded(Bitmap resource, SpannableStringBuilder builder, String imageKey, String url, int start);
}
