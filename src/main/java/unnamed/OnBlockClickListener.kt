package unnamed

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

/** A forum block (channel or sort) was tapped. */
interface OnBlockClickListener {
    fun onBlockClick(resultBlockModel: ResultBlockModel)
}
