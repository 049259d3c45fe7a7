/*
 * Marks an ArgsBuilder as a view model by setting its isViewModel property to true.
 */
package unnamed

fun ArgsBuilder<*>.markAsViewModel() {
    properties.set("isViewModel", true)
}
