/*
 * Exposes a V through get, KProperty and Function0, plus a Factory.
 */
package unnamed

import kotlin.reflect.KProperty

interface ValueHolder<out V> : KProperty<V>, Function0<V> {
    interface Factory<out V> : n41, sn0, Function0<V>

    fun get(): V

    fun factory(): Factory<V>
}
