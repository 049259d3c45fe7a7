// Stands in for cloud-messaging's queued request that MessengerQueueRunner sends (16.0.0 holds it
// package-private as zzq): its id, message code, one-way mark and data, and the result it completes.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class MessengerRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    private final boolean oneWay;
    public final TaskCompletionSource<Bundle> result = new TaskCompletionSource<>();

    public MessengerRequest(int id, int what, boolean oneWay, Bundle data) {
        this.id = id;
        this.what = what;
        this.oneWay = oneWay;
        this.data = data;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public void fail(Exception e) {
        result.trySetException(e);
    }
}
