/*
 * Binder IInterface offering peer attachment and a version query, each able to throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
	public boolean attachPeer(RemoteService client) throws RemoteException;
	public int getVersion() throws RemoteException;
}
