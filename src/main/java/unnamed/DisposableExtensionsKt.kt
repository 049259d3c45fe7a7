package unnamed

/**
 * Adds this disposable to the given composite.
 */
fun r20.addTo(compositeDisposable: lq) {
    // The receiver form lets a chain end with .addTo(composite).
    compositeDisposable.a(this)
}
