package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's alert dialog: DialogHelper sets title, message, button texts, listener and
 * cancelable, then shows it with one or two buttons. AppConfigPresenter also uses it to carry the
 * update prompt's texts (title, sub title, description, forced) that FullCheckAppVersion reads.
 */
public class AlertDialogBuilder {
    private final Context context;
    private String title = "";
    private String subTitle = "";
    private String description = "";
    private boolean forced = false;
    private String updateUi = "";
    private String positiveText;
    private String negativeText;
    private boolean cancelable = true;
    private DialogHelper.CancelActionListener listener;
    private DialogHelper.SingleActionListener singleListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void title(String title) { this.title = title; }

    public void message(String message) { this.description = message; }

    public void positiveText(String text) { this.positiveText = text; }

    public void negativeText(String text) { this.negativeText = text; }

    public void listener(DialogHelper.CancelActionListener listener) { this.listener = listener; }

    public void singleListener(DialogHelper.SingleActionListener listener) { this.singleListener = listener; }

    public void cancelable(boolean cancelable) { this.cancelable = cancelable; }

    /** Two buttons: the positive one confirms, the negative one (and a cancel) cancels. */
    public void showDialog() {
        new AlertDialog.Builder(context).setTitle(title).setMessage(description).setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, w) -> { if (listener != null) listener.onConfirm(); })
                .setNegativeButton(negativeText, (d, w) -> { if (listener != null) listener.cancel(); })
                .setOnCancelListener(d -> { if (listener != null) listener.cancel(); })
                .show();
    }

    /** One button, which runs the single listener. */
    public void showSingleDialog() {
        new AlertDialog.Builder(context).setTitle(title).setMessage(description).setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, w) -> { if (singleListener != null) singleListener.onAction(); })
                .show();
    }

    public void setTitle(String title) { this.title = title; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public void setDescription(String description) { this.description = description; }

    public void setForced(boolean forced) { this.forced = forced; }

    public String getTitle() { return title; }

    public String getMsgTitle() { return subTitle; }

    public String getMessage() { return description; }

    public boolean isForceUpdate() { return forced; }

    public String getUpdateUi() { return updateUi; }
}
