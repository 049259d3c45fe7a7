// Stands in for the measurement service client that AdExposureEndTask and EventIdCallback2 call through
// ApiClientHolder; no file or served library holds it in this shape.
package unnamed;

public interface MeasurementClient {
    void endAdUnitExposure(String adUnitId, long timestamp);

    void generateEventId(EventIdCallback callback);
}
