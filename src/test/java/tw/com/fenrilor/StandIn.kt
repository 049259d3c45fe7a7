package tw.com.fenrilor

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for the test run; the app reaches it through app.siteUrl. */
object StandIn {
    val server: BackendServer = BackendServer.start(0).also {
        System.setProperty("app.siteUrl", it.url())
        System.setProperty("app.slackWebhookUrl", it.url())
    }

    /**
     * The stand-in, seeded anew, and what Android does at an app's start and Robolectric leaves out: it creates the
     * manifest's content providers (Firebase's init provider starts FirebaseApp there); and the device's
     * ANDROID_ID, which every device has and Robolectric's leaves unset.
     */
    fun start(): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        server.reset()
        return server
    }

    /** What Login's success path stores for a seeded member (stand-in seed: m_id 100N, login key key100N). */
    fun logIn(mid: String, mode: String = "1", mail: String = "") {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", Context.MODE_PRIVATE).edit().clear()
            .putString("mid", mid).putString("loginKey", "key$mid").putString("chkKey", "key$mid")
            .putString("user_mode", mode).putString("mail", mail).commit()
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
