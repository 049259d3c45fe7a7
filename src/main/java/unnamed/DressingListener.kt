/*
 * Reports a dressing changed at a list position, or one selected along with the whole list.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

interface DressingListener {
    fun onDressingChanged(position: Int, dressing: ForumDressingModel)
    fun onDressingSelected(dressing: ForumDressingModel, dressings: MutableList<ForumDressingModel>)
}
