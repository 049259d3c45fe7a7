package unnamed;

import android.app.AlertDialog;
import android.widget.ImageView;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper.showShareDialog: a popup with a title, a text, a button and a picture loaded from
 * imageUrl; source names the screen that opens it.
 */
public class ShareHelper {

    public static void show(PublicActivity activity, String source, String title, String content, String buttonText, String imageUrl) {
        ImageView imageView = new ImageView(activity);
        ImageLoader2.with(activity).load(imageUrl).into(imageView);
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setView(imageView)
                .setPositiveButton(buttonText, null)
                .show();
    }
}
