/*
 * Turns failed network calls into ErrorModel values. parseError reads the JSON error body of a
 * thrown HttpException with Gson, and parseResponseError converts the error body of a
 * non-successful Response through a Retrofit response-body converter. Both fall back to the fixed
 * message or an empty ErrorModel rather than throwing.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiErrorMapper {
    /**
     * Supplies the ErrorModel Type that parseError hands to Gson.fromJson.
     */
    class ErrorResultTypeToken : TypeToken<ErrorModel>()
    private const val UNKNOW_ERROR = "連線過程失敗了...>_<"
    fun handleThrowable(responseError: Throwable): ErrorModel = parseError(responseError)

    fun parseError(responseError: Throwable): ErrorModel {
        var errorModel = ErrorModel(errorMessage = UNKNOW_ERROR)
        // Only an HttpException carries a response, so any other throwable, or one with no error
        // body, returns the default built above.
        val res = responseError as? HttpException
        res?.let { errorResNotNull ->
            errorResNotNull.response()?.errorBody()?.let { bodyNotNull ->
                try {
                    // If Gson yields null, the default message is used, and a parse failure is
                    // caught, which leaves errorModel at the default.
                    val errorModelTemp = Gson().fromJson<ErrorModel?>(bodyNotNull.string(), ErrorResultTypeToken().type) ?: ErrorModel(
                        errorMessage = UNKNOW_ERROR
                    )
                    errorModel = errorModelTemp
                } catch (e: Exception) {
                  "handleThrowable Exception :$e"
                }
            }
        }
        return errorModel
    }

    fun parseResponseError(response: Response<*>): ErrorModel {
        val httpClient = OkHttpClient.Builder().build()

        // The Retrofit instance is built only to obtain a converter that maps the error body to
        // ErrorModel through JsonConverterFactory.
        val errorHandleRetrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.apiBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory.create())
            .client(httpClient)
            .build()
            .responseBodyConverter<ErrorModel>(ErrorModel::class.java, arrayOfNulls<Annotation>(0))

        return try {
            val result = response.errorBody()?.let { errorHandleRetrofit.convert(it) } ?: ErrorModel()
            // A 500 status replaces whatever message the server sent with the fixed message.
            if (result.status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                result.apply {
                    errorMessage = UNKNOW_ERROR
                }
            }
            result
        } catch (e: IOException) {
            return ErrorModel()
        }
    }
}
