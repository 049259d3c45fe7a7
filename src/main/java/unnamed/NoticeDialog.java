/*
 * Notice dialog with an icon, title, message and confirm and cancel buttons, styled by a type
 * code. show2 stores a new dialog in the static instance, sets the layout and calls initialize,
 * which sets up the window, finds the views and wires listeners and texts, and then shows it.
 * Confirm dismisses the dialog and calls the ButtonAction callback; cancel and close only dismiss.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.fenrilor.PublicActivity;

public class NoticeDialog extends PublicActivityDialog implements View.OnClickListener {
    /**
     * Each show2 call replaces this with the newest dialog.
     */
    public static NoticeDialog instance = null;
    public PublicActivity activity2 = null;
    public String message;
    public String title;
    public String type;
    public ImageButton closeButton;
    public Button confirmButton;
    public LinearLayout buttonContainer;
    public Button cancelButton;
    public ButtonAction callback;
    /**
     * Dismisses and then calls the callback only if it is non-null; setupListeners later replaces
     * it on the confirm button with the dialog's own onClick.
     */
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NoticeDialog.this.dismissSafely();
            if (NoticeDialog.getCallback(NoticeDialog.this) != null) {
                NoticeDialog.getCallback(NoticeDialog.this).onConfirm();
            }
        }
    };
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;

    /**
     * Static accessor that the anonymous confirm listener uses to reach the callback.
     */
    public static ButtonAction getCallback(NoticeDialog dialog) {
        return dialog.callback;
    }

    public static NoticeDialog show2(PublicActivity mainActivity, String title, ButtonAction resultCallback, String type, String title2, String message) {
        instance = new NoticeDialog(mainActivity, title, resultCallback, type, title2, message);
        instance.setContentView(R.layout.custom_common_notice);
        instance.setCancelable(false);
        instance.initialize();
        instance.showSafely();
        return instance;
    }

    public NoticeDialog(PublicActivity mainActivity, String title, ButtonAction resultCallback, String type, String title2, String message) {
        super(mainActivity, R.style.dialog);
        this.activity2 = mainActivity;
        this.callback = resultCallback;
        // Fields are first reset to empty strings and then overwritten with type, title2 and
        // message, which setupListeners displays.
        this.type = "";
        this.title = "";
        this.message = "";
        this.type = type;
        this.title = title2;
        this.message = message;
    }

    public void findViews() {
        this.titleView = findViewById(R.id.tv_title);
        this.messageView = findViewById(R.id.content);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.iconView = findViewById(R.id.jointmobile_cancellation_icon);
        this.closeButton = findViewById(R.id.ib_close);
        this.buttonContainer = findViewById(R.id.ll_button);
        this.cancelButton = findViewById(R.id.cancel_button);
        // 0 is View.VISIBLE; the cancel button is shown by default, and type "2" hides it later.
        this.cancelButton.setVisibility(0);
    }

    public void initialize() {
        setupWindow();
        findViews();
        setupListeners();
    }

    public void setupListeners() {
        this.confirmButton.setOnClickListener(confirmClickListener);
        this.closeButton.setOnClickListener(this);
        this.buttonContainer.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // This replaces confirmClickListener, so confirm clicks end up in onClick.
        this.confirmButton.setOnClickListener(this);
        // Type "1" shows a success icon with two buttons, "2" a success icon with only confirm (8
        // is View.GONE), and "3" a warning icon; any other type keeps the layout's own icon and
        // button texts.
        if (this.type.equals("1")) {
            this.iconView.setImageResource(R.drawable.icon_success);
            this.confirmButton.setText("立即前往");
            this.cancelButton.setText("先不要");
        } else if (this.type.equals("2")) {
            this.iconView.setImageResource(R.drawable.icon_success);
            this.confirmButton.setText("我知道了");
            this.cancelButton.setVisibility(8);
        } else if (this.type.equals("3")) {
            this.iconView.setImageResource(R.drawable.icon_warning);
            this.confirmButton.setText("聯繫客服");
            this.cancelButton.setText("先不要");
        }

        this.titleView.setText(this.title);
        this.messageView.setText(message);
    }

    public void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams layout = window.getAttributes();
        // A dim amount of 0 leaves the activity behind the dialog undimmed.
        layout.dimAmount = 0.0F;
        window.setAttributes(layout);
        window.getAttributes().gravity = Gravity.CENTER;
        // Runs from initialize, after show2 has called setCancelable(false), so the dialog ends up
        // cancelable.
        setCancelable(true);
        DisplayMetrics dm = new DisplayMetrics();
        this.activity2.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback is called without a null check here, so a null callback throws after
            // the dialog is dismissed.
            case R.id.btn_confirm:
                dismissSafely();
                this.callback.onConfirm();
                return;
            case R.id.cancel_button:
            case R.id.ib_close:
                dismissSafely();
                return;
            // Clicks on the button container and any other view land here and do nothing.
            default:
                return;
        }
    }
}
