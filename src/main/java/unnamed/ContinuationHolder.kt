package unnamed

/** The listener ItemController keeps for its item; its users read nothing of it. */
interface ContinuationHolder<T>
