/*
 * Gives Glide's Target a type the app's listeners can name. The of method reuses a target that
 * already has that type. Any other target is wrapped in Wrapper, which passes each Target call
 * straight through, so size, request and lifecycle stay with the wrapped target.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * The Glide target that ImageRequestListener hands to the app's listeners: Glide's own target,
 * under the name the listeners use.
 */
public interface ImageTarget<R> extends Target<R> {

    @SuppressWarnings("unchecked")
    static <R> ImageTarget<R> of(Target<R> target) {
        // The cast keeps R from the parameter, because instanceof cannot check the type argument.
        // A non-ImageTarget gets a new Wrapper on each call, so two wraps of one target are
        // different objects acting on the same target.
        return target instanceof ImageTarget ? (ImageTarget<R>) target : new Wrapper<>(target);
    }

    final class Wrapper<R> implements ImageTarget<R> {
        private final Target<R> target;

        Wrapper(Target<R> target) {
            this.target = target;
        }

        @Override public void onLoadStarted(@Nullable Drawable placeholder) { target.onLoadStarted(placeholder); }
        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) { target.onLoadFailed(errorDrawable); }
        @Override public void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition) { target.onResourceReady(resource, transition); }
        @Override public void onLoadCleared(@Nullable Drawable placeholder) { target.onLoadCleared(placeholder); }
        @Override public void getSize(@NonNull SizeReadyCallback cb) { target.getSize(cb); }
        @Override public void removeCallback(@NonNull SizeReadyCallback cb) { target.removeCallback(cb); }
        /**
         * The request is stored on, and read from, the wrapped target, so Glide finds the same
         * request whether it holds the target or a wrapper of it.
         */
        @Override public void setRequest(@Nullable Request request) { target.setRequest(request); }
        @Nullable @Override public Request getRequest() { return target.getRequest(); }
        @Override public void onStart() { target.onStart(); }
        @Override public void onStop() { target.onStop(); }
        @Override public void onDestroy() { target.onDestroy(); }
    }
}
