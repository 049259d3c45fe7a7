// Stands in for the Play-services class ListenerSubscriber belongs to, which the copy names TaskScheduler
// (a name the coroutines' time source TaskScheduler.kt holds in this package), with its result listener;
// no served version holds it.
package unnamed;

public class ListenerTaskScheduler {
    public interface Listener {
        void onResult(WrappedResult result);
    }
}
