/*
 * Shows a centered, transparent-background popup with an icon, title, message and one or two
 * buttons, filled either from fixed text chosen by an integer type or from a PopupModel or
 * PopupInfoModel. The static show methods create the dialog, store it in currentDialog, set the
 * layout and cancelability, run one filler and then show it. Every filler calls configureWindow,
 * bindViews and bindListeners in that order before setting text, because the listeners need the
 * bound views. The primary button dismisses and then calls the ButtonAction; the other buttons and
 * the background go through onClick, where type 3 ignores the top close button and background and
 * its negative button also saves a "later" preference.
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

import java.util.Date;

import tw.com.lorvinix.model.data.callApiResult.caseJobList.PopupModel;
import tw.com.lorvinix.model.data.callApiResult.setting.PopupInfoModel;
import tw.com.fenrilor.PublicActivity;

/**
 * [ 提示彈窗 ]
 * 依型別或資料模型顯示圖示、標題、內文與按鈕
 */
public class PopupDialog extends PublicActivityDialog implements View.OnClickListener {
    /**
     * Static and overwritten by every show call, so it points only at the most recently created
     * popup, whether still shown or already dismissed.
     */
    public static PopupDialog currentDialog;
    public PublicActivity activity = null;
    public ButtonAction callback;
    public ImageView iconView;
    public TextView titleView, messageView;
    public Button positiveButton;
    public Button negativeButton;
    public ImageButton closeButton;
    public LinearLayout popupLayout;
    /**
     * Selects the fixed text in applyTypeContent and the button labels in applyPopupModel; 3 also
     * makes the dialog non-cancelable and makes onClick ignore the top close button and
     * background.
     */
    public int type = 0;

