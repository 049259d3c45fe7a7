/*
 * Koin factory that ignores its parameters and returns a new HttpInterceptor as the Interceptor
 * binding.
 */
package unnamed

import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultServiceFactory : (Scope, ParametersHolder) -> Interceptor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Interceptor {
        return HttpInterceptor()
    }
}
