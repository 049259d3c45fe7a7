package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

object ExecutorCancelPolicy {
    /**
     * The method is looked up once. If the lookup fails it stays null, and every later call
     * returns false.
     */
    private val removeOnCancelMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            Boolean::class.javaPrimitiveType
        )
    } catch (_: Throwable) {
        null
    }

    /**
     * Try to set remove-on-cancel policy on a scheduled executor.
     * Returns true when successfully configured; false when the executor is not scheduled, the method is unavailable or the call fails.
     */
    @JvmStatic
    fun trySetRemoveOnCancelPolicy(executor: Executor): Boolean {
        return try {
            // Executors that are not ScheduledThreadPoolExecutor are left unchanged.
            val set = (executor as? ScheduledThreadPoolExecutor)?.takeIf { removeOnCancelMethod != null }
            if (set != null) {
                removeOnCancelMethod?.invoke(set, true)
                true
            } else {
                false
            }
        } catch (_: Throwable) {
            false
        }
    }
}
