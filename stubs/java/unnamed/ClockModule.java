// Stands in for transport-runtime's TimeModule.eventClock() that ProviderFactory provides; transport-runtime
// 3.1.9 holds it only package-private. The event clock is the wall clock, as there.
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

public final class ClockModule {
    public static Clock clock() {
        return new WallTimeClock();
    }
}
