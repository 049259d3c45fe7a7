/*
 * Runs the screen for posting a new job or case, or editing an existing one, with a
 * JobPostPresenter that builds the form and feeds changes back through the FormErrorListener
 * callbacks. Loading sends a GET to the job_edit or case_edit endpoint, and submitHandler hands
 * the first data object to the presenter. Saving turns the presenter's items into a flat string
 * map, then POSTs a new entry or PATCHes an existing one; resultHandler then opens the detail
 * screen, closes, or shows the first server error. The API callbacks store each response in
 * responseJson before messaging a handler, which reads it back, and submitEnabled blocks a second
 * save while one is running. Salary advice follows its own path: requestSalaryTips records the
 * asking item, and the view-model observer later fills that item's tip views.
 */
package tw.com.fenrilor;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;
import com.google.gson.Gson;
import androidx.lifecycle.Observer;
import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxbinding3.view.RxView;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.PostType;
import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType;
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel;
import tw.com.lorvinix.model.data.callApiResult.postJob.PostTopTipModel;
import tw.com.lorvinix.model.data.callApiResult.postJob.TopTipModel;
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel;
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.SalaryAdviseModel;
import tw.com.lorvinix.view.jobDetail.JobDetailActivity;
import tw.com.lorvinix.view.postWhat.PostWhat;
import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.ModelItem.WorkTimeItem;

import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DeepLinkHandler;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.FormErrorListener;
import unnamed.JobPostForm;
import unnamed.JobPostPresenter;
import unnamed.PostJobListViewModel;
import unnamed.ApiResultCallback;
import unnamed.StatusCode;
import unnamed.ToastHelper;

/**
 * Serves as the view that JobPostPresenter drives: onCreate passes it into the presenter, and the
 * presenter calls back into it through the FormErrorListener methods. It also handles the back
 * key, the back button and the hint clicks itself.
 */
public class PostJob extends PublicActivity implements unnamed.FormErrorListener, View.OnClickListener {

    // Fields
    public int postType = 0;

    /**
     * Read from the "isNew" extra; handleExit uses it together with isFromPostMain to choose
     * between returning to the main tabs and the discard flow.
     */
    public boolean isNew;
    /**
     * Set to false when a save starts and set back to true only by onFailure or onError, so a
     * successful save leaves it false while the screen closes.
     */
    public boolean submitEnabled = true;
    public boolean isFromPostWhat = false;
    public boolean isFromPostMain = false;

    /**
     * An empty jobId means a new posting: the save uses "post" with no job_id, and success calls
     * markPushTracked(true) and sends newJob=true to the detail screen.
     */
    public String             jobId = "";
    /**
     * These strings are compared with "0", "1" and "2" in saveJob, onDebouncedClick and getExtras
     * to pick the status to send and the texts to show.
     */
    public String             jobStatus = "";
    public String             auditStatus = "";
    public String             fromPage = "";
    public String             jobTypeName = "打工";
    public InputMethodManager inputMethodManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public JobPostPresenter   presenter;
    /**
     * Written by each API callback just before it messages a handler, and read inside that
     * handler, so it always holds the response that triggered the message.
     */
    public JSONObject         responseJson;
    /**
     * The item whose salary advice was last requested; the observer writes its tip views, so it
     * must be set before a result arrives.
     */
    public PublicItems        currentItems;

    // Views
    public LinearLayout  loadingLayout;
    public LinearLayout  contentLayout;
    public LinearLayout  resultLayout;
    public LinearLayout  tipLayout;
    public TextView      hintText;
    public TextView      tipTitle;
    public TextView      tipLink;
    public NestedScrollView scrollView;
    public ImageView     tipIcon;
    public View          hiddenView;
    public Button        saveButton;
    /**
     * Injected lazily through Koin, so the view model is resolved only on the first getValue call.
     */
    public final Lazy<PostJobListViewModel> viewModel = KoinJavaComponent.inject(PostJobListViewModel.class);

