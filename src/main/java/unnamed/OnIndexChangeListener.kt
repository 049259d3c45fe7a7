/*
 * Callback with one method that receives an int index whenever it changes.
 */
package unnamed

interface OnIndexChangeListener {
    fun onIndexChanged(index: Int)
}
