// Stands in for the measurement event listener that EventListenerStub and AnalyticsWrapper forward events to; no file or served library holds it.
package unnamed;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
