package unnamed

import kotlinx.coroutines.Dispatchers

internal abstract class MainDispatcher : AbstractDispatcher() {
    abstract fun getImmediate(): MainDispatcher

    override fun toString(): String {
        val name = dispatcherName()
        // Falls back to the simple class name and hex address when this is neither main
        // dispatcher.
        return name ?: "${getClassName()}@${identityHashHex()}"
    }

    // Names this dispatcher when it is the main one or its immediate variant, else null
    fun dispatcherName(): String? {
        val main = Dispatchers.Main
        if (this === main) {
            return "Dispatchers.Main"
        }
        // A main dispatcher without an immediate variant throws here; that counts as no match.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }
}
