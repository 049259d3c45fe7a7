package unnamed;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper's confirm sheet: shows a message with one button that closes it.
 */
public class ConfirmSheetHelper {

    public static void show(PublicActivity activity, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.message(message);
        builder.positiveText("確定");
        builder.showSingleDialog();
    }
}
