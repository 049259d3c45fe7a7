package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class RandomSeedSupplier implements Supplier {
  public static final Supplier INSTANCE = new RandomSeedSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure its holder class is initialised
    zzef flag = zzeg.zza;
    // The cast means callers always receive a boxed Integer.
    return (int) SeedValues.current();
  }
}
