package unnamed;

import com.google.android.gms.common.api.Status;

public final class StringResultCallback extends StringCallbackStub {
    public final ResultHolder callback;

    public StringResultCallback(ResultHolder resultHolder) {
        this.callback = resultHolder;
    }

    @Override
    public final void onResult(String value) {
        // A non-null value becomes the result; null is reported as a failure status with code
        // 3006.
        if (value != null) {
            this.callback.setResult(new com.google.android.gms.internal.auth.a(value));
            return;
        }
        this.callback.setResult(StatusResults.fromStatus(new Status(3006)));
    }
}
