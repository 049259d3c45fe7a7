package unnamed

import android.app.Application
import android.content.res.Resources

/** A LoadingViewModel that reads the app's resources. */
open class AppBaseViewModel(application: Application) : LoadingViewModel() {
    val resources: Resources = application.resources
}
