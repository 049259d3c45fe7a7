package unnamed

import android.content.Context
import java.util.UUID

/** A random id made on first use and kept in the clientInfo preferences: the device id of last resort. */
class DeviceIdHelper {
    companion object {
        @JvmStatic
        fun getId(context: Context): String {
            val prefs = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE)
            return prefs.getString("installation_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation_id", it).apply() }
        }

        @JvmStatic
        fun getDeviceId(context: Context): String = getId(context)
    }
}
