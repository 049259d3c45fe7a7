package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiRequest
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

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
        settle()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            // with the manifest's entry, as Android does (FileProvider reads its grant and paths from it)
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        server.reset()
        return server
    }

    /**
     * The app's two clients, ApiRequest's and the one Koin hands the services; both outlive a test (Koin is started
     * once a process): the test before may still await answers on them.
     */
    private val clients by lazy {
        listOf(ApiRequest::class.java.getDeclaredField("client").apply { isAccessible = true }.get(null) as OkHttpClient,
            GlobalContext.get().get<OkHttpClient>())
    }

    /**
     * Runs the main looper until the answers on their way have landed, as they have when a user comes back later.
     * [start] calls it so the test before's land before the stand-in is seeded anew, not in this test: a late one
     * asks again (a list's banner counts its showing, ad_impression), after the store is reset.
     */
    fun settle() {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val busy = clients.any { it.dispatcher().runningCallsCount() > 0 }
            shadowOf(Looper.getMainLooper()).idle()
            if (!busy && clients.none { it.dispatcher().runningCallsCount() > 0 }) return
            Thread.sleep(10)
        }
    }

    /** What Login's success path stores for a seeded member (stand-in seed: m_id 100N, login key key100N). */
    fun logIn(mid: String, mode: String = "1", mail: String = "") {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", Context.MODE_PRIVATE).edit().clear()
            .putString("mid", mid).putString("loginKey", "key$mid").putString("chkKey", "key$mid")
            .putString("user_mode", mode).putString("mail", mail).commit()
    }

    /** The HTTP status of a logout sent with [mid]'s seeded login key (401 once that key is ended). */
    fun logOutAgain(mid: String): Int = (URL(server.url() + "api/v2/logout").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("m_id=$mid&login_key=key$mid".toByteArray()) }
        responseCode
    }

    /** The device's gallery, ready to answer the app's pick (the app asks for the storage permission first). */
    fun galleryReady(activity: Activity) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
    }

    /** The gallery hands [activity]'s pick back: a small JPEG file, as a gallery returns one. */
    fun pickPhoto(activity: Activity) {
        val photo = File(activity.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** The texts that [view] and the views inside it show, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows [list] draws once the frames due have laid it out: its children, not its adapter's count. */
    fun drawnRows(list: ViewGroup): Int {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return list.childCount
    }

    /** The row of [list] that shows [text] in one of its texts, the list scrolled to it as a user scrolls; or null. */
    fun shownRow(list: RecyclerView, text: String): View? {
        fun onScreen() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { text in it } }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        onScreen()?.let { return it }
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            onScreen()?.let { return it }
        }
        return null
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

    /** Waits until [from] starts an activity of class [screen], and returns that intent. */
    fun waitForStart(from: Activity, screen: Class<*>): Intent {
        var started: Intent? = null
        waitFor {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                ?.let { started = it }
            started != null
        }
        return started!!
    }

    /**
     * Taps [view] as a user does: scrolls it into view, then touches the window at its centre (down, up) and lets
     * the main looper run. Fails when the view isn't on the screen or another view would take the touch first.
     */
    fun tap(view: View, holdMillis: Long = 0) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val window = view.rootView
        val (x, y) = scrolledToCentre(view)
        check(view.isShown && view.width > 0 && view.height > 0 && x < window.width && y < window.height && x >= 0 && y >= 0) {
            "${name(view)} not on screen"
        }
        val first = takerAt(window, x, y)
        // a list's row: the list takes the touch and clicks the row under it
        val list = first as? AbsListView
        check(first === view || list != null && view.parent === list) { "${name(view)} covered by ${first?.let(::name)}" }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            if (action == MotionEvent.ACTION_UP && holdMillis > 0) ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS)
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        // a list clicks its row once the row's pressed state has shown
        if (list != null) ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses [view] as a user does, long enough for a long press (see [tap]). */
    fun longPress(view: View) = tap(view, ViewConfiguration.getLongPressTimeout() + 100L)

    /** Taps row [position] of [list] as a user does: scrolls the list to it, then taps the row (see [tap]). */
    fun tapRow(list: AbsListView, position: Int) {
        list.setSelection(position)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        tap(list.getChildAt(position - list.firstVisiblePosition))
    }

    /** Taps the view [id] of [activity]'s screen (see [tap]). */
    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id) ?: error("${activity.resources.getResourceEntryName(id)} not in ${activity.localClassName}"))

    /**
     * The controls of [root]'s window that a user can't touch: each shown view with a click or touch listener, scrolled
     * into view as [tap] does, that has no size, lies outside the window, or whose centre another view takes first.
     * A list's rows are left to the list, which scrolls them in.
     */
    fun untouchable(root: View): List<String> {
        val window = root.rootView
        val controls = mutableListOf<View>()
        fun collect(v: View) {
            if (!v.isShown || v is AbsListView || v is RecyclerView) return
            if (v.hasOnClickListeners() || touchListener(v)) controls += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(window)
        return controls.mapNotNull { view ->
            val (x, y) = scrolledToCentre(view)
            val first = takerAt(window, x, y)
            when {
                view.width == 0 || view.height == 0 -> "${name(view)} is 0 px"
                x < 0 || y < 0 || x >= window.width || y >= window.height -> "${name(view)} off the screen"
                first == null || generateSequence(first) { it.parent as? View }.none { it === view } -> "${name(view)} covered by ${first?.let(::name)}"
                else -> null
            }
        }
    }

    /**
     * Scrolls [view] into view as a user does (its scrolling parents) and gives its centre in the window. It scrolls
     * again, up to five times, while a late answer's layout (rows shown above it) still moves it.
     */
    private fun scrolledToCentre(view: View): Pair<Float, Float> {
        val at = IntArray(2)
        var tries = 0
        do {
            val before = at.toList()
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            view.getLocationInWindow(at)
        } while (at.toList() != before && ++tries < 5)
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    /** The view a touch at window point ([x], [y]) reaches first: children by z, then drawing order, before their parent. */
    private fun takerAt(view: View, x: Float, y: Float): View? {
        if (view.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
                .sortedWith(compareBy({ it.value.z }, { it.index })).reversed()
            children.firstNotNullOfOrNull { takerAt(it.value, x, y) }?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable || touchListener(it) || it is AbsListView }
    }

    private val listenerInfo = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }

    /** Whether [view] has an OnTouchListener (a touch goes to it as to a clickable view). */
    private fun touchListener(view: View): Boolean = listenerInfo.get(view)?.let { info ->
        info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) != null
    } ?: false

    private fun name(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** Writes what [view]'s window shows to target/screens/[name].png (drawn in tests run in native graphics mode). */
    fun screenshot(view: View, name: String) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val root = view.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens").apply { mkdirs() }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
