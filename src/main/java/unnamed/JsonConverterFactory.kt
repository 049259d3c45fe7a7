/*
 * Retrofit asks this factory for a converter for each body type. Each converter gets a Gson
 * TypeAdapter for that type from the single default Gson made in create, so every service built
 * with the factory shares it.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads and writes the bodies of the API and webhook services with Gson, through
 * GsonRequestBodyConverter and GsonResponseConverter.
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * A converter comes back for any type, so this factory handles all bodies unless a factory
     * added before it claims the type.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        GsonResponseConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    companion object {
        fun create() = JsonConverterFactory(Gson())
    }
}
