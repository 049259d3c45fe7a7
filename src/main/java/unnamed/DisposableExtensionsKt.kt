package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this disposable to the given composite.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    // The receiver form lets a chain end with .addTo(composite).
    compositeDisposable.add(this)
}
