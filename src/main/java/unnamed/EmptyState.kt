/*
 * A job state with no list that reports only whether it is active, shown as Empty{Active} or
 * Empty{New}.
 */
package unnamed

class EmptyState(private val active: Boolean) : ListState {
    override val isActive: Boolean get() = active
    override val list: LockFreeListHead? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
