package unnamed

import org.koin.core.parameter.ParametersHolder

/**
 * What a definition is made with: the container, the scope asked and the parameters given.
 */
class KoinContextHolder(val koin: DependencyContainer, val scope: Scope2, val parameters: ParametersHolder)
