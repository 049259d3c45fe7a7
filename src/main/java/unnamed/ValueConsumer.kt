package unnamed

/**
 * Receives one value at a time (FunctionConsumer).
 */
internal interface ValueConsumer {
    fun accept(t: Any?)
}
