package unnamed;

/**
 * The store screen a postStore form is built into (PostJobStore).
 */
public interface PostStoreHost extends FormHost {
    void enableSubmitButton();

    void hidePanel();
}
