/*
 * Turns binder transactions for the named marker click listener interface into onMarkerClick calls
 * and writes the boolean result back to the caller.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;

public abstract class OnMarkerClickStub extends BinderStub implements MarkerClickListener {
    public OnMarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            boolean handled = this.onMarkerClick(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            // The reply must begin with the no-exception header before the result, because that is
            // the order in which the caller reads it.
            reply.writeNoException();
            ParcelHelper.writeBoolean(reply, handled);
            return true;
        }
        return false;
    }
}
