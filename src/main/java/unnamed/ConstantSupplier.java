package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class ConstantSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        zzef flag = zzeg.zza;
        // Reads the current value on every call; this supplier caches nothing.
        return TimeSnapshotSupplier.currentMillis();
    }
}
