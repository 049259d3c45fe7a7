// Stands in for the measurement copy's supplier helpers TimeSnapshotSupplier wraps its factory with (b: keep the
// supplier, a: remember its first value); no served version holds it.
package com.google.android.gms.internal.measurement;

import unnamed.SnapshotProvider;

public final class s {
    public static SnapshotProvider b(SnapshotProvider supplier) {
        return supplier;
    }

    public static <T> SnapshotProvider<T> a(SnapshotProvider<T> supplier) {
        return new SnapshotProvider<T>() {
            private T value;

            @Override
            public synchronized T getSnapshot() {
                if (value == null) {
                    value = supplier.getSnapshot();
                }
                return value;
            }
        };
    }
}
