package unnamed;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper's confirm sheet: shows a message with one button that closes it. "job" and "mission" (the content
 * page, after its content broke the posting rules) show the posting rules of a job or a case instead.
 */
public class ConfirmSheetHelper {

    public static void show(PublicActivity activity, String message) {
        if (message.equals("job") || message.equals("mission")) {
            DialogUtils.showLawRemindDialog(activity.getSupportFragmentManager(),
                    message.equals("job") ? LawRemindDialog.PopupName.JOB : LawRemindDialog.PopupName.CASE);
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.message(message);
        builder.positiveText("確定");
        builder.showSingleDialog();
    }
}
