// Stands in for the measurement request snapshot (type, time, extras) that SnapshotHistory keeps; no file or
// served library holds it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestSnapshot {
    public final String type;
    public final long time;
    public final Map<String, Object> extras;

    public RequestSnapshot(String type, long time, Map<String, Object> extras) {
        this.type = type;
        this.time = time;
        this.extras = extras == null ? new HashMap<>() : new HashMap<>(extras);
    }

    @Override
    public RequestSnapshot clone() {
        return new RequestSnapshot(type, time, extras);
    }
}
