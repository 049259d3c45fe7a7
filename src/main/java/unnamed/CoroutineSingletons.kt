/*
 * Declares three fixed marker constants with no fields or behaviour.
 */
package unnamed

enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
