/*
 * Captures every argument of one event-logging call so the call can run later, on whichever thread
 * executes this Runnable. run hands the stored origin, name, timestamp, bundle, flags and source
 * to the measurement service's logEvent in constructor order.
 */
package unnamed;

import android.os.Bundle;

public final class EventLogTask implements Runnable {

    public final MeasurementService measurementService;
    public final String origin;

    public final String eventName;
    public final long timestamp;
    /**
     * Only the reference to the bundle is stored, so changes made to it before run executes show
     * up in the logged call.
     */
    public final Bundle params;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final boolean isDeferred;
    public final String source;

    public EventLogTask(MeasurementService measurementService, String origin, String eventName, long timestamp, Bundle params, boolean isInternal, boolean isRealtime, boolean isDeferred, String source) {
        super();
        this.measurementService = measurementService;
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.isInternal = isInternal;
        this.isRealtime = isRealtime;
        this.isDeferred = isDeferred;
        this.source = source;
    }

    @Override
    public final void run() {
        this.measurementService.logEvent(this.origin, this.eventName, this.timestamp, this.params, this.isInternal, this.isRealtime, this.isDeferred, this.source);
    }
}
