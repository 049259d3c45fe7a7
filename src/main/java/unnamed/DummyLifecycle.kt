/*
 * An always-inactive ListState over a list head; toString labels it "New" under CoroutineDebug.
 */
package unnamed

internal class DummyLifecycle(private val owner: LockFreeListHead) : ListState {
    override val list: LockFreeListHead get() = owner
    override fun toString(): String = if (CoroutineDebug.isEnabled()) list.toStringWith("New") else super.toString()
    override val isActive: Boolean get() = false
}
