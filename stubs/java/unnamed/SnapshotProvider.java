// Stands in for the measurement copy's supplier type that TimeSnapshotSupplier implements and wraps; no file or
// served library holds it.
package unnamed;

public interface SnapshotProvider<T> {
    T getSnapshot();
}
