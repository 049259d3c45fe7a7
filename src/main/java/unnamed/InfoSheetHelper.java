/*
 * Shows one dialog titled with the app's label from the package manager, with the activity's
 * versionName as its text and a single confirm button.
 */
package unnamed;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper.showInfoSheet: the app's name and version.
 */
public class InfoSheetHelper {

    public static void show(PublicActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        builder.message(activity.versionName);
        builder.positiveText("確定");
        builder.showSingleDialog();
    }
}
