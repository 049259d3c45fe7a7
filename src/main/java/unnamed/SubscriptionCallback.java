package unnamed;

/**
 * Told by JobSubscribeView when the saved job subscription changed.
 */
public interface SubscriptionCallback {
    void onSubscriptionChanged();
}
