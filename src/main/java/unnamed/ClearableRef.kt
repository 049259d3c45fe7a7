package unnamed

/**
 * Holds a value for an owner whose lifetime is shorter than the holder's, so the owner can let go
 * of it when that lifetime ends (ViewBindingObserver clears its binding on ON_DESTROY).
 */
class ClearableRef<T>(var value: T? = null) {
    companion object {
        /** Sets the value held by [ref]; a null ref holds nothing, so nothing happens. */
        @JvmStatic
        fun <T> set(ref: ClearableRef<T>?, value: T?) {
            ref?.value = value
        }
    }
}
