package unnamed;

import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;

public final class ElapsedTimeSupplier implements Supplier {
  public static final Supplier INSTANCE = new ElapsedTimeSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure its holder class is initialised
    zzef flag = zzeg.zza;
    return ElapsedTimeValues.current();
  }
}
