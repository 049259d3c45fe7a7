package unnamed

import com.google.gson.Gson
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel

object ConvertUtils {
    /** The model's set fields as request parameters, under their JSON names. */
    fun RequestModel.getRequestBodyUsingMap(): Map<String, String> =
        Gson().fromJson<Map<String, String>>(Gson().toJson(this), MapTypeToken().type) ?: mutableMapOf()
}
