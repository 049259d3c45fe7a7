/*
 * Pairs a checked state and a value with the layout and text views that show one selectable
 * option.
 */
package tw.com.fenrilor.ModelItem;

import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckBoxItem {

    public boolean status;
    public String value;
    public LinearLayout lin_class;
    public TextView txtv_class_title, txtv_class_text;
}
