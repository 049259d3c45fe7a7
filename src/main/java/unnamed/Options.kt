package unnamed

/**
 * Three mutable flags, all false unless set.
 */
data class Options(
    var isCreatedAtStart: Boolean = false,
    var override: Boolean = false,
    var isExtraDefinition: Boolean = false
) {

    override fun toString(): String {
        return "Options(isCreatedAtStart=$isCreatedAtStart, override=$override, isExtraDefinition=$isExtraDefinition)"
    }
}
