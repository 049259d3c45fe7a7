// Stands in for the measurement SDK's queued client call (its time stamp, the call, what to do when it fails)
// that AdExposureEndTask and EventIdCallback2 extend; no file or served library holds it.
package unnamed;

public abstract class BaseGmsCallback {
    public final long options = System.currentTimeMillis();

    public BaseGmsCallback(ApiClientHolder holder, boolean keepOnFailure) {
    }

    public abstract void execute();

    public void onFailure() {
    }
}
