/*
 * Holds three definition flags that are all false by default, and toString prints each flag by
 * name.
 */
package unnamed

data class DefinitionOptions(
    var isCreatedAtStart: Boolean = false,
    var override: Boolean = false,
    var isExtraDefinition: Boolean = false
) {

    override fun toString(): String {
        return "DefinitionOptions(isCreatedAtStart=$isCreatedAtStart, override=$override, isExtraDefinition=$isExtraDefinition)"
    }
}
