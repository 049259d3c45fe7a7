package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Host in which LifecycleCallbacks run.
 */
public interface LifecycleHost {
    /**
     * Gets the Activity associated with the lifecycle.
     *
     * @return The Activity
     */
    @RecentlyNonNull
    Activity getActivity();

    /**
     * Starts an activity for a result.
     *
     * @param intent      The Intent to start
     * @param requestCode request code
     */
    void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode);

    /**
     * @param tag   a string tag representing a LifecycleCallback.
     * @param clazz Class for the LifecycleCallback.
     * @param <T>   Must extend LifecycleCallback.
     * @return the LifecycleCallback stored under the tag, or null
     */
    @RecentlyNullable
    <T extends LifecycleCallback> T getCallback(@RecentlyNonNull String tag, @RecentlyNonNull Class<T> clazz);

    /**
     * Adds a LifecycleCallback object under the given tag.
     *
     * @param tag      tag for the callback
     * @param callback LifecycleCallback object to add
     */
    void addCallback(@RecentlyNonNull String tag, @RecentlyNonNull LifecycleCallback callback);
}
