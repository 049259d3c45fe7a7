/*
 * Builds a Handler for a looper, async when asked, and wraps the main looper's handler as a
 * coroutine dispatcher. Messages from an async handler are not held back by sync barriers. Such a
 * handler comes from Handler.createAsync on API 28 and above, or from the hidden three-argument
 * constructor on older releases.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Suppress("NewApi", "PrivateApi", "DiscouragedPrivateApi")
internal object MainHandlerFactory {

    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 28 and above a failed reflective lookup is not caught here and propagates to
            // the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                return method.invoke(null, looper) as Handler
            }

            return try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                    )
                    .newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Constructor absent, fall back to a plain Handler.
                Handler(looper)
            }
        }

        return Handler(looper)
    }

    /**
     * Any throwable while building leaves this null.
     */
    val main: HandlerDispatcher? = try {
        createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }
}
