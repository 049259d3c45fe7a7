package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class IntTimeProvider
    implements Supplier {

  @Override
  public final Object get() {
    zzef flag = zzeg.zza;
    // The int is returned boxed as an Integer through the Object return type.
    return (int) TimeSnapshotSupplier.currentMillis();
  }

  /**
   * The class holds no state, so this one shared instance serves every caller.
   */
  public static final Supplier instance = new IntTimeProvider();
}
