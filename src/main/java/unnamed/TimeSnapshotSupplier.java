/*
 * Shared singleton that supplies TimeSnapshot values through a delegate built once, by passing a
 * new TimeSnapshotFactory through two static helpers. currentMillis reads the millis from a
 * snapshot taken through INSTANCE.
 */
package unnamed;

public final class TimeSnapshotSupplier implements SnapshotProvider<TimeSnapshot> {
  public static final TimeSnapshotSupplier INSTANCE = new TimeSnapshotSupplier();
  
  public final SnapshotProvider<TimeSnapshot> delegate;

  public TimeSnapshotSupplier() {
    SnapshotProvider factory = com.google.android.gms.internal.measurement.s.b(new TimeSnapshotFactory());
    this.delegate = com.google.android.gms.internal.measurement.s.a(factory);
  }

  @Override
  public final TimeSnapshot getSnapshot() {
    return delegate.getSnapshot();
  }

  public static long currentMillis() {
    return INSTANCE.getSnapshot().getMillis();
  }
}
