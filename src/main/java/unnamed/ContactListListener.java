package unnamed;

/**
 * Hears the outcome of a contact-list request: records of a filter mode loaded, a delete or pin
 * done, or a failure.
 */
public interface ContactListListener {
    void onRecordsLoaded(String filterMode, boolean jobFiltered, boolean hasFilter);

    void onSuccess();

    void onError();
}
