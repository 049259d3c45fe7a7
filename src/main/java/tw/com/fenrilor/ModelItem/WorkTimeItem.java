/*
 * Holds the two range endpoints of a work time entry. Each endpoint has a text view, a clear icon
 * and value, text and hint strings that start as "", and the entry also has a position number,
 * worktime_pos.
 */
package tw.com.fenrilor.ModelItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WorkTimeItem {
    public View view;

    public TextView txtv_range_one;
    public ImageView img_range_one_clear;
    public TextView txtv_range_two;
    public ImageView img_range_two_clear;

    public String range_one_value = "";
    public String range_one_text = "";
    public String range_one_hint = "";

    public String range_two_value = "";
    public String range_two_text = "";
    public String range_two_hint = "";

    public int worktime_pos;
}
