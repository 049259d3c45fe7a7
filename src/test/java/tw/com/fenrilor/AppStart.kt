package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README: `mvn -B test -Dtest=AppStart`): with the backend stand-in running, launches the
 * manifest's launcher activity with the app's own Application class, follows the screens it opens while it
 * runs on (pressing the first-run screen's start button), and writes what the last one shows to target/start/ (screen.txt: its class and texts; screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // the user allows what the app asks for at its start
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        var activity = launch(main.setClassName(app.packageName, launcher.name))
        for (step in 1..5) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            // the first-run screen waits for its start button
            if (activity is Follow2) StandIn.tap(activity, R.id.btnFollowStart)
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = launch(next)
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView.rootView
        val texts = StringBuilder(activity.javaClass.name).append('\n')
        collectTexts(root, texts)
        File(out, "screen.txt").writeText(texts.toString())
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: " + texts.toString().trim().replace("\n", " | "))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun collectTexts(view: View, into: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
