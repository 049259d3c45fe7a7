// Stands in for the Play-services result callback base that ListenerSubscriber extends: a result arrives at
// onResultReceived; no served version holds it.
package unnamed;

public abstract class ResultCallbackBase {
    public abstract void onResultReceived(ResultPayload event);
}
