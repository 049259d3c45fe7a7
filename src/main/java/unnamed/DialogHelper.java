/*
 * Builds and shows the app's dialogs from static methods that take the current activity. It covers
 * bottom action sheets built on one shared four-row layout, alert dialogs made through
 * AlertDialogBuilder, and date and time pickers whose range comes from a type string. It also
 * covers a bottom-sheet list, an image preview and a report menu; the other methods hand work to
 * helper classes. Most entry points return at once when the activity is finishing, and clicks
 * reach the caller through the nested listener interfaces. The one shared state is the static
 * getUri, which showPhotoDialog writes and showPhotoDialogInner reads.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.GroupStatus;
import tw.com.fenrilor.FullCheckAppVersion;
import tw.com.fenrilor.ModelItem.DialogMenuItem;
import tw.com.fenrilor.PublicActivity;

/**
 * Dialog相關輔助類別
 * 提供常用Dialog的集中管理，包含各種對話框、選單、選擇器
 */
public class DialogHelper {

    // 建立一個不處理任何事件的圖片載入監聽器（未被保留）
    static {
        // An anonymous Glide RequestListener is built once when the class loads. Both callbacks
        // return false, which under Glide's contract lets Glide carry on with its default handling
        // of a failed or loaded drawable.
        new RequestListener<Drawable>() {
            /**
             * 載入失敗時的處理
             */
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            /**
             * 資源準備就緒時的處理
             */
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    public static boolean flag_one;
    public static boolean flag_two;
    // 照片對話框使用的檔案URI
    public static String getUri;

    /**
     * 工具函式1:建立搜尋過濾器
     *
     * @param activity Activity實例
     * @param json     搜尋條件JSON資料
     * @return SearchFilterHelper實例，失敗時返回null
     */
    public static SearchFilterHelper buildSearchFilter(PublicActivity activity, String json) {
        // Returns whatever SearchFilterHelper.create builds. Any exception it throws is printed
        // and swallowed, and null is returned, so callers must check the result for null.
        try {
            return SearchFilterHelper.create(activity, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 工具函式2:顯示指導對話框
     *
     * @param activity Activity實例
     * @param content  提示內容文字
     * @param type     對話框類型
     * @param callback 動作回呼
     */
    public static void showGuideDialog(PublicActivity activity, String content, int type, ButtonAction callback) {
        try {
            // The finishing check sits inside the try, so an exception from it or from
            // showTypePopup is only printed. No popup is attached to an activity that is already
            // closing.
            if (activity.isFinishing()) return;
            PopupDialog.showTypePopup(activity, content, type, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工具函式3:顯示定位提示
     *
     * @param activity Activity實例
     */
    public static void showLocationPrompt(PublicActivity activity) {
        // Unlike the try-wrapped helpers above, an exception from LocationPermissionHelper.show
        // reaches the caller; the finishing check is the only guard.
        if (activity.isFinishing()) return;
        LocationPermissionHelper.show(activity);
    }

    /**
     * 工具函式4:顯示分享選單
     *
     * @param activity     Activity實例
     * @param callback     分享回呼
     * @param titleMessage 分享標題訊息
     */
    public static void showShareOptions(PublicActivity activity, ButtonAction callback, String titleMessage) {
        // The callback and titleMessage pass straight through to
        // LocationPermissionHelper.showWithCallback. Nothing here catches its exceptions, so they
        // reach the caller.
        if (activity.isFinishing()) return;
        LocationPermissionHelper.showWithCallback(activity, callback, titleMessage);
    }

    /**
     * 工具函式5:顯示確認面板
     *
     * @param activity Activity實例
     * @param message  確認訊息
     */
    public static void showConfirmSheet(PublicActivity activity, String message) {
        // Same pattern as showLocationPrompt: the finishing guard, then a direct hand-off with no
        // exception handling.
        if (activity.isFinishing()) return;
        ConfirmSheetHelper.show(activity, message);
    }

    /**
     * 工具函式6:顯示履歷選擇對話框
     *
     * @param activity 父層 Activity 實例
     * @param listener 點擊事件監聽器
     */
    public static void showResumeOptions(Activity activity, TwoActionListener listener) {
        // Returns without building anything when the activity is finishing, so neither listener
        // method can fire for this call.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入自訂版面配置
        dialog.setContentView(2131493293);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框各元件
        LinearLayout actionTake1 = dialog.findViewById(2131297710);
        // The window setup below is repeated in every custom sheet in this class. Zeroing the
        // decor view padding removes the window's default inset. Width -1 (MATCH_PARENT) and
        // height -2 (WRAP_CONTENT) make the window as wide as the screen and as tall as its
        // content. Gravity 80 (Gravity.BOTTOM) pins it to the bottom edge.
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        // The edited LayoutParams only take effect once they are passed back through
        // setAttributes, so this call must come after the width and height are set.
        dialogWindow.setAttributes(lp);
        // 初始化按鈕元件
        LinearLayout actionBtn1 = dialog.findViewById(2131297795);
        LinearLayout actionBtn2 = dialog.findViewById(2131297794);
        // 隱藏不需要的按鈕
        LinearLayout decorView2 = dialog.findViewById(2131297732);
        // Visibility 8 is View.GONE, so this row and the one hidden next take no space. Only the
        // two rows that get click listeners below are left in the sheet.
        decorView2.setVisibility(8);
        LinearLayout actionBtn4 = dialog.findViewById(2131297691);
        actionBtn4.setVisibility(8);
        // The row held in actionBtn1 reports onFirstAction, and the row held in actionBtn2 reports
        // onSecondAction.
        final LinearLayout finalActionBtn = actionBtn1;
        final LinearLayout finalActionBtn2 = actionBtn2;

        /**
         * 第一個按鈕點擊事件
         */
        finalActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing. The listener call below runs in either case.
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // With a null listener, the click only closes the dialog and nothing is reported.
                if (listener != null) {
                    listener.onFirstAction();
                    dialog.dismiss();
                }
            }
        });
        /**
         * 第二個按鈕點擊事件
         */
        finalActionBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // The second row reports its click after the sheet has been closed by the block
                // above.
                if (listener != null) {
                    listener.onSecondAction();
                }
            }
        });

        // Cancelable means a back press closes the sheet, and neither listener method is called in
        // that case.
        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            // show() throws WindowManager.BadTokenException when the activity's window token is no
            // longer valid. The exception is printed and the sheet simply does not appear.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * 工具函式7:取得履歷資料
     *
     * @param activity Activity實例
     * @param param1   參數1
     * @param param2   參數2
     * @param param3   參數3
     * @param callback API回呼
     * @return 履歷資料取得器，失敗時返回null
     */
    public static ResumeFetcher fetchResumeData(PublicActivity activity, String param1, String param2, String param3, ApiCallback callback) {
        try {
            // Any exception from ResumeFetcher.create is printed, and null is returned instead of
            // a fetcher, so callers must check the result for null.
            return ResumeFetcher.create(activity, param1, param2, param3, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 工具函式8:顯示選擇底部Sheet
     *
     * @param activity Activity實例
     * @param message1 選項1訊息
     * @param message2 選項2訊息
     * @param model    資料模型
     */
    public static void showChoiceSheet(PublicActivity activity, String message1, String message2, SwipeRefreshLayout model) {
        if (activity.isFinishing()) return;
        try {
            // The sheet is shown only for a live activity. Any exception from ChoiceSheetHelper is
            // printed rather than thrown.
            ChoiceSheetHelper.show(activity, message1, message2, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工具函式9:顯示帶標題的選擇Sheet
     *
     * @param activity Activity實例
     * @param title    標題文字
     * @param message1 選項1訊息
     * @param message2 選項2訊息
     * @param model    資料模型
     */
    public static void showChoiceSheetWithTitle(PublicActivity activity, String title, String message1, String message2, SwipeRefreshLayout model) {
        if (activity.isFinishing()) return;
        try {
            // Always passes true as the flag after message2, so this entry point cannot switch
            // that option off. Use showChoiceSheet when no title is wanted.
            ChoiceSheetHelper.showWithTitle(activity, title, message1, message2, true, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工具函式10:取得個人資料
     *
     * @param activity Activity實例
     * @param param    參數
     * @param callback API回呼
     * @return 個人資料取得器，失敗時返回null
     */
    public static ProfileFetcher fetchProfileData(PublicActivity activity, String param, ApiCallback callback) {
        try {
            // As with fetchResumeData, a failed create yields null rather than an exception.
            return ProfileFetcher.create(activity, param, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 工具函式11:顯示數量確認對話框
     *
     * @param activity Activity實例
     * @param count    操作數量
     * @param callback 確認回呼
     */
    public static void showCountConfirm(Activity activity, int count, CancelActionListener callback) {
        // Returns before any dialog is built when the activity is finishing, so neither
        // CancelActionListener method is called.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入確認對話框版面配置
        dialog.setContentView(2131493042);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框各元件
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setAttributes(lp);
        // 初始化文字和按鈕元件
        AppCompatTextView textView = dialog.findViewById(2131298859);
        LinearLayout confirmButton = dialog.findViewById(2131297929);
        // The confirm and cancel rows are looked up next. The message below is formatted with
        // count as its single argument; for example, count 3 fills the placeholder with 3.
        LinearLayout cancelButton = dialog.findViewById(2131297928);
        // 設定確認訊息
        textView.setText(activity.getString(2131820883, new Object[]{Integer.valueOf(count)}));
        LinearLayout finalCancelButton = cancelButton;
        final LinearLayout finalConfirmButton = confirmButton;

        /**
         * 確認按鈕點擊事件
         */
        finalConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before the dismissal, unlike the other sheets, so
                // onConfirm is called while the dialog is still showing.
                if (callback != null) {
                    callback.onConfirm();
                }

                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        /**
         * 取消按鈕點擊事件
         */
        finalCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() fires only from this button. Closing the dialog with a back press,
                // which setCancelable allows, calls neither callback method.
                if (callback != null) {
                    callback.cancel();
                }

                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        try {
            // Same guarded show as the other sheets: a BadTokenException is printed and nothing
            // appears.
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 工具函式12:顯示置頂對話框
     * 提供置頂開關與刪除選項
     *
     * @param activity 父層 Activity 實例
     * @param status   置頂狀態代碼
     * @param listener 點擊事件監聽器
     */
    public static void showTopPinDialog(Activity activity, String status, ResumeChoiceListener listener) {
        // Returns early for a finishing activity, so no pin or delete callback can fire.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入自訂版面配置
        dialog.setContentView(2131493293);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框各元件
        LinearLayout actionTake1 = dialog.findViewById(2131297710);
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setAttributes(lp);
        // 隱藏不需要的按鈕
        LinearLayout actionBtn2 = dialog.findViewById(2131297794);
        actionBtn2.setVisibility(8);
        LinearLayout actionBtn1 = dialog.findViewById(2131297795);
        // The third and fourth rows are hidden. Only the first row, made visible with 0
        // (View.VISIBLE), and the second row, which is wired for delete below, remain.
        actionBtn1.setVisibility(8);
        // 顯示置頂按鈕
        LinearLayout actionBtn4 = dialog.findViewById(2131297691);
        actionBtn4.setVisibility(0);
        TextView title = dialog.findViewById(2131299211);
        // 根據置頂狀態設定顯示內容
        ImageView ivIcon = dialog.findViewById(2131297231);

        // Any status other than exactly "0" takes the first branch, null included. For example,
        // "1" or null selects the first text and icon, and "0" selects the second.
        if (status == null || !status.equals("0")) {
            // 已置頂，顯示取消置頂選項
            title.setText("\u53d6\u6d88\u7f6e\u9802");
            ivIcon.setImageResource(2131231378);
        } else {
            // 未置頂，顯示置頂選項
            title.setText("\u7f6e\u9802");
            ivIcon.setImageResource(2131231377);
        }

        // The second row is reused as a delete entry with fixed text and a fixed icon.
        TextView title2 = dialog.findViewById(2131299280);
        String deleteText = "刪除";
        title2.setText(deleteText);
        ImageView ivIcon2 = dialog.findViewById(2131297247);
        ivIcon2.setImageResource(2131231376);

        /**
         * 刪除按鈕點擊事件
         */
        dialog.findViewById(2131297732).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete row reports onThirdAction, and the pin row (actionBtn4) below reports
                // onSecondAction. This sheet never calls onFirstAction or onFourthAction.
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (listener != null) {
                    listener.onThirdAction();
                }
            }
        });
        /**
         * 置頂/取消置頂按鈕點擊事件
         */
        actionBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (listener != null) {
                    listener.onSecondAction();
                }
            }
        });

        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the booking date/time dialog, on dateTime ("yyyy-M-d H:m") when one is set, else on
     * now.
     */
    public static void showUpdateDialog(PublicActivity activity, DateCallback callback, String dateTime) {
        // A null or empty dateTime opens a fresh booking dialog. Any other string goes to
        // createForEdit unparsed, and that method does the reading.
        if (dateTime == null || dateTime.isEmpty()) {
            BookingDateTimeDialog.create(activity, callback);
        } else {
            BookingDateTimeDialog.createForEdit(activity, callback, dateTime);
        }
    }

    /**
     * 函式12:顯示時間選擇器
     * 提供標準時間選擇功能，用於時間設定
     *
     * @param activity          Activity實例
     * @param onTimeSetListener 時間變更監聽器
     * @param hour              小時
     * @param minute            分鐘
     * @return TimePickerDialog實例
     */
    public static TimePickerDialog showTimePicker(Activity activity, TimePickerDialog.OnTimeSetListener onTimeSetListener, int hour, int minute) {
        // 建立自訂時間選擇對話框
        CustomTimePickerDialog dialog = new CustomTimePickerDialog(
                activity,
                onTimeSetListener,
                hour,
                minute,
                true
        );

        dialog.setCancelable(true);
        // The buttons are read only after show(), because an AlertDialog creates its buttons when
        // it is first shown; getButton returns null before that.
        dialog.show();

        // 客製化按鈕樣式
        Button button = dialog.getButton(-1);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The positive button
        // gets new text and a new colour; the negative button gets only a colour.
        Resources resources = activity.getResources();
        button.setTextColor(resources.getColor(2131099811));
        button.setText(activity.getString(2131820706));
        Button button2 = dialog.getButton(-2);
        button2.setTextColor(activity.getResources().getColor(2131099803));

        // The returned dialog is already showing and restyled, so callers keep it only to dismiss
        // or inspect it.
        return dialog;
    }


    /**
     * 函式13:檢查應用程式版本
     * 檢查應用程式版本並顯示更新對話框
     *
     * @param activity Activity實例
     * @param dialog   對話框構建器
     */
    public static void checkAppVersion(PublicActivity activity, AlertDialogBuilder dialog) {
        try {
            // The show time is recorded before the update screen starts. If recording throws, the
            // exception is printed and the screen is not started.
            if (activity.isFinishing()) return;
            // 記錄現在顯示的時間
            FullCheckAppVersion.recordShowTimeNow(activity);

            // 開始更新畫面
            FullCheckAppVersion.startUpdateScreen(activity, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在選單項目中尋找指定key的位置
     *
     * @param items 選單項目
     * @param key   要尋找的key
     * @return 項目索引，找不到時返回0
     */
    public static int findMenuItemIndex(List<DialogMenuItem> items, String key) {
        // Scans the items in order and returns the index of the first key that matches. For
        // example, with keys [a, b, c], "b" gives 1. A missing key such as "z" gives 0, which is
        // the same result as a match on the first item.
        int foundIndex = 0;
        int index = 0;
        for (DialogMenuItem item : items) {
            // Compares with item.key as the receiver, so a null key argument simply never matches.
            // When keys repeat, the earliest item wins.
            if (item.key.equals(key)) {
                foundIndex = index;
                break;
            }
            index++;
        }
        return foundIndex;
    }

    /**
     * 顯示底部動作面板
     * 依參數決定是否顯示標題及各動作按鈕的文字與圖示
     */
    public static void showActionSheet(Activity activity, boolean showTitle, String titleText, boolean showFirst, boolean showSecond,
            boolean showThird, boolean showFourth, String firstText, String secondText, String thirdText, String fourthText,
            int firstIcon, int secondIcon, int thirdIcon, int fourthIcon, SheetActionListener listener) {
        // Returns early when the activity is finishing, so no SheetActionListener method is called
        // for this request.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入自訂版面配置
        dialog.setContentView(2131493293);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框各元件
        LinearLayout actionTake1 = dialog.findViewById(2131297710);
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setAttributes(lp);
        // 設定標題
        if (showTitle) {
            // The title row is only ever made visible here. When showTitle is false, titleText is
            // ignored and the row keeps whatever visibility the layout gives it.
            LinearLayout titleLayout = dialog.findViewById(2131297847);
            titleLayout.setVisibility(0);
            TextView title = dialog.findViewById(2131299421);
            title.setText(titleText);
        }
        // These are the four rows in layout order. Each show flag either fills that row's text and
        // icon and binds its click, or sets the row to GONE so it takes no space.
        LinearLayout firstButton = dialog.findViewById(2131297691);
        LinearLayout secondButton = dialog.findViewById(2131297732);
        LinearLayout thirdButton = dialog.findViewById(2131297794);
        LinearLayout fourthButton = dialog.findViewById(2131297795);
        if (showFirst) {
            TextView firstTitle = dialog.findViewById(2131299211);
            firstTitle.setText(firstText);
            ImageView firstIconView = dialog.findViewById(2131297231);
            // Each icon argument is passed straight to setImageResource, so it must be a drawable
            // resource id. Its text argument is used only when the row is shown.
            firstIconView.setImageResource(firstIcon);
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed first and the listener is told afterwards, so every
                    // callback runs with this sheet already dismissed.
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (listener != null) {
                        listener.onFirstAction();
                    }
                }
            });
        } else {
            firstButton.setVisibility(8);
        }
        if (showSecond) {
            TextView secondTitle = dialog.findViewById(2131299280);
            secondTitle.setText(secondText);
            ImageView secondIconView = dialog.findViewById(2131297247);
            secondIconView.setImageResource(secondIcon);
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (listener != null) {
                        // The second row maps one-to-one onto onSecondAction. Only the third and
                        // fourth rows swap callbacks, as noted below.
                        listener.onSecondAction();
                    }
                }
            });
        } else {
            secondButton.setVisibility(8);
        }
        if (showThird) {
            TextView thirdTitle = dialog.findViewById(2131299360);
            thirdTitle.setText(thirdText);
            ImageView thirdIconView = dialog.findViewById(2131297278);
            thirdIconView.setImageResource(thirdIcon);
            // 第三列按鈕對應第四個回調
            thirdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (listener != null) {
                        listener.onFourthAction();
                    }
                }
            });
        } else {
            thirdButton.setVisibility(8);
        }
        if (showFourth) {
            TextView fourthTitle = dialog.findViewById(2131299361);
            fourthTitle.setText(fourthText);
            ImageView fourthIconView = dialog.findViewById(2131297279);
            fourthIconView.setImageResource(fourthIcon);
            // 第四列按鈕對應第三個回調
            fourthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (listener != null) {
                        listener.onThirdAction();
                    }
                }
            });
        } else {
            fourthButton.setVisibility(8);
        }

        // Cancelable lets a back press close the sheet without calling any listener method.
        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * 動作面板回調介面
     * 定義面板中各按鈕點擊後的回調方法
     */
    public interface SheetActionListener {
        /**
         * 第一個按鈕點擊回調
         */
        public abstract void onFirstAction();

        /**
         * 第二個按鈕點擊回調
         */
        public abstract void onSecondAction();

        /**
         * 第四列按鈕點擊回調
         */
        public abstract void onThirdAction();

        /**
         * 第三列按鈕點擊回調
         */
        public abstract void onFourthAction();
    }

    /**
     * 函式15:顯示底部Sheet清單
     *
     * @param activity Activity實例
     * @param data     資料字串
     * @param title    標題
     */
    public static void showBottomSheetList(PublicActivity activity, String data, String title) {
        // Unlike the other sheets, this dialog uses its own theme, animation and layout, and it
        // hosts a BottomSheetBehavior-driven list.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886318);
        // 載入底部Sheet版面配置
        dialog.setContentView(2131493274);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框視窗設定
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886886);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        // Gravity 17 is Gravity.CENTER, so this window is centred rather than pinned to the
        // bottom. The sliding motion comes from the BottomSheetBehavior inside it.
        dialogWindow.setGravity(17);
        dialogWindow.setAttributes(lp);
        // 顯示底部Sheet容器並展開
        View constraintLayout2 = dialog.findViewById(2131296469);
        ConstraintLayout constraintLayout = (ConstraintLayout) constraintLayout2;
        constraintLayout.setVisibility(0);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the container sits in a
        // CoordinatorLayout with that behavior. State 3 (STATE_EXPANDED) opens the sheet fully,
        // and hideable allows it to reach STATE_HIDDEN.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialog.findViewById(2131296469));
        behavior.setState(3);
        behavior.setHideable(true);
        // 關閉按鈕點擊事件
        LinearLayout actionBtn = dialog.findViewById(2131297831);
        final BottomSheetBehavior<View> finalBehavior = behavior;
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting state 5 (STATE_HIDDEN) does not close the dialog directly. The callback
                // registered below sees the new state and dismisses the dialog.
                finalBehavior.setState(5);
            }
        });


        RecyclerView recyclerView = dialog.findViewById(2131298459);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Orientation 1 is RecyclerView.VERTICAL, so the list scrolls vertically.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);


