/*
 * The dialog is built and shown inside the constructor, so calling create or new alone puts it on
 * screen; item also becomes the dialog title.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper.fetchProfileData: asks for a text under the given item and hands the item and the
 * text to callback.onResult.
 */
public class ProfileFetcher {
    public final String item;
    public final EditText input;

    public ProfileFetcher(PublicActivity activity, String item, final ApiCallback callback) {
        this.item = item;
        this.input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle(item).setView(input)
                .setPositiveButton("確定", (d, w) -> {
                    // Only the confirm button reports. Cancel just closes the dialog, and a null
                    // callback means nothing is reported.
                    if (callback != null) {
                        // The text is read when confirm is pressed, not when the dialog opens.
                        callback.onResult(ProfileFetcher.this.item, input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static ProfileFetcher create(PublicActivity activity, String item, ApiCallback callback) {
        return new ProfileFetcher(activity, item, callback);
    }
}
