// Stands in for measurement's session manager that SessionTimer belongs to: the runtime it works in, the
// thread it is made on and a main-thread handler; no served version holds it (measurement-impl's is
// package-private under a shortened name).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class SessionHost {
    public final SessionRuntime runtime;
    private final Thread thread = Thread.currentThread();
    private Handler handler;

    public SessionHost(SessionRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public static Handler getHandler(SessionHost host) {
        if (host.handler == null) {
            host.handler = new Handler(Looper.getMainLooper());
        }
        return host.handler;
    }
}
