package unnamed

/**
 * Base of ExtraSetup.
 */
open class ExtraSetupBase