    /**
     * 主要按鈕：關閉彈窗後通知回呼
     */
    public View.OnClickListener primaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal comes before onConfirm, so the callback runs with this popup already
            // closing; with a null callback the button only closes it.
            dismissSafely();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    };

    public PopupDialog(PublicActivity activity, String message, int type, ButtonAction callback) {
        super(activity, R.style.popup_new);
        // configureWindow later reads type and activity, so both must be set here before any
        // filler runs.
        this.type = type;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * [ 顯示彈窗 - 依型別使用預設內容 ]
     */
    public static PopupDialog showTypePopup(PublicActivity activity, String message, int type, ButtonAction callback) {
        currentDialog = new PopupDialog(activity, message, type, callback);
        // The layout has to be set before the filler, since bindViews looks up views in it and
        // bindListeners would otherwise call methods on null references.
        currentDialog.setContentView(R.layout.dialog_popup);
        // Type 3 cannot be dismissed by back or outside touch; configureWindow applies the same
        // rule again, so both places must agree.
        if (type == 3) {
            currentDialog.setCancelable(false);
        } else {
            currentDialog.setCancelable(true);
        }
        currentDialog.applyTypeContent();
        currentDialog.showSafely();
        return currentDialog;
    }

    /**
     * [ 顯示彈窗 - 支援傳遞資料物件 ]
     */
    public static <T> PopupDialog showPopup(PublicActivity activity, String content, int scene, T data, ButtonAction callback) {
        currentDialog = new PopupDialog(activity, content, scene, callback);
        currentDialog.setContentView(R.layout.dialog_popup);
        if (scene == 3) {
            currentDialog.setCancelable(false);
        } else {
            currentDialog.setCancelable(true);
        }
        // A null data or any other class fails both instanceof checks and falls back to the type's
        // fixed text, exactly as showTypePopup does.
        if (data instanceof PopupModel) {
            currentDialog.applyPopupModel((PopupModel) data);            // 綁定 <PopupModel> 之資料
        } else if (data instanceof PopupInfoModel) {
            currentDialog.applyInfoModel((PopupInfoModel) data);        // 綁定 <PopupInfoModel> 之資料
        } else {
            currentDialog.applyTypeContent();
        }
        currentDialog.showSafely();
        return currentDialog;
    }

    /**
     * [ 綁定 View - 依據 ID 綁定相關畫面 ]
     */
    public void bindViews() {
        titleView = findViewById(R.id.titleNameText);
        messageView = findViewById(R.id.popupDialogContentText);
        positiveButton = findViewById(R.id.actionButton);
        iconView = findViewById(R.id.popupDialogImage);
        closeButton = findViewById(R.id.popupDialogTopCloseImageButton);
        popupLayout = findViewById(R.id.layoutPopup);
        // The view with id closeButton is bound to negativeButton, while closeButton holds the top
        // image button; onClick branches on these ids, not on the field names.
        negativeButton = findViewById(R.id.closeButton);
    }

    /**
     * [ 系統自定義彈窗 - 依型別修改圖示、主標題、內文、按鈕文字 ]
     */
    public void applyTypeContent() {
        configureWindow();
        bindViews();
        bindListeners();
        // Types 1, 2, 3, 4, 5 and 40 have fixed text; any other type keeps whatever the layout
        // defines, and type 4 also keeps the layout's icon.
        if (type == 1) {
            titleView.setText("就差最後一步");
            messageView.setText("請先送審公司資料，才能送審職缺喔");
            positiveButton.setText("立即送審");
            iconView.setImageResource(R.drawable.ic_reminder);
        } else if (type == 2) {
            titleView.setText("已送審公司資料！");
            messageView.setText("記得要送審草稿職缺，才能完成刊登喔");
            positiveButton.setText("立即前往");
            iconView.setImageResource(R.drawable.ic_check2);
        } else if (type == 3) {
            // User mode "1" gets the application-success title; every other mode gets the
            // interview-invitation title.
            if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                titleView.setText("應徵成功，真是台灣之光！");
            } else {
                titleView.setText("面試邀請成功，太棒了！");
            }
            messageView.setText("喜歡好職站嗎？也來給個鼓勵吧！");
            positiveButton.setText("好評推推");
            negativeButton.setText("殘忍拒絕");
            // INVISIBLE rather than GONE keeps the top close button's space in the layout while
            // the negative button is shown for declining.
            closeButton.setVisibility(View.INVISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_thunbup);
        } else if (type == 4) {
            titleView.setText("咦？疑似重覆刊登了");
            messageView.setText("偵測到相似的「已刊登」職缺囉！請再確認一下");
            positiveButton.setText("我知道了");
        } else if (type == 40) {
            titleView.setText("感謝你的回報");
            messageView.setText("我們將透過Email回覆你的問題，請記得到信箱內收信唷。");
            positiveButton.setText("確定");
            iconView.setImageResource(R.drawable.ic_email);
        } else if (type == 5) {
            titleView.setText("就差最後一步");
            messageView.setText("請先送審個人資料，才能送審職缺喔");
            positiveButton.setText("立即送審");
            iconView.setImageResource(R.drawable.ic_reminder);
        }
    }

    /**
     * [ 假如資料有給自訂標題、內容及按鈕文字，則使用之 ]
     */
    public final void applyInfoModel(PopupInfoModel model) {
        configureWindow();
        bindViews();
        bindListeners();
        // Each text only overrides the layout default when AppUtils2.isNotEmpty accepts it, so a
        // model with an empty title keeps the layout's title.
        if (AppUtils2.isNotEmpty(model.getTitle())) {
            titleView.setText(model.getTitle());
        }
        if (AppUtils2.isNotEmpty(model.getContent())) {
            messageView.setText(model.getContent());
        }
        if (AppUtils2.isNotEmpty(model.getBtnText())) {
            positiveButton.setText(model.getBtnText());
        }
        // Info popups always hide the negative button and the icon, leaving a single button.
        negativeButton.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
    }

    /**
     * [ 依據 <PopupModel> 模型之資料 - 自動綁定進行更新 ]
     */
    public final void applyPopupModel(PopupModel model) {
        configureWindow();
        bindViews();
        bindListeners();
        // Title and content are set as given, even when empty; only types 6, 7 and 8 relabel the
        // two buttons, and other types keep the layout labels.
        titleView.setText(model.getTitle());
        messageView.setText(model.getContent());
        if (type == 6) {
            positiveButton.setText("使用置頂");
            negativeButton.setText("我知道了");
        } else if (type == 7) {
            positiveButton.setText("確定關閉");
            negativeButton.setText("我再想想");
        } else if (type == 8) {
            positiveButton.setText("確定編輯");
            negativeButton.setText("我再想想");
        }
        // Model popups always show the negative button, together with the question icon.
        negativeButton.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_popup_question);
    }

    /**
     * [ 綁定點擊事件 ]
     */
    public void bindListeners() {
        // 主要按鈕使用 primaryClickListener，其餘由本類別處理
        positiveButton.setOnClickListener(primaryClickListener);
        closeButton.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    /**
     * [ 內建之彈窗屬性設定 ]
     */
    public void configureWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.bg_transparent);
        window.setWindowAnimations(R.style.anim_pop_up_view);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of 0 leaves the activity behind the popup undimmed.
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        window.getAttributes().gravity = Gravity.CENTER;
        // Repeats the show methods' cancelability rule, so a filler called on its own still keeps
        // type 3 non-cancelable.
        setCancelable(type != 3);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * 處理關閉及次要按鈕之點擊
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The negative button closes every type, and for type 3 first saves a "later" choice and
        // the current time under "client"; the top close button and background close every type
        // except 3, and clicks on any other view are ignored.
        if (id != R.id.closeButton) {
            if (id == R.id.popupDialogTopCloseImageButton || id == R.id.layoutPopup) {
                if (type != 3) {
                    dismissSafely();
                }
            }
        } else {
            if (type == 3) {
                activity.putStringPref("client", "show_score_type", "later");
                // The time is saved as epoch milliseconds written out as a decimal string.
                activity.putStringPref("client", "show_score_time", "" + (new Date()).getTime());
            }
            dismissSafely();
        }
    }
}
