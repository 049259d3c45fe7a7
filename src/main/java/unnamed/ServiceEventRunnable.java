/*
 * Captures a service, an event callback, two strings and a flag, so that one forwarding call can
 * run later on whatever thread executes this Runnable.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable
implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback event;
    public final String name;
    public final String origin;
    public final boolean enabled;

    @Override
    public final void run() {
        // Passes the four captured values unchanged, in constructor order, to the call reached
        // through the service's n field.
        this.service.n.R().Q(this.event, this.name, this.origin, this.enabled);
    }

    public ServiceEventRunnable(AppMeasurementDynamiteService service, MeasurementCallback event, String name, String origin, boolean enabled) {
        this.service = service;
        this.event = event;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
    }
}
