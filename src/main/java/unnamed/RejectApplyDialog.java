/*
 * Dialog that collects a rejection reason for an application and sends it with status "1" as a
 * PATCH to "apply_status". show4 replaces the static instance, inflates the layout, wires the
 * views through setupView and shows the dialog. The reject button submits, while the back and
 * dismiss buttons log "not_reject_apply" and close. On success the dialog dismisses; on error the
 * response is stored and message 50 is posted to messageHandler, which displays the response's
 * "message" text.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.fenrilor.PublicActivity;

public class RejectApplyDialog extends PublicActivityDialog implements View.OnClickListener {
  /**
   * Overwritten by every show4 call, so it holds the most recently shown dialog.
   */
  public static RejectApplyDialog instance;
  public PublicActivity activity4 = null;
  public ApiCallback listener;
  public String applyId;
  public Button dismissButton;
  public Button rejectButton;
  public ImageButton backButton;
  public EditText reasonInput;
  public TextView titleText;
  public TextView noteText;
  public TextView errorText;
  public TextView statusText;
  public JSONObject response;
  /**
   * The UI update is posted through this Handler so the view changes run on the handler's thread,
   * whichever thread calls onError.
   */
  public Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      // Only message 50 is handled, and only when the stored response has a "message" key; onError
      // stores the response before sending 50, so it is set by the time this runs.
      if (message.what == 50 && RejectApplyDialog.getResponse(RejectApplyDialog.this).has("message")) {
        RejectApplyDialog.getErrorText(RejectApplyDialog.this).setText("" + RejectApplyDialog.getResponse(RejectApplyDialog.this).optString("message"));
        RejectApplyDialog.getErrorText(RejectApplyDialog.this).setVisibility(View.VISIBLE);
        RejectApplyDialog.getStatusText(RejectApplyDialog.this).setTextColor(RejectApplyDialog.this.activity4.getResources().getColor(2131099677));
      }
    }
  };

  public RejectApplyDialog(PublicActivity activity, String extra, String applyId, ApiCallback listener) {
    super(activity, 2131886350);
    this.activity4 = activity;
    this.applyId = applyId;
    this.listener = listener;
  }

  /**
   * These static accessors give the anonymous Handler and ApiCallback access to the dialog's
   * fields.
   */
  public static JSONObject setResponse(RejectApplyDialog dialog, JSONObject response) {
    dialog.response = response;
    return response;
  }

  public static Handler getMessageHandler(RejectApplyDialog dialog) {
    return dialog.messageHandler;
  }

  public static JSONObject getResponse(RejectApplyDialog dialog) {
    return dialog.response;
  }

  public static TextView getErrorText(RejectApplyDialog dialog) {
    return dialog.errorText;
  }

  public static TextView getStatusText(RejectApplyDialog dialog) {
    return dialog.statusText;
  }

  public static RejectApplyDialog show4(PublicActivity activity, String extra, String applyId, ApiCallback listener) {
    instance = new RejectApplyDialog(activity, extra, applyId, listener);
    // setContentView must come before setupView, because bindViews looks the views up in the
    // inflated layout and would otherwise get nulls.
    instance.setContentView(2131493292);
    instance.setCancelable(true);
    instance.setupView();
    instance.showSafely();
    return instance;
  }

  /**
   * Hides any earlier error and resets the status color before each attempt, so a retry starts
   * from a neutral state.
   */
  public final void submitCancelReason() {
    this.errorText.setVisibility(View.GONE);
    this.statusText.setTextColor(this.activity4.getResources().getColor(2131099858));
    HashMap<String, String> params = new HashMap<>();
    params.put("apply_id", this.applyId);
    // The reason is whatever the input holds at submit time, which is the prefilled text from
    // setupView unless the user edited it.
    params.put("cancel_reason", this.reasonInput.getText().toString());
    params.put("status", "1");
    new ApiRequest(this.activity4, params, "apply_status", "patch", new ApiCallback() {
      @Override
      public void onError(JSONObject error) {
        RejectApplyDialog.setResponse(RejectApplyDialog.this, error);
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("onError jsonObj:");
        logMessage.append(error);
        // Only the message code is sent; the handler reads the error from the stored response.
        RejectApplyDialog.getMessageHandler(RejectApplyDialog.this).sendEmptyMessage(50);
      }

      @Override
      public void onSuccess(JSONObject result) {
        RejectApplyDialog.this.dismissSafely();
      }
    }
    , false);
  }

  public void bindViews() {
    this.dismissButton = ((Button) findViewById(R.id.dismiss_button));
    this.rejectButton = ((Button) findViewById(R.id.reject_button));
    this.backButton = ((ImageButton) findViewById(R.id.back_button));
    this.reasonInput = ((EditText) findViewById(R.id.reject_reason_input));
    this.titleText = ((TextView) findViewById(R.id.title1));
    this.noteText = ((TextView) findViewById(R.id.note));
    this.errorText = ((TextView) findViewById(R.id.errorText));
    this.statusText = ((TextView) findViewById(R.id.statusText));
  }

  /**
   * bindViews must run before bindClickListeners and the setText calls below, since both
   * dereference the fields it fills.
   */
  public void setupView() {
    configureWindow();
    bindViews();
    bindClickListeners();
    AppUtils2.applyStatusBarPrimary(this.activity4);
    this.titleText.setText("無聲卡最難受了，給求職者一個暫不考慮的原因吧。");
    this.reasonInput.setHint("不好意思，因為應徵人數眾多...");
    // Prefilling the input means an unedited submit still sends a non-empty reason.
    this.reasonInput.setText("因應徵人數眾多，評估後若合適會再與你聯繫，謝謝。");
    this.noteText.setText("暫不考慮");
  }

  public void bindClickListeners() {
    this.dismissButton.setOnClickListener(this);
    this.rejectButton.setOnClickListener(this);
    this.backButton.setOnClickListener(this);
  }

  public void configureWindow() {
    Window window = getWindow();
    window.setBackgroundDrawableResource(2131100107);
    WindowManager.LayoutParams attributes = window.getAttributes();
    window.setWindowAnimations(2131886885);
    // The edited attributes take effect through onWindowAttributesChanged; changing the object
    // returned by getAttributes does not apply them by itself.
    attributes.x = 0;
    attributes.y = 0;
    onWindowAttributesChanged(attributes);
  }

  @Override
  public void onClick(View view) {
    // Reject submits and then logs "reject_apply" right away, without waiting for the request
    // result; back and dismiss share one branch that logs and closes; any other id does nothing.
    switch (view.getId()) {
      default:
        return;
      case R.id.reject_button:
        submitCancelReason();
        this.activity4.logAnalytics("reject_apply", new Bundle());
        return;
      case R.id.back_button:
      case R.id.dismiss_button:
        this.activity4.logAnalytics("not_reject_apply", new Bundle());
        dismissSafely();
    }
  }
}
