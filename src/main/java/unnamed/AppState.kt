package unnamed

import tw.com.fenrilor.PublicActivity

/** The screen state a banner row is made with. */
class AppState(val activity: PublicActivity)
