/*
 * Open subclass of ExtraSetupBase that adds no members, so it can be extended.
 */
package unnamed

open class ExtraSetup:ExtraSetupBase()
