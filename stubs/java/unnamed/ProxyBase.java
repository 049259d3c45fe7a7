// Stands in for the Play-services binder proxy base (remote binder and interface descriptor) that FusedLocationCallbackProxy extends; no file or served library holds it.
package unnamed;

import android.os.IBinder;

public class ProxyBase {
    public final IBinder remote;
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
