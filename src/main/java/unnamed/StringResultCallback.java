/*
 * Turns a string delivered through zzc into a result set on the held ResultHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;

public final class StringResultCallback extends com.google.android.gms.internal.auth.zzbd {
    public final ResultHolder callback;

    public StringResultCallback(ResultHolder resultHolder) {
        this.callback = resultHolder;
    }

    @Override
    public final void zzc(String value) {
        if (value != null) {
            this.callback.setResult(new com.google.android.gms.internal.auth.zzbv(value));
            return;
        }
        // A null string yields a result that carries a Status with code 3006 instead of a value.
        this.callback.setResult(new com.google.android.gms.internal.auth.zzbv(new Status(3006)));
    }
}
