package unnamed

import org.json.JSONObject

/**
 * Answer of an [ApiRequest], on the main thread: [onSuccess] for a 2xx answer, [onError] for a
 * refusal (4xx; unless overridden it goes on to [onFailure], where callers such as ProFileNew read
 * it), [onFailure] for anything else (5xx, no answer). Each caller overrides only the
 * ones it needs. [onResult] is the form the profile and resume fetchers of DialogHelper call.
 */
interface ApiCallback {
    fun onSuccess(response: JSONObject) {}

    fun onError(response: JSONObject) = onFailure(response)

    fun onFailure(response: JSONObject) {}

    fun onResult(id: String, text: String) {}
}
