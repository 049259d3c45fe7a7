package unnamed

import android.content.Context
import java.util.UUID

/**
 * A device id for devices that give no telephony id or serial: made once and kept in the
 * "clientInfo" preferences.
 */
class DeviceIdHelper {

    companion object {
        @JvmStatic
        fun getId(context: Context): String {
            val prefs = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE)
            return prefs.getString("device_uuid", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("device_uuid", it).apply()
            }
        }

        @JvmStatic
        fun getDeviceId(context: Context): String = getId(context)
    }
}
