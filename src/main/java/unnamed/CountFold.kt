package unnamed

import kotlin.coroutines.CoroutineContext

// Folds to 0 without thread-local elements, to the element itself when there is one, else to their count
object CountFold : (Any?, CoroutineContext.Element) -> Any? {
    /**
     * The first element replaces 0 with itself; the second turns it into 2, the third into 3.
     */
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? = when (element) {
        is StateHolder<*> -> {
            val count = (accumulator as? Int) ?: 1
            if (count == 0) element else count + 1
        }
        else -> accumulator
    }
}
