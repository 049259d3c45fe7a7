package unnamed;

/**
 * Listener of a list or pager item: an item's position was picked, a message came back, or
 * something was shown or hidden.
 */
public interface ItemCallback {
    void onAdClick(int index);

    void onError(String msg);

    void onVisibilityChanged(boolean visible);
}
