/*
 * Defines a single callback that receives a ResultBlockModel.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

interface ResultListener {
    fun onResult(result: ResultBlockModel)
}
