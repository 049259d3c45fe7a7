package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;

/**
 * Binder stub registered under the Maps info-window-close listener descriptor; it turns incoming
 * transactions into onInfoWindowClose calls.
 */
public abstract class InfoWindowCloseListenerStub extends BinderStub implements InfoWindowCloseListener {
    public InfoWindowCloseListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Handles only transaction code 1; every other code returns false as unrecognized.
        if (code != 1) {
            return false;
        }
        // Wraps the incoming strong binder as an IObjectWrapper for the callback, then writes a
        // no-exception reply once it returns.
        onInfoWindowClose(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
