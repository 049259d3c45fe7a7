/*
 * onResultReceived wraps each ResultPayload in a new WrappedResult and passes it to the listener
 * given at construction.
 */
package unnamed;

/**
 * Forwards each received result to the listener.
 */
public final class ListenerSubscriber
    extends ResultCallbackBase {

  public final ListenerTaskScheduler.Listener listener;

  public ListenerSubscriber(ListenerTaskScheduler s, ListenerTaskScheduler.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onResultReceived(ResultPayload event) {
    listener.onResult(new WrappedResult(event));
  }
}
