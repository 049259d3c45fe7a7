package unnamed;

import java.util.concurrent.Executor;

/**
 * Takes handlers for event types, each run on an executor.
 */
public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}
