// Stands in for the factory TimeSnapshotSupplier builds its shared time reading from; no file or served library
// holds it.
package unnamed;

public class TimeSnapshotFactory implements SnapshotProvider<TimeSnapshot> {
    @Override
    public TimeSnapshot getSnapshot() {
        return new TimeSnapshot();
    }
}
