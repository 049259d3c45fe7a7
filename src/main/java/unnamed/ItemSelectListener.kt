package unnamed

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

/**
 * Told which block was chosen and where it sits in the list.
 */
interface ItemSelectListener {
    fun onItemSelected(item: ResultBlockModel, position: Int)
}
