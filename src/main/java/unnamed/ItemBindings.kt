package unnamed

/**
 * Returns the same builder so calls can be chained.
 */
internal fun <T> ArgsBuilder<T>.bind(clazz: o41<*>): ArgsBuilder<T> {
    bindings(vl.v(getBindings(), clazz))
    return this
}
