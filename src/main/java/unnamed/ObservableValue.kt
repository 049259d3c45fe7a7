/*
 * Combines ValueHolder and ValueHolder2 for one value type and adds no members.
 */
package unnamed

interface ObservableValue<V> : ValueHolder<V>, ValueHolder2<V>
