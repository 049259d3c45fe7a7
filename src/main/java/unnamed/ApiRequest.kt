package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The legacy client: sends the common parameters (ApiParameters) and [params] to
 * ApiUrls.apiBaseUrl + [path] as soon as it is built, in the query string for "get" and "delete",
 * as a form body for "post" and "patch". The answer reaches [callback] on the main thread (see
 * [ApiCallback]). [flag] is taken from the callers that pass it and changes nothing here.
 */
class ApiRequest @JvmOverloads constructor(
    context: Context,
    params: Map<String, String>,
    path: String,
    method: String,
    private val callback: ApiCallback? = null,
    flag: Boolean = true
) {
    init {
        val all = ApiParameters.instance.buildBaseParams()
        all.putAll(params)
        val builder = Request.Builder()
        if (method == "get" || method == "delete") {
            val url = HttpUrl.get(ApiUrls.apiBaseUrl + path).newBuilder()
            all.forEach { (k, v) -> url.addQueryParameter(k, v) }
            builder.url(url.build()).method(method.uppercase(), null)
        } else {
            val form = FormBody.Builder()
            all.forEach { (k, v: String?) -> if (v != null) form.add(k, v) } // a Java caller's null value is left out
            builder.url(ApiUrls.apiBaseUrl + path).method(method.uppercase(), form.build())
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(0, JSONObject().put("message", e.toString()))
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.body()?.string() ?: ""
                val json = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    JSONObject().put("message", text)
                }
                deliver(response.code(), json)
            }
        })
    }

    private fun deliver(code: Int, json: JSONObject) {
        val cb = callback ?: return
        main.post {
            when (code) {
                in 200..299 -> cb.onSuccess(json)
                in 400..499 -> cb.onError(json)
                else -> cb.onFailure(json)
            }
            if (cb is ApiResultCallback) cb.onComplete()
        }
    }

    companion object {
        private val client = OkHttpClient()
        private val main = Handler(Looper.getMainLooper())
    }
}
