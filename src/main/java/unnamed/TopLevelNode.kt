package unnamed

/**
 * Caches at creation whether any parent up the handle chain answers [O] with true.
 */
open class TopLevelNode(
    parent: jz0?
) : i31(true), AppLifecycleObserver {
    private val isRootChain: Boolean

    override fun P(): Boolean = true

    override fun O(): Boolean = isRootChain

    init {
        V(parent)
        // Must follow V(parent) because computeRootChain reads R(). The result stays fixed for
        // this node's lifetime.
        isRootChain = computeRootChain()
    }

    fun computeRootChain(): Boolean {
        // The walk stops with false at the first link that is not a ContinuationHandler or has a
        // null q.
        val parentJob = R() as? ContinuationHandler ?: return false
        var parentJob1: i31 = parentJob.q ?: return false

        // walk the hierarchy up
        while (true) {
            if (parentJob1.O()) return true

            val parent = parentJob1.R() as? ContinuationHandler ?: return false
            parentJob1 = parent.q ?: return false
        }
    }
}
