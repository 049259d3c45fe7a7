/*
 * A Koin factory that builds the ApiService Retrofit service against ApiUrls.apiBaseUrl. It
 * ignores its parameters and reuses the OkHttpClient singleton resolved from the scope.
 */
package unnamed

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitServiceFactory : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ApiService {
        val client: OkHttpClient = scope.get()
        // Retrofit tries call adapter factories in the order they are added. ApiCallAdapterFactory
        // gets the first chance at each method's return type, and RxJava2 handles the rest.
        return Retrofit
            .Builder()
            .baseUrl(ApiUrls.apiBaseUrl)
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }
}
