// Stands in for the Facebook SDK monitoring log store that MonitoringLogStore implements; the served SDK no longer holds it.
package unnamed;

import java.util.Collection;

public interface LogStore {
    Collection<JsonSerializable> readLogs();
}
