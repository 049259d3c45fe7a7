/*
 * Selection callbacks; implementers must supply onItemRangeChanged, while the other two do nothing
 * by default.
 */
package unnamed

interface EventListener {
    fun onItemSelected(selectedItem: String?, position: Int) {}
    fun onItemRangeChanged(selectedItems: String?, startPosition: Int, startLength: Int)
    fun onError(error: String?) {}
}
