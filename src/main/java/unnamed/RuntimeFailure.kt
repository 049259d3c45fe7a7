/*
 * Error subclass with an optional message and cause, not caught by `catch (e: Exception)`.
 */
package unnamed

public class RuntimeFailure(
    message: String?,
    cause: Throwable?
) : Error(message, cause)
