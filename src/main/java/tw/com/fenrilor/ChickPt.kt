package tw.com.fenrilor

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import unnamed.start

/**
 * The application: the one process-wide context that preferences and screens reach through
 * [getInstance] and [appContext]. It starts Koin and loads the app's modules (StartupKt).
 */
class ChickPt : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        // Koin is process-wide: a host that creates the application again in one process (as a
        // test run does) keeps the first start and its modules.
        if (GlobalContext.getOrNull() == null) {
            startKoin { androidContext(this@ChickPt) }
            start()
        }
    }

    companion object {
        private lateinit var instance: ChickPt

        lateinit var appContext: Context
            private set

        fun getInstance(): ChickPt = instance
    }
}
