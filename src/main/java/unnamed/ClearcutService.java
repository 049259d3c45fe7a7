/*
 * Android binder interface whose one call sends a log event together with a request body.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;

public interface ClearcutService extends IInterface {
    void send(ClearcutRequestBody body, zze logEvent) throws RemoteException;
}
