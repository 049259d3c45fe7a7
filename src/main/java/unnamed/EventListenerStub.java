/*
 * Adapts an EventSink to EventSinkBase. Measurement events are relayed to the wrapped sink's
 * onEvent, and identityHash reports the wrapped sink's identity, not the stub's.
 */
package unnamed;

import android.os.Bundle;

public final class EventListenerStub extends EventSinkBase {
    public final EventSink listener;

    public EventListenerStub(EventSink eventSink) {
        this.listener = eventSink;
    }

    @Override
    public final void onMeasurementEvent(String str, String str2, Bundle bundle, long j) {
        this.listener.onEvent(str, str2, bundle, j);
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.listener);
    }
}
