/*
 * Runs the screen where a booking (an interview or a work arrangement) is viewed, created,
 * accepted, declined or cancelled, depending on the stored user mode and the launch mode. A
 * BookingPresenter builds the form and calls back into this activity to add views, set titles and
 * layouts, and reload details. Each network call stores its reply in the shared responseJson field
 * and posts code 0 (success) or 50 (error) to one of three handlers. Each handler dismisses the
 * progress dialog and then acts on the reply, usually by finishing with result code 35 or 45. The
 * reload path is loadBookingDetail → detailHandler → presenter, the submit path is submitBooking →
 * saveHandler, and the status change path is submitStatusWithReason → resultHandler.
 */
package tw.com.fenrilor;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel;
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel;
import tw.com.lorvinix.view.jobDetail.JobDetailActivity;
import tw.com.fenrilor.ModelItem.PublicItems;

import unnamed.ActivityView;
import unnamed.AnnouncementViewModel;
import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppPreferences;
import unnamed.BookingFormPresenter;
import unnamed.BookingPresenter;
import unnamed.DialogUtils;
import unnamed.HtmlParser;
import unnamed.HtmlTagHandler;
import unnamed.ItemCallback;
import unnamed.ResumeBottomSheetController;
import unnamed.DialogHelper;
import unnamed.ReportTypeTag;
import unnamed.TargetPopupDialog;
import unnamed.ToastHelper;
import androidx.lifecycle.Observer;
import androidx.core.text.HtmlCompat;

/**
 * Two different "user mode" values drive this class: the one stored in AppPreferences (the current
 * user), and the one the presenter passes to showDialog. Where the stored mode is "1", the
 * analytics events use the worker labels; in other modes they use the hirer labels.
 */
