package unnamed;

import tw.com.fenrilor.ModelItem.PublicItems;

/**
 * The job post screen a postMission or postpart form is built into (PostJob); it scrolls to the
 * first field the server rejected.
 */
public interface FormErrorListener extends FormHost {
    void scrollToPosition(int position);

    String getEditorKey();

    String getJobId();

    void setEditorValue(String data);

    void onItemValueChanged(PublicItems item, int i);

    void setContentView();

    void getExtras();

    /** Loads the edit form from the server again. */
    void reloadData();

    void showLoadingLayout();
}
