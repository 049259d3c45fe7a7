/*
 * Keeps either a plain value or a Failure wrapping a Throwable in one untyped field; isSuccess,
 * isFailure and exceptionOrNull all decide by testing whether value is a Failure, so a null value
 * counts as success.
 */
package unnamed

import java.io.Serializable

@JvmInline
value class KotlinResult<out T>(
    val value: Any?
) : Serializable {

    val isSuccess: Boolean
        get() = value !is Failure

    val isFailure: Boolean
        get() = value is Failure

    fun exceptionOrNull(): Throwable? {
        if (value is Failure) {
            return value.exception
        }
        return null
    }

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object
}
