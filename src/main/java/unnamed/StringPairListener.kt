/*
 * Callback that receives two strings at once.
 */
package unnamed

interface StringPairListener {
    fun onPairReceived(first: String, second: String)
}
