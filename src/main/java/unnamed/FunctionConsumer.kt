/*
 * Adapts a lambda to `ValueConsumer`, forwarding each accepted value to it.
 */
package unnamed

internal class FunctionConsumer(private val consumer: (Any?) -> Unit) : ValueConsumer {

    override fun accept(t: Any?) {
        consumer(t)
    }
}
