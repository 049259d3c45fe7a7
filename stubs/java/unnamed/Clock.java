// Stands in for the Play-services clock interface that ElapsedRealtimeClock implements, and the elapsed-seconds
// reader ElapsedSecondsSupplier calls on it; no file or served library holds it.
package unnamed;

import android.os.SystemClock;

public interface Clock {
    long elapsedRealtime();

    /** Seconds since boot, the device's elapsed clock. */
    static long elapsedSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }
}
