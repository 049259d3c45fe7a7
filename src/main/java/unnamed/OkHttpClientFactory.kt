package unnamed

import java.util.concurrent.TimeUnit

object OkHttpClientFactory : (Scope2, ParametersHolder) -> HttpClient {
    override fun invoke(
        scope: Scope2,
        params: ParametersHolder
    ): HttpClient {
        // Connect, write and read each time out after 30 seconds, and every request passes through
        // the RequestFactory interceptor.
        return HttpClient.HttpClientBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(scope.get<RequestFactory>())
            .build()
    }
}
