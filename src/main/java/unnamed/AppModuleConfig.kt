package unnamed

/**
 * Both service singletons share one HttpClient, and that client takes the RequestFactory
 * interceptor.
 */
fun ModuleBuilder.configure() {
    single<RequestFactory> { DefaultServiceFactory(this, it) }
    single<HttpClient> { OkHttpClientFactory(this, it) }
    single<ApiService> { RetrofitServiceFactory(this, it) }
    single<WebhookApi> { AuthRetrofitServiceFactory(this, it) }
}
