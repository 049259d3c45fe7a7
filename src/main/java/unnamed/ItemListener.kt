/*
 * Callbacks for opening an item's detail, with its list index, and collecting it.
 */
package unnamed

interface ItemListener {
    fun onDetail(id: String, positionIndex: Int)
    fun onCollect(id: String)
}
