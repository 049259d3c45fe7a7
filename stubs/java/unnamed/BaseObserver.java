// Stands in for AndroidX Lifecycle's FullLifecycleObserver, which LifecycleListener extends and which the
// library keeps package-private.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface BaseObserver extends LifecycleObserver {
}
