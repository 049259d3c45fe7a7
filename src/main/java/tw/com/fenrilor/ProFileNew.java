/*
 * Shows a resume or member-profile form, loads it from the server, and saves edits back, or hands
 * one work-experience entry back to the calling page. onCreate reads the launch extras first,
 * derives pageType from them, and then builds the EditResultHandler; that handler drives the form
 * through the HostView callbacks implemented here (clearForm, addView, updateItem, scrollToItem
 * and so on). loadResume and uploadResume run network requests whose callbacks store the reply in
 * responseJson and then post a code to loadHandler or saveHandler; the handler reads that shared
 * field. A normal save ends with result code 34, and a work-experience sub-page ends with result
 * code 40 and sends nothing to the server.
 */
package tw.com.fenrilor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;

import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppConfigPresenter;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.BroadcastSender;
import unnamed.DialogHelper;
import unnamed.EditResultHandler;
import unnamed.HostView;
import unnamed.ResumeForm;
import unnamed.ToastHelper;
import unnamed.ViewAnimator;

/*=============
個人簡歷
========================*/
public class ProFileNew extends PublicActivity implements HostView, android.view.View.OnClickListener {
    public LinearLayout memberLayout, contactLayout, tipLayout, workExpAddLayout, contentContainer;
    public TextView tipText, noticeText, workExpHint;
    public AppCompatImageView tipCloseButton;
    public Button viewResumeButton, chatButton, interviewButton;
    /**
     * Last API reply, written by every request callback just before it posts a message. The
     * handlers read this field rather than the message, so a reply that lands before a handler
     * runs replaces the one that handler will read.
     */
    public JSONObject responseJson;


    /**
     * Snapshot of the form items taken from resumePresenter.getItems(). It is refreshed in
     * refreshLiveArea and by the save button, then read by fillRequestMap and by the success
     * branch of saveHandler.
     */
    public ArrayList<PublicItems> items;
    /**
     * Null or empty makes loadResume request the logged-in member's own id instead.
     */
    public String workerId = "";
    public String fromPage = "";
    public String jobKey = "";
    public String fieldName = "";
    /**
     * Set only in onCreate: "profile_edit" when the page was opened from "setting", otherwise
     * "work_exp" when is_sub_page is set, otherwise it stays "profile". It selects the GET
     * endpoint, the title and which buttons are shown.
     */
    public String pageType = "profile";//profile_edit：從設定進入，work_exp：子頁編輯工作經歷
    public String applyId;
    public String regType;
    /**
     * Login key captured in onCreate. onResume compares it with the current key to detect a
     * different login.
     */
    public String lastSessionKey;
    /**
     * Filled from extras and used only on the work_exp sub-page. Value, text and content seed the
     * presenter, and editType and workExpPos are echoed back unchanged in the result bundle.
     */
    public String workExpValue, workExpText, editType, workExpPos, workExpContent;

    /**
     * Taken from the save reply's meta and returned to the caller as isNeedNonageAgreement.
     */
    public boolean needNonageAgreement = false;
    /**
     * isFromPopup lets refreshLiveArea upload on its own, isVerifyPhone opens the phone check
     * after the first successful load, isSubPage turns save into a local return, and
     * mobileEditAllowed comes from the load reply.
     */
    public boolean isFromPopup, isVerifyPhone, isSubPage, mobileEditAllowed;
    /**
     * When set, the back button gets a different icon and closing uses transition 20 instead of 1.
     */
    public boolean pageBottomOut;
    /**
     * A review view forces the plain "resume" endpoint in loadResume and hides the submit button.
     */
    public Boolean isReview = false;
    public String mobileEditNotice = "";
    public boolean isFromApply = false;

    public InputMethodManager inputMethodManager;
    public EditResultHandler resumePresenter;

    public NestedScrollView scrollView;

    @Override
    public void startActivityForItem(Intent intent, PublicItems item){
        // Request code 10 brings the result back through onActivityResult. In user mode "2" that
        // reloads the whole resume; otherwise the presenter handles it.
        startActivityForResult(intent, 10);
        applyTransition(2);
    }

    @Override
    public void showTip() {
        // Acts only while the tip is hidden, so repeated calls during display do not restart the
        // animation. hideTipRunnable is scheduled to close the tip 4000 ms later.
        if (tipLayout.getVisibility() == View.GONE) {
            String tipsText = getString(2131821381);
            tipText.setText(tipsText);
            viewAnimator.animateSlideLeft(true, tipLayout, this);
            tipLayout.setVisibility(View.VISIBLE);
            hideHandler.postDelayed(hideTipRunnable, 4000);
        }
    }

