// Stands in for the elapsed-time reader ElapsedTimeSupplier returns the value of (measurement-base's readers
// are shortened `zzoj` methods that no name here ties to one): milliseconds since boot.
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimeValues {
    public static long current() {
        return SystemClock.elapsedRealtime();
    }
}
