/*
 * Qualifies a lookup by a Kotlin class; equality and hashing use only the class, so two keys for
 * the same type match.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Qualifier by Class name
 */
class QualifiedTypeKey(val type: KClass<*>) : Qualifier {
    override val value: String = type.getFullName()

    override fun toString(): String = "q:'$value'"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is QualifiedTypeKey -> type == other.type
        else -> false
    }

    override fun hashCode(): Int = type.hashCode()
}
