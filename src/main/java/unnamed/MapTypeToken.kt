/*
 * Subclassing keeps the type Map<String, String> available to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
