// Stands in for the measurement event-listener binder base that EventListenerStub extends; no file or served library holds it.
package unnamed;

import android.os.Bundle;

public abstract class EventSinkBase {
    public abstract void onMeasurementEvent(String origin, String name, Bundle params, long timestamp);

    public abstract int identityHash();
}
