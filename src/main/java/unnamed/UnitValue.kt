/*
 * Provides a singleton whose toString returns "kotlin.Unit".
 */
package unnamed

object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
