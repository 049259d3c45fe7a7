package unnamed

/**
 * Always reports inactive; toString adds "New" only while CoroutineDebug is enabled.
 */
internal class DummyLifecycle(private val owner: LockFreeListHead) : ActiveState {
    override fun getOwner() = owner
    override fun toString(): String = if (CoroutineDebug.isEnabled()) getOwner().toStringWith("New") else super.toString()
    override val isActive: Boolean get() = false
}
