package unnamed

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Passes on only the values set after it was made (CountingLiveData's wrapper).
 */
internal class ObserverWrapper<T>(
    private val version: AtomicInteger,
    private val observer: Observer<in T>
) : Observer<T> {

    private val startVersion = version.get()

    override fun onChanged(value: T) {
        if (version.get() > startVersion) {
            observer.onChanged(value)
        }
    }
}
