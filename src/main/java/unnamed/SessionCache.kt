/*
 * Stores JSON sessions in a process-wide concurrent map. A lookup by an absent token returns null,
 * and putting an existing key replaces its value.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object SessionCache {
    private val tokenCache = ConcurrentHashMap<String, JSONObject>()

    fun getSession (accessToken: String) : JSONObject? {
        return tokenCache[accessToken]
    }

    fun putSession (key : String, value: JSONObject) {
        tokenCache[key] = value
    }
}
