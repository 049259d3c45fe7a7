/*
 * Stores gate keepers by name in a concurrent map. Adding a duplicate name replaces the earlier
 * entry, and getGateKeepers returns a new list holding the current values.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()

    fun getGateKeepers(): List<GateKeeper> {
        val list = ArrayList<GateKeeper>(gateKeeperMap.size)
        for (item in gateKeeperMap.entries) {
            list.add(item.value)
        }

        return list
    }

    fun addGateKeepers(gateKeeperList: List<GateKeeper>) {
        for (item in gateKeeperList) {
            gateKeeperMap[item.name] = item
        }
    }
}
