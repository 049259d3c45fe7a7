package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One photo page: its root view (what the pager shows), the image, and the uploading/uploaded
 * layouts that swap when the upload ends, and its dot in the indicator row.
 */
public class PageHolder {
    public View rootView;
    public ImageView imageView;
    public LinearLayout uploadingLayout;
    public LinearLayout uploadedLayout;
    public ImageView indicatorView;
}
