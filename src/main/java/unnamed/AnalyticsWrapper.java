/*
 * Forwards analytics calls (event logging, user properties, the measurement switch and listener
 * registration) unchanged to the ApiClientHolder given at construction. The nested EventListener
 * only narrows EventSink for callers. setUserProperty always passes true as the fourth argument to
 * the holder.
 */
package unnamed;

import android.os.Bundle;

public class AnalyticsWrapper {
    public interface EventListener extends EventSink {
    }

    public void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    public void setUserProperty(String str, String str2, Object event) {
        delegate.setUserProperty(str, str2, event, true );
    }

    public final void setMeasurementEnabled(boolean enabled) {
        this.delegate.setMeasurementEnabled(enabled);
    }

    public void registerOnMeasurementEventListener(EventListener eventListener) {
        this.delegate.registerOnMeasurementEventListener(eventListener);
    }

    public void unregisterOnMeasurementEventListener(EventListener eventListener) {
        this.delegate.unregisterOnMeasurementEventListener(eventListener);
    }

    public final ApiClientHolder delegate;
    public AnalyticsWrapper(ApiClientHolder apiClientHolder) {
        this.delegate = apiClientHolder;
    }
}
