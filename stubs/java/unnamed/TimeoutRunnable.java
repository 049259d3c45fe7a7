// Stands in for cloud-messaging's request timeout that MessengerQueueRunner schedules (16.0.0 holds it
// package-private under a shortened name): a request still awaiting its reply fails, and the connection
// closes once idle.
package unnamed;

import com.google.android.gms.cloudmessaging.d;
import com.google.android.gms.cloudmessaging.zzp;

public class TimeoutRunnable implements Runnable {
    private final d client;
    private final MessengerRequest request;

    public TimeoutRunnable(d client, MessengerRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (client) {
            if (client.e.get(request.id) == request) {
                client.e.remove(request.id);
                request.fail(new zzp(3, "Timed out waiting for response"));
                client.f();
            }
        }
    }
}
