package unnamed;

/**
 * Receives the menu JSON an AppConfigPresenter built with a filter type loads.
 */
public interface FilterCallback {
    void onFilterData(String json);
}
