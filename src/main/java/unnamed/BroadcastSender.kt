/*
 * Wraps the context's LocalBroadcastManager so that screens can register receivers and send
 * intents within the process. Each short-named method only calls its longer twin, so both names
 * reach the same manager.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's in-process broadcasts between screens, over LocalBroadcastManager.
 */
class BroadcastSender private constructor(private val manager: LocalBroadcastManager) {

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = registerReceiver(receiver, filter)

    fun unregisterReceiver(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    fun unregister(receiver: BroadcastReceiver) = unregisterReceiver(receiver)

    /**
     * The result is true only when at least one registered receiver matched the intent.
     */
    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun send(intent: Intent): Boolean = sendBroadcast(intent)

    companion object {
        // A new wrapper is made on each call. The manager underneath is the process-wide one, so a
        // receiver registered through one wrapper hears sends made through another.
        @JvmStatic
        fun getInstance(context: Context) = BroadcastSender(LocalBroadcastManager.getInstance(context))

        @JvmStatic
        fun getSender(context: Context) = getInstance(context)
    }
}
