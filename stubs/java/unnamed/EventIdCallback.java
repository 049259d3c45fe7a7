// Stands in for the measurement SDK's result receiver that EventIdCallback2 hands the generated event id to;
// no file or served library holds it.
package unnamed;

public class EventIdCallback {
    public String result;

    public void deliverResult(String eventId) {
        result = eventId;
    }
}
