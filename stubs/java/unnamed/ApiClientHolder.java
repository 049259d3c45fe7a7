// Stands in for the measurement API client that AnalyticsWrapper forwards to and ScionThreadFactory is made for;
// no file or served library holds it. getClient is the client AdExposureEndTask and EventIdCallback2 call.
package unnamed;

import android.os.Bundle;

public abstract class ApiClientHolder {
    public MeasurementClient client;

    public static MeasurementClient getClient(ApiClientHolder holder) {
        return holder.client;
    }

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void setUserProperty(String origin, String name, Object value, boolean notify);

    public abstract void setMeasurementEnabled(boolean enabled);

    public abstract void registerOnMeasurementEventListener(EventSink listener);

    public abstract void unregisterOnMeasurementEventListener(EventSink listener);
}
