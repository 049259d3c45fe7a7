package unnamed

object DefaultServiceFactory : (Scope2, ParametersHolder) -> RequestFactory {
    override fun invoke(
        scope: Scope2,
        params: ParametersHolder
    ): RequestFactory {
        // Scope and params are ignored; the interceptor is built with no arguments.
        return ApiNameInjectInterceptor()
    }
}
