package unnamed

import org.json.JSONObject

/**
 * An [ApiCallback] whose callers handle a refusal in [onFailure] (it reads the answer's message),
 * and are told by [onComplete] that the request is over, whatever its answer.
 */
interface ApiResultCallback : ApiCallback {
    override fun onError(response: JSONObject) = onFailure(response)

    fun onError(from: String, param1: String) {}

    fun onComplete() {}
}
