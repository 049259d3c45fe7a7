package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineName protected constructor() : AbstractCoroutineContextElement(CoroutineName) {
	/**
	 * An [CoroutineName] key.
	 */
	companion object Key: CoroutineContext.Key<CoroutineName>
	/**
	 * Returns name of the coroutine.
	 */
	var name: String? = null
	
	/**
	 * Returns a string representation of the object.
	 */
	override fun toString(): String {
	return "CoroutineName($name)"
	}
	
	override fun equals(other: Any?): Boolean {
	// Equality depends only on name, so two instances with the same name, or both null, are equal.
	return this === other || (other is CoroutineName && name == other.name)
	}
	
	override fun hashCode(): Int {
		// Consistent with equals: a null name hashes to 0.
		return name?.hashCode() ?: 0
	}
}
