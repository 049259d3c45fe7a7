/*
 * Runnable carrying a ServiceEvent for an AppMeasurementDynamiteService; run passes the event to U
 * on the object R() returns from the service's n field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;

    public final ServiceEvent event;

    public ServiceEventTask(AppMeasurementDynamiteService service, ServiceEvent event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        this.service.n.R().U(this.event);
    }
}