    @Override
    public void showTipWithContactLink() {
        // Same slide-in and 4000 ms auto-hide as showTip. The text is replaced only when the
        // string contains "聯繫客服".
        if (tipLayout.getVisibility() == View.GONE) {
            String tipsText = getString(2131821383);
            if (tipsText.contains("聯繫客服")) {
                SpannableString spannableString = new SpannableString(tipsText);
                int color = getResources().getColor(2131099754);
                // indexOf gives the start of that four-character phrase and +4 ends just after it,
                // so only the phrase is coloured and made clickable.
                spannableString.setSpan(new ForegroundColorSpan(color), tipsText.indexOf("聯繫客服"), tipsText.indexOf("聯繫客服") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(createContactLinkSpan(), tipsText.indexOf("聯繫客服"), tipsText.indexOf("聯繫客服") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setText(spannableString);
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                tipText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            viewAnimator.animateSlideLeft(true, tipLayout, this);
            tipLayout.setVisibility(View.VISIBLE);
            hideHandler.postDelayed(hideTipRunnable, 4000);
        }

    }

    @Override
    public void reloadResume() {
        loadResume();
    }

    @Override
    public void clearForm() {
        contentContainer.removeAllViews();
    }

    @Override
    public void addView(View contentView) {
        // Null views are ignored. Errors from ViewGroup.addView, such as adding a view that
        // already has a parent, are logged and the form keeps building.
        if (contentView != null) {
            try {
                contentContainer.addView(contentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getMobileEditNotice() {
        return mobileEditNotice;
    }

    @Override
    public String getJobKey() {
        return jobKey;
    }

    @Override
    public void onTypeSelected(String type, String selectedType) {
        if (type.equals("3")) {
            selectedType.equals("3");
        }
    }

    @Override
    public void refreshLiveArea() {
        // Only pages opened from a popup react. The code takes a fresh item snapshot, finds the
        // first item whose field_name is "live_area", and uploads the whole form only when that
        // value is non-empty. This upload skips the progress dialog that saveResume shows.
        if (isFromPopup) {
            items = resumePresenter.getItems();
            String liveArea = "";
            for (PublicItems item : items) {
                if (item.field_name.equals("live_area")) {
                    liveArea = item.value;
                    break;
                }
            }
            if (!liveArea.equals("")) {
                uploadResume();
            }
        }
    }

    @Override
    public boolean isMobileEditAllowed() {
        return mobileEditAllowed;
    }

    /**
     * Delivers save outcomes on the thread that owns this handler. uploadResume posts 0 on success
     * and 50 on failure, and code 99 handles a network error with a retry dialog.
     */
    @SuppressLint("HandlerLeak")
    public final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs first, so the dialog from saveResume closes whatever the outcome.
            dismissProgress();
            switch (msg.what) {
                case 0:
                    // Becomes 1 only when meta.is_new_member is true. Together with user mode "1",
                    // that logs the "resume_save" event.
                    int newMode = 0;
                    markPushTracked(true);
                    if (responseJson.has("meta")) {
                        JSONObject metaObject = responseJson.optJSONObject("meta");
                        if (metaObject != null && metaObject.optBoolean("is_new_member")) {
                            newMode = 1;
                        }
                        // A missing meta object yields false, so no agreement is requested.
                        needNonageAgreement = metaObject != null && metaObject.optBoolean("is_need_nonage_agreement");
                        if (newMode == 1 && AppPreferences.Companion.getLazyInstance().getUserMode().equals("1")) {
                            logScreenView("resume_save", "fb_mobile_level_achieved", "儲存履歷");
                        }
                    }

                    // A non-empty temporary photo is promoted to the stored photo before the item
                    // loop. In mode "1" the loop may then overwrite it with the photo item.
                    if (!AppPreferences.Companion.getLazyInstance().getTmpPhoto().equals("")){
                        AppPreferences.Companion.getLazyInstance().setPhoto(AppPreferences.Companion.getLazyInstance().getTmpPhoto());
                    }
                    // Mode "1" copies name, email, mobile and photo into preferences. For the
                    // photo it stores the item's text when that text contains the fixed marker
                    // substring, and the item's value otherwise.
                    if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("1")) {
                        for (PublicItems item : items) {
                            if (item != null) {
                                if (item.field_name.equals("name")) {
                                    AppPreferences.Companion.getLazyInstance().setName(item.value);
                                }
                                if (item.field_name.equals("email")) {
                                    AppPreferences.Companion.getLazyInstance().setMail(item.value);
                                }
                                if (item.field_name.equals("mobile")) {
                                    AppPreferences.Companion.getLazyInstance().setMobile(item.value);
                                }
                                if (item.field_name.equals("photo")) {
                                    if (item.text.contains("chickpt")){
                                        AppPreferences.Companion.getLazyInstance().setPhoto(item.text);
                                    } else {
                                        AppPreferences.Companion.getLazyInstance().setPhoto(item.value);
                                    }
                                }
                            }
                        }
                    } else {
                        // Other user modes copy only name, email and mobile.
                        for (PublicItems item : items) {
                            if (item != null) {
                                if (item.field_name.equals("name")) {
                                    AppPreferences.Companion.getLazyInstance().setName(item.value);
                                }
                                if (item.field_name.equals("email")) {
                                    AppPreferences.Companion.getLazyInstance().setMail(item.value);
                                }
                                if (item.field_name.equals("mobile")) {
                                    AppPreferences.Companion.getLazyInstance().setMobile(item.value);
                                }
                            }
                        }
                    }

                    // The page closes and returns its result only from this check's onSuccess.
                    new AppConfigPresenter(ProFileNew.this).startAppCheck(new ApiCallback() {
                        @Override
                        public void onFailure(JSONObject responseJSON) {

                        }

                        @Override
                        public void onSuccess(JSONObject responseJSON) {
                            // Starts as an empty object and is replaced by meta when the reply has
                            // one. optJSONObject can return null, which the check before putString
                            // covers.
                            JSONObject metaJSon = new JSONObject();
                            if (responseJson.has("meta")) {
                                metaJSon = responseJson.optJSONObject("meta");
                                // The point popup data is re-sent as a "showPointTip" broadcast.
                                // Bold keywords travel as a JSON array string, or "[]" when
                                // absent.
                                if (metaJSon != null && metaJSon.has("point_popup_data")) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();


                                    JSONObject pointDataObj = metaJSon.optJSONObject("point_popup_data");
                                    intent.setAction("showPointTip");
                                    bundle.putString("popup_title", pointDataObj.optString("popup_title"));
                                    bundle.putString("popup_btn_text", pointDataObj.optString("popup_btn_text"));
                                    bundle.putBoolean("popup_btn_display_status", pointDataObj.optBoolean("popup_btn_display_status"));
                                    bundle.putString("popup_btn_action_link", pointDataObj.optString("popup_btn_action_link"));
                                    JSONArray boldKeywords = pointDataObj.optJSONArray("popup_bold_keywords");
                                    bundle.putString("popup_bold_keywords", boldKeywords != null ? boldKeywords.toString() : "[]");

                                    intent.putExtras(bundle);
                                    BroadcastSender.getInstance(ProFileNew.this).sendBroadcast(intent);
                                }
                            }

                            ToastHelper.getInstance().showCenteredMessage(getContext(), "儲存成功");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();

                            if (metaJSon != null) {
                                bundle.putString("metaData", metaJSon.toString());
                            }

                            // For a member_name edit, the first presenter item's value is returned
                            // as both value and text.
                            if (fieldName.equals("member_name")) {
                                bundle.putString("field_name", fieldName);
                                bundle.putString("value", resumePresenter.getItem(0).value);
                                bundle.putString("text", resumePresenter.getItem(0).value);
                            }
                            bundle.putBoolean("isNeedNonageAgreement", needNonageAgreement);
                            intent.putExtras(bundle);
                            // Result code 34 must be set before finish() so the caller receives
                            // the metaData and flag bundle.
                            setResult(34, intent);
                            finish();
                            applyTransition(1);
                        }
                    });
                    break;
                case 99:
                    try {
                        // optInt returns 0 when status_code is missing, so such replies fall
                        // through to the network-error dialog. A status of 400 through 500 only
                        // shows the server message, and only when that message is non-empty.
                        if (responseJson.optInt("status_code") >= 400 && responseJson.optInt("status_code") <= 500) {
                            if (responseJson.optString("message") != null && !responseJson.optString("message").equals("")) {
                                ToastHelper.getInstance().showCenteredMessage(getContext(), responseJson.optString("message"));
                            }
                        } else {
                            DialogHelper.showNetworkErrorDialog(ProFileNew.this, new DialogHelper.CancelActionListener() {
                                @Override
                                public void onConfirm() {
                                    // Retrying is skipped once the activity is finishing, so no
                                    // save starts for a closing page.
                                    if (!ProFileNew.this.isFinishing()) {
                                        saveResume();
                                    }
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 50:
                    try {
                        // For a 400–500 status, the first entry of "messages" goes to the
                        // presenter to mark the failing field. A missing array raises an exception
                        // that the catch absorbs, and other statuses change nothing beyond the
                        // closed progress dialog.
                        if (responseJson.optInt("status_code") >= 400 && responseJson.optInt("status_code") <= 500) {
                            JSONObject firstError = responseJson.optJSONArray("messages").optJSONObject(0);
                            resumePresenter.updateModel(firstError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    public ViewAnimator viewAnimator = new ViewAnimator();
    public final Handler hideHandler = new Handler();
    /**
     * Hides only if the tip is still visible, so a late run after a manual close does nothing.
     */
    public final Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (tipLayout.getVisibility() == View.VISIBLE) {
                viewAnimator.animateSlideLeft(false, tipLayout, ProFileNew.this);
                tipLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Delivers load outcomes: loadResume posts 0 on success and 50 on failure, and 99 offers retry
     * or exit.
     */
    public final Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    // Only the first element of "data" is used. Its reg_type, mobile-edit flag and
                    // notice are stored, and then the presenter rebuilds the form from the same
                    // object.
                    memberLayout.setVisibility(View.VISIBLE);
                    JSONArray dataArray = responseJson.optJSONArray("data");
                    JSONObject dataJson = dataArray.optJSONObject(0);
                    regType = dataJson.optString("reg_type");
                    mobileEditAllowed = dataJson.optBoolean("is_mobile_edit_allow");
                    mobileEditNotice = dataJson.optString("mobile_edit_notice");
                    resumePresenter.saveAndReload(dataJson);
                    break;
                case 99:
                    // Confirm reloads unless the page is finishing. Cancel goes through
                    // discardAndExit, which may ask before leaving.
                    DialogHelper.showNetworkErrorDialog(ProFileNew.this, new DialogHelper.CancelActionListener() {
                        @Override
                        public void onConfirm() {
                            if (!ProFileNew.this.isFinishing()) {
                                loadResume();
                            }
                        }

                        @Override
                        public void cancel() {
                            discardAndExit();
                        }
                    });
                    break;
                case 50:
                    // Shows the server message only when one is present.
                    if (responseJson.optString("message") != null && !responseJson.optString("message").equals("")) {
                        ToastHelper.getInstance().showCenteredMessage(getContext(), responseJson.optString("message"));
                    }
                    break;
            }
        }
    };

    /**
     * Endpoint choice, for example: mode "1" and not review gives "resume_edit", mode "2" with
     * pageType "profile_edit" and not review gives "member_edit", and every other case, including
     * any review, gives "resume".
     */
    public void loadResume() {
        showProgress(getContext(), "讀取中");
        HashMap<String, String> requestObj = new HashMap<String, String>();
        requestObj.put("module", "resume");
        if (workerId == null || workerId.equals("")) {
            requestObj.put("worker_id", AppPreferences.Companion.getLazyInstance().getMid());//沒帶進來的用自己的
        } else {
            requestObj.put("worker_id", workerId);//有帶進來
        }
        String apiUrl = "resume";
        if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("1") && !isReview) {
            apiUrl = "resume_edit";
        } else if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("2") && pageType.equals("profile_edit") && !isReview) {
            apiUrl = "member_edit";
        }

        // apply_id is sent only when one was passed in and is non-empty.
        if (applyId != null && !applyId.equals("")) {
            requestObj.put("apply_id", applyId);
        }
        new ApiRequest(ProFileNew.this, requestObj, apiUrl, "get", new ApiCallback() {

            @Override
            public void onFailure(JSONObject responseJSON) {
                responseJson = responseJSON;
                loadHandler.sendEmptyMessage(50);
            }

            @Override
            public void onSuccess(JSONObject responseJSON) {
                responseJson = responseJSON;
                loadHandler.sendEmptyMessage(0);
                // The phone check opens once, on the first successful load while isVerifyPhone
                // is set. onResume clears it when the session key changes.
                if (isVerifyPhone) {
                    isVerifyPhone = false;
                    openPhoneCheck();
                }
            }

        });
    }

    @Override
    public void scrollToItem(int index) {
        // Assumes rows about 130 dp tall. Index 5 scrolls to 3 × 130 dp and index 3 to 2 × 130 dp.
        // Index 14 uses fullScroll with View.FOCUS_DOWN (130) to reach the bottom, and indexes 0
        // and 1 go to the top.
        if (index == 5) {
            scrollView.scrollTo(0, (index - 2) * AppUtils2.dpToPx(this, 130));
        } else if (index == 14) {
            scrollView.fullScroll(130);
        } else if (index > 1) {
            scrollView.scrollTo(0, (index - 1) * AppUtils2.dpToPx(this, 130));
        } else {
            scrollView.scrollTo(0, 0);
        }
    }

    public final void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without launch extras, every field keeps its default. worker_id, isReview and
        // is_sub_page are read even when absent: Bundle.getString then yields null, which
        // loadResume treats as the member's own id, and Bundle.getBoolean yields false.
        if (hasLaunchExtras()) {
            workerId = extras.getString("worker_id");
            extras.getString("mobile");
            if (extras.containsKey("from")) {
                fromPage = extras.getString("from");
            }
            if (extras.containsKey("jobKey")) {
                jobKey = extras.getString("jobKey");
            }
            isReview = extras.getBoolean("isReview");
            isSubPage = extras.getBoolean("is_sub_page");
            if (extras.containsKey("apply_id")) {
                applyId = extras.getString("apply_id");
            }
            if (extras.containsKey("field_name")) {
                fieldName = extras.getString("field_name");
            }
            if (extras.containsKey("work_exp_value")) {
                workExpValue = extras.getString("work_exp_value");
            }
            if (extras.containsKey("work_exp_text")) {
                workExpText = extras.getString("work_exp_text");
            }
            if (extras.containsKey("edit_type")) {
                editType = extras.getString("edit_type");
            }
            if (extras.containsKey("work_exp_pos")) {
                workExpPos = extras.getString("work_exp_pos");
            }
            if (extras.containsKey("work_exp_content")) {
                workExpContent = extras.getString("work_exp_content");
            }
            if (extras.containsKey("isFromPopup")) {
                isFromPopup = extras.getBoolean("isFromPopup");
            }
            if (extras.containsKey("page_bottom_out")) {
                pageBottomOut = extras.getBoolean("page_bottom_out");
            }
            if (extras.containsKey("isFromApply")) {
                isFromApply = extras.getBoolean("isFromApply");
            }
            if (extras.containsKey("isVerifyPhone")) {
                isVerifyPhone = extras.getBoolean("isVerifyPhone");
            }

        }
    }

    // 起訖月份顛倒時對調
    public final void normalizeJobExp(HashMap<String, PublicItems> itemMap) {
        // Dates parse as "yyyy/MM". An end value equal to string resource 2131821540 is compared
        // as the current moment. Example: start "2021/05" and end "2019/03" become start "2019/03"
        // and end "2021/05". When the end is that resource string and the start lies in the
        // future, the start becomes the current month and the end becomes the old start. A blank
        // start fails to parse, and the ParseException leaves the item unchanged.
        if (itemMap.containsKey("job_exp")) {
            PublicItems item = itemMap.get("job_exp");
            if (item != null) {
                String workValue = "";
                String notWorkValue = "";
                if (AppUtils2.isNotBlank(item.range_one_value)) {
                    workValue = item.range_one_value;
                }

                if (AppUtils2.isNotBlank(item.range_two_value)) {
                    notWorkValue = item.range_two_value;
                }
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
                    java.util.Date date1 = sdf.parse(workValue);
                    java.util.Date date2 = null;
                    if (notWorkValue.equals(getString(2131821540))) {
                        date2 = Calendar.getInstance().getTime();
                    } else {
                        date2 = sdf.parse(notWorkValue);
                    }
                    if (date1 != null && date2 != null) {
                        if (date2.before(date1)) {
                            String temp = workValue;

                            if (notWorkValue.equals(getString(2131821540))) {
                                item.range_one_value = sdf.format(new Date());
                            } else {
                                item.range_one_value = notWorkValue;
                            }
                            item.range_two_value = temp;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void requestSalaryTips(PublicItems item, String itemValue, String otherRadioText, String strYears, String selectedText, Map<String, String> periodMap){

    }

    @Override
    public void showJobTypePicker(String text){

    }

    public final void saveResume() {
        // The progress dialog opened here is closed by saveHandler on success or failure.
        showProgress(getContext(), "儲存中");
        uploadResume();
    }


    /**
     * Returns result code 34 carrying apply_id. When the presenter reports items, the user must
     * confirm the discard first; otherwise the page closes at once. The exit uses transition 20
     * for bottom-sheet or apply launches and 1 otherwise.
     */
    public final void discardAndExit() {
        Intent n = new Intent();
        Bundle b = new Bundle();
        b.putString("apply_id", applyId);
        n.putExtras(b);
        hideKeyboard();
        if (resumePresenter.hasItems()) {
            DialogHelper.showAlertDialog(this, "提醒您", "要捨棄編輯中的內容嗎?", "捨棄", "取消", new DialogHelper.CancelActionListener() {
                @Override
                public void onConfirm() {
                    markPushTracked(false);
                    setResult(34, n);
                    finish();
                    if (pageBottomOut || isFromApply) {
                        applyTransition(20);
                    } else {
                        applyTransition(1);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            markPushTracked(false);
            setResult(34, n);
            finish();
            if (pageBottomOut || isFromApply) {
                applyTransition(20);
            } else {
                applyTransition(1);
            }
        }
    }


    public final void openPhoneCheck() {
        Intent n = new Intent();
        Bundle b = new Bundle();
        n.setClass(ProFileNew.this, PhoneCheck.class);
        // Asks the phone check to edit the "mobile" field and passes the current mobileEditNotice
        // along.
        b.putBoolean("fromFBLogin", false);
        b.putString("field_name", "mobile");
        b.putString("mobileEditNotice", mobileEditNotice);
        n.putExtras(b);
        // This uses request code 10, the same as startActivityForItem, so onActivityResult treats
        // both results alike.
        ProFileNew.this.startActivityForResult(n, 10);
        applyTransition(2);
    }

    @Override
    public void updateItem(PublicItems item) {
        try {
            // An empty text with a non-empty hint shows the hint in the hint colour. Otherwise the
            // text shows in the normal colour. In both branches the edit box receives the text, so
            // a hint never becomes input. Errors such as a missing text view are logged.
            if (item.text.equals("") && (item.hint != null && !item.hint.equals(""))) {
                item.txtv_text.setText(item.hint);
                item.txtv_text.setTextColor(getResources().getColor(2131099863));
                if (item.edit_input != null) {
                    item.edit_input.setText(item.text);
                }
            } else {
                item.txtv_text.setText(item.text);
                item.txtv_text.setTextColor(getResources().getColor(2131099690));
                if (item.edit_input != null) {
                    item.edit_input.setText(item.text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChanged(PublicItems item) {
        // Radio and checkbox items are left untouched here. Other types show their new text in the
        // normal colour.
        if (item.type.equals("radio") || item.type.equals("checkbox")) {
            return;
        }
        item.txtv_text.setText(item.text);
        item.txtv_text.setTextColor(getResources().getColor(2131099690));
    }

    public final ClickableSpan createContactLinkSpan() {
        // Tapping the span opens FeedBackNew with transition 8.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(ProFileNew.this, FeedBackNew.class);
                startActivity(intent);
                applyTransition(8);
            }
        };
    }

    public final void fillRequestMap(HashMap<String, String> requestMap){
        // Turns the items into request parameters. Most fields map field_name to value, but some
        // split into id and name pairs. work_exp entries are numbered from 1: two entries give
        // work_exp_1 and work_exp_2, plus work_exp_N_content only where the content is non-blank.
        // Each work_shift period uses its own field_name as the key, and only when both the key
        // and the value are non-blank. A later item with the same key overwrites an earlier one.
        for (PublicItems item : items) {
            if (item.field_name.equals("school_name")) {
                requestMap.put("school_id", item.value);
                requestMap.put("school_name", item.text);
            }else if (item.field_name.equals("department_name")) {
                requestMap.put("department_id", item.value);
                requestMap.put("department_name", item.text);
            }else if (item.field_name.equals("grade")) {
                requestMap.put("grade_years", item.years);
                requestMap.put("grade", item.value);
            }else if (item.field_name.equals("work_exp")) {
                if (item.work_exp_list != null && item.work_exp_list.size() > 0) {
                    int idx = 1;
                    for(PublicItems expItem : item.work_exp_list) {
                        requestMap.put("work_exp_" + idx, expItem.value);
                        if (AppUtils2.isNotBlank(expItem.expWorkContent)) {
                            requestMap.put("work_exp_" + idx + "_content", expItem.expWorkContent);
                        }
                        idx++;
                    }
                }
            }else if (item.field_name.equals("work_shift")) {
                if (item.work_period_list != null && item.work_period_list.size() > 0) {
                    for(PublicItems period : item.work_period_list) {
                        String fieldName = period.field_name;
                        String val = period.value;
                        if (AppUtils2.isNotBlank(fieldName) && AppUtils2.isNotBlank(val)) {
                            requestMap.put(fieldName, val);
                        }
                    }
                }
                if (AppUtils2.isNotBlank(item.workShiftRemark)) {
                    requestMap.put("work_shift_remark", item.workShiftRemark);
                }
            }else if (item.field_name.equals("photo")) {
                // The photo sends the item's text unless that text contains the fixed marker
                // substring, in which case it sends the value.
                if (!item.text.contains("chickpt")){
                    requestMap.put(item.field_name, item.text);
                }else {
                    requestMap.put(item.field_name, item.value);
                }
            }else {//一般文字
                requestMap.put(item.field_name, item.value);
            }
        }
    }

    public final void uploadResume() {
        HashMap<String, String> requestMap = new HashMap<>();
        fillRequestMap(requestMap);

        String apiUrl = "resume";
        // The form is PATCHed to "resume" in user mode "1" and to "member" in every other mode.
        if (!(AppPreferences.Companion.getLazyInstance().getUserMode().equals("1"))) {
            apiUrl = "member";
        }
        new ApiRequest(ProFileNew.this, requestMap, apiUrl, "patch", new ApiCallback() {
            @Override
            public void onFailure(JSONObject responseJSON) {
                responseJson = responseJSON;
                saveHandler.sendEmptyMessage(50);
            }

            @Override
            public void onSuccess(JSONObject responseJSON) {
                responseJson = responseJSON;
                saveHandler.sendEmptyMessage(0);
            }

        });
    }

    @Override
    public void setContentView() {
        // Binds the views the rest of the page relies on, including the form container, tip views,
        // contact buttons and scroll view.
        setupPage(2131492968);
        contentContainer = findViewById(R.id.content_container);
        memberLayout = findViewById(R.id.member_layout);
        LinearLayout extraLayout = findViewById(2131297718);
        viewResumeButton = findViewById(R.id.view_resume_button);
        Button interviewLinkButton = findViewById(2131296535);
        TextView hintText = findViewById(2131299416);
        tipLayout = findViewById(R.id.tip_layout);
        tipText = findViewById(R.id.tips_text);
        contactLayout = findViewById(2131297720);
        noticeText = findViewById(2131299428);
        tipCloseButton = findViewById(R.id.tip_close_button);
        interviewButton = findViewById(R.id.interview_button);
        chatButton = findViewById(R.id.chat_button);
        workExpAddLayout = findViewById(R.id.work_exp_add_layout);
        scrollView = findViewById(com.jcodecraeer.xrecyclerview.R.id.scroll);
        LinearLayout expWorkAddLayout = findViewById(2131297860);
        TextView addExpWork = findViewById(R.id.add_exp_work);
        workExpHint = findViewById(R.id.work_exp_hint);
    }

    @Override
    public void onTitleActionClick() {

    }

    public final void showWorkExpAdd() {
        // Shows the add-work-experience row in place of its hint. Clicks on it reach onClick's
        // work_exp_add_layout case.
        workExpAddLayout.setVisibility(View.VISIBLE);
        workExpHint.setVisibility(View.GONE);
        workExpAddLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mode "2" reloads the whole resume from the server after any returning page. Other modes
        // let the presenter apply the returned field.
        if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("2")) {
            loadResume();
        } else {
            resumePresenter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        // One intent and bundle are prepared per click and filled only by the branches that launch
        // or return something.
        Intent n = new Intent();
        Bundle b = new Bundle();
        switch (v.getId()) {
            // the title bar's back and save buttons (PublicActivity.initLayout)
            case R.id.btn_back:
                discardAndExit();
                break;
            case R.id.btn_webview_close:
                hideKeyboard();
                // btn_webview_close is the title bar's save button. It re-reads items before
                // acting.
                items = resumePresenter.getItems();
                if (isSubPage) {
                    // Nothing happens until the presenter reports the form complete. The sub-page
                    // form must contain company_name, job_name, job_type, job_exp and
                    // work_exp_content items, and on duplicate field names the last one wins in
                    // itemMap.
                    if (resumePresenter.isComplete()) {
                        HashMap<String, PublicItems> itemMap = new HashMap<>();
                        for (PublicItems item : items) {
                            itemMap.put(item.field_name, item);
                        }
                        // Dates are put in order before they are joined, so the caller never
                        // receives an end before a start.
                        normalizeJobExp(itemMap);

                        b.putString("field_name", fieldName);
                        // Text and value are each five parts joined with "|||". For example,
                        // company A, job B, type C and dates 2019/03–2021/05 give
                        // "A|||B|||C|||2019/03|||2021/05". The dates are identical in both
                        // strings.
                        String text = itemMap.get("company_name").text + "|||" + itemMap.get("job_name").text + "|||" + itemMap.get("job_type").text
                                + "|||" + itemMap.get("job_exp").range_one_value + "|||" + itemMap.get("job_exp").range_two_value;
                        String value = itemMap.get("company_name").value + "|||" + itemMap.get("job_name").value + "|||" + itemMap.get("job_type").value
                                + "|||" + itemMap.get("job_exp").range_one_value + "|||" + itemMap.get("job_exp").range_two_value;
                        String workExpContent = itemMap.get("work_exp_content").value;
                        b.putString("text", text);
                        b.putString("value", value);
                        b.putString("work_exp_content", workExpContent);
                        b.putString("edit_type", editType);
                        b.putString("work_exp_pos", workExpPos);
                        n.putExtras(b);
                        setResult(40, n);
                        finish();
                        applyTransition(1);
                    }
                } else {
                    saveResume();
                }
                break;
            case R.id.tip_close_button:
                if (tipLayout.getVisibility() == View.VISIBLE) {
                    // Cancels the pending auto-hide and posts the same runnable at once, so a
                    // manual close uses the normal hide path.
                    hideHandler.removeCallbacks(hideTipRunnable);
                    hideHandler.postDelayed(hideTipRunnable, 0);
                }
                break;
            case R.id.chat_button:
            // Chat and view-resume both open ContactInstantDetail with worker, hirer and job key.
            // The click is tracked only when the page came from an ActiveList screen.
            case R.id.view_resume_button:
                if (fromPage.contains("ActiveList")) {
                    trackScreenEvent("apply_ask_click", "履歷預覽", false);
                }
                n.setClass(ProFileNew.this, ContactInstantDetail.class);
                b.putString("worker_id", workerId);
                b.putString("hirer_id", getMemberId());
                b.putString("jobKey", jobKey);
                n.putExtras(b);
                ProFileNew.this.startActivity(n);
                applyTransition(2);
                break;
            case R.id.interview_button:
            // The interview buttons open the same detail page with showInviterview set to true.
            case 2131296535:
                if (fromPage.contains("ActiveList")) {
                    trackScreenEvent("apply_interview_click", "履歷預覽", false);
                }
                n.setClass(ProFileNew.this, ContactInstantDetail.class);
                b.putBoolean("showInviterview", true);
                b.putString("worker_id", workerId);
                b.putString("hirer_id", getMemberId());
                b.putString("jobKey", jobKey);
                n.putExtras(b);
                ProFileNew.this.startActivity(n);
                applyTransition(2);
                break;
            case R.id.work_exp_add_layout:
                ArrayList<PublicItems> items = resumePresenter.getItems();
                // Scrolls to every work_exp item in turn, so with several matches the last one
                // decides the position.
                for(int i = 0;i < items.size();i++){
                    if (items.get(i).field_name.equals("work_exp")) {
                        scrollToItem(i);
                    }
                }


                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before pageType is derived, and pageType must be set before the
        // presenter is built, because the constructor receives it.
        getExtras();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (fromPage.equals("setting")) {
            pageType = "profile_edit";
        } else if (isSubPage) {
            pageType = "work_exp";
        }
        lastSessionKey = AppPreferences.Companion.getLazyInstance().getLoginKey();
        resumePresenter = new EditResultHandler(this, new ResumeForm(ProFileNew.this), inputMethodManager, pageType);
        resumePresenter.init();
        resumePresenter.setNewMode(isReview);
        if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("1")) {
            // In mode "1", a work_exp sub-page seeds the presenter with the entry passed in and
            // makes the root focusable. Any other page shows the add-work-experience row.
            if (pageType.equals("work_exp")) {
                resumePresenter.saveItem(workExpValue, workExpText, workExpContent);
                rootLayout.setFocusableInTouchMode(true);
                rootLayout.setFocusable(true);
                titleView.setText(getString(2131821391));
            } else {
                resumePresenter.close();
                showWorkExpAdd();
                titleView.setText(getString(2131821388));
            }
        } else {
            resumePresenter.close();
            if (pageType.equals("profile_edit")) {
                titleView.setText("個人資料");
            } else {
                titleView.setText("履歷資料");
            }
            memberLayout.setVisibility(View.VISIBLE);
        }
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText("儲存");
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tipCloseButton.setOnClickListener(this);
        if (pageBottomOut) {
            backButton.setImageResource(2131231334);
        }
        // Mode "2" outside profile editing, or any review, becomes a read-only view without the
        // submit button. Contact buttons appear unless the page was opened from setting,
        // ContactInstantDetail or invite_job.
        if ((AppPreferences.Companion.getLazyInstance().getUserMode().equals("2") && !pageType.equals("profile_edit")) || isReview) {
            submitButton.setVisibility(View.GONE);

            if (fromPage.equals("setting") || fromPage.equals("ContactInstantDetail")) {
                viewResumeButton.setVisibility(View.GONE);
            } else if (fromPage.equals("invite_job")) {
            } else {
                contactLayout.setVisibility(View.VISIBLE);
                if (fromPage.contains("ActiveList")) {
                    noticeText.setText("已讀履歷後記得回覆，別讓他癡癡等待");
                }
                chatButton.setText("線上詢問");
                chatButton.setOnClickListener(this);
                interviewButton.setText("約面試");
                interviewButton.setOnClickListener(this);
            }
        }
        menuButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same confirm-and-exit path as the title bar's back
        // button. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            discardAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A mode "2" profile edit calls close() on every resume. Otherwise a login key that
        // differs from the one last seen is stored, the pending phone check is dropped, a notice
        // is shown, and the presenter is closed.
        if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("2") && pageType.equals("profile_edit")) {
            resumePresenter.close();
        } else if (lastSessionKey != null && !lastSessionKey.equals(AppPreferences.Companion.getLazyInstance().getLoginKey())) {
            lastSessionKey = AppPreferences.Companion.getLazyInstance().getLoginKey();
            isVerifyPhone = false;
            ToastHelper.getInstance().showCenteredMessage(getContext(), getString(2131821382));
            resumePresenter.close();
        }
    }
}
