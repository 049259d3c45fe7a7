package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object AuthRetrofitServiceFactory : (Scope2, ParametersHolder) -> WebhookApi {
    override fun invoke(
        scope: Scope2,
        params: ParametersHolder
    ): WebhookApi {
        val client: HttpClient = scope.get()
        return Retrofit
            .Builder()
            .baseUrl(ApiUrls.getSlackWebhookUrl())
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(WebhookApi::class.java)
    }
}
