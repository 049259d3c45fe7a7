package unnamed;

import android.app.AlertDialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper's choice sheet: two choices, shown while the list behind it refreshes; however the
 * sheet closes, the list's refresh indicator stops.
 */
public class ChoiceSheetHelper {

    public static void show(PublicActivity activity, String message1, String message2, SwipeRefreshLayout refresher) {
        showWithTitle(activity, null, message1, message2, true, refresher);
    }

    public static void showWithTitle(PublicActivity activity, String title, String message1, String message2, boolean cancelable,
            final SwipeRefreshLayout refresher) {
        new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setItems(new String[]{message1, message2}, null)
                .setOnDismissListener(d -> {
                    if (refresher != null) {
                        refresher.setRefreshing(false);
                    }
                })
                .show();
    }
}
