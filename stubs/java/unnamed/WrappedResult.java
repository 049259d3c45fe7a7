// Stands in for the Play-services result wrapper ListenerSubscriber hands its listener; no served version
// holds it.
package unnamed;

public class WrappedResult {
    public final ResultPayload payload;

    public WrappedResult(ResultPayload payload) {
        this.payload = payload;
    }
}