        // 初始化履歷底部Sheet控制器
        new ResumeBottomSheetController(activity, recyclerView, behavior, data, title, "",
                new HashMap<String, String>()).setupBottomSheet();


        // Both state 5 (STATE_HIDDEN) and state 4 (STATE_COLLAPSED) dismiss the dialog. So either
        // the close button or dragging the sheet down ends it, as long as the activity is alive.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                if ((i == 5 || i == 4) && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });

        // Cancelable lets a back press close the dialog directly, without passing through the
        // sheet states.
        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 函式16:顯示分享對話框
     *
     * @param activity Activity實例
     * @param shopId   商家ID
     * @param job_no   職缺編號
     * @param source   來源標識
     * @param userId   用戶ID
     * @param title    分享標題
     */
    public static void showShareDialog(PublicActivity activity, String shopId, String job_no, String source, String userId, String title) {
        if (activity.isFinishing()) return;
        try {
            // 呼叫具體的分享對話框實作
            ShareHelper.show(activity, shopId, job_no, source, userId, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 函式17:顯示封鎖面板
     *
     * @param activity    Activity實例
     * @param blockStatus 封鎖狀態
     * @param listener    點擊事件監聽器
     */
    public static void showBlockSheet(Activity activity, String blockStatus, ResumeChoiceListener listener) {
        // Returns early for a finishing activity, so no block, report or resume callback can fire.
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入自訂版面配置
        dialog.setContentView(2131493293);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框各元件
        LinearLayout actionTake1 = dialog.findViewById(2131297710);
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setAttributes(lp);
        // 初始化已封鎖時顯示的按鈕元件
        LinearLayout action4Take1 = dialog.findViewById(2131297853);
        // 根據封鎖狀態設定按鈕顯示
        LinearLayout actionBtn2 = dialog.findViewById(2131297794);
        // The already-blocked row replaces the block row only when blockStatus equals
        // GroupStatus.Block's code. A null or any other value shows the block row instead.
        if (blockStatus != null && blockStatus.equals(GroupStatus.Block.getCode())) {
            action4Take1.setVisibility(0);
            actionBtn2.setVisibility(8);
        } else {
            action4Take1.setVisibility(8);
            actionBtn2.setVisibility(0);
        }
        // 隱藏不需要的按鈕
        LinearLayout actionBtn1 = dialog.findViewById(2131297795);
        actionBtn1.setVisibility(8);
        LinearLayout actionBtn4 = dialog.findViewById(2131297691);
        // The fourth row and the first row (actionBtn4) are set to GONE.
        actionBtn4.setVisibility(8);
        // 設定封鎖按鈕 - 我要封鎖
        TextView title = dialog.findViewById(2131299360);
        // The block text and icon go into the third row's views, which is the row held in
        // actionBtn2.
        String blockText = "我要封鎖";
        title.setText(blockText);
        ImageView ivIcon = dialog.findViewById(2131297278);
        ivIcon.setImageResource(2131231178);
        // 設定查看求職者資料按鈕
        TextView title2 = dialog.findViewById(2131299211);
        String resumeText = "查看求職者資料";
        // The resume text is written into the first row's views, the row held by actionBtn4. The
        // report text below goes into the second row.
        title2.setText(resumeText);
        // 設定舉報按鈕
        TextView title4 = dialog.findViewById(2131299280);
        String reportText = "我要舉報";
        title4.setText(reportText);
        // 設定查看求職者資料圖示
        ImageView ivIcon2 = dialog.findViewById(2131297231);
        ivIcon2.setImageResource(2131231553);
        // 設定舉報圖示
        ImageView ivIcon4 = dialog.findViewById(2131297247);
        ivIcon4.setImageResource(2131231321);

        /**
         * 封鎖按鈕點擊事件
         */
        actionBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // Mapping in this sheet: the block row reports onFirstAction, the report row
                // reports onThirdAction, the first row reports onSecondAction, and the
                // already-blocked row reports onFourthAction.
                if (listener != null) {
                    listener.onFirstAction();
                }
            }
        });

        /**
         * 舉報按鈕點擊事件
         */
        dialog.findViewById(2131297732).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (listener != null) {
                    listener.onThirdAction();
                }
            }
        });

        /**
         * 查看求職者資料按鈕點擊事件
         */
        actionBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (listener != null) {
                    listener.onSecondAction();
                }
            }
        });

        /**
         * 已封鎖時按鈕點擊事件
         */
        action4Take1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    // 關閉對話框
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (listener != null) {
                    listener.onFourthAction();
                }
            }
        });

        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 函式19:顯示帶資料的對話框
     * 資料為null時不顯示
     *
     * @param activity Activity實例
     * @param message  對話框訊息
     * @param type     對話框類型
     * @param source   對話框資料
     * @param callback 動作回呼
     * @param <T>      泛型類型
     */
    public static <T> void showGuideDialogWithData(PublicActivity activity, String message, int type, T source, ButtonAction callback) {
        // 如果資料為null則不執行
        if (source == null) return;
        try {
            // The null check on source comes before the finishing check, so a null source never
            // reaches PopupDialog even for a live activity.
            if (activity.isFinishing()) return;
            PopupDialog.showPopup(activity, message, type, source, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 確認/取消回調介面
     */
    public interface CancelActionListener {
        /**
         * 取消操作回調
         */
        public abstract void cancel();

        /**
         * 確認操作回調
         */
        public abstract void onConfirm();
    }

    /**
     * 顯示日期選擇器
     * 依類型計算可選的最小與最大日期
     *
     * @param activity   Activity實例
     * @param listener   日期設定監聽器
     * @param year       年
     * @param month      月（從1開始）
     * @param day        日
     * @param minDate    最小日期（毫秒）
     * @param hasMinDate 是否使用傳入的最小日期
     * @param type       日期欄位類型
     * @param source     呼叫來源
     * @return DatePickerDialog實例
     */
    public static DatePickerDialog showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, int year, int month,
            int day, long minDate, boolean hasMinDate, String type, String source) {
        Calendar calendar = Calendar.getInstance();
        // Starts from the current instant. Field numbers below follow Calendar: 1 is YEAR, 2 is
        // MONTH and 5 is DAY_OF_MONTH.
        calendar.setTimeInMillis(System.currentTimeMillis());
        long maxDate;
        // type is dereferenced first, so it must not be null. The "birth" branch ignores both
        // minDate and hasMinDate.
        if (type.equals("birth")) {
            // 生日：最早為70年前的1月1日，最晚為今天
            int currentYear = calendar.get(1);
            maxDate = calendar.getTime().getTime();
            // set(year, month, day) leaves the time of day untouched. For a current year Y, the
            // range therefore runs from January 1 of Y−70, at the current clock time, up to now.
            calendar.set(currentYear - 70, 0, 1);
            minDate = calendar.getTime().getTime();
        } else {
            // Setting the same year, month and day again leaves the instant unchanged, time of day
            // included. So the default minimum is the current moment, not midnight.
            calendar.set(calendar.get(1), calendar.get(2), calendar.get(5));
            if (!hasMinDate) {
                // With hasMinDate false, the caller's minDate is discarded and replaced by now.
                minDate = calendar.getTime().getTime();
            }
            if (type.equals("publish")) {
                // "publish" allows picking up to 30 days ahead: from day D, the last selectable
                // day is D+30.
                calendar.add(5, 30);
            } else if (type.equals("work_time_type") || type.equals("invite_time")) {
                // source is read only for these two types, and it must then be non-null. From
                // postMission with a given minimum, the window is minDate through minDate plus 6
                // days, seven days in all; otherwise the window runs one year from now.
                if (source.equals("postMission") && hasMinDate) {
                    calendar.setTimeInMillis(minDate);
                    calendar.add(5, 6);
                } else {
                    calendar.add(1, 1);
                }
            }
            // Any other type leaves the calendar at now, so the latest selectable date is today.
            maxDate = calendar.getTime().getTime();
        }
        // The month argument arrives 1-based, but the picker uses 0-based months, so for example
        // month 3 (March) becomes 2.
        RangeDatePickerDialog dialog = new RangeDatePickerDialog(activity, listener, year, month - 1, day, minDate, maxDate);
        dialog.setCancelable(true);
        dialog.show();

        // 客製化按鈕樣式
        Button button = dialog.getButton(-1);
        // The buttons are restyled only after show(), for the same reason as in showTimePicker.
        button.setTextColor(activity.getResources().getColor(2131099811));
        button.setText(activity.getString(2131820706));
        dialog.getButton(-2).setTextColor(activity.getResources().getColor(2131099803));
        dialog.adjustLayout();
        return dialog;
    }

    /**
     * 顯示有日期範圍限制的日期選擇器
     *
     * @param activity   Activity實例
     * @param listener   日期設定監聽器
     * @param year       年
     * @param month      月（從1開始）
     * @param day        日
     * @param minDate    最小日期（毫秒）
     * @param hasMinDate 是否使用傳入的最小日期
     * @param type       日期欄位類型
     * @return DatePickerDialog實例
     */
    public static DatePickerDialog showLimitedDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, int year, int month,
            int day, long minDate, boolean hasMinDate, String type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Uses the same range rules as showDatePicker, except that work_time_type and invite_time
        // always allow one year from now; there is no postMission case and no source parameter.
        Long maxTime;
        Long minTime;
        if (type.equals("birth")) {
            // 生日：最早為70年前的1月1日，最晚為今天
            int currentYear = calendar.get(1);
            maxTime = calendar.getTime().getTime();
            calendar.set(currentYear - 70, 0, 1);
            minTime = calendar.getTime().getTime();
        } else {
            calendar.set(calendar.get(1), calendar.get(2), calendar.get(5));
            // With hasMinDate, the caller's minDate is boxed and used unchanged. Otherwise the
            // current instant is the minimum.
            minTime = hasMinDate ? Long.valueOf(minDate) : Long.valueOf(calendar.getTime().getTime());
            if (type.equals("publish")) {
                calendar.add(5, 30);
            } else if (type.equals("work_time_type") || type.equals("invite_time")) {
                // The maximum is one year from the current instant, whatever minimum was chosen
                // above.
                calendar.add(1, 1);
            }
            maxTime = calendar.getTime().getTime();
        }
        RangeDatePickerDialog dialog = new RangeDatePickerDialog(activity, listener, year, month - 1, day, minTime, maxTime);
        dialog.setCancelable(true);
        dialog.show();

        // 客製化按鈕樣式
        Button button = dialog.getButton(-1);
        button.setTextColor(activity.getResources().getColor(2131099811));
        button.setText(activity.getString(2131820706));
        dialog.getButton(-2).setTextColor(activity.getResources().getColor(2131099803));
        dialog.adjustLayout();
        return dialog;
    }

    /**
     * 顯示選項面板
     *
     * @param activity Activity實例
     * @param callback 選項回呼
     */
    public static void showOptionSheet(PublicActivity activity, OptionCallback callback) {
        try {
            // The finishing check is inside the try, matching showGuideDialog.
            if (activity.isFinishing()) return;
            OptionSheetHelper.show(activity, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顯示帶預設值的選項面板
     *
     * @param activity Activity實例
     * @param callback 選項回呼
     * @param value    預設值
     */
    public static void showOptionSheetWithValue(PublicActivity activity, OptionCallback callback, String value) {
        try {
            // There is no isFinishing check here, unlike showOptionSheet. value is passed straight
            // to OptionSheetHelper, and any exception is printed.
            OptionSheetHelper.showWithValue(activity, callback, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顯示置頂的全螢幕提示對話框
     *
     * @param activity     Activity實例
     * @param headerHeight 頂部區塊高度
     */
    public static void showTopNoticeDialog(Activity activity, int headerHeight) {
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886354);
        dialog.setContentView(2131493285);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 點擊背景關閉
        LinearLayout rootLayout = dialog.findViewById(2131297710);
        // Tapping anywhere on the root layout closes the notice, in addition to the close button
        // below.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        // 前四個字使用強調色
        TextView noticeText = dialog.findViewById(2131299264);
        SpannableString spannable = new SpannableString(activity.getResources().getString(2131821712));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Characters 0 to 3 get the accent colour, so
        // the string must be at least four characters long or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131100038)), 0, 4, 33);
        noticeText.setText(spannable);
        // 初始化對話框視窗設定
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(2131100107);
        dialogWindow.setWindowAnimations(2131886653);
        // Gravity 48 is Gravity.TOP, and both sizes below are -1 (MATCH_PARENT), so the notice
        // covers the screen from the top edge.
        dialogWindow.setGravity(48);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -1;
        LinearLayout headerLayout = dialog.findViewById(2131297849);
        // headerHeight is in pixels, as layout params always are; for example, 120 gives a
        // full-width header 120 px tall.
        headerLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, headerHeight));
        // 關閉按鈕點擊事件
        ImageButton closeButton = dialog.findViewById(2131297313);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 顯示資訊面板
     *
     * @param activity Activity實例
     */
    public static void showInfoSheet(PublicActivity activity) {
        if (activity.isFinishing()) return;
        // Exceptions from InfoSheetHelper.show are not caught and reach the caller.
        InfoSheetHelper.show(activity);
    }

    /**
     * 顯示輸入對話框
     *
     * @param activity Activity實例
     * @param param1   參數1
     * @param param2   參數2
     * @param callback API回呼
     * @return 輸入對話框，失敗時返回null
     */
    public static RejectApplyDialog showInputDialog(PublicActivity activity, String param1, String param2, ApiCallback callback) {
        try {
            // A failed show4 is printed, and null is returned in place of the dialog, so callers
            // must check for null.
            return RejectApplyDialog.show4(activity, param1, param2, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 顯示選單對話框
     *
     * @param activity      Activity實例
     * @param title         標題
     * @param selectedIndex 預設選取的項目索引
     * @param items         選單項目
     * @param listener      選取回呼
     * @param cancelable    是否可取消
     */
    public static void showMenuDialog(Activity activity, String title, int selectedIndex, List<DialogMenuItem> items,
            MenuListDialog.OnMenuItemListener listener, boolean cancelable) {
        if (activity.isFinishing()) return;
        // selectedIndex is passed through unchecked. When it comes from findMenuItemIndex, a
        // missing key selects item 0.
        MenuListDialog menuDialog = MenuListDialog.create(activity, title, items, listener);
        menuDialog.setSelectedIndex(selectedIndex);
        menuDialog.setCancelable(cancelable);
        menuDialog.show();
    }


    /**
     * 單一動作對話框回調介面
     * 定義單一動作對話框點擊後的回調方法
     */
    public interface SingleActionListener {
        /**
         * 動作執行回調
         * 當用戶點擊對話框按鈕時觸發
         */
        public abstract void onAction();
    }

    /**
     * 顯示雙按鈕提示框
     *
     * @param activity     Activity實例
     * @param title        標題文字
     * @param message      訊息文字
     * @param positiveText 確認按鈕文字
     * @param negativeText 取消按鈕文字
     * @param listener     動作回調
     */
    public static void showAlertDialog(PublicActivity activity, String title, String message, String positiveText, String negativeText, CancelActionListener listener) {
        if (activity.isFinishing()) return;
        // The finishing check is repeated inside showAlertDialogCancelable. This wrapper only
        // fixes isCancel to true.
        showAlertDialogCancelable(activity, title, message, positiveText, negativeText, listener, true);
    }

    /**
     * 顯示雙按鈕提示框，可設定是否可取消
     *
     * @param activity     Activity實例
     * @param title        標題文字
     * @param message      訊息文字
     * @param positiveText 確認按鈕文字
     * @param negativeText 取消按鈕文字
     * @param listener     動作回調
     * @param isCancel     是否可取消
     */
    public static void showAlertDialogCancelable(PublicActivity activity, String title, String message, String positiveText, String negativeText, CancelActionListener listener, boolean isCancel) {
        if (activity.isFinishing()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title(title);
        builder.message(message);
        builder.positiveText(positiveText);
        builder.negativeText(negativeText);
        builder.listener(listener);
        builder.cancelable(isCancel);
        // All the settings are handed to the builder before showDialog() is called.
        builder.showDialog();
    }


    /**
     * 函式22:顯示單按鈕提示框
     * 提供單一確認按鈕的提示對話框
     *
     * @param activity   Activity實例
     * @param title      標題文字
     * @param message    訊息文字
     * @param buttonText 按鈕文字
     * @param listener   動作回調
     * @param isCancel   是否可取消
     */
    public static void showSingleButtonAlert(final PublicActivity activity, String title, String message, String buttonText, final SingleActionListener listener, boolean isCancel) {
        if (activity.isFinishing()) return;
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title(title);
        builder.message(message);
        builder.positiveText(buttonText);
        // 設定單一按鈕監聽器
        builder.singleListener(listener);
        builder.cancelable(isCancel);
        builder.showSingleDialog();
    }


    /**
     * 函式23:顯示GPS設定提示框
     * 引導用戶前往系統設定開啟GPS功能
     *
     * @param activity    Activity實例
     * @param requestCode 請求碼
     */
    public static void showGpsPrompt(final PublicActivity activity, final int requestCode) {
        if (activity.isFinishing()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title("提醒您");
        builder.message("請先開啟GPS功能!");
        builder.positiveText("開啟");
        builder.negativeText("取消");
        // 設定確認動作
        builder.listener(new CancelActionListener() {
            @Override
            public void onConfirm() {
                // 開啟系統定位設定頁面
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void cancel() {
            }
        });

        builder.cancelable(true);
        builder.showDialog();
    }

    /**
     * 函式24:顯示照片對話框
     * 記錄檔案URI後顯示照片選項
     *
     * @param activity  Activity實例
     * @param callback  選擇回呼
     * @param uri       檔案URI
     * @param isProfile 是否為個人資料照片
     * @param gone      類型代碼，11時隱藏部分選項
     */
    public static void showPhotoDialog(Activity activity, ResumeChoiceListener callback, String uri, Boolean isProfile, int gone) {
        if (activity.isFinishing()) return;
        // getUri is stored before the sheet is built, so the inner method's check of the stored
        // URI sees this call's value. isProfile is unboxed on the next line and must not be null.
        getUri = uri;
        showPhotoDialogInner(activity, callback, isProfile, gone, uri);
    }

    /**
     * 內部照片對話框實作
     *
     * @param activity  Activity實例
     * @param callback  選擇回呼
     * @param isProfile 是否為個人資料照片
     * @param gone      類型代碼，11時隱藏部分選項
     * @param fileUri   檔案URI
     */
    public static void showPhotoDialogInner(Activity activity, ResumeChoiceListener callback, boolean isProfile, int gone, String fileUri) {
        // Returns early when the activity is finishing. Note that getUri may already have been
        // updated by showPhotoDialog before this return.
        if (activity.isFinishing()) return;


        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886353);
        // 載入自訂版面配置
        dialog.setContentView(2131493293);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // 初始化對話框各元件
        LinearLayout actionTake1 = dialog.findViewById(2131297710);
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setAttributes(lp);
        // 隱藏不需要的按鈕
        LinearLayout actionBtn3 = dialog.findViewById(2131297794);
        // The third row is always hidden in the photo sheet.
        actionBtn3.setVisibility(8);

        // 如果已有 URI，設定標題為「重新拍照」
        if (fileUri != null && !fileUri.equals("")) {
            // Only the first row's title changes when a URI is given. A null or empty fileUri
            // keeps the layout's own text.
            TextView title = dialog.findViewById(2131299211);
            String reshootText = "重新拍照";
            title.setText(reshootText);
        }

        // 設定品質提示文字
        if (isProfile) {
            // The hint view is shown only for profile photos; otherwise it keeps the layout's
            // default visibility.
            TextView title = dialog.findViewById(2131299330);
            String hintText = "清楚的個人照片可獲得更多面試機會！";
            title.setText(hintText);
            title.setVisibility(0);
        }

        LinearLayout actionBtn = dialog.findViewById(2131297795);
        // Code 11 hides the second row. Any other value leaves that row as the layout defines it.
        if (gone == 11) {
            LinearLayout finalActionBtn = dialog.findViewById(2131297732);
            finalActionBtn.setVisibility(8);
        }

        // 根據已記錄的 URI 是否存在決定是否顯示此按鈕
        String storedUri = getUri;
        // This check reads the static field, not fileUri. Through showPhotoDialog the two are
        // equal, but a direct call uses whatever URI the last showPhotoDialog stored.
        if (storedUri != null && !storedUri.equals("")) {
            actionBtn.setVisibility(0);
        } else {
            actionBtn.setVisibility(8);
        }

        LinearLayout finalActionBtn2 = actionBtn;
        LinearLayout finalActionBtn3 = dialog.findViewById(2131297732);
        // Mapping: the fourth row reports onFirstAction, the second row onThirdAction and the
        // first row onSecondAction. This sheet never calls onFourthAction.
        LinearLayout finalActionBtn4 = dialog.findViewById(2131297691);

        /**
         * 第一個按鈕點擊事件
         */
        finalActionBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (callback != null) {
                    callback.onFirstAction();
                    dialog.dismiss();
                }
            }
        });

        /**
         * 第三個按鈕點擊事件
         */
        finalActionBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (callback != null) {
                    callback.onThirdAction();
                }
            }
        });

        /**
         * 拍照按鈕點擊事件
         */
        finalActionBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                if (callback != null) {
                    callback.onSecondAction();
                }
            }
        });

        dialog.setCancelable(true);

        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 函式26:顯示圖片預覽對話框
     * 顯示圖片，支援縮放操作
     *
     * @param activity Activity實例
     * @param imageUrl 圖片URL
     * @param width    寬度（未使用）
     * @param height   高度（未使用）
     */
    public static void showImagePreview(PublicActivity activity, String imageUrl, int width, int height) {
        if (activity.isFinishing()) return;

        // 建立自訂對話框
        final Dialog dialog = new Dialog(activity, 2131886350);
        // 載入圖片預覽版面配置
        dialog.setContentView(2131493291);
        // 取得螢幕尺寸資訊
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity2 = activity;
        activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 初始化對話框視窗設定
        Window dialogWindow = dialog.getWindow();
        // The window background is replaced from a resource, and gravity 17 (Gravity.CENTER)
        // centres the preview.
        dialogWindow.setBackgroundDrawableResource(2131100107);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(2131886885);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(17);
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        // 關閉按鈕點擊事件
        ImageButton actionBtn = dialog.findViewById(2131297230);
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }

            }
        });
        // 設定圖片顯示
        PhotoView imageView = dialog.findViewById(2131296881);
        if (!activity.isFinishing()) {
            // The image is requested only while the activity is alive, and ImageLoader2 fills the
            // PhotoView directly.
            ImageLoader2.with(activity).load(imageUrl).into(imageView);
        }
        try {
            dialog.setCancelable(true);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 函式27:顯示通用詳情對話框
     *
     * @param activity    Activity實例
     * @param displayType 顯示類型
     * @param callback    動作回呼
     * @param content1    內容1
     * @param content2    內容2
     * @param content3    內容3
     */
    public static void showNoticeDialog(PublicActivity activity, String displayType, ButtonAction callback, String content1, String content2, String content3) {
        if (activity.isFinishing()) return;
        // There is no try here, so exceptions from NoticeDialog.show2 reach the caller.
        NoticeDialog.show2(activity, displayType, callback, content1, content2, content3);
    }

    /**
     * 函式28:顯示檢舉選單
     *
     * @param activity   Activity實例
     * @param reportId   檢舉ID
     * @param reportType 檢舉類型
     * @param callback   檢舉處理回呼
     */
    public static void showReportSheet(final PublicActivity activity, String reportId, JSONObject reportType, ButtonAction callback) {
        try {
            if (activity.isFinishing()) return;
            // The finishing check sits inside the try. Any exception from ReportSheetHelper.show
            // is printed.
            ReportSheetHelper.show(activity, reportId, reportType, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The report kinds for a job (stored as jobReport by AppConfigPresenter); the kind picked is
     * reported on the job through ReportController, and the answer's message and success go to
     * callback (onError, onVisibilityChanged).
     */
    public static void showJobReport(PublicActivity activity, String jobKey, String jobName, ItemCallback callback) {
        // jobKey is passed both as the reported id and as the job key.
        showReportMenu(activity, jobName, activity.getPref("jobReport", "jobReport"), jobKey, jobKey, callback);
    }

    /** The same for a job seeker, with the kinds stored as resumeReport. */
    public static void showUserReport(PublicActivity activity, String workerId, String jobKey, String workerName, ItemCallback callback) {
        // workerId is the reported id, and jobKey travels alongside it to the report request.
        showReportMenu(activity, workerName, activity.getPref("resumeReport", "resumeReport"), workerId, jobKey, callback);
    }

    /**
     * Builds a plain AlertDialog list from menuJson, which must be a JSON array of objects: each
     * object's "value" is a report kind and its "text" is the label shown. Picking item which
     * sends kinds.get(which) as the reported kind for reportId and jobKey.
     */
    public static void showReportMenu(final PublicActivity activity, String title, String menuJson, final String reportId, final String jobKey, final ItemCallback callback) {
        if (activity.isFinishing()) return;
        // kinds and labels stay parallel: each loop pass adds one entry to both, so list position
        // which maps to the same index in kinds.
        final List<String> kinds = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        try {
            JSONArray menu = new JSONArray(menuJson);
            for (int i = 0; i < menu.length(); i++) {
                // optString returns "" for a missing key, so an object without "value" or "text"
                // still adds an entry, with an empty kind or label.
                kinds.add(menu.optJSONObject(i).optString("value"));
                labels.add(menu.optJSONObject(i).optString("text"));
            }
        } catch (Exception e) {
            // If menuJson is not a valid JSON array, or an element is not an object, parsing stops
            // here. The list then shows only the entries read so far, possibly none.
            e.printStackTrace();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    // Choosing an item closes the list, which setItems does by default, then shows
                    // a progress indicator before the request starts.
                    activity.showProgress(activity.getContext(), "讀取中");
                    // The fourth argument to start is always empty. On completion, callback gets
                    // result.message through onError first, then result.success through
                    // onVisibilityChanged, so callback must not be null.
                    new ReportController(activity).start(reportId, jobKey, kinds.get(which), "", result -> {
                        callback.onError(result.message);
                        callback.onVisibilityChanged(result.success);
                    });
                })
                .show();
    }

    /**
     * 函式29:顯示履歷未完整對話框
     * 當用戶履歷不完整時顯示提示
     */
    public static void showResumeIncompleteDialog(final PublicActivity activity, final int showPosition, final CancelActionListener listener) {
        if (activity.isFinishing()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Not cancelable, so the user must choose one of the two buttons.
        builder.cancelable(false);
        builder.title("履歷還差這一步");
        // 根據位置設定不同訊息
        if (showPosition == 1) {
            builder.message("履歷完整才能詢問唷");
        } else {
            builder.message("履歷完整才能應徵唷");
        }
        builder.positiveText("前往填寫");
        builder.negativeText("稍後再說");
        builder.listener(new CancelActionListener() {
            @Override
            public void onConfirm() {
                // listener is called without a null check, so callers must pass one.
                listener.onConfirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });

        builder.showDialog();
    }

    /**
     * 函式30:顯示履歷驗證對話框
     * 當履歷需要手機驗證時顯示提示
     */
    public static void showResumeVerifyDialog(final PublicActivity activity, final CancelActionListener listener) {
        if (activity.isFinishing()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Also not cancelable: the prompt stays until a button is chosen.
        builder.cancelable(false);
        builder.title("履歷還差這一步");

        builder.message("為求履歷真實性，請先進行手機驗證");
        builder.positiveText("前往填寫");
        builder.negativeText("稍後再說");
        builder.listener(new CancelActionListener() {
            @Override
            public void onConfirm() {
                // As in showResumeIncompleteDialog, listener must not be null because it is called
                // directly.
                listener.onConfirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });

        builder.showDialog();
    }

    /**
     * 函式31:顯示網路連線不穩對話框
     * 當網路連線出現問題時顯示提示
     */
    public static void showNetworkErrorDialog(PublicActivity activity, final CancelActionListener listener) {
        if (activity.isFinishing()) return;

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

        builder.title("網路連線不穩");
        builder.message("請檢查你的網路或到訊號良好的地方");

        builder.positiveText("重試");
        builder.negativeText("取消");
        builder.listener(new CancelActionListener() {
            @Override
            public void onConfirm() {
                // Both retry and cancel go straight to the caller's listener, which therefore must
                // not be null.
                listener.onConfirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });

        // Unlike the two resume prompts, this dialog can be closed with a back press.
        builder.cancelable(true);


        builder.showDialog();
    }



    /**
     * 雙按鈕回調介面
     */
    public interface TwoActionListener {
        /**
         * 第一個按鈕點擊回調
         */
        public abstract void onFirstAction();

        /**
         * 第二個按鈕點擊回調
         */
        public abstract void onSecondAction();
    }

    /**
     * 選擇面板回呼介面
     * 定義面板中各按鈕點擊後的回調方法
     */
    public interface ResumeChoiceListener {
        /**
         * 第一個動作回調
         */
        public abstract void onFirstAction();

        /**
         * 第二個動作回調
         */
        public abstract void onSecondAction();

        /**
         * 第三個動作回調
         */
        public abstract void onThirdAction();

        /**
         * 第四個動作回調
         */
        public abstract void onFourthAction();
    }

}
