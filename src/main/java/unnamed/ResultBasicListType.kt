/*
 * Captures the generic List<ResultBasicModel> type so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel

class ResultBasicListType : TypeToken<List<ResultBasicModel>>()
