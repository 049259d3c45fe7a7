/*
 * Callback interface that delivers a text result together with its index.
 */
package unnamed

interface IndexedTextListener {
    fun onResult(index: Int, text: String)
}
