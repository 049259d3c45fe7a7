package unnamed

/**
 * 项目可迭代对象
 *
 * @param T 项目类型
 */
public fun interface ItemSequence<out T> {
    /**
     * As an operator, iterator lets an instance be used directly in a for loop.
     */
    public operator fun iterator(): Iterator<T>
}
