package unnamed;

/**
 * Hears the unread message counts: in total, and of applications, interviews and offers.
 */
public interface UnreadCountListener {
    void onUnreadCount(int total, int apply, int interview, int offer);

    void onError();
}
