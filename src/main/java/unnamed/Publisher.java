package unnamed;

/**
 * Marks the EventBus as the side that sends events (see EventBus.dispatchEvent).
 */
public interface Publisher {
}
