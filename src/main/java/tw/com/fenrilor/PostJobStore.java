/*
 * Runs the company-profile screen that must be filled in before jobs can go to review: a presenter
 * builds form items into the container, and this activity loads the saved company record, shows
 * its audit state, and sends the form either as a draft save or as an audit submission. Network
 * callbacks write the shared responseData field and then post a code to dataHandler (loading) or
 * saveHandler (saving and submitting), which read that field on the handlers' thread. unreadMode,
 * inherited from the base activity, holds the audit status code and decides which buttons, hints
 * and back dialogs appear. fillRequestParams turns the form items into parameters for both send
 * paths, and requestParams keeps the last map sent for building the result bundle.
 */
package tw.com.fenrilor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.AuditStatusType;
import tw.com.fenrilor.ModelItem.PublicItems;

import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.ApiResultCallback;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.CompanyFormController;
import unnamed.DialogHelper;
import unnamed.PhotoCallback;
import unnamed.PhotoUploader;
import unnamed.PostJobPresenter;
import unnamed.PostStoreHost;
import unnamed.ToastHelper;
import unnamed.ViewAnimator;

/**
 * Implements PostStoreHost so the presenter can call back into this screen to add views, refresh
 * items, show or hide the panel and start pickers.
 */
public class PostJobStore extends PublicActivity implements View.OnClickListener, PostStoreHost {

