/*
 * Binder IInterface declaring one callback, onEvent, receiving a RemoteService.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceEventCallback extends IInterface {
    void onEvent(RemoteService service);
}
