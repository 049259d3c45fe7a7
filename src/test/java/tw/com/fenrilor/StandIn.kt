package tw.com.fenrilor

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for the test run; the app reaches it through app.siteUrl. */
object StandIn {
    val server: BackendServer = BackendServer.start(0).also {
        System.setProperty("app.siteUrl", it.url())
        System.setProperty("app.slackWebhookUrl", it.url())
    }

    /** Runs the main looper until [done] holds (answers arrive from OkHttp's threads). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(done()) { "no answer from the stand-in" }
    }
}
