/*
 * Asks the holder's client to generate an event id and passes the callback through to deliver it.
 * On failure the callback receives null instead. checkNotNull throws if the holder has no client
 * when execute runs.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EventIdCallback2 extends BaseGmsCallback {
    public final EventIdCallback callback;
    public final ApiClientHolder holder;

    public EventIdCallback2(ApiClientHolder holder, EventIdCallback callback) {
        super(holder, true);
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNull(ApiClientHolder.getClient(this.holder)).generateEventId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.deliverResult(null);
    }
}
