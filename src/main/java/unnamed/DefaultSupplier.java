package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class DefaultSupplier implements Supplier {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        zzef flag = zzeg.zza;
        return TimeSnapshotSupplier.currentMillis();
    }
}
