package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

/**
 * Shared stateless instance; each get call delegates to TimeSnapshotSupplier.currentMillis().
 */
public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        zzef key = zzeg.zza;
        return TimeSnapshotSupplier.currentMillis();
    }
}
