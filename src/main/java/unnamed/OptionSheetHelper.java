package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper's option sheet: a field, filled with the current value when there is one, whose
 * text goes to the callback on confirm.
 */
public class OptionSheetHelper {

    public static void show(PublicActivity activity, OptionCallback callback) {
        showWithValue(activity, callback, "");
    }

    public static void showWithValue(PublicActivity activity, final OptionCallback callback, String value) {
        final EditText input = new EditText(activity);
        input.setText(value);
        new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton("確定", (d, w) -> {
                    if (callback != null) {
                        callback.onOptionSelected(input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
