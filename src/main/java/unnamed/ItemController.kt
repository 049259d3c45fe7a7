/*
 * Contract for items that store a position and a continuation-holder listener.
 */
package unnamed

interface ItemController {

    fun setPosition(position: Int)

    fun getPosition(): Int

    fun setListener(listener: ContinuationHolder<*>)

    fun getListener(): ContinuationHolder<*>
}
