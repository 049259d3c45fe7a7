package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitServiceFactory : (Scope2, ParametersHolder) -> ApiService {
    override fun invoke(
        scope: Scope2,
        params: ParametersHolder
    ): ApiService {
        val client: HttpClient = scope.get()
        return Retrofit
            .Builder()
            .baseUrl(ApiUrls.getApiBaseUrl())
            .addConverterFactory(ApiConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }
}
