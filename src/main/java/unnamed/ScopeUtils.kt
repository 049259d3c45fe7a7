/*
 * The scope id joins the class full name, "@" and hashCode; the scope name wraps the class.
 */
package unnamed

internal fun <T : Any> T.getScopeId(): String = this::class.getFullName() + "@" + hashCode()

internal fun <T : Any> T.getScopeName(): QualifiedTypeKey = QualifiedTypeKey(this::class)
