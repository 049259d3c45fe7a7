package tw.com.fenrilor

import android.app.Application
import android.content.Context

/**
 * The application: the one process-wide context that preferences and screens reach through
 * [getInstance] and [appContext].
 */
class ChickPt : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
    }

    companion object {
        private lateinit var instance: ChickPt

        lateinit var appContext: Context
            private set

        fun getInstance(): ChickPt = instance
    }
}
