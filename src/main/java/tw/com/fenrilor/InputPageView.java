/*
 * Edits one block of posting text, a job's content or a mission's content depending on the launch
 * extras, and returns it to the calling screen. onCreate binds views, reads extras, wires
 * listeners, sets the title and tip bar, and makes the policy text clickable, in that order.
 * Server calls (patchContent, requestCreateContent) store their JSON reply in responseJson and
 * post a code to handler, which dismisses progress and then fills the field, finishes with
 * RESULT_OK, or slides in a result panel with the server's message. The back key and the back
 * button both hide the keyboard and finish without setting a result.
 */
package tw.com.fenrilor;

import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType;
import tw.com.lorvinix.model.data.callApiResult.postJob.PostTopTipModel;
import tw.com.lorvinix.model.data.callApiResult.postJob.TopTipModel;

import unnamed.ToastHelper;
import unnamed.ViewAnimator;
import unnamed.ApiRequest;
import unnamed.AppPreferences;
import unnamed.ApiCallback;
import unnamed.AppUtils2;
import unnamed.DialogHelper;
import unnamed.ButtonAction;
import unnamed.DeepLinkHandler;

public class InputPageView extends PublicActivity implements View.OnClickListener {

    public EditText contentInput;
    /**
     * messageText holds the server message shown in resultLayout; submitButton3's click behaviour
     * depends on what it contains.
     */
    public TextView policyText, messageText, topTipTitle, topTipLinkText, errorText, createContentLink;
    public ImageView topTipIcon;
    public Button submitButton3;
    /**
     * fieldName is echoed back unchanged under "field_name" in the result bundle so the caller can
     * tell which field was edited.
     */
    public String fieldName = "";
    /**
     * jobId stays "" when the extra is missing or null; patchContent then omits job_id and
     * setupModeText may auto-request content.
     */
    public String jobId = "";
    public String jobTypeId;
    /**
     * initialValue is set only when the launch value is non-empty; setupModeText uses it to skip
     * the automatic content request.
     */
    public String initialValue = "";
    /**
     * postMission is boxed and only assigned inside getExtras when launch extras exist, yet
     * setupModeText, readTopTipModel, patchContent and onClick all unbox it.
     */
    public Boolean postMission;
    public LinearLayout resultLayout, topTipLayout;
    /**
     * Written by the ApiRequest callbacks and read by handler when it handles the posted code, so
     * each read sees the most recent reply.
     */
    public JSONObject responseJson;
    /**
     * Covers the whole policy text (see setupPolicyLink); tapping it opens the share options with
     * the current field text.
     */
    public ClickableSpan policyLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            DialogHelper.showShareOptions(InputPageView.this, softInputToggler, contentInput.getText().toString());
        }
    };
    /**
     * Passed to DialogHelper.showShareOptions; when confirmed it toggles the soft keyboard only if
     * the input method reports it is not active.
     */
    public ButtonAction softInputToggler = new ButtonAction() {
        @Override
        public void onConfirm() {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && !inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (NullPointerException exp) {
                exp.printStackTrace();
            }
        }
    };
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit so the save button colour tracks the current length.
            updateCountColor();
        }
    };
    /**
     * Codes handled: 0 fills the field from "content", 1 returns the text and closes, 30 shows the
     * refusal message; any other code, such as 50, only dismisses progress.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();

            switch (msg.what) {
                case 0: // Get content suggestion
                    contentInput.setText(responseJson.optString("content"));
                    // Moves the cursor to the end of the inserted text, e.g. a 35-character
                    // suggestion leaves the caret at 35.
                    contentInput.setSelection(contentInput.getText().toString().length());
                    break;
                case 1: // Patch success
                    Intent resultIntent = new Intent();
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("field_name", fieldName);
                    // "value" and "text" both carry the same current field text.
                    resultBundle.putString("value", contentInput.getText().toString());
                    resultBundle.putString("text", contentInput.getText().toString());
                    resultIntent.putExtras(resultBundle);
                    setResult(RESULT_OK, resultIntent);
                    dismissKeyboardAndFinish();

                    break;
                case 30: // Patch returned a message
                    if (responseJson.has("message")) {
                        // A message containing this literal phrase shows submitButton3; any other
                        // message hides it.
                        if (responseJson.optString("message").contains("刊登規範")) {
                            submitButton3.setVisibility(View.VISIBLE);
                        } else {
                            submitButton3.setVisibility(View.GONE);

                        }
                        messageText.setText(responseJson.optString("message"));
                    } else if (responseJson.has("messages")) {
                        // With a "messages" array only the first element's job_content is used,
                        // and text after the first full-width comma is dropped, e.g. "A，B，C" shows
                        // "A".
                        if (responseJson.optJSONArray("messages").optJSONObject(0).optString("job_content").contains("，")) {
                            String messageTemp = responseJson.optJSONArray("messages").optJSONObject(0).optString("job_content").split("，")[0];
                            if (messageTemp.contains("刊登規範")) {
                                submitButton3.setVisibility(View.VISIBLE);
                            } else {
                                submitButton3.setVisibility(View.GONE);
                            }
                            messageText.setText(messageTemp);
                        } else {
                            String messageTemp = responseJson.optJSONArray("messages").optJSONObject(0).optString("job_content");
                            if (messageTemp.contains("刊登規範")) {
                                submitButton3.setVisibility(View.VISIBLE);
                            } else {
                                submitButton3.setVisibility(View.GONE);
                            }
                            messageText.setText(messageTemp);
                        }

                    }

                    // The panel is animated in and then forced visible, so it ends up shown
                    // whatever the animation leaves.
                    ViewAnimator viewAnimator = new ViewAnimator();
                    viewAnimator.animateSlideLeft(true, resultLayout, InputPageView.this);
                    resultLayout.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the publication user mode is set again after returning
        // from any other screen.
        AppPreferences.Companion.getLazyInstance().setUserMode(this, UserModeType.PublicationMode.getCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupPage(R.layout.page_input);

        // bindViews must run first because getExtras writes into contentInput, and getExtras must
        // precede setupModeText because that reads postMission, jobId and initialValue.
        bindViews();
        getExtras();
        setupListeners();
        setupModeText();
        setupPolicyLink();
    }

    public final void bindViews() {
        TextInputLayout contentInputLayout = findViewById(R.id.content_input_layout);
        contentInput = findViewById(R.id.content_input);
        createContentLink = findViewById(R.id.create_content_link);
        policyText = findViewById(R.id.policy_text);
        errorText = findViewById(R.id.error_text);
        resultLayout = findViewById(R.id.result_layout);
        messageText = findViewById(R.id.message_text);
        submitButton3 = findViewById(R.id.submit_button_3);
        topTipLayout = findViewById(R.id.top_tip_layout);
        topTipTitle = findViewById(R.id.top_tip_title);
        topTipLinkText = findViewById(R.id.top_tip_link_text);
        topTipIcon = findViewById(R.id.top_tip_icon);
    }

    public final void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // When there are no launch extras nothing here runs, leaving postMission null and
        // fieldName, jobId and initialValue at their defaults.
        if (hasLaunchExtras()) {
            postMission = bundle.getBoolean("postMission", false);
            // Selects header tab 2 for a mission and 1 for a job.
            setTabBackground(headerLayout, postMission ? 2 : 1);

            if (bundle.containsKey("value")) {
                // An empty value leaves the field blank and initialValue at "", which lets
                // setupModeText auto-request content in mission mode.
                if (bundle.getString("value").equals("")) {
                    if (!postMission) {

                    }
                } else {
                    if (bundle.getString("value") != null) {
                        initialValue = bundle.getString("value");
                    }
                    contentInput.setText(bundle.getString("value"));
                    contentInput.setSelection(contentInput.getText().toString().length());
                }
                // Focus is requested whenever a "value" key exists, whether or not it was empty.
                contentInput.requestFocus();
            }

            if (bundle.containsKey("field_name")) {
                fieldName = bundle.getString("field_name");
            }
            if (bundle.containsKey("job_type")) {
                jobTypeId = bundle.getString("job_type");
            }
            if (bundle.containsKey("js_id")) {

                if (bundle.getString("js_id") != null) {
                    jobId = bundle.getString("js_id");
                }
            }


        }
    }

    public final void setupListeners() {
        contentInput.addTextChangedListener(contentWatcher);
        backButton.setOnClickListener(InputPageView.this);
        submitButton.setOnClickListener(InputPageView.this);
        createContentLink.setOnClickListener(InputPageView.this);
        submitButton3.setOnClickListener(InputPageView.this);
    }

    public final void setupModeText() {
        if (postMission) {
            titleView.setText("任務內容");
            // The automatic request uses content type "2" and fires only for a new mission (no job
            // id) with no pre-filled text.
            if (jobId.equals("") && initialValue.equals("")) {
                requestCreateContent("2");
            }
        } else {
            titleView.setText("打工內容");
        }
        // The shared title-bar button is relabelled and shown as this screen's save button.
        submitButton.setText("儲存");
        submitButton.setVisibility(View.VISIBLE);
        updateCountColor();
        bindTopTip();
    }

    public final void setupPolicyLink() {
        SpannableString spannableString = new SpannableString(policyText.getText().toString());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline and the click span both cover the full text, from 0 to its length, so the
        // entire policy line acts as one link.
        spannableString.setSpan(underlineSpan, 0, policyText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(policyLinkSpan, 0, policyText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.setText(spannableString);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan; without it the
        // underline shows but clicks do nothing.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final PostTopTipModel readTopTipModel() {
        // The tip bar JSON is cached in preferences; a blank value yields null and the bar is
        // hidden.
        String json = getPref("topTipBar", "topTipBar");
        PostTopTipModel topTipModel = null;
        if (AppUtils2.isNotBlank(json)) {
            TopTipModel topTip = new Gson().fromJson(json, TopTipModel.class);
            // Mission mode takes the case-content tip and job mode the job-content tip from the
            // same cached object.
            topTipModel = postMission ? topTip.getPostCaseContent() : topTip.getPostJobContent();
        }
        return topTipModel;
    }

    public final void bindTopTip() {
        PostTopTipModel topTip = readTopTipModel();
        // The bar is shown only when a tip exists with a non-blank title; the link text row is
        // shown separately only when it has text of its own.
        if (topTip != null && AppUtils2.isNotBlank(topTip.getTitle())) {
            topTipLayout.setVisibility(View.VISIBLE);
            topTipTitle.setText(topTip.getTitle());
            topTipIcon.setImageResource(R.drawable.ic_toptipbar_bc);

            if (AppUtils2.isNotBlank(topTip.getLinkText())) {
                topTipLinkText.setVisibility(View.VISIBLE);
                topTipLinkText.setText(topTip.getLinkText());
            } else {
                topTipLinkText.setVisibility(View.GONE);
            }

            topTipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does nothing unless the tip has a non-blank target page, which is then
                    // opened as a deep link.
                    if (AppUtils2.isNotBlank(topTip.getTargetPage())) {
                        DeepLinkHandler deepLinkHandler = new DeepLinkHandler();
                        deepLinkHandler.openDeepLinkString(view.getContext(),
                                topTip.getTargetPage(),
                                true,
                                false);
                    }
                }
            });
        } else {
            topTipLayout.setVisibility(View.GONE);
        }
    }

    public final void updateCountColor() {
        // Length 21 or more gives the button colour e6555a, while 20 or fewer gives ffffff.
        if (contentInput.getText().toString().length() > 20) {
            submitButton.setTextColor(getResources().getColor(R.color.e6555a));
        } else
            submitButton.setTextColor(getResources().getColor(R.color.ffffff));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // the title bar's back and save buttons (PublicActivity.initLayout)
            case R.id.btn_back:
                dismissKeyboardAndFinish();
                break;
            case R.id.btn_webview_close:
                // Saving needs at least 20 characters; shorter text is ignored silently, with no
                // message or request.
                if (contentInput.getText().toString().length() >= 20) {
                    patchContent();
                }
                break;
            case R.id.submit_button_3:
                // The button opens share options when the shown message contains this literal
                // phrase, otherwise a confirm sheet keyed "mission" or "job".
                if (messageText.getText().toString().contains("就業服務法")) {
                    DialogHelper.showShareOptions(InputPageView.this, softInputToggler, contentInput.getText().toString());

                } else {
                    DialogHelper.showConfirmSheet(this, postMission ? "mission" : "job");
                }
                break;
            case R.id.create_content_link:
                // A content suggestion needs a job type from the previous screen; null or empty
                // shows a toast worded for missions or jobs instead.
                if (jobTypeId == null || jobTypeId.equals("")) {
                    if (postMission) {
                        ToastHelper.getInstance().showCenteredMessage(getContext(), "請先回上頁選擇任務類型");
                    } else {
                        ToastHelper.getInstance().showCenteredMessage(getContext(), "請先回上頁選擇工作類型");
                    }

                } else {
                    // A tap on the link requests content type "1", while the automatic request in
                    // setupModeText uses "2".
                    requestCreateContent("1");
                }

                break;
        }
    }

    public final void dismissKeyboardAndFinish() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && inputManager.isActive()) {
            try {
                // getCurrentFocus can return null when no view has focus; the broad catch absorbs
                // the resulting exception so finish still runs.
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        finish();

        // The transition is applied after finish so the closing animation replaces the default
        // one.
        applyTransition(20);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean keyHandled = false;
        // The hardware back key is consumed and treated like the title-bar back button, closing
        // without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissKeyboardAndFinish();
            keyHandled = true;
        } else {
            keyHandled = super.onKeyDown(keyCode, event);
        }

        return keyHandled;
    }

    public final void patchContent() {
        // Clears any previous error text before the new request goes out.
        errorText.setText("");

        HashMap<String, String> patchContentMap = new HashMap<>();
        // The id is sent only when it is non-null, non-empty and not the literal string "null", so
        // a new post patches content without job_id.
        if (jobId != null && !jobId.equals("") && !jobId.equals("null")) {
            patchContentMap.put("job_id", jobId);
        }
        patchContentMap.put("job_content", contentInput.getText().toString());

        // The endpoint is case_content for a mission and job_content for a job, both with the
        // patch method.
        ApiRequest updateContent = new ApiRequest(InputPageView.this,
                patchContentMap,
                postMission ? "case_content" : "job_content",
                "patch",
                new ApiCallback() {
                    @Override
                    public void onFailure(JSONObject errorResponse) {
                        responseJson = errorResponse;
                        // A refusal posts 30 only when it carries "message" or "messages";
                        // without either nothing is posted and progress stays up.
                        if (responseJson.has("messages") || responseJson.has("message")) {
                            handler.sendEmptyMessage(30);
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // onSuccess posts 1, which returns the current text to the caller and
                        // closes the screen.
                        responseJson = response;
                        handler.sendEmptyMessage(1);
                    }
                }, false);
    }

    public final void requestCreateContent(String value) {
        HashMap<String, String> getContentMap = new HashMap<>();
        // jobTypeId can still be null on the automatic mission request from setupModeText, since
        // only the link click checks it.
        getContentMap.put("job_type_id", jobTypeId);
        getContentMap.put("content_type_id", value);

        ApiRequest getContent = new ApiRequest(InputPageView.this,
                getContentMap,
                "job_content_create",
                "get",
                new ApiCallback() {
                    @Override
                    public void onFailure(JSONObject errorResponse) {
                        // onFailure posts 50, which has no case in handleMessage and so only
                        // dismisses progress; filling the field happens on message 0, posted from
                        // onSuccess.
                        responseJson = errorResponse;
                        handler.sendEmptyMessage(50);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        responseJson = response;
                        handler.sendEmptyMessage(0);
                    }
                });
    }
}
