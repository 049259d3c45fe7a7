// Stands in for the time reading TimeSnapshotSupplier hands out; no file or served library holds it.
package unnamed;

public class TimeSnapshot {
    public long getMillis() {
        return System.currentTimeMillis();
    }
}
