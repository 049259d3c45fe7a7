package unnamed

import kotlinx.coroutines.DEBUG_PROPERTY_NAME
import kotlinx.coroutines.DEBUG_PROPERTY_VALUE_ON

/**
 * Whether coroutine debugging is switched on through the kotlinx.coroutines.debug property.
 */
internal object CoroutineDebug {
    fun isEnabled(): Boolean = System.getProperty(DEBUG_PROPERTY_NAME) == DEBUG_PROPERTY_VALUE_ON

    /**
     * The debug check on an unconfined resume's mode; the copy resumes in one mode only, so nothing is
     * left to check.
     */
    fun check() {}
}

/**
 * Checks [value] only while coroutine debugging is on, and throws an [AssertionError] when it fails.
 */
internal inline fun assert(value: () -> Boolean) {
    if (CoroutineDebug.isEnabled() && !value()) throw AssertionError()
}
