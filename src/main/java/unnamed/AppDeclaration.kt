package unnamed

/**
 * The block that configures an AppBootstrap when KoinManager starts it.
 */
typealias AppDeclaration = AppBootstrap.() -> Unit
