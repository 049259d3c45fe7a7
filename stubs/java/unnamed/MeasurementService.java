// Stands in for the measurement service that EventLogTask logs an event to; no file or served library holds it.
package unnamed;

import android.os.Bundle;

public interface MeasurementService {
    void logEvent(String origin, String eventName, long timestamp, Bundle params, boolean isInternal, boolean isRealtime, boolean isDeferred, String source);
}
