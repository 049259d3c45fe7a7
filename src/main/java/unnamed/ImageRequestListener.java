/*
 * Lets app listeners implement RequestListener with ImageTarget in their signatures. Glide calls
 * the default overrides with its own Target. These wrap the target through ImageTarget.of and
 * forward to the abstract versions, and the boolean comes back to Glide unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener with the target given as an ImageTarget.
 */
public interface ImageRequestListener<R> extends RequestListener<R> {

    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // Returning true tells Glide the listener handled the event, so Glide does not update the
        // target itself.
        return onLoadFailed(e, model, ImageTarget.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, ImageTarget.of(target), dataSource, isFirstResource);
    }
}
