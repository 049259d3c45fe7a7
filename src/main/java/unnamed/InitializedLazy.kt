/*
 * A Lazy holding a value given up front, always reported initialized.
 */
package unnamed

import java.io.Serializable

class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