public class InviteJob extends PublicActivity implements View.OnClickListener,
        ItemCallback, ActivityView {

    /**
     * Filled from the launch extras in getExtras. Bundle.getString returns null for a missing key,
     * so these can become null, which is why detailHandler checks jobId for null before using it.
     */
    public String jobId = "", workerId = "", bookingId = "", bookingType = "";
    public String datetimeValue, datetimeText;
    public TextView subtitleText, bookingHintText;
    public BookingPresenter formManager;
    public Bundle extras;
    public LinearLayout actionLayout, interviewLayout, resultLayout, replyLayout, statusPanel;
    public LinearLayout formContainer;
    public Button submitButton4, declineButton, acceptButton;
    public View placeholderView;
    public InputMethodManager inputMethodManager;
    public FrameLayout loadingFrame;
    public Button cancelInterviewButton;
    public JSONObject responseJson;
    /**
     * postType stays 1 until a detail response supplies post_type, and it is forwarded to the job
     * detail screen. position comes from the "pos" extra and is only returned in the result when
     * fromReplyInterview is set.
     */
    public int postType = 1, position;
    /**
     * mode defaults to "edit". In "review" it selects the read-only endpoint and the status
     * layouts, and in "booking" it injects the preset datetime into the loaded form. bookingStatus
     * is the fallback showDialog uses when it is given an empty status.
     */
    public String bookingStatus = "", applyId = "", mode = "edit";
    public BottomSheetBehavior bottomSheet;

    /**
     * Holds the popup content fetched through the view model. It is null until the LiveData
     * delivers data, or when the reply carries no data, in which case the accept button builds a
     * fallback.
     */
    public TargetPopupInfoModel popupInfo;
    /**
     * When true, status changes send query_page=1, show a result toast, and return result code 45
     * together with the list position.
     */
    public boolean fromReplyInterview = false;
    /**
     * Written just before the PATCH request so that resultHandler reports the same status that was
     * sent, even though it runs later.
     */
    public String pendingStatus;

    /**
     * Resolved lazily by Koin: the view model instance is created or looked up on the first
     * getValue call.
     */
    public Lazy<AnnouncementViewModel> viewModel = KoinJavaComponent.inject(AnnouncementViewModel.class);

    /**
     * Receives the outcome of submitBooking. The no-argument Handler binds to the looper of the
     * thread that creates the activity, so the network callbacks' messages are processed there and
     * the views can be touched safely.
     */
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    finishWithResult();
                    break;
                case 50:
                    // On error, only the first entry of "messages" is handed to the presenter,
                    // which is given the chance to mark the offending form item. The screen stays
                    // open.
                    if (responseJson.optJSONArray("messages") != null) {
                        JSONObject info = responseJson.optJSONArray("messages").optJSONObject(0);
                        formManager.updateItem(info);
                    }
                    break;
            }
        }
    };
    /**
     * Receives the outcome of loadBookingDetail. Code 0 fills the form, and code 50 closes the
     * screen.
     */
    public Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    if (mode.equals("booking")) {
                        titleView.setText("約時間");
                    }
                    loadingFrame.setVisibility(View.VISIBLE);
                    statusPanel.setVisibility(View.VISIBLE);
                    // The booking being shown is the first object of the "data" array, and
                    // apply_id is kept for the resume bottom sheet in setupForm.
                    JSONObject info = responseJson.optJSONArray("data").optJSONObject(0);
                    applyId = info.optString("apply_id");

                    postType = info.optInt("post_type");
                    postType = info.optInt("post_type");
                    // In "booking" mode, the date chosen on the previous screen is written into
                    // the response as {"value": datetimeValue, "text": datetimeText} under
                    // booking_datetime. The presenter then receives it as if the server had sent
                    // it.
                    if (mode.equals("booking")) {
                        JSONObject booking = new JSONObject();
                        try {
                            booking.put("value", datetimeValue);
                            booking.put("text", datetimeText);
                            info.put("booking_datetime", booking);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Launch extras may omit job_id. In that case it is taken from the response,
                    // so that later submits and the job detail link have an id.
                    if (jobId == null || jobId.equals("")) {
                        if (info.has("job_id"))
                            jobId = info.optString("job_id");
                    }
                    // The presenter must receive the data before updateSubmitButton runs, because
                    // the button style depends on formManager.hasOptions().
                    formManager.onBookingLoaded(info);
                    updateSubmitButton();
                    break;
                // A failed detail load leaves nothing to show, so the activity finishes instead of
                // staying on an empty form.
                case 50:
                    finish();
                    applyTransition(1);
                    break;
            }
        }
    };
    /**
     * Receives the outcome of submitStatusWithReason, and reads pendingStatus to build the result
     * it returns.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent();
                    Bundle bun = new Bundle();
                    bun.putString("status", pendingStatus);
                    // Callers opened from the interview reply list get code 45 with the status and
                    // position. All other callers get code 35 with the status only.
                    if (fromReplyInterview) {
                        if (pendingStatus.equals("2")) {
                            ToastHelper.Holder.getInstance().showCenteredMessage(getContext(), "面試已接受");
                        } else if (pendingStatus.equals("3")) {
                            ToastHelper.Holder.getInstance().showCenteredMessage(getContext(), "面試已婉拒");
                        }
                        bun.putInt("pos", position);
                        intent.putExtras(bun);
                        setResult(45, intent);
                    } else {
                        intent.putExtras(bun);
                        setResult(35, intent);
                    }

                    finish();
                    applyTransition(1);
                    break;
                // On failure only the progress dialog is dismissed. The screen stays open with its
                // current form.
                case 50:
                    break;
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter gets this activity as its view callback and the input manager for keyboard
        // handling. init and loadForm must follow construction, before any callback uses
        // formManager.
        formManager = new BookingPresenter(this, new BookingFormPresenter(this), inputMethodManager);
        formManager.init();
        formManager.loadForm();
    }

    public final void loadPopupConfig() {
        // Requests the popup configuration for this report type with no other filters. The result
        // does not come back here; it arrives through the LiveData that observeViewModel
        // registers.
        viewModel.getValue().fetchPopupInfo(null, null, null, ReportTypeTag.TypeTwo.Companion.getInstance().getValue());
    }

    public final void loadBookingDetail() {
        HashMap<String, String> requestData = new HashMap<String, String>();
        requestData.put("job_id", jobId);
        requestData.put("worker_id", workerId);
        requestData.put("booking_id", bookingId);
        requestData.put("booking_type", bookingType);
        // Review mode calls the "booking" endpoint without "v". Every other mode calls
        // "booking_edit" with v=2.
        if (!mode.equals("review"))
            requestData.put("v", "2"); // booking_edit

        // Both callbacks store the reply in responseJson before posting, because the handler reads
        // the reply from that field and not from the message.
        new ApiRequest(InviteJob.this, requestData, mode.equals("review") ? "booking" : "booking_edit", "get", new ApiCallback() {
            @Override
            public void onError(JSONObject response) {
                responseJson = response;
                detailHandler.sendEmptyMessage(50);
            }

            @Override
            public void onSuccess(JSONObject response) {
                responseJson = response;
                detailHandler.sendEmptyMessage(0);
            }
        });
    }

    public void updateSubmitButton() {
        // This only changes the look of the button. The submit click separately checks
        // formManager.isEnabled() before sending.
        if (formManager.hasOptions()) {
            submitButton4.setBackgroundResource(R.drawable.btn_corner_red_all);
            submitButton4.setTextColor(getResources().getColor(R.color.default_text_6));
        } else {
            submitButton4.setBackgroundResource(R.drawable.btn_corner_gray_all);
            submitButton4.setTextColor(getResources().getColor(R.color.default_text_disabled));
        }
    }

    @Override
    public void showJobList() {
        setupForm();
    }

    public final void setupForm() {
        // Builds the job list inside the bottom sheet, and tapping the drop area hides the sheet
        // again.
        RecyclerView recyclerView = findViewById(R.id.jobs_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout backLayout = findViewById(R.id.drop_sheet);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.setHideable(true);
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // applyId is only filled by a successful detail load. Before that, the controller receives
        // an empty string.
        ResumeBottomSheetController jobListLoader = new ResumeBottomSheetController(InviteJob.this, recyclerView, bottomSheet, workerId, applyId, "", new HashMap<>());


        jobListLoader.setupBottomSheet();
    }

    @Override
    public void setContentView() {
        // bindViews must run before initializeViews, which uses the buttons, the subtitle and the
        // bottomSheet that bindViews assigns. Observation is registered after the fetch starts;
        // LiveData still delivers a value set before the observer is added.
        setupPage(R.layout.activity_invite_job);
        bindViews();
        initializeViews();
        loadPopupConfig();
        observeViewModel();
    }

    public final void collectFormValues(HashMap<String, String> requestData) {
        for (PublicItems task : formManager.getItems()) {
            // The invite time item carries two values, which are sent as separate booking_date and
            // booking_time keys. These two keys are added even when the values are null.
            if (task.field_name.equals("invite_time")) {
                requestData.put("booking_date", task.value_date);
                requestData.put("booking_time", task.value_time);
            } else {
                // Empty values are left out, so an unanswered field sends no key at all rather
                // than an empty string.
                if (task.value != null && !task.value.equals(""))
                    requestData.put(task.field_name, task.value);
            }
        }
    }

    public final void submitBooking() {
        showProgress(this, "送出中");
        HashMap<String, String> requestData = new HashMap<>();
        // Form values are collected first, so the explicit ids put afterwards override any form
        // field with the same key.
        collectFormValues(requestData);
        requestData.put("job_id", jobId);
        requestData.put("worker_id", workerId);
        requestData.put("booking_id", bookingId);
        requestData.put("v", "2");

        new ApiRequest(InviteJob.this, requestData, "booking", "post", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Flags the contact list in ContactMainNew to reload after a booking change.
                ContactMainNew.pendingReload = true;
                responseJson = response;
                // A new booking gets its id from the server. Keeping it means later cancel or
                // status calls on this screen address the created booking.
                if (response.has("booking_id"))
                    bookingId = response.optString("booking_id");
                saveHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(JSONObject response) {
                responseJson = response;
                saveHandler.sendEmptyMessage(50);
            }
        });
    }

    public final void observeViewModel() {
        viewModel.getValue().getPopupInfoLiveData().observe(this, new Observer<SuccessResponseModel<TargetPopupInfoModel>>() {
            @Override
            public void onChanged(SuccessResponseModel<TargetPopupInfoModel> targetPopupInfoModelSuccessResponseModel) {
                // A reply without data clears any popup held before, so the accept button falls
                // back to its default text.
                if(targetPopupInfoModelSuccessResponseModel.getData() != null)
                    popupInfo = targetPopupInfoModelSuccessResponseModel.getData();
                else
                    popupInfo = null;
            }
        });
    }

    public final void confirmCancel() {
        Bundle event = new Bundle();
        Bundle action = new Bundle();

        // Logs the "01" step of the cancel flow when the reason dialog opens. The "02" step is
        // logged only after the user answers it.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            action.putString("action", "cancel_worker01");
            logAnalytics("booking_info", action);
        } else {
            action.putString("action", "cancel_hirer01");
            logAnalytics("booking_info", action);
        }
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            logAnalytics("booking_cancel_worker01", event);
        } else {
            logAnalytics("booking_cancel_hirer01", event);
        }

        // The dialog reports a status and a reason, but only the reason is used. The status sent
        // is decided below from the user mode and bookingType.
        DialogHelper.fetchResumeData(this, "InviteJob", bookingId, bookingType, new ApiCallback() {
            @Override
            public void onResult(String status, String reason) {
                Bundle action = new Bundle();
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    action.putString("action", "cancel_worker02");
                    logAnalytics("booking_info", action);
                } else {
                    action.putString("action", "cancel_hirer02");
                    logAnalytics("booking_info", action);
                }

                Bundle event = new Bundle();
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    logAnalytics("booking_cancel_worker01", event);
                } else {
                    logAnalytics("booking_cancel_hirer01", event);
                }

                // For example, a user in mode "1" with bookingType "1" sends status "3" with the
                // reason, and with bookingType "2" sends status "4". A user in any other mode
                // always sends "4".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    if (bookingType.equals("2"))
                        submitStatusWithReason("4", reason);
                    else
                        submitStatusWithReason("3", reason);
                } else {
                    submitStatusWithReason("4", reason);
                }
            }
        });
    }

    public final void submitStatus(String status) {
        submitStatusWithReason(status, "");
    }

    public final void submitStatusWithReason(String status, String cancelReason) {
        // Status "4" is a cancellation and shows the cancelling progress text. Every other status
        // shows the sending text.
        if (status.equals("4"))
            showProgress(this, "取消中");
        else
            showProgress(this, "送出中");

        Bundle action = new Bundle();

        // Analytics are only logged in user mode "1". For status "3", booking_info is still
        // logged, but with an empty bundle.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            if (status.equals("2")) {
                action.putString("action", "accept");
            } else if (status.equals("4")) {
                action.putString("action", "reject");
            }
            logAnalytics("booking_info", action);
        }
        Bundle eventbun = new Bundle();
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            if (status.equals("2")) {
                logAnalytics("booking_info_accept", eventbun);
            } else if (status.equals("4")) {
                logAnalytics("booking_info_reject", eventbun);
            }
        }

        HashMap<String, String> requestData = new HashMap<String, String>();

        // A cancellation carries no form data. Accepting or declining re-sends the current form
        // values with the new status.
        if (!status.equals("4")) {
            collectFormValues(requestData);
        }

        // cancel_reason is only attached to a mode "2" cancel ("4") or a mode "1" decline ("3"),
        // and only when it is non-empty. For example, submitStatus("3") from the decline dialog
        // passes "", so no reason key is sent.
        if (((AppPreferences.Companion.getInstance().getUserMode().equals("2") && status.equals("4")) ||
                (AppPreferences.Companion.getInstance().getUserMode().equals("1") && status.equals("3"))) && !cancelReason.equals(""))
            requestData.put("cancel_reason", cancelReason);

        requestData.put("booking_id", bookingId);
        requestData.put("booking_status", status);
        requestData.put("booking_type", bookingType);
        if (fromReplyInterview)
            requestData.put("query_page", "1");

        // Must be set before the request is sent, because the success callback can only report the
        // status through this field.
        pendingStatus = status;

        new ApiRequest(InviteJob.this, requestData, "booking_status", "patch", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ContactMainNew.pendingReload = true;
                responseJson = response;
                resultHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(JSONObject response) {
                responseJson = response;
                resultHandler.sendEmptyMessage(50);
            }
        });
    }

    /**
     * Used after a successful new booking. It returns code 35 with invitejob=true, whereas the
     * back path returns 35 with no extras.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        Bundle bun = new Bundle();
        bun.putBoolean("invitejob", true);
        intent.putExtras(bun);
        setResult(35, intent);
        finish();
        applyTransition(1);
    }

    @Override
    public void clearForm() {
        formContainer.removeAllViews();
    }

    @Override
    public void showDialog(String userMode, String bookingStatus, String declineReason) {
        // An empty status from the presenter falls back to the one passed in the launch extras.
        if (bookingStatus.equals(""))
            bookingStatus = this.bookingStatus;

        // Here userMode is the presenter's argument. Branches further down also compare it against
        // the stored user mode, and the two are allowed to differ.
        if (userMode.equals("1")) {
            if (bookingStatus.equals("6"))
                titleView.setText("面試已到期");
            else if (bookingStatus.equals("3"))
                titleView.setText("已婉拒");
            else if (bookingStatus.equals("4"))
                titleView.setText("已取消");
            else if (bookingStatus.equals("1"))
                titleView.setText("面試待接受");
            else if (bookingStatus.equals("2"))
                titleView.setText("即將面試");
            else if (bookingStatus.equals("5")) {
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2"))
                    titleView.setText("更改面試");
                else
                    titleView.setText("面試待接受");
            }
        } else if (userMode.equals("2")) {
            if (bookingStatus.equals("6"))
                titleView.setText("上工已到期");
            else if (bookingStatus.equals("5"))
                titleView.setText("更改上工");
            else
                titleView.setText("上工通知");
            declineButton.setText("取消上工");
            acceptButton.setText("更改上工");
        }

        // When a decline reason exists, the button shows it as parsed HTML. A click listener is
        // attached only in the other branch, where the button offers interview cancellation.
        if (declineReason != null && !declineReason.isEmpty()) {
            cancelInterviewButton.setText(HtmlParser.INSTANCE.fromHtml(declineReason, new HtmlTagHandler(this)));
        } else {
            cancelInterviewButton.setText("取消面試");
            cancelInterviewButton.setOnClickListener(this);
        }

        // Review mode hides the editing result area and chooses between the reply, interview and
        // action rows. This depends on both modes and on the status.
        if (mode != null && mode.equals("review")) {
            resultLayout.setVisibility(View.GONE);
            if (userMode.equals("1")) {
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    // In this branch, a status of "3" matches none of the cases, so the three
                    // layouts keep whatever visibility they already had.
                    if (bookingStatus.equals("2")) {
                        replyLayout.setVisibility(View.VISIBLE);
                        interviewLayout.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                    } else if (bookingStatus.equals("1") || bookingStatus.equals("5")) {
                        interviewLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                    } else if (bookingStatus.equals("6") || bookingStatus.equals("4")) {
                        interviewLayout.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (bookingStatus.equals("6") || bookingStatus.equals("4")) {
                        interviewLayout.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                    } else {
                        interviewLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                    }
                }
            } else if (userMode.equals("2")) {
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    if (bookingStatus.equals("6"))
                        replyLayout.setVisibility(View.GONE);
                    else
                        replyLayout.setVisibility(View.VISIBLE);
                    interviewLayout.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                } else {
                    if (bookingStatus.equals("6") || bookingStatus.equals("4")) {
                        interviewLayout.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                    } else {
                        interviewLayout.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Outside review mode, the screen is an editable invite: the action row and result
            // area show, and the interview buttons are hidden.
            interviewLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChanged(PublicItems task) {
        // Choice items show their state in their own widgets, so only the text-style items have
        // their label refreshed here.
        if (task.type.equals("radio") || task.type.equals("checkbox") || task.type.equals("radio_select")) {
        } else {
            // An empty answer with a hint clears the label and greys it. For example, text "" with
            // hint "Select" shows an empty grey label. A non-empty answer is shown in the normal
            // color.
            if (task.text.equals("")) {
                if (!task.hint.equals("")) {
                    task.txtv_text.setText(task.text);
                    task.txtv_text.setTextColor(getResources().getColor(R.color.default_text_gray));
                }
            } else {
                task.txtv_text.setText(task.text);
                task.txtv_text.setTextColor(getResources().getColor(R.color.default_text_6));
            }
        }
        updateSubmitButton();
    }

    @Override
    public void updateItem(PublicItems object) {
        // Shows the new value in both the read-only label and the edit field, so the two views
        // stay in step.
        object.txtv_text.setText(object.text);
        object.txtv_text.setTextColor(getResources().getColor(R.color.default_text_6));
        object.edit_input.setText(object.text);
        updateSubmitButton();
    }

    @Override
    public void refresh() {
        updateSubmitButton();
    }

    @Override
    public void getExtras() {
        extras = getIntent().getExtras();
        // All keys are read only when launch extras exist. Otherwise the defaults from the field
        // declarations stay.
        if (hasLaunchExtras()) {
            jobId = extras.getString("job_id");
            workerId = extras.getString("worker_id");
            bookingId = extras.getString("booking_id");
            bookingType = extras.getString("booking_type");
            // mode keeps "edit" unless "type" is passed. datetime_text is only read when
            // datetime_value is present.
            if (extras.containsKey("type"))
                mode = extras.getString("type");
            if (extras.containsKey("datetime_value")) {
                datetimeValue = extras.getString("datetime_value");
                datetimeText = extras.getString("datetime_text");
            }
            if (extras.containsKey("pos"))
                position = extras.getInt("pos");
            if (extras.containsKey("booking_status"))
                bookingStatus = extras.getString("booking_status");
            // Calls into formManager, so the presenter must already be constructed when this
            // callback runs.
            formManager.setMode(mode);
            extras.getString("apply_id");
            // getBoolean returns false when the key is missing, so ordinary launches are not
            // treated as coming from the reply list.
            fromReplyInterview = extras.getBoolean("fromReplyInterview");
        }
    }

    @Override
    public void addView(View view) {
        if (view != null)
            formContainer.addView(view);
    }

    @Override
    public void setFlags(int index) {
        // Scrolls by a fixed step per item index: 200 px each below index 5, then 250. For
        // example, index 4 scrolls to 800 and index 5 to 1250.
        if (index < 5) {
            findViewById(com.jcodecraeer.xrecyclerview.R.id.scroll).scrollTo(0, index * 200);
        } else {
            findViewById(com.jcodecraeer.xrecyclerview.R.id.scroll).scrollTo(0, index * 250);
        }
    }

    @Override
    public void requestSalaryTips(PublicItems object,
                   String position,
                   String max,
                   String min,
                   String interval,
                   Map<String, String> expectedSalaryJSON) {
    }

    @Override
    public void showJobTypePicker(String id) {
    }

    @Override
    public void startActivityForItem(final Intent intent, PublicItems object) {
        // Address fields open driving directions to the item text in the Maps app instead of an
        // editor.
        if (object.field_name.contains("address")) {
            try {
                Intent map_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?f=d&daddr&daddr=" + object.text));
                map_intent.setPackage("com.google.android.apps.maps");
                startActivity(map_intent);
            } catch (Exception e) {
                // startActivity throws ActivityNotFoundException when no app handles the
                // package-restricted intent, so the fallback opens a map search URL in any viewer.
                final String url = "https://www.google.com.tw/maps/search/" + object.text;
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            // Request code 10 returns to onActivityResult, which passes the edited value back to
            // the presenter.
            startActivityForResult(intent, 10);
            if (object.field_name.equals("job_content")) {
                applyTransition(2);
            } else {
                applyTransition(2);
            }
        }
    }

    @Override
    public void finishView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter applies the returned value first, then the button style is recomputed from
        // the updated options.
        formManager.onActivityResult(requestCode, resultCode, data);
        updateSubmitButton();
    }

    @Override
    public void onTitleActionClick() {

    }

    @Override
    public void dismiss() {
        // The presenter's dismiss callback reloads the booking from the server rather than closing
        // the screen.
        loadBookingDetail();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Shows a toast to fill in all fields when the presenter reports the form incomplete.
            case R.id.submit2:
                if (formManager.isEnabled())
                    submitBooking();
                else
                    ToastHelper.Holder.getInstance().showCenteredMessage(getContext(), "請填寫完整");
                break;
            case R.id.cancel:
                confirmCancel();
                break;
            case R.id.btn_decline:
                // Mode "2" goes straight to the cancel-with-reason flow. Other modes get a simple
                // confirmation, with wording chosen by whether the mode is "1".
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2"))
                    confirmCancel();
                else {
                    String title, content, action, cancel;
                    title = AppPreferences.Companion.getInstance().getUserMode().equals("1") ? "確定不要面試嗎？" : "確定要取消面試嗎？";
                    content = AppPreferences.Companion.getInstance().getUserMode().equals("1") ? "有禮貌回應，雇主會諒解的" : "";
                    action = AppPreferences.Companion.getInstance().getUserMode().equals("1") ? "確定不要" : "確定取消";
                    cancel = AppPreferences.Companion.getInstance().getUserMode().equals("1") ? "我再想想" : "下次再說";

                    DialogHelper.showAlertDialogCancelable(this, title, content, action, cancel,
                            new DialogHelper.CancelActionListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming sends "3" (decline) in mode "1" and "4" (cancel)
                                    // otherwise, both without a reason.
                                    if (AppPreferences.Companion.getInstance().getUserMode().equals("1"))
                                        submitStatus("3");
                                    else {
                                        submitStatus("4");
                                    }
                                }

                                @Override
                                public void cancel() {

                                }
                            }, true);
                }
                break;
            case R.id.btn_accept:
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    // Without fetched popup content, a default title and message are created and
                    // stored, so later clicks reuse them.
                    if (popupInfo == null) {
                        popupInfo = new TargetPopupInfoModel();
                        popupInfo.setTitle(getString(R.string.title_attention));
                        popupInfo.setContent(getString(R.string.popup_message_reapply_job));
                    }
                    // The button captions are always overwritten, even on fetched popup content.
                    popupInfo.setConfirmButtonText(getString(R.string.hint_reapply_confirm));
                    popupInfo.setCancelButtonText(getString(R.string.cancel));
                    DialogUtils.showWarningPopup(getSupportFragmentManager(), popupInfo, new TargetPopupDialog.PopupActionListener() {
                        @Override
                        public void onConfirm() {
                            submitStatus("2");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else {
                    // Non-mode-"1" users change the booking by relaunching this screen in
                    // "reInvite" mode with status "5". The current instance finishes so only one
                    // copy stays on the stack.
                    intent.setClass(this, InviteJob.class);
                    bundle.putString("booking_id", bookingId);
                    bundle.putString("booking_type", bookingType);
                    bundle.putString("booking_status", "5");
                    bundle.putString("job_id", jobId);
                    bundle.putString("worker_id", workerId);
                    bundle.putString("type", "reInvite");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    applyTransition(2);
                }
                break;
            case R.id.back:
                cancelAndFinish();
                break;
        }
    }

    public final void cancelAndFinish() {
        // Returns code 35 with no data, so the caller can tell this apart from a completed invite,
        // which sets invitejob.
        setResult(35);
        finish();
        applyTransition(1);
    }

    @Override
    public void showLoading() {
        // 如果需要，讓使用者前往查看職缺內容
        Intent intent = new Intent();
        Bundle bun = new Bundle();
        // jobKey is the current jobId, which may have been filled from the detail response, and
        // postType tells the detail screen which kind of post to load.
        intent.setClass(this, JobDetailActivity.class);
        bun.putString("jobKey", jobId);
        bun.putString("from", "InviteJob");
        bun.putInt("postType", postType);

        intent.putExtras(bun);
        startActivity(intent);
        applyTransition(2);
    }

    public final void initializeViews() {
        // Mode "1" users see the accept and decline wording and the booking hint. Other modes keep
        // the layout defaults until showDialog relabels the buttons.
        subtitleText.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        submitButton4.setText("送出邀請");

        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            acceptButton.setBackgroundResource(R.drawable.btn_corner_red_all);
            acceptButton.setText("接受面試");
            declineButton.setText("無法前往");
            bookingHintText.setVisibility(View.VISIBLE);
        }

        // BottomSheet 初始化
        findViewById(R.id.side_sheet).setVisibility(View.VISIBLE);
        // The sheet view is made visible but collapsed to zero height and hidden, so it stays off
        // screen until the job list controller opens it.
        bottomSheet.setPeekHeight(0);
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final void bindViews() {
        // submitButton and menuButton come from the base activity's title bar, and this screen
        // uses its own submit button instead.
        submitButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);

        formContainer = findViewById(R.id.form_listing);

        // 动作按钮区域
        actionLayout = findViewById(R.id.booking_actions);
        actionLayout.setVisibility(View.VISIBLE);
        submitButton4 = findViewById(R.id.submit2);
        submitButton4.setOnClickListener(this);


        subtitleText = findViewById(R.id.page_subtitle);

        // 状态面板
        statusPanel = findViewById(R.id.status_panel);
        placeholderView = findViewById(R.id.placeholder_dot);
        placeholderView.setVisibility(View.GONE);

        // 面试状态区域
        interviewLayout = findViewById(R.id.interview_status);
        bookingHintText = findViewById(R.id.booking_hint);
        declineButton = findViewById(R.id.btn_decline);
        declineButton.setOnClickListener(this);
        acceptButton = findViewById(R.id.btn_accept);
        acceptButton.setOnClickListener(this);

        // 回复面试按钮
        replyLayout = findViewById(R.id.stat_reply);
        cancelInterviewButton = findViewById(R.id.cancel);

        // 状态结果区域
        resultLayout = findViewById(R.id.status_result);
        resultLayout.setVisibility(View.VISIBLE);

        // 加载提示区域
        loadingFrame = findViewById(R.id.loadingPanel);
        loadingFrame.setVisibility(View.GONE);

        // BottomSheetBehavior.from throws IllegalArgumentException unless side_sheet is a
        // CoordinatorLayout child with a bottom sheet behavior.
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.side_sheet));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an expanded job sheet. Only when the sheet is not expanded does it
            // leave the screen with code 35.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                cancelAndFinish();
            }
        }
        // Returns false for every key, including back, after the handling above.
        return false;
    }

    /**
     * Error strings reported through this callback are ignored here. Failures of this screen's own
     * requests arrive as message 50 on the handlers instead.
     */
    @Override
    public void onError(String value) {
    }

    @Override
    public void onAdClick(int index) {
    }

    @Override
    public void onVisibilityChanged(boolean loading) {
    }

}
