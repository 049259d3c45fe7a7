package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

open class CountingLiveData<T> : MutableLiveData<T>() {

    // bumped on every set so the wrappers can tell new values from old ones
    private val version = AtomicInteger(0)
    /**
     * Maps each caller's observer to its wrapper so removeObserver can find the wrapper that was
     * really registered.
     */
    private val observerWrappers = HashMap<Observer<in T>, Observer<T>>()
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper =
            unnamed.ObserverWrapper(
                version,
                observer
            )
        // Registering the same observer again replaces its earlier wrapper in the map.
        observerWrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper =
            unnamed.ObserverWrapper(
                version,
                observer
            )
        observerWrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    /**
     * Takes the caller's observer, or the wrapper itself, as the base class passes it when the
     * owner is destroyed or removeObservers(owner) runs. Observers not registered through this
     * class are ignored and never passed to the base class.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper =
            observerWrappers[observer] ?: observerWrappers.values.firstOrNull { it === observer }
        if (wrapper != null) {
            observerWrappers.values.remove(wrapper)
            super.removeObserver(wrapper)
        }
    }

    override fun setValue(value: T) {
        // The counter must go up before the base class sends the value to the wrappers.
        version.incrementAndGet()
        super.setValue(value)
    }
}
