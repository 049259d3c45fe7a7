package unnamed;

/**
 * The resume screen a profile, profile_edit or work_exp form is built into (ProFileNew).
 */
public interface HostView extends FormHost {
    void setContentView();

    /** Loads the resume again. */
    void reloadResume();

    /** Runs once the form has been rebuilt. */
    void refreshLiveArea();

    void scrollToItem(int index);

    boolean isMobileEditAllowed();

    /** Shown when the mobile number can't be edited. */
    void showTip();

    String getMobileEditNotice();

    /** Shown when the locked ID number is tapped. */
    void showTipWithContactLink();

    String getJobKey();

    /** Receives the ID and face audit statuses. */
    void onTypeSelected(String idAuditStatus, String faceAuditStatus);
}
