/*
 * A Qualifier that holds a string. Equality, hash code and toString all use value, so equal
 * strings give equal qualifiers.
 */
package unnamed

class StringValue(override val value: String) : Qualifier{
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is StringValue && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

}
