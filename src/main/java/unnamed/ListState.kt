package unnamed

/**
 * A job state that is not complete yet, with the list of handlers it holds, if any
 * (LockFreeListHead, EmptyState).
 */
interface ListState {
    val isActive: Boolean

    val list: LockFreeListHead?
}
