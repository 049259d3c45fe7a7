/*
 * Distinguishes the Single and Factory kinds of bean.
 */
package unnamed

@PublishedApi
internal enum class BeanKind {
    Single,
    Factory,
}
