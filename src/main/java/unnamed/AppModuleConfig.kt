package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Both service singletons share one OkHttpClient, and that client takes the HttpInterceptor
 * interceptor.
 */
fun Module.configure() {
    single<Interceptor> { DefaultServiceFactory(this, it) }
    single<OkHttpClient> { OkHttpClientFactory(this, it) }
    single<ApiService> { RetrofitServiceFactory(this, it) }
    single<SlackApi> { AuthRetrofitServiceFactory(this, it) }
}