    /**
     * Compared with "2" in handleBack and passed to presenter.bindData; getExtras does not read a
     * "step" extra, so the "step" value handleBack sends is not read by the shown code.
     */
    public String step = "1";
    public String jobId = "";
    /**
     * Taken from the extras; when non-empty it wins over the stored id in loadCompany, and a
     * successful audit response with company_id replaces it.
     */
    public String companyId = "";
    /**
     * The caller's field key, returned unchanged in the result bundle after a draft save so the
     * caller knows which of its fields to fill.
     */
    public String fieldName = "";
    public LinearLayout container;
    public Button submitButton5;
    public LinearLayout noticeLayout;
    public LinearLayout tipLayout;
    public InputMethodManager inputMethodManager;
    public PhotoUploader photoPicker;
    /**
     * Read by fillRequestParams: when true, empty photo ids are sent as "0" instead of being left
     * out. The audit-submit paths set it to true, and a save from the discard dialog sets it to
     * false.
     */
    public boolean photoChanged = false;
    public PostJobPresenter presenter;
    public View panel;
    public LinearLayout warningLayout;
    public LinearLayout dataLayout;
    public ViewAnimator animationHelper = new ViewAnimator();
    public TextView linkText;
    public TextView statusText;
    public Button extraButton;
    public Button saveButton;
    public ImageButton backButton3;
    public Button hideTipButton;
    public boolean isFirstTime = false;
    /**
     * Latest API response; every callback assigns it before posting a handler message, and the
     * handlers read it, so the assignment must come first.
     */
    public JSONObject responseData;
    /**
     * Last map sent by saveCompany or submitForAudit; storeCompanyInfo reads it, so it is null
     * until one of those has run.
     */
    public HashMap<String, String> requestParams;
    public TextView hintText;
    public String from = "";
    /**
     * Together with a non-empty jobId, makes a confirmed audit first patch the job status through
     * updateJobStatus.
     */
    public boolean fromPop;
    public boolean isBottomIn = false;
    /**
     * Set only in saveHandler case 0, after an audit submission succeeds; handleBack then returns
     * the company info to a companyProfile caller.
     */
    public boolean saved = false;
    /**
     * Schedules hideTipRunnable for both the two-second auto-hide in showLockedHint and the
     * immediate hide from back_button_2.
     */
    public Handler handler = new Handler();
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if the tip was already hidden, so a late or duplicate run is harmless.
            if (tipLayout.getVisibility() == View.VISIBLE) {
                animationHelper.animateSlideLeft(false, tipLayout, PostJobStore.this);
                tipLayout.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds the activity;
     * loadCompany's callbacks post here. Only what == 0 does work, and a failed load (50) only
     * dismisses the progress indicator.
     */
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            if (msg.what == 0) {
                dataLayout.setVisibility(View.VISIBLE);
                // Only the first element of the "data" array is used; unreadMode changes only when
                // audit_status is present, otherwise the previous status stays.
                JSONObject data = responseData.optJSONArray("data").optJSONObject(0);
                if (data != null) {
                    try {
                        if (data.has("audit_status"))
                            unreadMode = data.optString("audit_status");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The status view is refreshed before bindData, so the warning and link already
                // match the newly loaded status.
                updateAuditStatusView();
                presenter.bindData(data, step);

            }
        }
    };

    /**
     * Codes: 0 after a successful audit submission, 1 after a successful draft save, 50 after a
     * failure from either; any other code only dismisses the progress dialog.
     */
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    saved = true;
                    // Storing the returned id in preferences makes later saves and submissions use
                    // "patch" instead of "post", because both check hasCompanyId.
                    if (responseData.has("company_id")) {
                        companyId = responseData.optString("company_id");
                        AppPreferences.Companion.getInstance().setCompanyId(responseData.optString("company_id"));
                        AppPreferences.Companion.getInstance().setCompanyName(presenter.getCompanyName());
                    }

                    logScreenView("company_verify", AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, "企業驗證成功");

                    if (responseData.has("message") && !responseData.optString("message").equals("")) {
                        ToastHelper.getInstance().showToastMessage(getContext(), responseData.optString("message"), false);
                    }
                    // Reloads the record so the status view shows the state after submission.
                    loadCompany();

                    // Only when the response reports other drafts and the caller's from tag does
                    // not contain "PostJob".
                    if (responseData.optBoolean("have_other_draft")
                            && !from.contains("PostJob")) {
                        handleBackAction(2);
                    }
                    actionButton.setVisibility(View.GONE);
                    break;
                case 1:

                    ToastHelper.getInstance().showCenteredMessage(getContext(), "儲存成功");

                    if (responseData.has("company_id")) {
                        AppPreferences.Companion.getInstance().setCompanyId(responseData.optString("company_id"));
                        AppPreferences.Companion.getInstance().setCompanyName(presenter.getCompanyName());
                    }

                    // Result bundle: a companyProfile caller gets name, address and audit status
                    // from requestParams; any other caller gets its field_name with the stored
                    // company id as value and the company name as text.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (from.equals("companyProfile")) {
                        storeCompanyInfo(bundle);
                    } else {
                        bundle.putString("field_name", fieldName);
                        bundle.putString("value", AppPreferences.Companion.getInstance().getCompanyId());
                        bundle.putString("text", presenter.getCompanyName());
                    }
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    applyTransition(1);
                    break;
                case 50:
                    // Only the first entry of the messages array is handed to the presenter for
                    // display.
                    if (responseData.optJSONArray("messages") != null) {
                        JSONObject messageInfo = responseData.optJSONArray("messages").optJSONObject(0);
                        presenter.showErrorMessage(messageInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = new PostJobPresenter(this, new CompanyFormController(this), inputMethodManager);
        presenter.initForm();
        presenter.start();
    }

    @Override
    public void setContentView() {
        setupPage(R.layout.store_post_job);
        getExtras();
        initViews();
        updateContactButton();

        if (isFirstTime) {
            backButton.setImageResource(R.drawable.back_cancel_title);
            initPanel();
        } else {
            panel.setVisibility(View.GONE);
        }
        if (isBottomIn) {
            backButton.setImageResource(R.drawable.back_cancel_title);
        }
        saveButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView.setText("店家/公司資料");
        hintText.setText("送審公司資料後才能送審職缺喔");

        submitButton5.setText("立即送審");
        submitButton5.setOnClickListener(this);
        updateAuditStatusView();
        menuButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(this);


    }

    public final void updateContactButton() {
        // Shows the contact action when the status equals the unreviewed or fail code, or no
        // company id is stored; updateAuditStatusView uses the same test for the warning.
        if (unreadMode.equals(AuditStatusType.AuditUnreviewed.getCode()) || unreadMode.equals(AuditStatusType.AuditFail.getCode()) || !AppPreferences.Companion.getInstance().hasCompanyId()) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("聯繫客服");
            actionButton.setOnClickListener(this);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void getExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("from")) {
                from = bundle.getString("from");
            }
            if (bundle.containsKey("company_id")) {
                companyId = bundle.getString("company_id");
            }
            if (bundle.containsKey("field_name")) {
                fieldName = bundle.getString("field_name");
            }
            if (bundle.containsKey("isFirstTime")) {
                isFirstTime = bundle.getBoolean("isFirstTime");
            }
            if (bundle.containsKey("job_id")) {
                jobId = bundle.getString("job_id");
            }
            fromPop = bundle.getBoolean("fromPop");
            isBottomIn = bundle.getBoolean("isBootomIn");
        }
    }


    public final void initViews() {
        // Looks up and wires every view that setContentView and the handlers use; nothing that
        // touches these fields may run before it.
        warningLayout = findViewById(R.id.warning_layout5);
        hintText = findViewById(R.id.hint_text);
        submitButton5 = findViewById(R.id.submit_button5);
        dataLayout = findViewById(R.id.post_store_layout);
        panel = findViewById(R.id.panel);
        container = findViewById(R.id.query_text_layout);
        noticeLayout = findViewById(R.id.new_notice_layout);
        hideTipButton = findViewById(R.id.hide_tip_button);
        hideTipButton.setOnClickListener(this);
        tipLayout = findViewById(R.id.state_hint_layout);
        extraButton = findViewById(R.id.extra_button);
        extraButton.setOnClickListener(this);
        backButton3 = findViewById(R.id.back_button_2);
        backButton3.setOnClickListener(this);
        statusText = findViewById(R.id.status_text);
        linkText = findViewById(R.id.link_text);
        saveButton = findViewById(R.id.save_button);
    }

    public void loadData() {
        // The progress indicator opened here is closed by dataHandler when the load finishes,
        // whether it succeeded or failed.
        this.showProgress(getContext(), "讀取中");
        loadCompany();
    }

    public final void updateAuditStatusView() {
        String hint = null;
        int colorStart = 0, colorEnd = 0;

        // Status is unreviewed, failed or no company yet: show the warning and the submit button.
        if (unreadMode.equals(AuditStatusType.AuditUnreviewed.getCode()) || unreadMode.equals(AuditStatusType.AuditFail.getCode()) || !AppPreferences.Companion.getInstance().hasCompanyId()) {
            warningLayout.setVisibility(View.VISIBLE);
            submitButton5.setVisibility(View.VISIBLE);

        } else {
            // Example: status "2" loads con_process and colours characters 28 to 31 (end index 32
            // is exclusive); "3" uses con_pass and characters 20 to 23. The offsets are fixed, so
            // they must stay in step with those string resources.
            if (unreadMode.equals("2")) {
                hint = getString(R.string.con_process);
                colorStart = 28;
                colorEnd = 32;
            } else if (unreadMode.equals("3")) {
                hint = getString(R.string.con_pass);
                colorStart = 20;
                colorEnd = 24;
            }

            // For any other status hint stays null and the views are left as they were.
            if (hint != null) {
                SpannableString word = new SpannableString(hint);
                word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_select)), colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Link type 2 dials the service number when the highlighted range is tapped.
                word.setSpan(createLinkSpan(2), colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                linkText.setText(word);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                linkText.setMovementMethod(LinkMovementMethod.getInstance());
                warningLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void hidePanel() {
        panel.setVisibility(View.GONE);
    }

    public void initPanel() {
        // Shows the second section of the intro panel and hides the first; the touch button only
        // hides the panel.
        LinearLayout layout1 = panel.findViewById(R.id.layout1);
        LinearLayout layout2 = panel.findViewById(R.id.layout2);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
        panel.findViewById(R.id.touch_panel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and sent to handleBack, so it gets the same discard
        // dialog and result handling as the toolbar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void handleBack() {
        // Step "2" reopens this activity with step "1" and the same job id, then finishes;
        // isBottomIn picks transition 20 instead of 1.
        if (step.equals("2")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, PostJobStore.class);
            bundle.putString("step", "1");
            bundle.putString("job_id", jobId);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            if (isBottomIn) {
                applyTransition(20);
            } else {
                applyTransition(1);
            }

        } else {
            // Asks about discarding only when the presenter reports changes and the status is "1"
            // or "4" or no company exists; otherwise it leaves without asking.
            if (presenter.hasChanges() && (unreadMode.equals("1") || unreadMode.equals("4") || !AppPreferences.Companion.getInstance().hasCompanyId())) {

                DialogHelper.showAlertDialog(this, "提醒您", "要捨棄修改過的內容嗎?", "儲存", "捨棄", new DialogHelper.CancelActionListener() {
                    @Override
                    public void cancel() {
                        finish();
                        if (isBottomIn) {
                            applyTransition(20);
                        } else {
                            applyTransition(1);
                        }
                        markPushTracked(false);

                    }

                    @Override
                    public void onConfirm() {
                        // A save from this dialog sends only real photo ids, not "0" placeholders.
                        photoChanged = false;
                        saveCompany();
                    }
                });
            } else {
                // Returns company info only if an audit submission already succeeded on this
                // screen, which also guarantees requestParams is set.
                if (from.equals("companyProfile") && saved) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    storeCompanyInfo(bundle);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                }
                markPushTracked(false);
                finish();
                if (isBottomIn) {
                    applyTransition(20);
                } else {
                    applyTransition(1);
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 100 and 200 come from the photo choice and go to handlePhotoResult;
        // anything else, such as RESULT_OK (-1) from an item picker, goes to the presenter and
        // lights up the submit button.
        if (resultCode != 100 && resultCode != 200) {
            presenter.handleResult(requestCode, resultCode, data);
            enableSubmitButton();
        } else {
            handlePhotoResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void enableSubmitButton() {
        this.submitButton5.setBackgroundResource(R.drawable.btn_blue_shape);
        this.submitButton5.setTextColor(getResources().getColor(R.color.set_input_text_color_have_value));
    }

    public final void handlePhotoResult(final int requestCode, final int resultCode, final Intent data) {
        String fieldName = "";
        // A null data leaves fieldName as "", so the uploader is built with 7.
        if (data != null && data.getExtras().containsKey("field_name")) {
            fieldName = data.getExtras().getString("field_name");
        }
        // storePhoto builds the uploader with 6 and any other field with 7.
        photoPicker = new PhotoUploader(PostJobStore.this, false, fieldName.equals("storePhoto") ? 6 : 7);
        // 100 picks an existing photo and 200 takes a new one; any other code does nothing.
        if (resultCode == 100) {
            photoPicker.pickPhoto(new PhotoCallback() {
                @Override
                public void onUploaded(String imageId, String photoUrl) {
                    // The uploaded image id goes into the same intent under value, text and
                    // photo_id, plus the URL, before it is passed on with the original request and
                    // result codes.
                    data.putExtra("value", imageId);
                    data.putExtra("text", imageId);
                    data.putExtra("photo_id", imageId);
                    data.putExtra("photo_url", photoUrl);
                    presenter.handleResult(requestCode, resultCode, data);
                    enableSubmitButton();
                }
            });
        } else if (resultCode == 200) {
            photoPicker.takePhoto(new PhotoCallback() {
                @Override
                public void onUploaded(String imageId, String photoUrl) {
                    data.putExtra("value", imageId);
                    data.putExtra("text", imageId);
                    data.putExtra("photo_id", imageId);
                    data.putExtra("photo_url", photoUrl);
                    presenter.handleResult(requestCode, resultCode, data);
                    enableSubmitButton();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.save_button:
                saveCompany();
                break;
            case R.id.btn_back:
                handleBack();
                break;
            case R.id.submit_button5:
                // The confirmation dialog appears only when validation passes and the status is
                // "1" or "4" or no company exists; cancelling it does nothing.
                if (presenter.validate() && (unreadMode.equals("1") || unreadMode.equals("4") || !AppPreferences.Companion.getInstance().hasCompanyId())) {
                    DialogHelper.showAlertDialogCancelable(this, "要送審公司資料嗎？", "提醒您，審核資料送出後無法更改，請確認資料是否正確", "送審", "取消", new DialogHelper.CancelActionListener() {

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onConfirm() {
                            photoChanged = true;
                            // With a job id from the popup flow, the job status is patched first,
                            // and updateJobStatus then submits the company.
                            if (fromPop && !jobId.equals("")) {
                                updateJobStatus();
                            } else {
                                submitForAudit();
                            }
                        }
                    }, true);
                } else {
                    photoChanged = true;
                    submitForAudit();
                }
                break;
            case R.id.back_button_2:
                if (tipLayout.getVisibility() == View.VISIBLE) {
                    // Cancels the pending two-second hide and runs it at once, so the tip hides
                    // now and is not hidden a second time later.
                    handler.removeCallbacks(hideTipRunnable);
                    handler.postDelayed(hideTipRunnable, 0);
                }
                break;
            case R.id.hide_tip_button:
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.p_button:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02-12345678"));
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    public final void loadCompany() {
        // company_id uses the companyId extra when non-empty, else the stored id; the response
        // goes to dataHandler as 0 on success or 50 on failure.
        HashMap<String,String> map = new HashMap<>();
        if (!AppPreferences.Companion.getInstance().getCompanyId().equals("") || !AppPreferences.Companion.getInstance().getCompanyId().equals("0")) {
            map.put("company_id",companyId.equals("") ? AppPreferences.Companion.getInstance().getCompanyId() : companyId);
        }
        new ApiRequest(this, map, "company_edit", "get", new ApiCallback() {
            @Override
            public void onFailure(JSONObject responseData) {
                PostJobStore.this.responseData = responseData;
                dataHandler.sendEmptyMessage(50);
            }

            @Override
            public void onSuccess(JSONObject responseData) {
                PostJobStore.this.responseData = responseData;
                dataHandler.sendEmptyMessage(0);
            }
        });

    }

    public final void fillRequestParams(HashMap<String, String> data) {
        // Walks the presenter's items in order. hasAddress changes only when the tax_id_number
        // item is reached, from whether its text or input row is visible, so earlier items see
        // false. When it is false, tax_id_number is skipped and idPhoto supplies id_card_id; when
        // true, storePhoto supplies certificate_id.
        boolean hasAddress = false;
        for (PublicItems item : presenter.getItems()) {
            if (item.field_name.equals("tax_id_number")) {
                hasAddress = item.lin_text.getVisibility() == View.VISIBLE || item.lin_input.getVisibility() == View.VISIBLE;

                if (!hasAddress) {
                    continue;
                }
            }
            if (!hasAddress && item.field_name.equals("idPhoto")) {
                // Photo rule, for example: photoChanged true with an empty id sends "0";
                // photoChanged false with "0" or empty sends nothing, so an existing photo is
                // kept.
                if (photoChanged) {

                    if (item.photo_path_id != null && !item.photo_path_id.equals("")) {
                        data.put("id_card_id", item.photo_path_id);
                    } else {
                        data.put("id_card_id", "0");
                    }
                } else {
                    if (item.photo_path_id != null && !item.photo_path_id.equals("") && !item.photo_path_id.equals("0")) {
                        data.put("id_card_id", item.photo_path_id);
                    }
                }
                continue;
            } else if (hasAddress && item.field_name.equals("storePhoto")) {
                if (photoChanged) {

                    if (item.store_id != null && !item.store_id.equals("")) {
                        data.put("certificate_id", item.store_id);
                    } else {
                        data.put("certificate_id", "0");
                    }
                } else {
                    if (item.store_id != null && !item.store_id.equals("") && !item.store_id.equals("0")) {
                        data.put("certificate_id", item.store_id);
                    }
                }
                continue;
            }
            // The company_name item supplies both name (its text) and company_id (its value); the
            // save methods later overwrite company_id with the stored id when one exists.
            if (item.field_name.equals("company_name")) {
                data.put("name", item.text);
                data.put("company_id", item.value);
            } else if (item.type.equals("input_switch")) {
                data.put(item.field_name, item.value);
                // Hidden flags are "1" when ShowInfo is true and "2" otherwise.
                if (item.field_name.contains("mobile")) {
                    data.put("job_mobile_hidden", item.ShowInfo ? "1" : "2");
                }

                if (item.field_name.contains("email")) {
                    data.put("job_email_hidden", item.ShowInfo ? "1" : "2");
                }
            } else {
                // Sent only if id_card_id was already added, which depends on the idPhoto item
                // coming earlier in the list.
                if (item.field_name.equals("labor_health_insurance")) {
                    if (data.containsKey("id_card_id")) {
                        data.put(item.field_name, item.value);
                    }
                } else if (item.value != null && !item.value.equals("")) {
                    data.put(item.field_name, item.value);
                }
            }
        }

    }

    public final void storeCompanyInfo(Bundle data) {
        new StringBuilder().append("storeBundleCompanyInfo param: ").append(requestParams);
        // Requires requestParams to be set, so it may only run after saveCompany or
        // submitForAudit.
        data.putString("company_name", requestParams.get("name"));
        data.putString("company_address", requestParams.get("company_address"));
        data.putString("company_audit_status", requestParams.get("audit_status"));
    }

    public final void saveCompany() {
        // Draft save: fields plus audit_status "1", sent to "company" as patch when a company id
        // is stored, else post. Both puts come after fillRequestParams, so they replace any item
        // values with the same keys.
        showNonCancelableDialog(getContext(), "儲存中");
        HashMap<String, String> data = new HashMap<String, String>();
        fillRequestParams(data);
        if (AppPreferences.Companion.getInstance().hasCompanyId())
            data.put("company_id", AppPreferences.Companion.getInstance().getCompanyId());

        data.put("audit_status", "1");
        requestParams = data;

        new ApiRequest(this, data, "company", AppPreferences.Companion.getInstance().hasCompanyId() ? "patch" : "post", new ApiResultCallback() {
            @Override
            public void onFailure(JSONObject responseData) {
                PostJobStore.this.responseData = responseData;
                saveHandler.sendEmptyMessage(50);
            }

            @Override
            public void onError(String from, String param1) {

            }

            @Override
            public void onSuccess(JSONObject responseData) {
                markPushTracked(true);
                putStringPref("joblist", "relo", "yes");
                // Checked before saveHandler stores the returned id, so the event is logged only
                // when the company is first created.
                if (!AppPreferences.Companion.getInstance().hasCompanyId()) {
                    logScreenEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, "填寫企業資料");
                }
                PostJobStore.this.responseData = responseData;
                // Code 1 makes saveHandler show the saved toast, return the result bundle and
                // finish.
                saveHandler.sendEmptyMessage(1);
            }

            @Override
            public void onComplete() {


            }

        });

    }

    public final void submitForAudit() {
        // Audit submission: same fields with audit_status "2" to "company_audit"; success goes to
        // saveHandler code 0 and failure to 50.
        showNonCancelableDialog(getContext(), "送審中");
        HashMap<String, String> data = new HashMap<String, String>();
        fillRequestParams(data);
        data.put("audit_status", "2");
        if (AppPreferences.Companion.getInstance().hasCompanyId())
            data.put("company_id", AppPreferences.Companion.getInstance().getCompanyId());
        this.requestParams = data;

        new ApiRequest(this, data, "company_audit", AppPreferences.Companion.getInstance().hasCompanyId() ? "patch" : "post", new ApiResultCallback() {
            @Override
            public void onFailure(JSONObject responseData) {
                PostJobStore.this.responseData = responseData;
                saveHandler.sendEmptyMessage(50);
            }

            @Override
            public void onError(String from, String param1) {

            }

            @Override
            public void onSuccess(JSONObject responseData) {
                markPushTracked(true);
                putStringPref("joblist", "relo", "yes");
                PostJobStore.this.responseData = responseData;
                saveHandler.sendEmptyMessage(0);
            }

            @Override
            public void onComplete() {
            }

        });

    }

    public final void updateJobStatus() {
        // Patches the job to job_status "2" and audit_status "1", then calls submitForAudit after
        // either success or failure, so the company is submitted even if the job patch fails.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("job_id", jobId);
        params.put("job_status", "2");
        params.put("audit_status", "1");

        new ApiRequest(this, params, "job_status", "patch", new ApiResultCallback() {
            @Override
            public void onFailure(JSONObject responseData) {
                submitForAudit();
            }

            @Override
            public void onError(String from, String param1) {

            }

            @Override
            public void onSuccess(JSONObject responseData) {
                submitForAudit();
            }

            @Override
            public void onComplete() {


            }

        });

    }

    @Override
    public void onItemChanged(PublicItems item) {
        // Radio and checkbox items are left unchanged; a non-empty text is shown in the
        // filled-value colour.
        if (item.type.equals("radio") || item.type.equals("checkbox")) {
        } else {
            if (item.text.equals("")) {
                if (!item.hint.equals("")) {
                    item.txtv_text.setText(item.text);
                    item.txtv_text.setTextColor(getResources().getColor(R.color.set_input_text_color));
                }
            } else {
                item.txtv_text.setText(item.text);
                item.txtv_text.setTextColor(getResources().getColor(R.color.set_input_text_color_have_value));
            }
        }
    }

    @Override
    public void updateItem(PublicItems item) {
        try {
            if (item.text.equals("")) {
                item.txtv_text.setText(item.hint);
                item.txtv_text.setTextColor(getResources().getColor(
                        R.color.set_input_text_color));
            } else {
                item.txtv_text.setText(item.text);
                item.txtv_text.setTextColor(getResources().getColor(
                        R.color.set_input_text_color_have_value));
            }
            item.edit_input.setText(item.text);
        } catch (Exception e) {
        }

    }

    @Override
    public void clearForm() {
        // Removes every form row so the presenter can rebuild the form from scratch.
        container.removeAllViews();

    }

    @Override
    public void requestSalaryTips(PublicItems item, String titleText, String value,
                           String groupSize, String groupBy, Map<String, String> result) {
    }

    @Override
    public void showPanel(String title) {
        TextView top = panel.findViewById(R.id.dialog_title);
        top.setText(title);

        TextView textView1 = panel.findViewById(R.id.touch_text_1);
        SpannableString string = new SpannableString(
                "請參考【如何驗證成功】或【聯繫我們】❤");

        // link to the upload example page
        string.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        R.color.tab_text_select)), 4, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(createLinkSpan(0), 4, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // link to feedback
        string.setSpan(
                new ForegroundColorSpan(getResources().getColor(
                        R.color.tab_text_select)), 13, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(createLinkSpan(1), 13, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView1.setText(string);
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        // Shown only after the title and links are set, so the user never sees the panel
        // half-filled.
        panel.setVisibility(View.VISIBLE);

    }

    @Override
    public void startActivityForItem(Intent intent, PublicItems item) {
        // Request code 10 brings the picked value back through onActivityResult to the presenter.
        this.startActivityForResult(intent, 10);
        applyTransition(2);

    }

    public final ClickableSpan createLinkSpan(final int type) {
        // Type 0 opens the upload example page, titled by verify type 0 or 1 (any other value
        // sends no title); 1 opens feedback; 2 dials the service number; any other type does
        // nothing.
        return new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (type == 0) {
                    intent.setClass(PostJobStore.this, UploadPhotoPage.class);
                    bundle.putString("mode", "explain");

                    if (presenter.getVerifyType() == 0) {
                        bundle.putString("title", "統編文件上傳範例");
                    } else if (presenter.getVerifyType() == 1) {
                        bundle.putString("title", "身分證上傳範例");
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    applyTransition(8);
                } else if (type == 1) {
                    intent.setClass(PostJobStore.this, FeedBackNew.class);
                    startActivity(intent);
                    applyTransition(8);
                } else if (type == 2) {
                    AppUtils.INSTANCE.dialPhone(PostJobStore.this, "02-12345678");
                }
            }
        };
    }

    @Override
    public void onTitleActionClick() {

    }

    @Override
    public void showJobTypePicker(String key) {
    }

    @Override
    public void showLockedHint() {
        // Acts only while the tip is hidden, so repeated taps do not stack animations. Status "2"
        // and "3" show different texts and auto-hide after 2000 ms; other statuses show nothing.
        if (tipLayout.getVisibility() == View.GONE) {
            if (unreadMode.equals("2")) {
                statusText.setText("審核資料送出後無法更改喔");
                animationHelper.animateSlideLeft(true, tipLayout, PostJobStore.this);
                tipLayout.setVisibility(View.VISIBLE);

                handler.postDelayed(hideTipRunnable, 2000);
            } else if (unreadMode.equals("3")) {
                statusText.setText("公司資料已驗證通過，無法更改喔");
                animationHelper.animateSlideLeft(true, tipLayout, PostJobStore.this);
                tipLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(hideTipRunnable, 2000);
            }

        }
    }

    @Override
    public void addView(View v) {
        // Null views from the presenter are ignored rather than added.
        if (v != null) {
            container.addView(v);
        }

    }
}
