/*
 * Binder interface that hands a LocationRequestData object to a listener through one callback.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackListener extends IInterface {
    void notifyCallback(LocationRequestData request);
}
