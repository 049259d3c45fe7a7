package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class ElapsedSecondsSupplier implements Supplier {
    public static final Supplier INSTANCE = new ElapsedSecondsSupplier();

    @Override
    public final Object get() {
        zzef option = zzeg.zza;
        // The cast keeps only an int, so the elapsed value is narrowed.
        return (int) Clock.elapsedSeconds();
    }
}
