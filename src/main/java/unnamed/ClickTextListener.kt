/*
 * Callback for handing a selected piece of text back to the listener.
 */
package unnamed

interface ClickTextListener{
    fun onTextSelected(text:String)
}
