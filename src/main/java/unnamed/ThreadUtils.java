/*
 * Reports whether the caller runs on the thread of the main Looper by comparing it with
 * Looper.myLooper().
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {
   public static boolean isMainThread() {
      boolean mainThread = true;
      Looper mainLooper = Looper.getMainLooper();
      if (mainLooper != Looper.myLooper()) {
         mainThread = false;
      }

      return mainThread;
   }
}
