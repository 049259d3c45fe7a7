package unnamed;

/**
 * Handles the events of one type that the EventBus hands it.
 */
public interface EventHandler<T> {
    void register(Event<T> event);
}
