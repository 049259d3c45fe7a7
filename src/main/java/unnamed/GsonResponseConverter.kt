/*
 * Turns a Retrofit response body into T with a Gson TypeAdapter. When parsing fails, it reports
 * the failure and the raw body, then throws JsonIOException.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class GsonResponseConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // The body is read into a string first, so the text is still available for the error
        // report after a failed parse.
        val resultString = value.string()

        val mediaType = value.contentType()
        // Uses the charset from the Content-Type header and falls back to UTF-8 when there is no
        // header or no charset.
        val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

        val inputStream: InputStream = ByteArrayInputStream(resultString.toByteArray())

        val jsonReader = gson.newJsonReader(InputStreamReader(inputStream, charset))

        try {
            return adapter.read(jsonReader)
        } catch (jsonParseException: JsonParseException) {
            // The report reads apiName from the body as JSON. Any failure while reporting is
            // ignored, so the JsonIOException below is still thrown.
            try {
                val jSONObject = JSONObject(resultString)
                val apiName = jSONObject.getString("apiName")
                JobSubmitter().submit(apiName, null, jsonParseException.toString(), resultString)
            } catch (throwable: Exception) {
            }
            throw JsonIOException("JSON convert fail.")
        } finally {
            // The body is closed on every path, whether parsing succeeds or fails.
            value.close()
        }
    }
}
