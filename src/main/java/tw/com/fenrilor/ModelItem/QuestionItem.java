/*
 * Holds one question entry's views and its text, value and hint strings, which start as "", plus
 * questionPos, which starts at 0.
 */
package tw.com.fenrilor.ModelItem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class QuestionItem {
    public View view;

    public LinearLayout lin_input;
    public EditText edit_input;
    public LinearLayout lin_text;

    public String text = "";
    public String value = "";
    public String hint = "";
    public int questionPos = 0;
}
