package unnamed

import com.google.gson.Gson as JsonEngine
import com.google.gson.TypeAdapter as ResponseDataType
import okhttp3.MediaType as ContentType
import okhttp3.RequestBody as RequestBodies
import okio.Buffer as DataBuffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(
    private val gson: JsonEngine,
    private val adapter: ResponseDataType<T>
) : Converter<T, RequestBodies> {

    override fun convert(value: T): RequestBodies {
        val buffer = DataBuffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the buffered OutputStreamWriter into the buffer. Reading the bytes
        // before this could miss the tail of the JSON.
        jsonWriter.close()
        return RequestBodies.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        val MEDIA_TYPE: ContentType = ContentType.get("application/json; charset=UTF-8")
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
