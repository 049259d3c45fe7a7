package unnamed;

/**
 * The store screen a postStore form is built into (PostJobStore).
 */
public interface PostStoreHost extends FormHost {
    void enableSubmitButton();

    void hidePanel();

    void setContentView();

    void getExtras();

    /** Loads the company data again. */
    void refresh();

    /** Shown when a row of a form under review or verified is tapped. */
    void showLockedHint();

    void showPanel(String title);
}
