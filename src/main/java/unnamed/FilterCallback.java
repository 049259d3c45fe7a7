package unnamed;

/**
 * Handed the basic-info JSON that AppConfigPresenter's filter type asks for (case_type or
 * job_type).
 */
public interface FilterCallback {
    void onFilterData(String json);
}
