package unnamed;

import android.Manifest;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper's location prompt: asks the user to allow the location permission, and the prompt
 * that shows a text and runs the caller's action on confirm.
 */
public class LocationPermissionHelper {

    /** Confirming asks for the fine location permission; the answer comes with request code 3. */
    public static void show(final PublicActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title("無法取得權限");
        builder.message("如果要使用此功能，我們需要您位置的權限。");
        builder.positiveText("前往開啟");
        builder.negativeText("暫時不要");
        builder.listener(new DialogHelper.CancelActionListener() {
            @Override
            public void onConfirm() {
                PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }

            @Override
            public void cancel() {
            }
        });
        builder.showDialog();
    }

    public static void showWithCallback(PublicActivity activity, final ButtonAction callback, String titleMessage) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title("提醒您");
        builder.message(titleMessage);
        builder.positiveText("確定");
        builder.singleListener(new DialogHelper.SingleActionListener() {
            @Override
            public void onAction() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        builder.showSingleDialog();
    }
}
