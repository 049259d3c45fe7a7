package unnamed;

/**
 * An event posted on the EventBus; its type picks the handlers.
 */
public interface Event<T> {
    Class<T> getType();
}
