/*
 * Supplies Clock time from SystemClock.elapsedRealtime(), which is milliseconds since boot and
 * includes deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock
{
    @Override
    public long elapsedRealtime()
    {
        return SystemClock.elapsedRealtime();
    }
}
