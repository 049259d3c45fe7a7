/*
 * Intercepts OkHttp responses to tag JSON bodies from the app's API with the endpoint name and to
 * report bodies that do not parse. The response body is read into a string once, so every return
 * path rebuilds the response around a new body made from that string.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject

// Interceptor between request and response data.
class HttpInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val t1 = System.nanoTime()
        val method = request.method()
        val response: Response = chain.proceed(request)
        val t2 = System.nanoTime()
        response.peekBody(1024L*1024)
        val url = response.request().url().toString()
        val API_EXTRACT = ApiUrls.apiBaseUrl
        // string() consumes the body, so the original can no longer be returned; a missing body
        // becomes an empty string.
        val stringJson = response.body()?.string()?: ""
        val contentType = response.body()?.contentType()
        var logReq : String? = null
        if(url.contains(API_EXTRACT)) {
            val firstIndex = url.indexOf(API_EXTRACT)
            val secondIndex = url.indexOf("?")
            val apiName: String
            // The endpoint name is the text between the base address and the query: for base B and
            // URL B + user/info?id=1 it is user/info. Without a query it is everything after the
            // first base-length characters.
            if (secondIndex>=0 && url.length> secondIndex) {
                apiName = url.substring(firstIndex + API_EXTRACT.length, secondIndex)
            } else {
                apiName = url.substring(API_EXTRACT.length, url.length)
            }
            try {
                val jsonObject = JSONObject(stringJson)
                jsonObject.put("apiName", apiName)
                val body = ResponseBody.create(contentType,jsonObject.toString())
                return response.newBuilder()
                    .body(body)
                    .build()
            } catch (ex:Exception){
                // Reached when the body is not a JSON object; a non-blank body is submitted
                // together with the endpoint name, the parse error and either the request body or,
                // for GET requests and multipart bodies, the URL.
                if(stringJson.isNotBlank()) {
                    if(method != "GET") {
                        val rb = readRequestBody(request)
                        logReq = rb ?: url
                    } else{
                        logReq = url
                    }
                    val respObj = JobSubmitter()
                    respObj.submit(apiName, logReq, ex.toString(), stringJson)
                }
            }
        }
        val body = ResponseBody.create(contentType,stringJson)
        return response.newBuilder()
            .body(body)
            .build()

    }
// region ReadRequestBody

    fun readRequestBody(request: Request): String? {
        return if (request.body() is MultipartBody){
            null
        }else {
            try {
                val buffer = Buffer()
                val copy = request.newBuilder().build()
                copy.body()?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                // A write failure becomes IllegalArgumentException, which intercept does not
                // catch, so it fails the call.
                throw IllegalArgumentException("did not work")

            }
        }
    }
    // endregion
}
