package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OkHttpClient {
        // Connect, write and read each time out after 30 seconds, and every request passes through
        // the Interceptor.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(scope.get<Interceptor>())
            .build()
    }
}