    //  Handler Section
    public Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            if (msg.what == 0) {
                resultLayout.setVisibility(View.VISIBLE);

                // Only the first object of the response's "data" array is used as the form's data.
                JSONObject cardData = responseJson.optJSONArray("data").optJSONObject(0);

                if (postType == 2) {
                    presenter.bindCaseData(cardData);
                } else {
                    presenter.bindJobData(cardData);
                }
            }
        }
    };

    /**
     * Handles save results: 0 opens the detail screen, 1 just closes, and 50 shows the server's
     * first error message.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    // Save successful
                    if (jobId.equals("")) {
                        // Runs only when saving a new posting, because an existing jobId means an
                        // edit.
                        markPushTracked(true);
                    }
                    if (responseJson.has("message") && !responseJson.optString("message").equals("")) {
                        ToastHelper.getInstance().showCenteredMessage(getContext(), responseJson.optString("message"));
                    }

                    putStringPref("joblist", "relo", "yes");

                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    intent.setClass(PostJob.this, JobDetailActivity.class);
                    extras.putInt("postType", postType);
                    // The job key comes from the response's job_id, which gives a new posting the
                    // id the server assigned it.
                    extras.putString("jobKey", responseJson.optString("job_id"));
                    extras.putBoolean("isPost", true);
                    extras.putBoolean("newJob", jobId.equals(""));
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                    applyTransition(2);
                    break;

                case 1:
                    finish();
                    applyTransition(2);
                    break;

                case 50:
                    // When the server returns several messages, only the first is passed to the
                    // presenter.
                    if (responseJson.optJSONArray("messages") != null) {
                        JSONObject error = responseJson.optJSONArray("messages").optJSONObject(0);
                        presenter.showErrorMessage(error);
                    }
                    break;
            }
        }
    };

    /**
     * Reads the tip JSON stored under topTipBar, parses it with Gson, and returns the case tip or
     * the job tip; it returns null when the stored string is blank.
     */
    public final PostTopTipModel getTopTipModel() {

        String pref = getPref("topTipBar", "topTipBar");
        PostTopTipModel postTopTipModel = null;
        if (AppUtils2.isNotBlank(pref)){
            TopTipModel topTipModel = new Gson().fromJson(pref, TopTipModel.class);
            if (postType == PostType.MISSION.getCode()) {
                postTopTipModel = topTipModel.getPostCase();
            } else {
                postTopTipModel = topTipModel.getPostJob();
            }
        }
        return postTopTipModel;
    }

// ============================================================================
// Helper Methods
// ============================================================================

    //  Confirms exit if there are unsaved changes.
    public final void handleExit() {
        // Runs for the back key and the back button. An edited entry, or one opened from the post
        // main screen, goes back to the detail screen when it came from there; otherwise it asks
        // before discarding unsaved changes, or discards at once when there are none. A new
        // posting not opened from the post main screen opens MainTabActivity.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // For example, isNew=true with isFromPostMain=false takes the else branch, while
        // isNew=false always reaches the inner checks.
        if (!isNew || isFromPostMain) {
            if (fromPage.equals("jobDetail")) {
                intent.setClass(this, JobDetailActivity.class);
                bundle.putString("jobKey", jobId);
                bundle.putInt("postType", postType);
                bundle.putBoolean("isReview", true);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                applyTransition(1);
            } else {
                // Asks the presenter for changes; with none, the same cleanup as the dialog's
                // confirm runs without a prompt.
                if (presenter.hasChanges()) {
                    DialogHelper.showAlertDialog(
                            PostJob.this,
                            "提醒您",
                            "要捨棄編輯中的內容嗎?",
                            "捨棄",
                            "取消",
                            new DialogHelper.CancelActionListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    // Discarding clears the tracking mark and the stored photos
                                    // before reopening PostWhat, if the screen came from there,
                                    // and closing.
                                    markPushTracked(false);
                                    AppPreferences.Companion.getInstance().resetPhotos();
                                    if (isFromPostWhat) {
                                        Intent intent = new Intent();
                                        intent.setClass(PostJob.this, PostWhat.class);
                                        startActivity(intent);
                                    }
                                    finish();
                                    applyTransition(1);
                                }
                            });
                } else {
                    markPushTracked(false);
                    AppPreferences.Companion.getInstance().resetPhotos();
                    if (isFromPostWhat) {
                        intent.setClass(this, PostWhat.class);
                        startActivity(intent);
                    }
                    finish();
                    applyTransition(1);
                }

            }
        } else {
            // This branch starts MainTabActivity without calling finish().
            intent.setClass(this, MainTabActivity.class);
            startActivity(intent);
            applyTransition(1);
        }
    }

    //  Builds the request parameter map for save/publish.
    public final void fillPostParams(HashMap<String, String> params) {
        // salary_type is always sent as "4". Every item then adds keys according to its field_name
        // or type, and a later put with the same key replaces an earlier one; for example, both
        // store and company_name write company_id, and the one that comes later in the list wins.
        params.put("salary_type", "4");

        for (PublicItems item : presenter.getItems()) {
            if (item.field_name.equals("question")) {
                // Questions are numbered from 1, so a list of three yields question_1, question_2
                // and question_3.
                for (int i = 0; i < item.questionList.size();) {
                    int i1 = i + 1;
                    params.put("question_" + i1, item.questionList.get(i).value);
                    i = i1;
                }
            } else {

                // The store item sends the company name and id held in AppPreferences rather than
                // values from the item.
                if (item.field_name.equals("store")) {
                    AppPreferences.Companion delegate = AppPreferences.Companion;
                    params.put("company_name", delegate.getInstance().getCompanyName());
                    params.put("company_id", delegate.getInstance().getCompanyId());
                } else {
                    // Stores all three photo paths and ids in preferences, then sends only the ids
                    // under env_photo_1 to env_photo_3.
                    if (item.field_name.equals("eva_photo")) {
                        AppPreferences.Companion delegate = AppPreferences.Companion;
                        delegate.getInstance().setPhotoPath("1", item.photo_1);
                        delegate.getInstance().setPhotoId("1", item.photo_1_id);
                        delegate.getInstance().setPhotoPath("2", item.photo_2);
                        delegate.getInstance().setPhotoId("2", item.photo_2_id);
                        delegate.getInstance().setPhotoPath("3", item.photo_3);
                        delegate.getInstance().setPhotoId("3", item.photo_3_id);
                        params.put("env_photo_1", item.photo_1_id);
                        params.put("env_photo_2", item.photo_2_id);
                        params.put("env_photo_3", item.photo_3_id);
                    } else {

                        if (item.field_name.equals("publish")) {
                            params.put("publish_start_date", item.range_one_value);
                            params.put("publish_end_date", item.range_two_value);
                        } else {

                            // Value "2" sends only work_start_date, value "3" sends both dates,
                            // and any other value sends neither; the value itself is always sent.
                            if (item.field_name.equals("work_time_type")) {
                                params.put(item.field_name, item.value);
                                if (!item.value.equals("2")) {
                                    if (item.value.equals("3")) {
                                        params.put("work_start_date", item.range_one_value);
                                        params.put("work_end_date", item.range_two_value);
                                    }
                                } else {
                                    params.put("work_start_date", item.range_one_value);
                                }
                                // The time slots are numbered from 1, giving work_start_time_1,
                                // work_end_time_1, work_start_time_2 and so on.
                                int i = 1;
                                for (WorkTimeItem time : item.workTimeList) {
                                    // Times are sent with every part padded to two digits
                                    try {
                                        // Splits on ':' and pads each number below 10 with a
                                        // leading zero, so "9:5" becomes "09:05" and "10:30" stays
                                        // "10:30". Empty parts are skipped but still advance
                                        // index, so ":5" becomes ":05".
                                        String[] arr = time.range_one_value.split(":");
                                        int len = arr.length;
                                        String str1 = "";
                                        int index = 0;
                                        for (int off = 0; off < len; off++) {
                                            String part = arr[off];
                                            if (part != null && !part.equals("")) {
                                                if (index > 0) {
                                                    str1 += ":";
                                                }
                                                int hour = Integer.parseInt(part);
                                                if (hour >= 10) {
                                                    str1 = str1 + hour + "";
                                                } else {
                                                    str1 = str1 + "0" + hour;
                                                }
                                            }
                                            index++;
                                        }
                                        if (!str1.equals("")) {
                                            params.put("work_start_time_" + i, str1);
                                        }
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        // When parsing fails, the partly built string is dropped
                                        // and the raw text is sent instead, unless that text is
                                        // empty.
                                        if (!time.range_one_value.equals("")) {
                                            params.put("work_start_time_" + i, time.range_one_value);
                                        }
                                    }
                                    try {
                                        // The end time is padded the same way: "8:0" becomes
                                        // "08:00", and a parse failure falls back to the raw text.
                                        String[] str2 = time.range_two_value.split(":");
                                        int j = str2.length;
                                        String str1 = "";
                                        int check = 0;
                                        for (int k = 0; k < j; k++) {
                                            String str3 = str2[k];
                                            if (str3 != null && !str3.equals("")) {
                                                if (check > 0) {
                                                    str1 += ":";
                                                }
                                                int str4 = Integer.parseInt(str3);
                                                if (str4 >= 10) {
                                                    str1 = str1 + str4 + "";
                                                } else {
                                                    str1 = str1 + "0" + str4;
                                                }
                                            }
                                            check = check + 1;
                                        }
                                        if (!str1.equals("")) {
                                            params.put("work_end_time_" + i, str1);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                        if (!time.range_two_value.equals("")) {
                                            params.put("work_end_time_" + i, time.range_two_value);
                                        }
                                    }
                                    i++;
                                }
                            } else {

                                if (item.field_name.equals("company_name")) {
                                    params.put(item.field_name, item.text);
                                    // An id of "", "null" or "0" counts as unset, and the stored
                                    // company id is sent in its place.
                                    if (item.value.equals("") || item.value.equals("null") || item.value.equals("0")) {
                                        params.put("company_id", AppPreferences.Companion.getInstance().getCompanyId());
                                    } else {
                                        params.put("company_id", item.value);
                                    }

                                } else {
                                    // Switch items always send their value, even when it is empty.
                                    // Field names containing "mobile" or "email" also send and
                                    // store a visibility flag: "1" when ShowInfo is true,
                                    // otherwise "2".
                                    if (item.type.equals("input_switch")) {
                                        params.put(item.field_name, item.value);
                                        if (item.field_name.contains("mobile")) {
                                            params.put("job_mobile_hidden", item.ShowInfo ? "1" : "2");
                                            saveMobileHidden(item.ShowInfo ? "1" : "2");
                                        }
                                        if (item.field_name.contains("email")) {
                                            params.put("job_email_hidden", item.ShowInfo ? "1" : "2");
                                            saveEmailHidden(item.ShowInfo ? "1" : "2");
                                        }
                                    } else {
                                        // Every other item is left out when its value is null or
                                        // empty, so blank fields add no key.
                                        if (item.value != null && !item.value.equals("")) {
                                            params.put(item.field_name, item.value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //  Stores the last sent visibility flags of the contact mobile and email ("1" shown, "2" hidden).
    public final void saveMobileHidden(String flag) {
        putStringPref("postJob", "job_mobile_hidden", flag);
    }

    public final void saveEmailHidden(String flag) {
        putStringPref("postJob", "job_email_hidden", flag);
    }

    //  Saves the job/case to the server.
    public final void saveJob() {
        // Ignored while a save is running. A new entry sends no status. An existing one sends
        // job_status "0" when jobStatus is "0"; when auditStatus is not "1" and unreadMode is not
        // "2"; or when jobStatus is "2". Otherwise it sends job_status "2" and audit_status "1"
        // under the "送審中" dialog; for example, jobStatus "1", auditStatus "1" and unreadMode "2"
        // submit for review.
        if (submitEnabled) {
            submitEnabled = false;
            HashMap<String, String> params = new HashMap<>();

            if (jobId.equals("")) {
                showNonCancelableDialog(getContext(), "儲存中");
            } else {
                params.put("job_id", jobId);
                if (jobStatus != null && jobStatus.equals("0")) {
                    showNonCancelableDialog(getContext(), "儲存中");
                    params.put("job_status", "0");
                } else if (auditStatus != null && !auditStatus.equals("1") && !unreadMode.equals("2")) {
                    showNonCancelableDialog(getContext(), "儲存中");
                    params.put("job_status", "0");
                } else if (jobStatus != null && jobStatus.equals("2")) {
                    showNonCancelableDialog(getContext(), "儲存中");
                    params.put("job_status", "0");
                } else {
                    showNonCancelableDialog(getContext(), "送審中");
                    params.put("job_status", "2");
                    params.put("audit_status", "1");
                }
            }

            // Runs after the status keys are set, so an item whose field_name is job_status or
            // audit_status would replace them.
            fillPostParams(params);

            // The endpoint is "case" or "job" by postType, and the method is "post" for a new
            // entry or "patch" for an edit.
            new ApiRequest(this, params,
                    postType == 2 ? "case" : "job",
                    jobId.equals("") ? "post" : "patch",
                    new ApiResultCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            responseJson = response;

                            // Picks the outcome: with unreadMode "1", jobStatus "1" just closes
                            // (1) and any other status opens the detail screen (0). With
                            // unreadMode "2" and jobStatus "1", it sets the pageChagne flag, then
                            // closes.
                            if (unreadMode.equals("1")) {
                                if (jobStatus.equals("1")) {
                                    resultHandler.sendEmptyMessage(1);
                                } else {
                                    resultHandler.sendEmptyMessage(0);
                                }
                            } else if (unreadMode.equals("2") && jobStatus.equals("1")) {
                                putBooleanPref("pageChagne", "curryPos", true);
                                resultHandler.sendEmptyMessage(1);
                            } else {
                                resultHandler.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onFailure(JSONObject errorResponse) {
                            // Keeps the error body for resultHandler's case 50 and allows another
                            // save.
                            responseJson = errorResponse;
                            resultHandler.sendEmptyMessage(50);
                            submitEnabled = true;
                        }

                        @Override
                        public void onError(String title, String message) {
                            // Only turns saving back on; no handler message is sent from here.
                            submitEnabled = true;
                        }

                        @Override
                        public void onComplete() {
                        }
                    }
            );
        }
    }

    public final void onSaveClick() {
        saveJob();
    }

    // Subscribes to save button clicks.
    public final void setupSaveButton() {
        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // The subscription is held in disposables, which onDestroy disposes.
        disposables.add(RxView.clicks(saveButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(p -> onDebouncedClick(p)));
    }

    /**
     * Every branch ends in onSaveClick, whatever unreadMode, isNew and jobStatus hold.
     */
    private void onDebouncedClick(Object param) {
        if (unreadMode.equals("1")) {
            onSaveClick();
        } else {
            if (isNew || jobStatus == null || !jobStatus.equals("1")) {
                onSaveClick();
            } else {
                onSaveClick();
            }
        }
    }

    // ============================================================================
    // FormErrorListener Implementation
    // ============================================================================

    @Override
    public void startActivityForItem(Intent intent, PublicItems items) {
        // Request code 10 comes back through onActivityResult, which forwards it to the presenter.
        startActivityForResult(intent, 10);
        applyTransition(2);
    }

    @Override
    public void clearForm() {
        contentLayout.removeAllViews();
    }

    @Override
    public void onTitleActionClick() {
        DialogHelper.showLocationPrompt(this);
    }

    @Override
    public String getEditorKey() {
        return presenter.getKey();
    }

    @Override
    public void setEditorValue(String data) {
        presenter.setValue(data);
    }

    @Override
    public String getJobId() {
        return jobId;
    }

    @Override
    public void requestSalaryTips(PublicItems items, String hint, String km, String key, String permission, Map<String, String> query) {
        // Stored before the request so the observer in observeSalaryAdvise knows whose tip views
        // to update.
        currentItems = items;

        viewModel.getValue().getSalaryAdvise(hint, permission, km, key,query);
    }

    public void startLoading() {
        // The progress dialog opened here is dismissed by submitHandler when the load finishes,
        // whether it succeeded or failed.
        showProgress(getContext(), "讀取中");
        loadJobDetails();
    }

    @Override
    public void reloadData() {
        startLoading();
    }

    @Override
    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showJobTypePicker(String message) {
        DialogHelper.showConfirmSheet(this, message);
    }

    @Override
    public void onItemChanged(PublicItems item) {
        // Location radios and the job_type item go to the presenter. Other radio and checkbox
        // items are left alone. The rest show their text in warm_grey; an empty text with a
        // non-blank hint is set to "" in pen_G.
        if (item.type.equals("radio_location") || item.field_name.equals("job_type")) {
            presenter.onItemClick(item);
        } else if (!item.type.equals("radio") && !item.type.equals("checkbox")) {
            if (item.text.equals("")) {
                if (!item.hint.equals("")) {
                    item.txtv_text.setText(item.text);
                    item.txtv_text.setTextColor(getResources().getColor(R.color.pen_G));
                }
            } else {
                item.txtv_text.setText(item.text);
                item.txtv_text.setTextColor(getResources().getColor(R.color.warm_grey));
            }
        }
    }

    @Override
    public void updateItem(PublicItems item) {
        try {
            // For job items, the area field also opens the area picker, and the label refresh
            // below still runs.
            if (item.field_name.equals("job_area") && postType == 1) {
                presenter.showAreaPicker();
            }

            // The id of the tapped sub-view decides which labels are refreshed: both ends of a
            // range, the second end (plus the first for work_time_type), or the single text and
            // input.
            switch (item.onClickId) {
                case R.id.layout_range:
                    item.txtv_range_one.setText(item.range_one_text);
                    item.txtv_range_one.setTextColor(getResources().getColor(R.color.warm_grey));
                    item.txtv_range_two.setText(item.range_two_text);
                    item.txtv_range_two.setTextColor(getResources().getColor(R.color.warm_grey));
                    break;

                case R.id.layout_range_two:
                    if (item.field_name.equals("work_time_type")) {
                        item.txtv_range_one.setText(item.range_one_text);
                        item.txtv_range_one.setTextColor(getResources().getColor(R.color.warm_grey));
                    }
                    item.txtv_range_two.setText(item.range_two_text);
                    item.txtv_range_two.setTextColor(getResources().getColor(R.color.warm_grey));
                    break;

                default:
                    if (item.type.equals("range_one")) {
                        item.txtv_range_two.setText(item.range_two_text);
                        item.txtv_range_two.setTextColor(getResources().getColor(R.color.warm_grey));
                    } else {
                        item.txtv_text.setText(item.text);
                        item.txtv_text.setTextColor(getResources().getColor(R.color.warm_grey));
                        try {
                            if (item.edit_input != null) {
                                item.edit_input.setText(item.text);
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception during the refresh is swallowed; the string built here is never used.
            new StringBuilder().append("e").append(e);
        }
    }

    public final void loadJobDetails(){
        // Always sends module=post, adds company_id when one is stored, and adds job_id only when
        // editing.
        HashMap<String, String> query = new HashMap<>();
        query.put("module", "post");

        if (AppPreferences.Companion.getInstance().hasCompanyId()){
            query.put("company_id", AppPreferences.Companion.getInstance().getCompanyId());
        }

        if (!jobId.equals("")){
            query.put("job_id", jobId);
        }

        new ApiRequest(
                this,
                query,
                postType == 2 ? "case_edit" : "job_edit",
                "get",
                new ApiCallback() {
                    @Override
                    public void onFailure(JSONObject jObj) {
                        responseJson = jObj;
                        // submitHandler does nothing for what 50 except dismiss the progress
                        // dialog.
                        submitHandler.sendEmptyMessage(50);
                    }

                    @Override
                    public void onSuccess(JSONObject jObj) {
                        responseJson = jObj;
                        submitHandler.sendEmptyMessage(0);
                    }

                }
        );
    }

// ============================================================================
// Activity Result / State Management
// ============================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the presenter, including those for request code 10 from
        // startActivityForItem.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing stops the save-button click subscription once the screen is gone.
            disposables.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and goes through the same exit flow as the back
            // button.
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches the stored user mode to publication mode on every resume, then lets the
        // presenter refresh.
        AppPreferences.Companion.getInstance().setUserMode(this, UserModeType.PublicationMode.getCode());
        if (presenter != null) {
            presenter.onResume();
        }
    }

    // ============================================================================
    // View Content / Layout
    // ============================================================================

    @Override
    public void setContentView() {
        // Sets up the inherited header from job_post, then finds this screen's views.
        setupPage(R.layout.job_post);
        backButton.setOnClickListener(this);
        titleView.setText("刊登職缺");
        submitButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);

        contentLayout = findViewById(R.id.content_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);

        saveButton = findViewById(R.id.btn_save);

        // Called only after saveButton has been found, because RxView.clicks subscribes to that
        // view.
        setupSaveButton();
        hintText = findViewById(R.id.txtv_description);
        resultLayout = findViewById(R.id.result_layout);
        hiddenView = findViewById(R.id.layout_job);
        hiddenView.setVisibility(View.GONE);

        scrollView = findViewById(R.id.scroll);
        tipLayout = findViewById(R.id.layout_hint);
        tipTitle = findViewById(R.id.txtv_title);
        tipLink = findViewById(R.id.txtv_link);
        tipIcon = findViewById(R.id.img_prompt);

        // Runs after the tip views have been found, because setupTopTip writes to them.
        setupTopTip();

        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Reads the presenter field each time a scroll fires, so it uses whatever
                        // presenter onCreate has assigned.
                        PostJob.this.presenter.onScroll();
                    }
                }
        );
    }

    public final void setupTopTip() {

        PostTopTipModel topTipModel = getTopTipModel();
        // The tip bar stays hidden when no tip is stored or its title is blank.
        if (topTipModel  == null || !AppUtils2.isNotBlank(topTipModel.getTitle())){
            tipLayout.setVisibility(View.GONE);
            return;
        }

        tipLayout.setVisibility(View.VISIBLE);

        tipTitle.setText(topTipModel.getTitle());
        tipIcon.setImageResource(R.mipmap.icn_alert);

        if (AppUtils2.isNotBlank(topTipModel.getLinkText())){
            tipLink.setVisibility(View.VISIBLE);
            tipLink.setText(topTipModel.getLinkText());
        }else{
            tipLink.setVisibility(View.GONE);
        }

        tipLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the deep link only when the tip names a target page.
                        if (AppUtils2.isNotBlank(topTipModel.getTargetPage())){
                            new DeepLinkHandler().openDeepLinkString(v.getContext(), topTipModel.getTargetPage(), true, false);
                        }
                    }
                }
        );
    }

    @Override
    public void addView(View view) {
        // Null views are skipped, so only real views are added to the form container.
        if (view != null) {
            contentLayout.addView(view);
        }
    }

    // ============================================================================
    // Misc Helpers
    // ============================================================================

    @Override
    public void scrollToPosition(int position) {
        // Scrolls in steps of 100dp; position 13, as used by onClick, scrolls to 1300dp converted
        // to pixels for this activity.
        hideKeyboard();
        View sv = findViewById(R.id.scroll);
        sv.scrollTo(0, position * AppUtils2.dpToPxForActivity(this, 100));
    }

    public final void observeSalaryAdvise(){
        // Acts only on a non-null status code equal to StatusCode.Success; the message defaults to
        // "" and popupInfo to null when the data is missing.
        viewModel.getValue().getSalaryAdviseResult().observe(this, new Observer<SuccessResponseModel<SalaryAdviseModel>>() {
            @Override
            public void onChanged(SuccessResponseModel<SalaryAdviseModel> salaryAdviseModelSuccessResponseModel) {

                if (salaryAdviseModelSuccessResponseModel.getStatus_code() != null){
                    if (salaryAdviseModelSuccessResponseModel.getStatus_code().intValue() == StatusCode.Success.INSTANCE.getStatusCode()){
                        String message = "";
                        BasicPopupDataModel popupInfo = null;
                        if (salaryAdviseModelSuccessResponseModel.getData() != null && salaryAdviseModelSuccessResponseModel.getData().getSalaryAdviseText() != null){
                            message = salaryAdviseModelSuccessResponseModel.getData().getSalaryAdviseText();
                        }

                        if (salaryAdviseModelSuccessResponseModel.getData() != null && salaryAdviseModelSuccessResponseModel.getData().getPopupInfo() != null){
                            popupInfo = salaryAdviseModelSuccessResponseModel.getData().getPopupInfo();
                        }

                        // A blank message hides both the tip text and the prompt icon.
                        showSalaryTipText(message);
                        showSalaryPrompt(message, popupInfo);
                    }
                }
            }
        });
    }

    public final void showSalaryTipText(String message){
        // Uses the item saved by requestSalaryTips, and touches the view only when that item has
        // one.
        if (currentItems.tvSalaryTips != null){
            if (AppUtils2.isNotBlank(message)){
                currentItems.tvSalaryTips.setVisibility(View.VISIBLE);
                currentItems.tvSalaryTips.setText(message);
            }else{
                currentItems.tvSalaryTips.setVisibility(View.GONE);
            }
        }
    }

    public final void showSalaryPrompt(String message, BasicPopupDataModel popupInfo){
        if (currentItems.ivSalaryPrompt != null){
            // The prompt is shown only when the popup's title and content and the message are all
            // non-blank; a tap opens a dialog with popupInfo.
            if (popupInfo != null &&
                AppUtils2.isNotBlank(popupInfo.getTitle()) &&
                AppUtils2.isNotBlank(popupInfo.getContent()) &&
                AppUtils2.isNotBlank(message)){
                currentItems.ivSalaryPrompt.setVisibility(View.VISIBLE);
                currentItems.ivSalaryPrompt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showRemindNormalDialog(getSupportFragmentManager(), popupInfo);
                    }
                });
            }else{
                currentItems.ivSalaryPrompt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemValueChanged(PublicItems item, int i) {
        presenter.onValueChanged(item, i);
    }

    @Override
    public void onClick(View v) {
        // The back button exits; the hint layout and its link scroll the form to position 13.
        switch (v.getId()) {
            case R.id.back_btn:
                handleExit();
                break;

            case R.id.layout_hint:
            case R.id.txtv_link:
                scrollToPosition(13);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // The presenter is given this activity, a new JobPostForm and the input manager, then
        // builds its views and loads the data.
        presenter = new JobPostPresenter(this, new JobPostForm(this), inputMethodManager);
        presenter.initViews();
        presenter.loadData();

        // Registered after the presenter exists, with this activity as the lifecycle owner.
        observeSalaryAdvise();
    }

    @Override
    public void getExtras() {
        // Reads extras only when hasLaunchExtras reports them; otherwise postType, jobId, the
        // statuses and the texts keep their defaults.
        Bundle extras = this.getIntent().getExtras();

        if (this.hasLaunchExtras()) {
            this.postType = extras.getInt("postType");
            this.jobTypeName = postType == 2 ? "任務" : "打工";
            setTabBackground(this.headerLayout, postType);
            extras.getBoolean("bottom_out");
            if (extras.getString("job_id") != null) {
                this.jobId = extras.getString("job_id");
                // The title is set to "刊登" again below; only the edit branch further down sets
                // "編輯" once more.
                titleView.setText("編輯" + jobTypeName);
            }

            if (extras.containsKey("audit_status")) {
                this.auditStatus = extras.getString("audit_status");
            }

            if (extras.containsKey("job_status")) {
                this.jobStatus = extras.getString("job_status");
            }

            if (extras.containsKey("from")) {
                this.fromPage = extras.getString("from");
            }

            titleView.setText("刊登" + jobTypeName);
            this.isFromPostWhat = extras.getBoolean("isFromPostWhat");

            if (extras.containsKey("isFromPostMain")) {
                this.isFromPostMain = extras.getBoolean("isFromPostMain");
            }

            this.isNew = extras.getBoolean("isNew");
            // When editing with unreadMode "1", a null or "0" jobStatus shows "預覽並儲存", jobStatus
            // "1" shows "儲存為草稿" with a draft warning, and any other status leaves the texts as
            // they were.
            if (unreadMode.equals("1") && jobId != null && !jobId.equals("")) {
                if (jobStatus != null && !jobStatus.equals("0")) {
                    if (jobStatus.equals("1")) {
                        saveButton.setText("儲存為草稿");
                        hintText.setText("修改的內容儲存後會暫時下架為草稿，驗證公司資料後才能重新送審" + jobTypeName + "呦～");
                    }
                } else {
                    saveButton.setText("預覽並儲存");
                    hintText.setText("為維護良好求職環境，3天內未回覆應徵或詢問的" + jobTypeName + "將自動下架。");
                }

            } else if (!this.isNew && jobStatus != null && (jobStatus.equals("1") || jobStatus.equals("2") || unreadMode.equals("2"))) {
                titleView.setText("編輯" + jobTypeName);
                hintText.setText("為維護良好求職環境，3天內未回覆應徵或詢問的" + jobTypeName + "將自動下架。");
                saveButton.setText("預覽並儲存");
            } else {
                hintText.setText("為維護良好求職環境，3天內未回覆應徵或詢問的" + jobTypeName + "將自動下架。");
            }
        }
    }
}
