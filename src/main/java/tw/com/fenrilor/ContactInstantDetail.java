/*
 * Runs the one-to-one chat about a single job between a job seeker (user mode "1") and a hirer
 * (user mode "2"). It loads the conversation from the talk_record API, parses it into messageList
 * for MessageListAdapter to render, and posts new messages to the talk API after first showing a
 * placeholder. Every reload goes through sendAttendanceStatusDelayed and refreshTalk into
 * renderTalkData. Reloads are triggered by creation, a 3-second poll while resumed, the
 * contact_instant broadcast, upload completion, returning from child screens and booking updates.
 * renderTalkData also stores booking, social and attendance state in fields that later drive the
 * top tip bar, the booking buttons, apply or invite routing and the block, report and resume
 * actions. onCreate binds views before reading extras, and initRecyclerView creates messageList
 * and the adapter and then starts the first load.
 */
package tw.com.fenrilor;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.GroupStatus;
import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType;
import tw.com.lorvinix.model.data.callApiParameter.request.Visibility;
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel;
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel;
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel;
import tw.com.lorvinix.utils.NoticeType;
import tw.com.lorvinix.view.ApplyJob.ApplyJob;
import tw.com.lorvinix.view.jobDetail.JobDetailActivity;
import tw.com.lorvinix.view.repayPeace.RepayPeaceActivity;
import tw.com.fenrilor.ModelItem.ContactInstantItem;
import tw.com.fenrilor.ModelItem.ContactListItem;
import tw.com.fenrilor.ModelItem.JobResumeData;

import unnamed.PopupTemplateResponse;
import unnamed.PhotoUploader;
import unnamed.UploadListener;
import unnamed.ReportTypeTag;
import unnamed.BookingDateTimeDialog;
import unnamed.DateCallback;
import unnamed.ToastHelper;
import androidx.lifecycle.Observer;
import unnamed.ViewAnimator;
import unnamed.AnnouncementViewModel;
import unnamed.TargetPopupDialog;
import unnamed.ApiRequest;
import unnamed.ContactSelectListener;
import unnamed.AppPreferences;
import unnamed.ResumeBottomSheetController;
import androidx.core.content.ContextCompat;
import unnamed.ApiCallback;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.DialogHelper;
import unnamed.EmojiUtil;
import com.google.gson.Gson;
import unnamed.PointPopup;
import unnamed.ItemCallback;
import unnamed.MessageListAdapter;
import unnamed.BroadcastSender;

/**
 * The activity is the click listener for most of its own views and for the adapter's card buttons,
 * all dispatched by id in onClick. Photo upload progress arrives through onUploadStarted and
 * onUploadFinished, and resume requests from the list arrive through onContactClicked.
 */
public class ContactInstantDetail extends PublicActivity
        implements View.OnClickListener, UploadListener, ContactSelectListener {

    /**
     * Holds the open chat's job key between onResume and onPause and is reset to "" in onPause, so
     * isCurrentJob is true only while this screen is in the foreground.
     */
    public static String currentJobKey = "";
    /**
     * Raised by isCurrentJob or by the resumeEdit preference; onResume turns a raised flag into
     * one reload and then clears it, and contactInstantReceiver clears it after its own reload.
     */
    public static boolean needsRefresh;
    /**
     * Read only in initRecyclerView: a job key found here hides alreadyApplyText for that chat
     * from the first layout on.
     */
    public static HashSet<String> tipShownJobKeys = new HashSet<>();

    public Button       detailButton;
    public Button       sendButton;
    public Button       topTipButton;
    public Button       primaryButton;
    public Button       secondaryButton;
    public EditText     messageEditText;
    public RecyclerView recyclerView;
    public LinearLayout deleteBar;
    public LinearLayout emptyPanel;
    public FrameLayout  replyFrame;
    public View         emptyView;
    public ImageView    emptyStatusIcon;
    public ImageView    emptyCloseIcon;
    public LinearLayout emptyHintLayout;
    public LinearLayout emptyNoticeLayout;
    public RelativeLayout rootLayout2;
    public LinearLayout quickReplyContainer;
    public LinearLayout newMessageBanner;
    public LinearLayout interviewBar;
    public LinearLayout bottomPanel;
    public LinearLayout chatPanel;
    public LinearLayout applyLayout;
    public LinearLayout attendancePanel;
    public LinearLayout topTipBar;
    public LinearLayout blockedBar;
    public LinearLayout inviteButtonLayout;
    public LinearLayout deleteHintBar;
    public TextView     statusText;
    public TextView     emptyText;
    public TextView     emptyTitle;
    public TextView     tipTitleText;
    public TextView     tipTitleTextAlt;
    public TextView     blockedText;
    public TextView     attendanceTitleText;
    public TextView     attendanceContentText;
    public TextView     topTipText;
    public TextView     bannerText;
    public TextView     popupText;
    public TextView     avgReplyText;
    public TextView     alreadyApplyText;
    public ImageButton  moreButton;
    public ImageView    statusIcon;
    public ImageView    topTipIcon;
    public ImageView    secondaryTipIcon;
    public AppCompatImageView attendanceCloseIcon;
    public LottieAnimationView loadingViewLottie;
    /**
     * Created in initRecyclerView around the same messageList object, so the screen updates by
     * changing messageList in place and then calling notifyDataSetChanged.
     */
    public MessageListAdapter chatAdapter;
    public InputMethodManager inputMethodManager;
    public ResumeBottomSheetController resumeDialog;
    /**
     * Backs the resume bottom sheet; the code uses the library's state 3 (expanded) and state 5
     * (hidden), and onKeyDown hides an expanded sheet on back instead of leaving.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Created and registered with BroadcastSender in onCreate and unregistered in onDestroy, so it
     * lives for the whole activity lifetime rather than only while resumed.
     */
    public BroadcastReceiver pointTipReceiver;

    public String fromSource        = "";
    public String jobKey            = "";
    public String jobName           = "";
    public String groupId           = "";
    public String lastBookingStatus = "";
    public String lastBookingId     = "";
    public String lastBookingType   = "";
    public String actionType        = "";
    public String companyName       = "";
    public String workerName        = "";
    public boolean hiddenResume     = false;
    public String compId            = "";
    public String jobStatus         = "";
    /**
     * Default hint text under the apply area; renderTalkData overwrites it with the response field
     * alreadyApplyTimeMsg and copies it into alreadyApplyText only when the result is non-empty.
     */
    public String alreadyApplyMessage = "\u9ede\u6211\u5c31\u53ef\u4ee5\u61c9\u5fb5\u6b64\u5de5\u4f5c";
    public String avgReplyTimeText  = "";
    /**
     * Becomes true the first time renderTalkData gets past its nothing-new check; until then a
     * hirer's render may show the loading animation over the bottom panel.
     */
    public boolean listLoaded       = false;
    public String attendanceStatus;
    public String attendanceTitle;
    public String attendanceContent;
    public String topTipType;
    public String topTipContent;
    public String annoId;
    /**
     * Null until initRecyclerView runs; every reader in the file assumes that call has already
     * happened.
     */
    public ArrayList<ContactListItem> messageList;
    /**
     * While true, the next refreshTalk shows a blocking progress dialog. refreshTalk, pollHandler
     * and onUploadFinished clear it, so only the first load shows that dialog.
     */
    public boolean firstLoad        = true;
    /**
     * This and the two offsets below are read only by scrollToBottomIfNeeded, which auto-scrolls
     * when all three still hold these defaults or when a forced scroll is asked for.
     */
    public boolean scrolled         = false;
    public int     lastTopOffset    = 0;
    public int     lastBottomOffset = 0;
    /**
     * Set by refreshAfterMessageSent after the user's own send. While true, renderTalkData skips
     * the new-message banner and scrolls to the end.
     */
    public boolean forceScroll      = false;
    /**
     * Set when the detail or menu button sends the user to another screen, so onResume reloads the
     * chat once on return and then clears it.
     */
    public boolean needsReload      = false;
    public boolean sendingMessage;
    public boolean keyboardShown    = false;
    public boolean notifyOnNew      = false;
    /**
     * Size of the last parsed message list. When it is 0 on a send, onChatReady records the
     * send_quick_talk event; onChatReady then increments it and the next render overwrites it with
     * the parsed count.
     */
    public int     messageCount;
    public boolean manualRefresh    = false;
    /**
     * When true, sendAttendanceStatusDelayed does nothing at all; onPause resets it to false.
     */
    public boolean loadingSuspended = false;
    /**
     * Snapshot of the cursor position taken in beforeTextChanged, marking where pasted text starts
     * for the emoji check.
     */
    public int     cursorStart;
    /**
     * Text before the current edit, written back into the field when the emoji filter rejects a
     * paste.
     */
    public String  currentText;
    /**
     * Raised just before the watcher writes currentText back. The nested callbacks then skip both
     * the snapshot and the check, and the flag is lowered in onTextChanged's else branch.
     */
    public boolean textChanging;
    /**
     * False by default, so unless something enables it the watcher only recolours the send button.
     */
    public boolean emojiFilterEnabled = false;
    /**
     * Makes showReplyPanelAnimated run at most once per screen, even though renderTalkData runs on
     * every poll.
     */
    public boolean replyPanelShown  = false;
    public JobResumeData resumeData = new JobResumeData();
    public String workerId          = "";
    public String hirerId           = "";
    public String applyId           = "";
    public boolean newestNotice     = false;
    /**
     * Forces the first renderTalkData to rebuild the list even when the records look identical to
     * the empty starting list.
     */
    public boolean firstFetch       = true;
    public ViewAnimator animHelper  = new ViewAnimator();
    /**
     * Copied from the showInviterview extra and consumed once by renderTalkData, which then opens
     * the interview time picker for a hirer.
     */
    public boolean showInterviewPicker = false;
    /**
     * Group state of the chat. startChatActivity passes "3" for blocked and "1" otherwise, block
     * and unblock set "3" and "1", and quick replies only fill the input while it is "1".
     */
    public String groupStatus       = "1";
    /**
     * A value of "1" makes the block and report actions show a toast and return. It also makes
     * onApplyClicked return at once and changes the status text and icon in renderTalkData.
     */
    public String socialStatus      = "0";
    public String photoLink         = "";
    public int postType             = 0;
    /**
     * Pulse counter shared by the background loop in showReplyPanelAnimated, which reads it, and
     * the UI-thread runnables, which increment it.
     */
    public int retryCount2          = 0;
    /**
     * Filled from the TypeTwo popup response; the accept button's confirm dialog uses it, or
     * builds a fallback from string resources when it is still null.
     */
    public TargetPopupInfoModel targetPopupInfo;
    /**
     * Injected lazily through Koin; the first getValue creates the view model, whose popup
     * LiveData both popup fetches feed into.
     */
    public Lazy<AnnouncementViewModel> userStatusViewModel = KoinJavaComponent.inject(AnnouncementViewModel.class);
    public boolean keyboardHandled  = false;
    /**
     * Guards startPolling so that a second Timer is never scheduled while one is running; onPause,
     * onDestroy and onUploadStarted lower it when they cancel pollTimer.
     */
    public boolean pollActive       = false;
    public Timer pollTimer;
    /**
     * One-shot timer for the hirer's loading animation; its first tick reaches timerHandler, which
     * cancels it, so the 1-second period never fires again.
     */
    public Timer refreshTimer;

    // Async send state
    public JSONObject talkResponse;
    /**
     * Text of the message being sent, kept after the input is cleared so that onChatReady can
     * check it for booking keywords and store it in preferences.
     */
    public String  lastMessage;
    /**
     * Send time in epoch seconds; it becomes the placeholder's id and is stored as the
     * contact_instant send_time preference on success.
     */
    public long    sendTimeSeconds;
    public Date    sendDate;
    /**
     * Placeholder added to messageList before the talk request. It is removed on error and
     * replaced by the server's records when renderTalkData rebuilds the list on success. Only the
     * latest send is tracked.
     */
    public ContactListItem pendingItem;
    public boolean sendSucceeded;

    /**
     * Last message of the previous rebuild; renderTalkData compares its content with the new last
     * message to decide whether to show the new-message banner.
     */
    public ContactListItem lastItem = new ContactListItem();
    /**
     * Makes the top tip bar slide in only the first time it appears; later updates just change its
     * text and style.
     */
    public boolean tipShown         = false;
    public String  inputText        = "";

    /**
     * Registered in onResume for the "contact_instant" action and unregistered in onPause. Each
     * broadcast reloads the chat with notifyOnNew set, so that renders store the latest message in
     * preferences.
     */
    public BroadcastReceiver contactInstantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyOnNew = true;
            sendAttendanceStatusDelayed(false, 1);
            needsRefresh = false;
        }
    };

    // Rejects pasted emoji when the filter is enabled and greys the send button on empty input
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            // Skips the snapshot while the watcher is restoring text itself, so the restore cannot
            // overwrite the text it is restoring.
            if (!textChanging) {
                cursorStart = messageEditText.getSelectionEnd();
                currentText = sequence.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Only insertions of two or more characters are checked, so single typed characters
            // pass. For example, pasting 2 characters at cursor 5 into text that becomes 7 long
            // gives end 7, which is clamped to 6, so subSequence(5, 6) is tested.
            if (!textChanging && emojiFilterEnabled) {
                if (count >= 2) {
                    int end = cursorStart + count;
                    if (end >= sequence.length()) {
                        end = sequence.length() - 1;
                    }
                    // Returns when the clamped end falls before the start, which also skips the
                    // send-button recolouring below for that edit.
                    if (cursorStart > end) {
                        return;
                    }
                    if (EmojiUtil.containsEmoji(sequence.subSequence(cursorStart, end).toString())) {
                        // The flag must be raised before setText because setText calls this
                        // watcher again; that nested call lands in the else branch, which lowers
                        // the flag.
                        textChanging = true;
                        Toast.makeText(ContactInstantDetail.this,
                                "\u4e0d\u652f\u6301\u8f38\u5165Emoji\u8868\u60c5\u7b26\u865f", 0).show();
                        messageEditText.setText(currentText);
                        Editable text = messageEditText.getText();
                        // Moves the cursor to the end of the restored text, since setText leaves
                        // the selection at the start.
                        if (text instanceof Spannable) {
                            Selection.setSelection(text, text.length());
                        }
                    }
                }
            } else {
                textChanging = false;
            }
            // Greys the send button for empty input and uses the active colour otherwise; this
            // runs on every change, including the one caused by sendTalkMessage clearing the
            // field.
            if (sequence.toString().equals("")) {
                sendButton.setTextColor(getResources().getColor(2131099840));
            } else {
                sendButton.setTextColor(getResources().getColor(2131100038));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {}
    };

    /**
     * Receives the poll Timer's ticks on the main thread; clearing firstLoad first keeps these
     * background reloads from showing the progress dialog.
     */
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            firstLoad = false;
            sendAttendanceStatusDelayed(false, 2);
        }
    };

    public Runnable pickTipRunnable = new Runnable() {
        @Override
        public void run() {
            showContactPicker();
        }
    };

    /**
     * Handles refreshTimer's first tick: it cancels the timer so no more ticks arrive, swaps the
     * loading animation back for the status icon and hides the booking bottom panel.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingViewLottie.playAnimation();
            refreshTimer.cancel();
            loadingViewLottie.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.GONE);
            chatPanel.setVisibility(View.GONE);
            animHelper.hide(bottomPanel, 300, Visibility.INVISIBLE);
        }
    };

    /**
     * Listener for settingsButton that opens the block sheet built for the current groupStatus.
     * Its four callbacks block, show the resume, report and unblock.
     */
    public View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isFinishing()) {
                DialogHelper.showBlockSheet(ContactInstantDetail.this, groupStatus,
                        new DialogHelper.ResumeChoiceListener() {
                            @Override
                            public void onFirstAction() {
                                // Block user
                                if (socialStatus.equals("1")) {
                                    // A counterpart with social status "1" cannot be blocked; the
                                    // toast replaces the confirmation dialog.
                                    ToastHelper.getInstance()
                                            .showMessage(ContactInstantDetail.this,
                                                    "\u58de\u58de\uff5e\u4e0d\u8981\u5c01\u9396\u6211\u5566");
                                    return;
                                }
                                DialogHelper.showAlertDialog(ContactInstantDetail.this,
                                        "\u78ba\u5b9a\u8981\u5c01\u9396\u5c0d\u65b9\u55ce\uff1f",
                                        "\u5c07\u7121\u6cd5\u6536\u767c\u8a0a\u606f\u3001\u61c9\u5fb5\u8207\u9080\u7d04",
                                        "\u78ba\u5b9a\u5c01\u9396", "\u6211\u518d\u60f3\u60f3",
                                        new DialogHelper.CancelActionListener() {
                                            @Override
                                            public void onConfirm() {
                                                HashMap<String, String> blockParams = new HashMap<>();
                                                // The blocked member is always the other side: a
                                                // seeker (mode "1") blocks hirerId and a hirer
                                                // blocks workerId.
                                                blockParams.put("blocked_m_id",
                                                        AppPreferences.Companion.getInstance().getUserMode().equals("1")
                                                                ? hirerId : workerId);
                                                new ApiRequest(ContactInstantDetail.this, blockParams,
                                                        "block", "post", new ApiCallback() {
                                                    @Override
                                                    public void onError(JSONObject errorResponse) {
                                                        new StringBuilder()
                                                                .append("jsonObj:").append(errorResponse);
                                                    }

                                                    @Override
                                                    public void onSuccess(JSONObject response) {
                                                        // Mirrors the blocked state locally without a
                                                        // reload: "3" is the same code startChatActivity
                                                        // uses for blocked chats, and pendingReload asks
                                                        // ContactMainNew to refresh its list.
                                                        groupStatus = "3";
                                                        blockedBar.setVisibility(View.VISIBLE);
                                                        blockedText.setText("\u4f60\u5df2\u5c01\u9396\u6b64\u7528\u6236");
                                                        ContactMainNew.pendingReload = true;
                                                    }
                                                });
                                            }

                                            @Override
                                            public void cancel() {}
                                        });
                            }

                            @Override
                            public void onSecondAction() {
                                // View the sender's resume
                                showResumeDialog(applyId);
                            }

                            @Override
                            public void onThirdAction() {
                                // Report user
                                if (socialStatus.equals("1")) {
                                    ToastHelper.getInstance()
                                            .showMessage(ContactInstantDetail.this,
                                                    "\u58de\u58de\uff5e\u4e0d\u8981\u8209\u5831\u6211\u5566");
                                    return;
                                }
                                // Shared by both report dialogs: an error message is written into
                                // popupText, and a true visibility result slides in interviewBar
                                // and schedules hideHintRunnable to hide it after 3 seconds.
                                ItemCallback reportCallback = new ItemCallback() {
                                    @Override
                                    public void onError(String message) {
                                        popupText.setText(message);
                                    }

                                    @Override
                                    public void onVisibilityChanged(boolean success) {
                                        if (success) {
                                            animHelper.animateSlideLeft(true, interviewBar,
                                                    ContactInstantDetail.this);
                                            interviewBar.setVisibility(View.VISIBLE);
                                            delayHandler.postDelayed(hideHintRunnable, 3000L);
                                        }
                                    }

                                    @Override
                                    public void onAdClick(int dismissCount) {}
                                };
                                if (!isFinishing()) {
                                    // Seekers report the job and hirers report the worker; the
                                    // isFinishing check avoids opening a dialog on a closing
                                    // activity.
                                    if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                                        DialogHelper.showJobReport(ContactInstantDetail.this,
                                                jobKey, resumeData.job_name, reportCallback);
                                    } else {
                                        DialogHelper.showUserReport(ContactInstantDetail.this,
                                                workerId, jobKey, workerName, reportCallback);
                                    }
                                }
                            }

                            @Override
                            public void onFourthAction() {
                                // Unblock user
                                HashMap<String, String> unblockParams = new HashMap<>();
                                // Unlike the block request, the unblock request also sends the
                                // user's own member id and user mode, and picks the counterpart
                                // the same way as block.
                                AppPreferences session = AppPreferences.Companion.getInstance();
                                unblockParams.put("m_id", session.getMid());
                                unblockParams.put("user_mode", session.getUserMode());
                                unblockParams.put("unblocked_m_id",
                                        session.getUserMode().equals("1") ? hirerId : workerId);
                                new StringBuilder().append("unBlock params: ").append(unblockParams);
                                new ApiRequest(ContactInstantDetail.this, unblockParams,
                                        "unblock", "delete", new ApiCallback() {
                                    @Override
                                    public void onError(JSONObject errorResponse) {
                                        new StringBuilder()
                                                .append("jsonObj:").append(errorResponse);
                                    }

                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        // Restores the normal group code locally and hides the
                                        // blocked bar, then flags ContactMainNew for a refresh.
                                        groupStatus = "1";
                                        blockedBar.setVisibility(View.GONE);
                                        blockedText.setText("");
                                        ContactMainNew.pendingReload = true;
                                    }
                                });
                            }
                        });
            }
        }
    };

    /**
     * Attached to menuButton only for hirers in initRecyclerView. A deleted group gets the deleted
     * toast, and otherwise the user mode picks job detail or the resume sheet.
     */
    public View.OnClickListener bottomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (groupStatus != null && groupStatus.equals(GroupStatus.Delete.getCode())) {
                showDeletedToast();
            } else if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                openJobDetail();
            } else {
                showResumeDialog(applyId);
            }
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            exitChat();
        }
    };

    /**
     * Message 0 arrives after a successful booking status update; it closes the progress dialog
     * and reloads the chat so the cards show the new status.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            if (msg.what == 0) {
                sendAttendanceStatusDelayed(false, 4);
            }
        }
    };

    /**
     * Message 1 hides the list as INVISIBLE while the adapter rebinds, and message 0, sent about
     * 100 ms later, shows it again and hides emptyPanel.
     */
    public Handler notifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what != 0) {
                if (what == 1) {
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyPanel.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shared delay queue for the hint, banner, scroll and picker runnables; onDestroy clears it so
     * none of them runs after the activity is gone.
     */
    public Handler delayHandler = new Handler();

    public Runnable hideHintRunnable = new Runnable() {
        @Override
        public void run() {
            hideInterviewBar();
        }
    };

    public Runnable hideNoticeRunnable = new Runnable() {
        @Override
        public void run() {
            hideNewMessageBannerNow();
        }
    };

    /**
     * Posted after the banner hides for hirers. It shows the quick replies that the banner had
     * hidden and jumps to the last message.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            quickReplyContainer.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    };

    public static void startChatActivity(AppCompatActivity activity, String from, String fromTitle,
                                         int blockStatus, String jobName, String compName, String compId,
                                         String hirerId, String salary, String jobKey, int backAct) {
        // Convenience overload that passes job status "1" and an empty worker id.
        startChatActivity(activity, from, fromTitle, blockStatus, jobName, compName, compId, hirerId,
                salary, jobKey, "1", "", backAct);
    }

    public static void startChatActivity(AppCompatActivity activity, String from, String fromTitle,
                                         int blockStatus, String jobName, String compName, String compId,
                                         String hirerId, String salary, String jobKey,
                                         String jobStatus, String workerId, int backAct) {
        Intent chatIntent = new Intent(activity, ContactInstantDetail.class);
        Bundle chatExtras = new Bundle();
        chatExtras.putString("from", from);
        chatExtras.putString("fromTitle", fromTitle);
        chatExtras.putString("job_name", jobName);
        chatExtras.putString("compName", compName);
        chatExtras.putString("comp_id", compId);
        chatExtras.putString("hirer_id", hirerId);
        chatExtras.putString("salary", salary);
        chatExtras.putString("jobKey", jobKey);
        chatExtras.putString("worker_id", workerId);

        // An empty job status becomes "1", and any non-zero blockStatus opens the chat as group
        // "3"; request code 102 lets the caller react when the chat closes.
        String jobStatusFinal = jobStatus.equals("") ? "1" : jobStatus;
        chatExtras.putString("group_status", blockStatus != 0 ? "3" : "1");
        chatExtras.putString("job_status", jobStatusFinal);
        chatExtras.putInt("BACK_ACT", backAct);

        chatIntent.putExtras(chatExtras);
        activity.startActivityForResult(chatIntent, 102);
    }

    /**
     * Builds the chat intent from a list item; unlike startChatActivity it takes the group status
     * from the item and also passes the worker name.
     */
    public static void startFromItem(Context caller, String from, String fromTitle, int entryPoint,
                                     ContactInstantItem item) {
        Intent chatIntent = new Intent(caller, ContactInstantDetail.class);
        Bundle chatExtras = new Bundle();
        chatExtras.putString("from", from);
        chatExtras.putString("fromTitle", fromTitle);
        chatExtras.putString("job_name", item.job_name);
        chatExtras.putString("name", item.name);
        chatExtras.putString("compName", item.comp_name);
        chatExtras.putString("comp_id", item.comp_id);
        chatExtras.putString("salary", item.salary);
        chatExtras.putString("jobKey", item.jobKey);
        chatExtras.putString("group_status", item.group_status);

        // Ids are added only when non-empty, so getExtras keeps its "" defaults and renderTalkData
        // later fills them from the response.
        if (item.worker_id != null && !item.worker_id.equals("")) {
            chatExtras.putString("worker_id", item.worker_id);
        }
        if (item.hirer_id != null && !item.hirer_id.equals("")) {
            chatExtras.putString("hirer_id", item.hirer_id);
        }

        // Writes the default job status back into the caller's item as well as into the extras.
        if (item.job_status.equals("")) {
            item.job_status = "1";
        }
        chatExtras.putString("job_status", item.job_status);
        chatExtras.putInt("BACK_ACT", entryPoint);
        chatIntent.putExtras(chatExtras);
        caller.startActivity(chatIntent);
        ((PublicActivity) caller).applyTransition(21);
    }

    /** Marks a refresh as pending and tells whether the given job's chat is currently open. */
    public static boolean isCurrentJob(String key) {
        needsRefresh = true;
        return key.equals(currentJobKey) && !currentJobKey.equals("");
    }

    // -------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupPage comes from PublicActivity and must run before any findViewById below.
        setupPage(2131492909);
        contentView = findViewById(2131296834);
        // Measured 300 ms later, after the first layout pass, because heights are 0 before layout;
        // the value becomes the snackbar's last argument in pointTipReceiver.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingCount = findViewById(2131297878).getHeight();
            }
        }, 300L);

        // Shows the point tip popup sent through a local broadcast
        pointTipReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getExtras() != null) {
                    try {
                        // popup_bold_keywords must hold JSON array text; a parse failure is only
                        // logged and no popup is shown.
                        JSONArray boldKeywords = new JSONArray(
                                intent.getExtras().getString("popup_bold_keywords"));
                        PointPopup pointPopup = new PointPopup();
                        PublicActivity activeActivity = ContactInstantDetail.this;
                        pointPopup.showSnackbar(
                                activeActivity.contentView,
                                activeActivity,
                                intent.getExtras().getString("popup_title"),
                                intent.getExtras().getString("popup_btn_text"),
                                intent.getExtras().getBoolean("popup_btn_display_status"),
                                intent.getExtras().getString("popup_btn_action_link"),
                                boldKeywords,
                                pendingCount);
                    } catch (JSONException parseError) {
                        parseError.printStackTrace();
                    }
                }
            }
        };

        IntentFilter chatFilter = new IntentFilter();
        chatFilter.addAction("showPointTipTalk");
        // Registered through BroadcastSender, not the activity's own registerReceiver, matching
        // the unregister call in onDestroy.
        BroadcastSender.getInstance(this).registerReceiver(pointTipReceiver, chatFilter);

        // Order matters: getExtras touches detailButton and avgReplyText, so views are bound
        // first, and initRecyclerView needs the extras to pick the group and mode UI and the job
        // to load.
        bindViews();
        emptyView.setVisibility(View.GONE);
        bindClickListeners();
        getExtras();
        loadTargetPopup();
        checkUserStatusPopup();
        fetchTargetPopup();

        // Initialize bottom sheet (resume dialog) as hidden
        bottomSheet.setHideable(true);
        bottomSheet.setState(5);   // STATE_HIDDEN
        bottomSheet.setPeekHeight(0);
        findViewById(2131296469).setVisibility(View.VISIBLE);
        // Resets the resumeEdit flag on entry; refreshTalk and onResume react when another screen
        // sets it to "yes".
        putStringPref("ContactInstantDetail", "resumeEdit", "no");

        // Hirers (mode "2") get their own input hint and quick replies, and every other mode gets
        // the seeker set.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
            messageEditText.setHint("\u6709\u4eba\u627e\u4f60\uff0c\u5feb\u56de\u8986\u5427\uff01");
            addHirerQuickReplies();
        } else {
            messageEditText.setHint("\u6709\u7591\u554f\u55ce\uff1f\u554f\u770b\u770b\u5427\uff01");
            addWorkerQuickReplies();
        }

        // initRecyclerView creates messageList and the adapter and ends with the first load, so it
        // must come after the quick replies and extras are set up.
        initRecyclerView();
        setupKeyboardListener();

        // After 100 ms the chat's parent layout has been measured, so its width and height can be
        // copied into the shared PublicActivity fields.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout parentLayout = findViewById(2131298461);
                PublicActivity.layoutWidth = parentLayout.getWidth();
                PublicActivity.retryCount = parentLayout.getHeight();
            }
        }, 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every queued handler message so that delayed runnables and poll ticks cannot
        // touch views of a destroyed activity.
        BroadcastSender.getInstance(this).unregisterReceiver(pointTipReceiver);
        notifyHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        notifyHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // Cancelling the Timer stops its thread; pollActive is lowered so that a later
        // startPolling could schedule again.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollActive = false;
            pollTimer = null;
        }
    }

    /**
     * Caches the views the rest of the class uses; some lookups are kept only as locals.
     */
    public void bindViews() {
        detailButton = findViewById(2131296523);
        sendButton = findViewById(2131296580);
        messageEditText = findViewById(2131296907);
        recyclerView = findViewById(2131298457);
        statusIcon = findViewById(2131297329);
        deleteBar = findViewById(2131297917);
        applyLayout = findViewById(2131297665);
        TextView jobTitleView = findViewById(2131299313);
        alreadyApplyText = findViewById(2131299419);
        avgReplyText = findViewById(2131299200);
        TextInputLayout messageInputLayout = findViewById(2131298779);

        // At this point fromSource still holds its field default, because getExtras runs after
        // bindViews.
        if (fromSource != null && fromSource.equals("contact_instant")) {
            avgReplyText.setVisibility(View.GONE);
        }

        emptyPanel = findViewById(2131297768);
        TextView alreadyApplyTextView = findViewById(2131299387);
        statusText = findViewById(2131299186);
        emptyView = findViewById(2131299522);
        emptyStatusIcon = findViewById(2131297242);
        emptyTitle = findViewById(2131299435);
        TextView innerStatusText = findViewById(2131299433);
        emptyHintLayout = findViewById(2131297722);
        emptyNoticeLayout = findViewById(2131297746);
        emptyText = findViewById(2131299434);
        emptyCloseIcon = findViewById(2131297232);
        rootLayout2 = findViewById(2131298001);
        quickReplyContainer = findViewById(2131297780);
        HorizontalScrollView quickReplyScrollView =
                (HorizontalScrollView) findViewById(2131298540);
        newMessageBanner = findViewById(2131297764);
        bannerText = findViewById(2131299323);
        interviewBar = findViewById(2131297765);
        popupText = findViewById(2131299324);
        moreButton = findViewById(2131296541);
        bottomPanel = findViewById(2131297860);
        chatPanel = findViewById(2131297736);
        topTipBar = findViewById(2131297735);
        topTipText = findViewById(2131299283);
        topTipButton = findViewById(2131296540);
        topTipIcon = findViewById(2131297249);
        secondaryTipIcon = findViewById(2131297240);
        tipTitleText = findViewById(2131299440);
        tipTitleTextAlt = findViewById(2131299420);
        blockedBar = findViewById(2131297682);
        blockedText = findViewById(2131299206);
        primaryButton = findViewById(2131296551);
        secondaryButton = findViewById(2131296550);
        attendancePanel = findViewById(2131297734);
        replyFrame = findViewById(2131296985);
        attendanceTitleText = findViewById(2131299282);
        attendanceContentText = findViewById(2131299281);
        attendanceCloseIcon = findViewById(2131297479);
        // BottomSheetBehavior.from needs a view whose layout params carry a bottom sheet
        // behaviour, or the library throws.
        bottomSheet = BottomSheetBehavior.from(findViewById(2131296469));
        inviteButtonLayout = findViewById(2131297776);
        deleteHintBar = findViewById(2131297854);
        loadingViewLottie = findViewById(2131297998);
    }

    /**
     * Every view here routes to onClick(View), which dispatches by view id; actionButton and
     * containerFrame come from PublicActivity and may be absent from this layout.
     */
    public void bindClickListeners() {
        detailButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        deleteBar.setOnClickListener(this);
        messageEditText.addTextChangedListener(inputWatcher);
        applyLayout.setOnClickListener(this);
        newMessageBanner.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        topTipBar.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        inviteButtonLayout.setOnClickListener(this);
        attendanceCloseIcon.setOnClickListener(this);
        attendancePanel.setOnClickListener(this);
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
        if (containerFrame != null) {
            containerFrame.setOnClickListener(this);
        }
    }

    /**
     * Both popup requests report through one LiveData, so popupType tells them apart. A missing
     * status code or type counts as 0, and the popup data is read as given.
     */
    public final void loadTargetPopup() {
        userStatusViewModel.getValue().getPopupInfoLiveData().observe(this,
                new Observer<SuccessResponseModel<TargetPopupInfoModel>>() {
                    @Override
                    public void onChanged(SuccessResponseModel<TargetPopupInfoModel> popupResponse) {
                        int statusCode = popupResponse.getStatus_code() != null
                                ? popupResponse.getStatus_code().intValue() : 0;
                        int popupType = popupResponse.getPopupType() != null
                                ? popupResponse.getPopupType() : 0;
                        TargetPopupInfoModel popupData = popupResponse.getData() != null
                                ? popupResponse.getData() : null;
                        // A TypeOne account-status popup is shown as a non-cancelable warning only
                        // when the status code is 200 and both title and content are non-empty;
                        // anything else is dropped.
                        if (popupType == ReportTypeTag.TypeOne.Companion.getInstance().getValue()) {
                            String popupTitle = popupData != null && popupData.getTitle() != null
                                    ? popupData.getTitle() : "";
                            String popupContent = popupData != null && popupData.getContent() != null
                                    ? popupData.getContent() : "";
                            if (statusCode == 200 && popupData != null
                                    && !popupTitle.isEmpty() && !popupContent.isEmpty()) {
                                popupData.setDialogCancelable(Boolean.FALSE);
                                DialogUtils.showWarningPopup(getSupportFragmentManager(), popupData, null);
                            }
                        } else if (popupType == ReportTypeTag.TypeTwo.Companion.getInstance().getValue()) {
                            // A TypeTwo popup is not shown here but kept for the interview-accept
                            // confirmation in onClick.
                            targetPopupInfo = popupData;
                        }
                    }
                });
    }

    /** Lets the user pick an interview time, then opens the booking page with it. */
    public final void showContactPicker() {
        BookingDateTimeDialog.create(this, new DateCallback() {
            @Override
            public void onDateSelected(String dateTimeText, String dateTimeValue) {
                // The callback gives text then value, and inviteWithDatetime takes value then
                // text.
                inviteWithDatetime(dateTimeValue, dateTimeText);
            }
        });
    }

    public final void hideNewMessageBannerNow() {
        // The newestNotice check makes this safe to call from both the 5-second timer and a banner
        // tap; the second call does nothing.
        if (newestNotice) {
            newestNotice = false;
            animHelper.animateSlideUp(false, newMessageBanner, this);
            newMessageBanner.setVisibility(View.GONE);
            if (AppPreferences.Companion.getInstance().getUserMode().equals("2")) {
                // For hirers the quick replies were hidden when the banner appeared;
                // scrollRunnable brings them back 500 ms later and scrolls to the end.
                delayHandler.postDelayed(scrollRunnable, 500L);
            }
        }
    }

    public final void hideInterviewBar() {
        // Called 3 seconds after the interview bar appears through hideHintRunnable, and from the
        // moreButton case in onClick.
        animHelper.animateSlideLeft(false, interviewBar, this);
        interviewBar.setVisibility(View.GONE);
        AppPreferences.Companion.getInstance().getUserMode().equals("2");
    }

    public final void inviteWithDatetime(String dateTimeValue, String dateTimeText) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        intent.setClass(this, InviteJob.class);
        extras.putString("datetime_value", dateTimeValue);
        extras.putString("datetime_text", dateTimeText);

        // A new booking is made when there is no usable last booking id or the last booking status
        // is 0, 3, 4 or 6. For example, id "57" with status "1" opens a review of booking 57,
        // while the same id with status "3" starts a new booking.
        if (lastBookingId == null || lastBookingId.equals("0")
                || lastBookingId.equals("null") || lastBookingId.equals("")
                || lastBookingStatus.equals("4") || lastBookingStatus.equals("6")
                || lastBookingStatus.equals("3") || lastBookingStatus.equals("0")) {
            extras.putString("type", "booking");
        } else {
            extras.putString("booking_type", lastBookingType);
            extras.putString("booking_id", lastBookingId);
            extras.putString("type", "review");
        }

        extras.putString("job_id", jobKey);
        extras.putString("worker_id", workerId);
        extras.putString("apply_id", applyId);
        intent.putExtras(extras);
        // Request code 35 makes onActivityResult reload the chat when the invite screen returns.
        startActivityForResult(intent, 35);
        applyTransition(2);
    }

    public final void showDeletedToast() {
        ToastHelper.getInstance().showMessage(getContext(), getString(2131820828));
    }

    /** Post-send bookkeeping: booking hint for hirers, push settings and tracking. */
    public final void onChatReady() {
        AppPreferences.Companion sessionHolder = AppPreferences.Companion;
        // For a hirer whose sent text contains either of two fixed booking keywords but not a
        // third word, the booking panel is offered. This does not happen when the last booking
        // status is 1, 2 or 5, the same statuses that stop onApplyClicked.
        if (sessionHolder.getInstance().getUserMode().equals("2")
                && (lastMessage.contains("\u9762\u8a66") || lastMessage.contains("\u4e0a\u73ed"))
                && !lastMessage.contains("\u53d6\u6d88")
                && !lastBookingStatus.equals("1")
                && !lastBookingStatus.equals("2")
                && !lastBookingStatus.equals("5")) {
            // The timer is started before the panel is made visible, because startRefreshTimer
            // only schedules when the panel is not yet visible.
            startRefreshTimer();
            bottomPanel.setVisibility(View.VISIBLE);
            chatPanel.setVisibility(View.VISIBLE);
            animHelper.show(bottomPanel, 300);
            // The first keyword picks the interview wording and otherwise the work-start wording;
            // both title views get the same text.
            if (lastMessage.contains("\u9762\u8a66")) {
                tipTitleText.setText("\u60f3\u7d04\u9762\u8a66\u55ce\uff1f\u5feb\u8a66\u8a66\uff01");
                tipTitleTextAlt.setText("\u60f3\u7d04\u9762\u8a66\u55ce\uff1f\u5feb\u8a66\u8a66\uff01");
            } else {
                tipTitleText.setText("\u9ede\u6b64\u7d04\u4e0a\u5de5\uff0c\u7701\u6642\u53c8\u8cbc\u5fc3");
                tipTitleTextAlt.setText("\u9ede\u6b64\u7d04\u4e0a\u5de5\uff0c\u7701\u6642\u53c8\u8cbc\u5fc3");
            }
        }

        // PublicActivity.isExiting is static, so the push-setting check runs once until something
        // else lowers the flag, not on every send.
        if (!PublicActivity.isExiting) {
            PublicActivity.isExiting = true;
            if (sessionHolder.getInstance().getUserMode().equals("1")) {
                checkPushSetting("gcm_1");
            } else {
                checkPushSetting("gcm_2");
            }
        }

        // When the chat was opened for the same job as lastScreenName, the send is marked on the
        // push tracking; exitChat marks it false instead.
        if (PublicActivity.lastScreenName.equals(jobKey)) {
            markPushTracked(true);
        }

        // messageCount is 0 only before the first render and first send, so this event marks a
        // first message in this chat.
        if (messageCount == 0) {
            trackEvent("send_quick_talk");
        }

        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            logScreenView("seeker_send_talk", "fb_mobile_content_view", "\u6703\u54e1\u7dda\u4e0a\u8a62\u554f");
        } else if (sessionHolder.getInstance().getUserMode().equals("2")) {
            trackEventWithScreen("company_talk_feedback", "\u4f01\u696d\u7dda\u4e0a\u8a62\u554f");
        }
        messageCount++;
    }

    /** Requests the status popup for accounts that are warned, suspended or exiled. */
    public final void checkUserStatusPopup() {
        // The account notice status is read through getAnnoId; warned, suspended and exiled
        // accounts ask for a TypeOne popup, which loadTargetPopup then shows.
        int accountStatus = AppPreferences.Companion.getInstance().getAnnoId();
        if (accountStatus == NoticeType.Warning.getValue()
                || accountStatus == NoticeType.Suspension.getValue()
                || accountStatus == NoticeType.Exile.getValue()) {
            userStatusViewModel.getValue().fetchPopupInfo(workerId, hirerId, jobKey,
                    ReportTypeTag.TypeOne.Companion.getInstance().getValue());
        }
    }

    /** Shows the reply panel and pulses it once a second, hiding it after four pulses. */
    public final void showReplyPanelAnimated() {
        replyPanelShown = true;
        // Nothing happens without containerFrame, though replyPanelShown is still set, so
        // renderTalkData will not try again.
        if (containerFrame != null) {
            retryCount2 = 0;
            animHelper.show(containerFrame, 500);
            new Thread() {
                @Override
                public void run() {
                    // The background loop only sleeps and posts; all view work and every increment
                    // of retryCount2 happen on the UI thread. The loop therefore ends once four
                    // posted runnables have run, with one pulse each.
                    while (retryCount2 < 4) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (retryCount2 >= 4) {
                                    ViewAnimator animator = animHelper;
                                    FrameLayout frame = containerFrame;
                                    Visibility visibility = Visibility.INVISIBLE;
                                    animator.hide(frame, 500, Visibility.GONE);
                                } else {
                                    animHelper.pulse(containerFrame);
                                }
                                retryCount2++;
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /** Starts periodic polling to refresh talk messages every 3 seconds. */
    public void startPolling() {
        // Polling needs checkVerifyAndPermission(1, 2) and no running poll; onResume calls this
        // each time, and onPause cancels the timer and lowers pollActive.
        if (checkVerifyAndPermission(1, 2) && !pollActive) {
            Timer timer = pollTimer = new Timer();
            pollActive = true;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it only posts message 1 to
                    // pollHandler, which reloads on the main thread.
                    pollHandler.obtainMessage(1).sendToTarget();
                }
            }, 3000L, 3000L);
        }
    }

    /** Hides the booking loading animation after 3 seconds. */
    public void startRefreshTimer() {
        // Does nothing when the bottom panel is already visible; when scheduled, the first tick
        // after 3 seconds hides the loading animation and the panel through timerHandler.
        if (bottomPanel.getVisibility() != View.VISIBLE) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerHandler.sendEmptyMessage(0);
                }
            }, 3000L, 1000L);
        }
    }

    @Override
    public void onUploadStarted(File imageFile, int tempMessageId) {
        // Polling stops during the upload so that a reload cannot replace messageList and drop the
        // placeholder; it stays stopped until the next onResume calls startPolling.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollActive = false;
        }

        ContactListItem uploadingItem = new ContactListItem();
        uploadingItem.myId = tempMessageId;
        uploadingItem.isUploading = true;
        // The chosen image is decoded only to show a preview and size the placeholder bubble.
        Bitmap bitmap = uploadingItem.bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        uploadingItem.send_time = "\u4e0a\u50b3\u4e2d...";
        uploadingItem.photo_width = bitmap.getWidth();
        uploadingItem.photo_height = uploadingItem.bitmap.getHeight();
        uploadingItem.view_type = 8;
        // The placeholder's sender code is the user mode plus 16, so 17 for a seeker and 18 for a
        // hirer, and view_type 8 selects the uploading layout in the adapter.
        uploadingItem.send_by_who = Integer.parseInt(AppPreferences.Companion.getInstance().getUserMode()) + 16;

        messageList.add(uploadingItem);
        chatAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

    @Override
    public void onUploadFinished(int tempMessageId) {
        deleteHintBar.setVisibility(View.GONE);
        // Removes the first placeholder whose myId matches the upload id; the reload below brings
        // in the server's copy of the photo.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).myId == tempMessageId) {
                messageList.remove(i);
                break;
            }
        }
        firstLoad = false;
        sendAttendanceStatusDelayed(false, 5);
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

    @Override
    public void repayPeacePopup(String content) {
        // Shows a plain reminder dialog whose title and button come from the stored template, with
        // the given content.
        DialogUtils.showRemindNormalDialog(getSupportFragmentManager(), buildPopupModel(content));
    }

    public final BasicPopupDataModel buildPopupModel(String content) {
        BasicPopupDataModel popupModel;
        // The popupCommonTemplate preference holds JSON parsed with Gson; a blank preference or
        // missing data falls back to built-in title and button strings.
        String templateJson = getPref("popupCommonTemplate", "popupCommonTemplate");
        if (AppUtils2.isNotBlank(templateJson)) {
            popupModel = new Gson().fromJson(templateJson, PopupTemplateResponse.class).getData();
        } else {
            popupModel = null;
        }
        if (popupModel == null) {
            popupModel = new BasicPopupDataModel();
            popupModel.setTitle(getString(2131820835));
            popupModel.setBtnText(getString(2131820834));
        }
        // The caller's content always replaces whatever content the template carried.
        popupModel.setContent(content);
        return popupModel;
    }

    /** Receives data passed from the calling activity. */
    public void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("group_status"))    groupStatus = extras.getString("group_status");
            if (extras.containsKey("from"))            fromSource = extras.getString("from");
            // Without a job_status extra the job counts as open ("1").
            if (extras.containsKey("job_status")) {
                jobStatus = extras.getString("job_status");
                refreshJobStatus();
            } else {
                jobStatus = "1";
            }
            if (extras.containsKey("worker_id"))       workerId = extras.getString("worker_id");
            if (extras.containsKey("hirer_id"))        hirerId = extras.getString("hirer_id");

            // A push or deep link with target_page 13 or 18 opens the invite screen at once.
            // Booking type "1" takes its id from interview_id and any other type from offer_id.
            if (extras.containsKey("target_page") && extras.containsKey("type")
                    && (extras.containsKey("interview_id") || extras.containsKey("offer_id"))
                    && extras.containsKey("jobKey")) {
                String targetPage = extras.getString("target_page");
                if (targetPage.equals("13") || targetPage.equals("18")) {
                    Intent inviteIntent = new Intent();
                    Bundle inviteExtras = new Bundle();
                    inviteIntent.setClass(this, InviteJob.class);
                    inviteExtras.putString("type", extras.getString("type"));
                    inviteExtras.putString("worker_id", workerId);
                    inviteExtras.putString("hirer_id", hirerId);
                    inviteExtras.putString("booking_type", extras.getString("booking_type"));
                    if (extras.getString("booking_type").equals("1")) {
                        inviteExtras.putString("booking_id", extras.getString("interview_id"));
                    } else {
                        inviteExtras.putString("booking_id", extras.getString("offer_id"));
                    }
                    inviteExtras.putString("job_id", extras.getString("job_id"));
                    inviteIntent.putExtras(inviteExtras);
                    startActivityForResult(inviteIntent, 38);
                }
            }

            extras.getString("from");
            extras.getString("fromTitle");

            // The detail button shows only for chats opened from the contact list, and then the
            // average reply time is hidden.
            if (!fromSource.equals("contact_instant")) {
                detailButton.setVisibility(View.GONE);
            } else {
                detailButton.setVisibility(View.VISIBLE);
                avgReplyText.setVisibility(View.GONE);
            }

            jobKey = extras.getString("jobKey");
            // Push entries carry no job or company name, so these stay empty until renderTalkData
            // fills them from the response.
            if (fromSource.equals("GCM") || extras.getBoolean("is_push")) {
                compId = extras.getString("comp_id");
                jobName = "";
                companyName = "";
            } else {
                jobName = extras.getString("job_name");
                companyName = extras.getString("compName");
                workerName = extras.getString("name");
                compId = extras.getString("comp_id");
                extras.getString("salary");
            }
            showInterviewPicker = extras.getBoolean("showInviterview");
        }
    }

    /** Parses the talk API response and updates all relevant UI elements. */
    public void renderTalkData(JSONObject response) {
        rootLayout2.setVisibility(View.VISIBLE);
        // The first entry of data carries the job and chat header fields, while the loop below
        // reads the records of every entry.
        JSONObject jobInfo = response.optJSONArray("data").optJSONObject(0);
        JSONArray dataArray = response.optJSONArray("data");

        // Ids passed in the extras win; missing ones come from the response, and a seeker's own
        // worker id is always their member id.
        if (hirerId == null || hirerId.equals("")) {
            hirerId = jobInfo.optString("hirer_id");
        }
        if (workerId == null || workerId.equals("")) {
            workerId = jobInfo.optString("worker_id");
            if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                workerId = getMemberId();
            }
        }

        groupId = jobInfo.optString("id");
        jobName = jobInfo.optString("job_title");
        jobInfo.optString("job_salary");
        companyName = jobInfo.optString("company_name");
        jobStatus = jobInfo.optString("job_status");
        jobInfo.optString("apply_status");
        alreadyApplyMessage = jobInfo.optString("alreadyApplyTimeMsg");
        lastBookingStatus = jobInfo.optString("last_booking_status");
        lastBookingId = jobInfo.optString("last_booking_id");
        lastBookingType = jobInfo.optString("last_booking_type");
        socialStatus = jobInfo.optString("social_status");
        photoLink = jobInfo.optString("photo_link");
        postType = jobInfo.optInt("post_type");
        // The adapter gets the counterpart's social status and photo before any rebind, so cards
        // drawn later use the new values.
        chatAdapter.setLogoMode(socialStatus);
        chatAdapter.setLogoUrl(photoLink);

        // The top tip data is optional; its type and text drive updateTopTip.
        if (jobInfo.has("ui_top_tip_bar_data")) {
            topTipType = jobInfo.optJSONObject("ui_top_tip_bar_data").optString("ui_top_tip_type");
            topTipContent = jobInfo.optJSONObject("ui_top_tip_bar_data").optString("ui_top_tip_text");
            jobInfo.optJSONObject("ui_top_tip_bar_data").optString("anno_id");
            updateTopTip();
        }

        // Attendance data is optional; the display status decides in updateAttendanceUi whether
        // the hirer must report attendance.
        if (jobInfo.has("ui_attendance_data")) {
            attendanceStatus = jobInfo.optJSONObject("ui_attendance_data").optString("ui_attendance_display_status");
            attendanceTitle = jobInfo.optJSONObject("ui_attendance_data").optString("ui_attendance_title");
            attendanceContent = jobInfo.optJSONObject("ui_attendance_data").optString("ui_attendance_content");
            updateAttendanceUi();
        }

        if (chatAdapter != null) {
            chatAdapter.setApplyState(lastBookingStatus, lastBookingType);
        }

        if (jobInfo.has("avg_reply_time")) {
            jobInfo.optString("avg_reply_time");
        }

        if (jobInfo.has("avg_reply_time_text")) {
            avgReplyTimeText = jobInfo.optString("avg_reply_time_text");
        } else {
            avgReplyTimeText = "";
        }

        if (jobInfo.has("apply_id")) {
            applyId = jobInfo.optString("apply_id");
        } else {
            applyId = "";
        }

        AppPreferences.Companion sessionHolder = AppPreferences.Companion;
        // A hirer can book when no booking has status 1, 2 or 5 and the counterpart's social
        // status is not "1"; otherwise the status shows one of three booked or not-bookable texts.
        if (sessionHolder.getInstance().getUserMode().equals("2")) {
            if (!lastBookingStatus.equals("1") && !lastBookingStatus.equals("2")
                    && !lastBookingStatus.equals("5") && !socialStatus.equals("1")) {
                if (showInterviewPicker) {
                    showInterviewPicker = false;
                    delayHandler.postDelayed(pickTipRunnable, 100L);
                }
                // The loading animation over the bottom panel appears only before the first full
                // render, in a normal group, and while no attendance report is pending.
                if (!listLoaded && groupStatus != null
                        && groupStatus.equals("1")
                        && !"1".equals(attendanceStatus)) {
                    startRefreshTimer();
                    loadingViewLottie.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.VISIBLE);
                    animHelper.show(bottomPanel, 300);
                }
                statusIcon.setImageResource(2131231323);
                statusText.setText("\u7d04\u6642\u9593");
                statusText.setTextColor(getResources().getColor(2131099858));
            } else {
                statusIcon.setImageResource(2131231324);
                if (socialStatus.equals("1")) {
                    statusText.setText("\u4e0d\u7d66\u7d04");
                } else if (lastBookingType.equals("1")) {
                    statusText.setText("\u5df2\u7d04\u9762\u8a66");
                } else {
                    statusText.setText("\u5df2\u7d04\u4e0a\u5de5");
                }
                statusText.setTextColor(getResources().getColor(2131099840));
            }
        } else {
            // Seeker status: a social status of "1" blocks applying, a job key found in
            // getActiveId shows as applied, and anything else offers to apply.
            if (socialStatus.equals("1")) {
                statusText.setText("\u7121\u6cd5\u61c9\u5fb5");
                statusText.setTextColor(getResources().getColor(2131099840));
                statusIcon.setImageResource(2131231899);
            } else if (getActiveId().contains(jobKey)) {
                statusText.setText("\u5df2\u61c9\u5fb5");
                statusText.setTextColor(getResources().getColor(2131099840));
                statusIcon.setImageResource(2131231899);
            } else {
                statusText.setTextColor(getResources().getColor(2131099858));
                statusText.setText("\u7acb\u5373\u61c9\u5fb5");
                statusIcon.setImageResource(2131231900);
            }
        }

        if (!alreadyApplyMessage.equals("")) {
            alreadyApplyText.setText(alreadyApplyMessage);
        }

        if (avgReplyTimeText.equals("")) {
            avgReplyText.setVisibility(View.GONE);
        } else {
            avgReplyText.setText(avgReplyTimeText);
            if (fromSource != null && fromSource.equals("contact_instant")) {
                avgReplyText.setVisibility(View.GONE);
            }
        }

        // Only seekers on an open job ("1") get the interview hint; everyone else loses the
        // already-applied text.
        if (jobStatus.equals("1") && !sessionHolder.getInstance().getUserMode().equals("2")) {
            showInterviewHint();
        } else {
            alreadyApplyText.setVisibility(View.GONE);
        }

        refreshJobStatus();

        // Seekers see the job and company; hirers see the worker and the job.
        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            titleView.setText(jobName);
            subtitleView.setText(companyName);
        } else {
            titleView.setText(workerName);
            subtitleView.setText(jobName);
        }

        // Nothing new to show
        if (jobInfo.optJSONArray("records").length() <= messageList.size() && !firstFetch
                && isSameRecords(jobInfo.optJSONArray("records"), messageList)) {
            // The header fields above update on every poll, but the list is rebuilt only when
            // something changed. For example, 12 records against 12 list items with matching
            // interview statuses return here, while one changed interview_status forces a rebuild
            // at the same count.
            return;
        }

        // Everything below runs only for a real change, so the name, resume flag and resume data
        // are refreshed together with the list.
        firstFetch = false;
        if (sessionHolder.getInstance().getUserMode().equals("2") && !jobInfo.isNull("resume_name")) {
            titleView.setText(jobInfo.optString("resume_name"));
            workerName = jobInfo.optString("resume_name");
        }
        hiddenResume = jobInfo.optBoolean("is_hidden_resume", false);
        listLoaded = true;
        resumeData = new JobResumeData(jobKey, jobInfo);

        ArrayList<ContactListItem> parsedMessages = new ArrayList<>();
        boolean hasInviteType = false;
        boolean hasRecords = false;
        boolean hasWorkerMessage = false;

        // Each data entry holds its own records; item ids are indexes within their batch, so they
        // restart at "0" for every batch.
        for (int batchIndex = 0; batchIndex < dataArray.length(); batchIndex++) {
            if (dataArray.optJSONObject(batchIndex).optJSONArray("records").length() > 0) {
                JSONArray recordsInBatch = dataArray.optJSONObject(batchIndex).optJSONArray("records");
                for (int i = 0; i < recordsInBatch.length(); i++) {
                    ContactListItem item = new ContactListItem();
                    JSONObject record = recordsInBatch.optJSONObject(i);
                    item.id = "" + i;
                    item.content = EmojiUtil.decode(record.optString("talk_content"));
                    item.who = record.optString("send_by_who");
                    item.video_id = record.has("video_id") ? record.optString("video_id") : "";
                    item.video_link = record.has("video_link") ? record.optString("video_link") : "";
                    item.video_photo = record.has("video_photo") ? record.optString("video_photo") : "";
                    item.dateTime = record.has("date_time") ? record.optString("date_time") : "";

                    if (item.who.equals("1")) {
                        hasWorkerMessage = true;
                    }
                    item.who.equals("2");

                    // send_by_who must be numeric; it seeds both the sender code and the view type
                    // before the type adjustment below.
                    item.send_by_who = Integer.parseInt(record.optString("send_by_who"));
                    item.view_type = Integer.parseInt(record.optString("send_by_who"));
                    item.send_time = record.optString("date_time");
                    item.status = record.optString("read_status");

                    // An interview record sets booking_type "1" and an offer record sets "2"; when
                    // both ids are present the offer wins, because it is checked later.
                    if (record.has("interview_id")) {
                        item.interview_id = record.optString("interview_id");
                        item.booking_type = "1";
                    }
                    if (record.has("interview_datetime")) {
                        item.interview_datetime = record.optString("interview_datetime");
                    }
                    if (record.has("interview_address")) {
                        item.interview_address = record.optString("interview_address");
                    }
                    if (record.has("interview_status")) {
                        item.interview_status = record.optString("interview_status");
                    }
                    if (record.has("interview_title")) {
                        item.interview_title = record.optString("interview_title");
                    }
                    if (record.has("apply_id")) {
                        item.apply_id = record.optString("apply_id");
                    }
                    if (record.has("offer_id")) {
                        item.offer_id = record.optString("offer_id");
                        item.booking_type = "2";
                    }
                    if (record.has("offer_title")) {
                        item.offer_title = record.optString("offer_title");
                    }
                    if (record.has("offer_datetime")) {
                        item.offer_datetime = record.optString("offer_datetime");
                    }
                    if (record.has("offer_address")) {
                        item.offer_address = record.optString("offer_address");
                    }
                    if (record.has("offer_status")) {
                        item.offer_status = record.optString("offer_status");
                    }
                    // An empty type counts as 7, and the sender code grows by twice the type. For
                    // example, sender "2" with type "11" gives 2 + 22 = 24, and types 11 and 12
                    // mark invite cards.
                    if (record.has("type")) {
                        String messageType = record.optString("type");
                        if (record.optString("type").equals("")) {
                            item.type = 7;
                        } else {
                            item.type = Integer.parseInt(record.optString("type"));
                        }
                        item.send_by_who += item.type * 2;
                        if (messageType.equals("11") || messageType.equals("12")) {
                            hasInviteType = true;
                        }
                    }
                    if (record.has("apply_content")) {
                        item.apply_content = record.optString("apply_content");
                    }
                    if (record.has("resume_status")) {
                        item.resume_status = record.optString("resume_status");
                        record.optString("resume_status");
                    }
                    if (record.has("resume_name")) {
                        item.resume_name = record.optString("resume_name");
                    }
                    if (record.has("resume_age")) {
                        item.resume_age = record.optString("resume_age");
                    }
                    if (record.has("photo")) {
                        item.photo = record.optString("photo");
                        item.photo_height = record.optInt("photo_height");
                        item.photo_width = record.optInt("photo_width");
                    }
                    if (record.has("apply_status")) {
                        item.apply_status = record.optString("apply_status");
                    }
                    parsedMessages.add(item);
                }
                hasRecords = true;
            }
        }

        // Seekers in a group that is not deleted, with records but no invite card, get the pulsing
        // reply panel once.
        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            if (groupStatus != null && !groupStatus.equals(GroupStatus.Delete.getCode())
                    && !hasInviteType && !replyPanelShown && hasRecords) {
                showReplyPanelAnimated();
            }
            // When no record was sent by a worker (who "1"), seekers see a closable notice in
            // emptyView; its close icon only hides the view.
            if (!hasWorkerMessage) {
                emptyView.setVisibility(View.VISIBLE);
                emptyStatusIcon.setImageResource(2131231215);
                emptyTitle.setVisibility(View.GONE);
                emptyNoticeLayout.setVisibility(View.GONE);
                emptyHintLayout.setVisibility(View.VISIBLE);
                emptyText.setText("\u54ce\u5440\uff01\u8acb\u52ff\u8f15\u6613\u63d0\u4f9b\u500b\u8cc7\u7d66\u4ed6\u4eba\uff0c\u6216\u958b\u555f\u4f86\u6e90\u4e0d\u660e\u7684\u9023\u7d50\uff0c\u4ee5\u4fdd\u969c\u6c42\u8077\u5b89\u5168\u5537\uff01");
                emptyCloseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.setVisibility(View.GONE);
                    }
                });
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // The list is replaced in place rather than reassigned, because the adapter holds this
        // same list object.
        if (parsedMessages.size() > 0) {
            emptyView.setVisibility(View.GONE);
            messageList.clear();
            messageList.addAll(parsedMessages);
            try {
                // The banner appears when the newest message differs from the previous newest and
                // was sent by the other side, and no forced scroll is pending. For example, a
                // hirer receiving a new last message with who "1" gets the banner.
                if (lastItem != null && messageList.size() > 0 && !forceScroll
                        && lastItem.content != null
                        && !lastItem.content.equals(messageList.get(messageList.size() - 1).content)
                        && ((sessionHolder.getInstance().getUserMode().equals("2")
                        && sessionHolder.getInstance().getUserMode().equals("2")
                        && !messageList.get(messageList.size() - 1).who.equals("2"))
                        || (sessionHolder.getInstance().getUserMode().equals("1")
                        && !messageList.get(messageList.size() - 1).who.equals("1")))) {
                    newestNotice = true;
                    bannerText.setText(messageList.get(messageList.size() - 1).content);
                    if (sessionHolder.getInstance().getUserMode().equals("2")) {
                        // Hirers lose the quick replies while the banner covers them;
                        // hideNewMessageBannerNow brings them back.
                        quickReplyContainer.setVisibility(View.GONE);
                    }
                    animHelper.animateSlideUp(true, newMessageBanner, this);
                    newMessageBanner.setVisibility(View.VISIBLE);
                    // The banner hides on its own after 5 seconds unless a tap hides it first.
                    delayHandler.postDelayed(hideNoticeRunnable, 5000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Remembers the new newest message for the next comparison; after a contact_instant
            // broadcast it is also stored as the latest message preference.
            lastItem = parsedMessages.get(parsedMessages.size() - 1);
            if (notifyOnNew) {
                putStringPref("contact_instant", "message", lastItem.content);
                putStringPref("contact_instant", "send_time", String.valueOf(lastItem.send_time));
            }
            // A manual refresh that finds as many messages as before tells the user the list is
            // already up to date.
            if (parsedMessages.size() == messageCount && manualRefresh) {
                ToastHelper.getInstance().showToast(getContext(),
                        "\u76ee\u524d\u5df2\u70ba\u6700\u65b0\u8a0a\u606f\u8a18\u9304", true);
            }
            messageCount = parsedMessages.size();
            // forceScroll is read now so that the scroll below uses the value from this render.
            boolean scrollForced = forceScroll;

            chatAdapter.setApplyState(lastBookingStatus, lastBookingType);
            chatAdapter.notifyDataSetChanged();
            // Hide, rebind and scroll happen first, and the list is shown again from a short
            // background sleep, which limits flicker while items rebind.
            notifyHandler.sendEmptyMessage(1);
            scrollToBottomIfNeeded(scrollForced);
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100L);
                        notifyHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        notifyHandler.sendEmptyMessage(0);
                    }
                }
            }.start();
        } else {
            // With no records at all, emptyPanel replaces the list.
            recyclerView.setVisibility(View.GONE);
            emptyPanel.setVisibility(View.VISIBLE);
        }

        // Reached only after a full rebuild, so a manual refresh that returned early above stays
        // pending.
        manualRefresh = false;
    }

    /** Scrolls the RecyclerView to the bottom if conditions warrant it. */
    public final void scrollToBottomIfNeeded(boolean force) {
        // Posting to the RecyclerView runs the check after the pending layout, when the item count
        // matches the new data.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if ((lastTopOffset == 0 && lastBottomOffset == 0 && !scrolled)
                        || force) {
                    recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /** Sends the hirer's report on whether the worker attended the interview. */
    public final void sendAttendanceStatus(String status) {
        // Statuses "2", "4" and "5" come from the attendance buttons in onClick; the report
        // applies to lastBookingId.
        showProgress(this, "\u9001\u51fa\u4e2d...");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendance_status", status);
        params.put("interview_id", lastBookingId);
        new ApiRequest(this, params, "interview_attendance", "patch", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response must contain data.ui_top_tip_bar_data; its keys, when present,
                // replace the top tip fields before updateTopTip rebuilds the bar.
                attendanceStatus = response.optJSONObject("data").optString("attendance_status");
                if (response.optJSONObject("data")
                        .optJSONObject("ui_top_tip_bar_data").has("ui_top_tip_text")) {
                    topTipContent = response.optJSONObject("data")
                            .optJSONObject("ui_top_tip_bar_data").optString("ui_top_tip_text");
                }
                if (response.optJSONObject("data")
                        .optJSONObject("ui_top_tip_bar_data").has("ui_top_tip_type")) {
                    topTipType = response.optJSONObject("data")
                            .optJSONObject("ui_top_tip_bar_data").optString("ui_top_tip_type");
                }
                if (response.optJSONObject("data")
                        .optJSONObject("ui_top_tip_bar_data").has("anno_id")) {
                    annoId = response.optJSONObject("data")
                            .optJSONObject("ui_top_tip_bar_data").optString("anno_id");
                }
                updateTopTip();
                attendancePanel.setVisibility(View.GONE);
                // Only status "5" shows the follow-up message in the interview bar, which hides
                // again after 3 seconds.
                if (status.equals("5")) {
                    popupText.setText("\u611f\u8b1d\u4f60\u7684\u56de\u5831\uff0c\u6211\u5011\u5c07\u8207\u6c42\u8077\u8005\u806f\u7e6b\uff0c\u9032\u884c\u95dc\u5fc3");
                    animHelper.animateSlideLeft(true, interviewBar, ContactInstantDetail.this);
                    interviewBar.setVisibility(View.VISIBLE);
                    delayHandler.postDelayed(hideHintRunnable, 3000L);
                }
            }

            @Override
            public void onError(JSONObject errorResponse) {}
        });
    }

    /** Sends the chat message to the server and updates the UI optimistically. */
    public final void sendTalkMessage() {
        // The placeholder's time uses month/day hour:minute in the default locale, the same text
        // shape the list shows for server records.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
        lastMessage = inputText;
        sendDate = new Date();
        sendTimeSeconds = sendDate.getTime() / 1000L;

        pendingItem = new ContactListItem();
        pendingItem.id = String.valueOf(sendTimeSeconds);
        pendingItem.content = lastMessage;
        pendingItem.who = AppPreferences.Companion.getInstance().getUserMode();
        pendingItem.status = "0";
        pendingItem.send_time = dateFormat.format(sendDate);
        pendingItem.send_time_long = sendTimeSeconds;

        // Sender code 3 marks the seeker's own placeholder and 4 the hirer's, which the adapter
        // uses to draw it as outgoing.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            pendingItem.send_by_who = 3;
        } else {
            pendingItem.send_by_who = 4;
        }

        pendingItem.isSending = true;
        // Clearing the field fires the text watcher, and the button is also set grey directly
        // here.
        messageEditText.setText("");
        sendButton.setTextColor(ContextCompat.getColor(this, 2131099840));
        messageList.add(pendingItem);
        // The placeholder is drawn and scrolled into view before the network call starts.
        refreshAfterMessageSent();

        HashMap<String, String> params = new HashMap<>();
        params.put("job_id", jobKey);
        params.put("hirer_id", hirerId);
        params.put("publisher_id", compId);
        params.put("worker_id", workerId);
        params.put("content", lastMessage);
        new ApiRequest(this, params, "talk", "post", new ApiCallback() {
            @Override
            public void onError(JSONObject response) {
                // On failure the server message, or a generic one, is shown and the placeholder is
                // removed, so the text stays lost from the input.
                pendingItem.isSending = false;
                talkResponse = response;
                if (response.has("message")) {
                    ToastHelper.getInstance().showToast(getContext(), response.optString("message"), true);
                } else {
                    ToastHelper.getInstance().showToast(getContext(), "\u50b3\u9001\u5931\u6557", true);
                }
                sendSucceeded = true;
                messageList.remove(pendingItem);
                refreshAfterMessageSent();
                sendingMessage = false;
            }

            @Override
            public void onSuccess(JSONObject response) {
                pendingItem.isSending = false;
                emptyView.setVisibility(View.GONE);
                talkResponse = response;
                // renderTalkData replaces the placeholder with the server list and refreshes the
                // booking fields, and onChatReady runs after it because it reads
                // lastBookingStatus.
                renderTalkData(talkResponse);
                onChatReady();
                putStringPref("contact_instant", "message", lastMessage);
                putStringPref("contact_instant", "send_time", String.valueOf(sendTimeSeconds));
                chatAdapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                sendingMessage = false;
                // Tells the contact list screen to reload so that it shows the new last message.
                ContactMainNew.pendingReload = true;
            }
        }, true);
    }

    /** Opens the apply-job page so the worker can apply for the job. */
    public void openApplyJob() {
        // Only seekers can apply; request code 34 brings the user back through onActivityResult,
        // which reloads or leaves the chat.
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            intent.setClass(this, ApplyJob.class);
            extras.putString("jobId", jobKey);
            extras.putString("from", getCurrentScreenName());
            intent.putExtras(extras);
            startActivityForResult(intent, 34);
            applyTransition(8);
        }
    }

    public final void openInviteJobPage() {
        // Opens the invite input dialog for the current application; its result callback does
        // nothing here.
        DialogHelper.showInputDialog(this, "InviteJob", applyId, new ApiCallback() {
            @Override
            public void onResult(String first, String second) {}
        });
    }

    /** Opens the job detail page for the current job. */
    public final void openJobDetail() {
        // Passes postType from the last response so that the detail page can tell how the job was
        // posted.
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        intent.setClass(this, JobDetailActivity.class);
        extras.putString("jobKey", jobKey);
        extras.putString("from", "ContactInstantDetail");
        extras.putInt("postType", postType);
        intent.putExtras(extras);
        startActivity(intent);
        applyTransition(2);
    }

    /**
     * Gives RepayPeaceActivity the job and both member ids of this chat.
     */
    public final void openRepayPeace() {
        Intent intent = new Intent(this, RepayPeaceActivity.class);
        intent.putExtra("jobKey", jobKey);
        intent.putExtra("workerKey", workerId);
        intent.putExtra("hirerKey", hirerId);
        startActivity(intent);
        applyTransition(8);
    }

    public final void openNewsPage() {
        Intent intent = new Intent();
        // Opens a fixed news page in AdView with an empty title.
        intent.setClass(this, AdView.class);
        Bundle extras = new Bundle();
        extras.putString("Url", "https://www.jobs.example/news/detail/54");
        extras.putString("title", "");
        intent.putExtras(extras);
        startActivity(intent);
        applyTransition(2);
    }

    public final void showInterviewHint() {}

    public final void refreshJobStatus() {}

    // ------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 34 is the apply screen. A result asking for the minor agreement closes this chat
        // with result 100; otherwise, including no result data, the worker id is fixed and the
        // chat reloads.
        if (requestCode == 34) {
            if (data != null) {
                if (data.getBooleanExtra("isNeedNonageAgreement", false)) {
                    setResult(100, new Intent());
                    exitChat();
                } else {
                    initWorkerIdAndLoad();
                }
            } else {
                initWorkerIdAndLoad();
            }
        } else if (requestCode == 35) {
            sendAttendanceStatusDelayed(false, 8);
            if (data != null && data.getExtras() != null) {
                Bundle resultExtras = data.getExtras();
                if (resultExtras.containsKey("status")
                        && resultExtras.getString("status").equals("2")) {
                    if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                        checkPushSetting("gcm_1");
                    } else {
                        checkPushSetting("gcm_2");
                    }
                } else if (resultExtras.containsKey("invitejob")
                        && resultExtras.getBoolean("invitejob")) {
                    shouldShowRatingPrompt();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The intent and bundle are created for every click but used only by the cases that open
        // InviteJob.
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case 2131296485:
            case 2131296976:
                if (groupStatus != null && groupStatus.equals(GroupStatus.Delete.getCode())) {
                    showDeletedToast();
                } else {
                    openRepayPeace();
                }
                break;
            case 2131296508:
            case R.id.id_reject: // the apply card's buttons (MessageListAdapter)
                // Both ids open the invite input dialog for the current application.
                openInviteJobPage();
                break;
            case 2131296509:
            case R.id.id_reschedule:
                // Logs a reject event for the apply card and then follows the same path as the
                // apply layout.
                logAnalytics("apply_card_reject", new Bundle());
                onApplyClicked();
                break;
            case 2131296512:
            case R.id.id_button: // the booking cards' buttons (MessageListAdapter)
                // Open edit interview/offer invite page
                try {
                    intent.setClass(this, InviteJob.class);
                    extras.putString("job_id", jobKey);
                    extras.putString("worker_id", workerId);
                    extras.putString("apply_id", applyId);
                    // The card button's tag holds the adapter position as text. booking_type "1"
                    // takes interview_id and any other type takes offer_id, and any failure, such
                    // as a missing tag, is only logged.
                    if (chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).booking_type
                            .equals("1")) {
                        extras.putString("booking_id",
                                chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).interview_id);
                    } else {
                        extras.putString("booking_id",
                                chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).offer_id);
                    }
                    // A card of type 9 is reviewed as an offer (booking type "2") with
                    // offer_status; any other type is reviewed as an interview with
                    // interview_status.
                    if (chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).type == 9) {
                        extras.putString("booking_type", "2");
                        extras.putString("booking_status",
                                chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).offer_status);
                    } else {
                        extras.putString("booking_type", "1");
                        extras.putString("booking_status",
                                chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).interview_status);
                    }
                    extras.putString("type", "review");
                    intent.putExtras(extras);
                    startActivityForResult(intent, 35);
                    applyTransition(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131296523:
            case 2131296563:
                if (groupStatus != null && groupStatus.equals(GroupStatus.Delete.getCode())) {
                    showDeletedToast();
                    break;
                }
                // Set before leaving so that onResume reloads the chat when the user comes back.
                needsReload = true;
                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    // A seeker who came from a job detail or map screen is sent back by closing
                    // the chat rather than by opening another detail page.
                    if (!fromSource.equals("JobDetailNew")
                            && !fromSource.equals("job_detail")
                            && !fromSource.equals("job_detail_fromap")
                            && !fromSource.equals("google_map_new")) {
                        openJobDetail();
                    } else {
                        exitChat();
                    }
                } else {
                    showResumeDialog(applyId);
                }
                break;
            case 2131296540:
            case 2131297735:
                // actionType is set by updateTopTip: "interview" reviews the last booking, "apply"
                // shows the resume, "webView" opens the news page, and "modify" reopens the
                // attendance panel only when it is hidden.
                if (actionType.equals("interview")) {
                    try {
                        intent.setClass(this, InviteJob.class);
                        extras.putString("job_id", jobKey);
                        extras.putString("worker_id", workerId);
                        extras.putString("apply_id", applyId);
                        extras.putString("booking_id", lastBookingId);
                        extras.putString("booking_status", lastBookingStatus);
                        extras.putString("booking_type", lastBookingType);
                        extras.putString("type", "review");
                        intent.putExtras(extras);
                        startActivityForResult(intent, 35);
                        applyTransition(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (actionType.equals("apply")) {
                    showResumeDialog(applyId);
                } else if (actionType.equals("webView")) {
                    openNewsPage();
                } else if (actionType.equals("modify")
                        && attendancePanel != null
                        && attendancePanel.getVisibility() == View.GONE) {
                    attendancePanel.startAnimation(AnimationUtils.loadAnimation(this, 2130772035));
                    attendancePanel.setVisibility(View.VISIBLE);
                }
                break;
            case 2131296541:
                // moreButton only closes the interview bar early.
                hideInterviewBar();
                break;
            case 2131296548:
            case R.id.id_decline:
                // Cancel interview confirmation dialog
                DialogHelper.showAlertDialogCancelable(this,
                        AppPreferences.Companion.getInstance().getUserMode().equals("1")
                                ? "\u78ba\u5b9a\u4e0d\u8981\u9762\u8a66\u55ce\uff1f"
                                : "\u78ba\u5b9a\u53d6\u6d88\u9762\u8a66\u55ce\uff1f",
                        AppPreferences.Companion.getInstance().getUserMode().equals("1")
                                ? "\u6709\u79ae\u8c8c\u56de\u61c9\uff0c\u96c7\u4e3b\u6703\u8ad2\u89e3\u7684"
                                : "\u78ba\u5b9a\u8981\u53d6\u6d88\u9762\u8a66\u55ce\uff1f",
                        AppPreferences.Companion.getInstance().getUserMode().equals("1")
                                ? "\u78ba\u5b9a\u4e0d\u8981" : "\u78ba\u5b9a\u53d6\u6d88",
                        AppPreferences.Companion.getInstance().getUserMode().equals("1")
                                ? "\u6211\u518d\u60f3\u60f3" : "\u4e0b\u6b21\u518d\u8aaa",
                        new DialogHelper.CancelActionListener() {
                            @Override
                            public void onConfirm() {
                                if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                                    updateBookingStatus("3",
                                            chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).interview_id);
                                } else {
                                    updateBookingStatus("4",
                                            chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).interview_id);
                                }
                            }

                            @Override
                            public void cancel() {}
                        },
                        true);
                break;
            case 2131296550:
                // The secondary attendance button reports status "2" directly; the primary button
                // asks first and reports "4" or "5".
                sendAttendanceStatus("2");
                break;
            case 2131296551:
                // Ask whether the worker cancelled the interview in advance
                DialogHelper.showActionSheet(this, true,
                        "\u8acb\u554f\u4ed6\u6709\u63d0\u524d\u53d6\u6d88\u9762\u8a66\u55ce\uff1f",
                        true, true, false, false,
                        "\u6709\uff0c\u5df2\u63d0\u524d\u53d6\u6d88",
                        "\u6c92\uff0c\u4ed6\u7121\u6545\u653e\u9ce5",
                        "", "",
                        2131231190, 2131231531, 0, 0,
                        new DialogHelper.SheetActionListener() {
                            @Override
                            public void onFirstAction() {
                                sendAttendanceStatus("4");
                            }

                            @Override
                            public void onSecondAction() {
                                sendAttendanceStatus("5");
                            }

                            @Override
                            public void onThirdAction() {}

                            @Override
                            public void onFourthAction() {}
                        });
                break;
            case 2131296568:
            case R.id.id_confirm:
                // Without a fetched TypeTwo popup a fallback is built from string resources; the
                // button labels are set either way, and confirming accepts the interview with
                // status "2".
                if (targetPopupInfo == null) {
                    targetPopupInfo = new TargetPopupInfoModel();
                    targetPopupInfo.setTitle(getString(2131820889));
                    targetPopupInfo.setContent(getString(2131820888));
                }
                targetPopupInfo.setConfirmButtonText(getString(2131820887));
                targetPopupInfo.setCancelButtonText(getString(2131820885));
                DialogUtils.showWarningPopup(getSupportFragmentManager(),
                        targetPopupInfo,
                        new TargetPopupDialog.PopupActionListener() {
                            @Override
                            public void onConfirm() {
                                updateBookingStatus("2",
                                        chatAdapter.getItem(Integer.parseInt(view.getTag().toString())).interview_id);
                            }

                            @Override
                            public void onCancel() {}
                        });
                break;
            case 2131296580:
                // Send btn
                sendMessage();
                break;
            case 2131297479:
                // The panel is hidden in onAnimationEnd rather than at once, so the fade-out stays
                // visible.
                Animation fadeOut = AnimationUtils.loadAnimation(this, 2130772033);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        attendancePanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                attendancePanel.startAnimation(fadeOut);
                break;
            case 2131297665:
                onApplyClicked();
                break;
            case 2131297764:
                hideNewMessageBannerNow();
                break;
            case 2131297776:
                // The last argument is a random integer from 1 to 99, since Math.random() * 99 + 1
                // lies in [1, 100) and the cast drops the fraction.
                new PhotoUploader(ContactInstantDetail.this, 8, jobKey,
                        workerId, hirerId, ContactInstantDetail.this,
                        (int) (Math.random() * 99.0 + 1.0));
                break;
            case 2131297917:
                // deleteBar shows only for deleted groups, so tapping it just repeats the deleted
                // toast.
                showDeletedToast();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // State 3 is the expanded sheet and state 5 hides it; any other state leaves the chat
            // through exitChat.
            if (bottomSheet.getState() == 3) {
                bottomSheet.setState(5);
            } else {
                exitChat();
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the key makes isCurrentJob false while another screen is in front.
        currentJobKey = "";
        loadingSuspended = false;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollActive = false;
        }
        // unregisterReceiver throws when the receiver is not registered, so the exception is
        // caught and only logged.
        try {
            unregisterReceiver(contactInstantReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts here on every resume because onPause and uploads stop it.
        currentJobKey = jobKey;
        startPolling();
        // A resume edit made on another screen counts as a pending refresh, and one reload covers
        // both flags.
        if (getPref("ContactInstantDetail", "resumeEdit").equals("yes")) {
            needsRefresh = true;
        }
        if (needsReload || needsRefresh) {
            sendAttendanceStatusDelayed(false, 6);
            needsReload = false;
        }
        needsRefresh = false;
        // Paired with the unregister call in onPause, so broadcasts are handled only while the
        // screen is resumed.
        registerReceiver(contactInstantReceiver, new IntentFilter("contact_instant"));
    }

    /** Reloads the talk records when the network is available; the second argument is unused. */
    public void sendAttendanceStatusDelayed(boolean showError, int reason) {
        // showError is passed to the network check; without a network a network error message is
        // shown instead.
        if (checkNetworkAndNotify(showError)) {
            if (!loadingSuspended) {
                // A chat without a job key cannot load, so the user gets a no-data toast and the
                // screen closes.
                if (jobKey != null && !jobKey.equals("")) {
                    refreshTalk();
                } else {
                    ToastHelper.getInstance().showMessage(getContext(), "\u67e5\u7121\u8cc7\u6599");
                    exitChat();
                }
            }
        } else {
            ToastHelper.getInstance().showNetworkError(this);
        }
    }

    public final void refreshTalk() {
        // A seeker returning from a resume edit goes on to the apply page once; the flag is reset
        // first, so later reloads do not reopen it.
        if (getPref("ContactInstantDetail", "resumeEdit").equals("yes")
                && AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            putStringPref("ContactInstantDetail", "resumeEdit", "no");
            openApplyJob();
        }
        if (firstLoad) {
            firstLoad = false;
            showProgress(getContext(), "\u8b80\u53d6\u4e2d...");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("job_id", jobKey);
        params.put("publisher_id", compId);
        params.put("hirer_id", hirerId);
        params.put("worker_id", workerId);
        // The request sends the job, publisher, hirer and worker ids; an error response is only
        // stored in talkResponse, which leaves the current list unchanged.
        new ApiRequest(this, params, "talk_record", "get", new ApiCallback() {
            @Override
            public void onError(JSONObject response) {
                talkResponse = response;
            }

            @Override
            public void onSuccess(JSONObject response) {
                talkResponse = response;
                renderTalkData(talkResponse);
            }
        }, false);
    }

    /** Detects the soft keyboard by the root height change and toggles the reply frame. */
    public void setupKeyboardListener() {
        View rootView = findViewById(2131298001);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A difference of more than 300 px between the window root and this view
                        // counts as the keyboard being open. For example, 2000 against 1200 gives
                        // 800, which counts as open.
                        if (rootView.getRootView().getHeight() - rootView.getHeight() > 300) {
                            keyboardShown = true;
                            replyFrame.setVisibility(View.GONE);
                            // keyboardHandled limits the scroll to once per keyboard opening,
                            // since global layout fires many times.
                            if (!keyboardHandled) {
                                keyboardHandled = true;
                                scrollToBottomIfNeeded(forceScroll);
                            }
                        } else {
                            // On closing, the reply frame comes back and chatPanel is hidden;
                            // keyboardShown keeps this from repeating on every later layout.
                            if (keyboardShown) {
                                keyboardHandled = false;
                                scrollToBottomIfNeeded(forceScroll);
                                replyFrame.setVisibility(View.VISIBLE);
                                chatPanel.setVisibility(View.GONE);
                            }
                            keyboardShown = false;
                        }
                    }
                });
    }

    public void refreshAfterMessageSent() {
        chatAdapter.notifyDataSetChanged();
        // Sets forceScroll so that the next render scrolls to the end and skips the new-message
        // banner for the user's own message.
        forceScroll = true;
        scrollToBottomIfNeeded(true);
    }

    public final boolean isSameRecords(JSONArray newRecords, ArrayList<ContactListItem> currentList) {
        // An empty current list always counts as the same. Otherwise each item with a non-null
        // interview status is compared by position with the record at the same index, so only
        // interview status changes are noticed.
        boolean isSame = true;
        if (currentList.size() != 0) {
            int index = 0;
            for (ContactListItem item : currentList) {
                if (item.interview_status != null
                        && !newRecords.optJSONObject(index).optString("interview_status")
                                .equals(item.interview_status)) {
                    isSame = false;
                }
                index++;
            }
        }
        return isSame;
    }

    public final void updateAttendanceUi() {
        // Status "1" means a report is due: the panel shows without a close icon. Status "2" shows
        // only the title with a close icon and leaves the panel's visibility unchanged, and any
        // other value hides the panel.
        if (attendanceStatus.equals("1")) {
            attendanceTitleText.setText(attendanceTitle);
            attendanceContentText.setText(attendanceContent);
            attendancePanel.setVisibility(View.VISIBLE);
            attendanceCloseIcon.setVisibility(View.GONE);
        } else if (attendanceStatus.equals("2")) {
            attendanceTitleText.setText(attendanceTitle);
            attendanceContentText.setText("");
            attendanceCloseIcon.setVisibility(View.VISIBLE);
        } else {
            attendancePanel.setVisibility(View.GONE);
            attendanceCloseIcon.setVisibility(View.GONE);
        }
    }

    public final void updateTopTip() {
        // Type "0" hides the bar. Types 1 to 5 each set actionType, button text, icon and colours,
        // and unknown non-zero types also hide it.
        if (!topTipType.equals("0")) {
            topTipText.setText(topTipContent);
            if (!tipShown) {
                tipShown = true;
                animHelper.animateSlideLeft(true, topTipBar, this);
            }
            topTipBar.setVisibility(View.VISIBLE);
            // Type "1" leads to the resume ("apply") and type "2" to the booking ("interview"),
            // both with the same style.
            if (topTipType.equals("1") || topTipType.equals("2")) {
                if (topTipType.equals("1")) {
                    actionType = "apply";
                    topTipButton.setText("\u67e5\u770b\u5c65\u6b77");
                } else {
                    actionType = "interview";
                    topTipButton.setText("\u67e5\u770b");
                }
                topTipBar.setVisibility(View.VISIBLE);
                topTipIcon.setImageResource(2131231150);
                topTipBar.setBackgroundResource(2131100038);
                topTipText.setTextColor(getResources().getColor(2131100110));
                topTipButton.setTextColor(getResources().getColor(2131100110));
            } else if (topTipType.equals("3")) {
                actionType = "interview";
                topTipButton.setText("\u67e5\u770b\u6216\u53d6\u6d88");
                topTipIcon.setImageResource(2131231152);
                topTipBar.setBackgroundResource(2131100116);
                topTipText.setTextColor(getResources().getColor(2131099858));
                topTipButton.setTextColor(getResources().getColor(2131100038));
            } else if (topTipType.equals("4")) {
                actionType = "modify";
                topTipButton.setVisibility(View.VISIBLE);
                topTipButton.setText("\u4fee\u6539");
                topTipIcon.setImageResource(2131231380);
                topTipBar.setBackgroundResource(2131100116);
                topTipText.setTextColor(getResources().getColor(2131099858));
                topTipButton.setTextColor(getResources().getColor(2131100038));
            } else if (topTipType.equals("5")) {
                actionType = "webView";
                topTipButton.setText("");
                topTipIcon.setImageResource(2131231344);
                topTipBar.setBackgroundResource(2131100116);
                topTipText.setTextColor(getResources().getColor(2131100038));
            } else {
                topTipBar.setVisibility(View.GONE);
            }
            // Listeners are set again on every update; they lead to the actionType dispatch in
            // onClick.
            topTipBar.setOnClickListener(this);
            topTipButton.setOnClickListener(this);
        } else {
            topTipBar.setVisibility(View.GONE);
        }
    }

    public final void initWorkerIdAndLoad() {
        // A seeker without a worker id uses their own member id before reloading with error
        // messages turned on.
        if ((workerId == null || workerId.equals(""))
                && AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            workerId = getMemberId();
        }
        sendAttendanceStatusDelayed(true, 7);
    }

    public void sendMessage() {
        // Empty input shows a hint toast; otherwise nothing is sent without a network, and the
        // list replaces emptyPanel before sending.
        if (messageEditText.getText().toString().equals("")) {
            ToastHelper.getInstance().showToast(getContext(),
                    "\u8acb\u8f38\u5165\u8981\u50b3\u9001\u7684\u8a0a\u606f\u5167\u5bb9", true);
        } else if (checkNetworkAndNotify(true)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyPanel.setVisibility(View.GONE);
            inputText = messageEditText.getText().toString();
            sendTalkMessage();
        }
    }

    /** Updates an interview booking (accept, reject or cancel) and reloads the chat. */
    public final void updateBookingStatus(String status, String bookingId) {
        Bundle bundle = new Bundle();
        AppPreferences.Companion sessionHolder = AppPreferences.Companion;
        // Only seekers log analytics. Status "2" is logged as accept and "4" as reject, and the
        // second event repeats the outcome under its own name.
        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            if (status.equals("2")) {
                bundle.putString("action", "accept");
            } else if (status.equals("4")) {
                bundle.putString("action", "reject");
            }
            logAnalytics("interview_card", bundle);
        }
        Bundle resultBundle = new Bundle();
        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            if (status.equals("2")) {
                logAnalytics("interview_card_accept", resultBundle);
            } else if (status.equals("4")) {
                logAnalytics("interview_card_reject", resultBundle);
            }
        }
        // Status "4" shows the cancelling wording and every other status the sending wording.
        if (status.equals("4")) {
            showProgress(this, "\u53d6\u6d88\u4e2d");
        } else {
            showProgress(this, "\u9001\u51fa\u4e2d");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", bookingId);
        // Always sends booking type "1", so this call updates interview bookings only, and the
        // status goes under both keys.
        params.put("booking_type", "1");
        params.put("status", status);
        params.put("booking_status", status);
        new ApiRequest(this, params, "booking_status", "patch", new ApiCallback() {
            @Override
            public void onError(JSONObject errorResponse) {
                new StringBuilder().append("jsonObj:").append(errorResponse);
            }

            @Override
            public void onSuccess(JSONObject response) {
                ContactMainNew.pendingReload = true;
                // Message 0 makes timeoutHandler dismiss the progress dialog and reload the chat.
                timeoutHandler.sendEmptyMessage(0);
            }
        });
    }

    /** Hirer-specific quick reply suggestions. */
    public final void addHirerQuickReplies() {
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        ArrayList<String> quickReplies = new ArrayList<>();
        quickReplies.add("\u6709\u5728\u5fb5\u4eba\u5594\uff0c\u8981\u4f86\u9762\u8a66\u55ce?");
        quickReplies.add("\u5f88\u62b1\u6b49\u60a8\u4e0d\u9069\u5408");
        quickReplies.add("\u61c9\u5fb5\u6536\u5230\uff0c\u82e5\u5408\u9069\u6703\u518d\u806f\u7e6b\uff01");
        quickReplies.add("\u6709\u76f8\u95dc\u6253\u5de5\u7d93\u9a57\u55ce\uff1f");
        quickReplies.add("\u624b\u908a\u6709\u9ede\u5fd9\uff0c\u665a\u9ede\u56de\u4f60\u8a0a\u606f");
        int index = 0;
        // Each suggestion gets a button tagged with its index; the tag later selects the analytics
        // name.
        for (final String replyText : quickReplies) {
            View inflatedRow = LayoutInflater.from(ContactInstantDetail.this)
                    .inflate(2131493132, null);
            Button quickReplyButton = inflatedRow.findViewById(2131296514);
            quickReplyButton.setTag("" + index);
            quickReplyButton.setText(replyText);
            quickReplyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Suggestions work only in a normal group ("1"). They append to the current
                    // input, open the keyboard when it is hidden and move the cursor to the end.
                    if (groupStatus.equals("1")) {
                        messageEditText.setText(messageEditText.getText().toString() + replyText);
                        if (!keyboardShown) {
                            try {
                                // toggleSoftInput with flags 0 and 2 toggles the keyboard; it is
                                // called only while keyboardShown is false, so it opens it.
                                inputMethodManager.toggleSoftInput(0, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        messageEditText.setSelection(messageEditText.getText().toString().length());
                        String tag = v.getTag().toString();
                        switch (tag) {
                            case "0":
                                trackScreenWithTitle("hirer_message_invite", true);
                                break;
                            case "1":
                                trackScreenWithTitle("hirer_message_reject", true);
                                break;
                            case "2":
                                trackScreenWithTitle("hirer_message_answer", true);
                                break;
                            case "3":
                                trackScreenWithTitle("hirer_message_exp", true);
                                break;
                            case "4":
                                trackScreenWithTitle("hirer_message_later", true);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            quickReplyContainer.addView(inflatedRow);
            index++;
        }
    }

    /** Worker-specific quick reply suggestions. */
    public final void addWorkerQuickReplies() {
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        ArrayList<String> quickReplies = new ArrayList<>();
        quickReplies.add("\u60a8\u597d\uff0c\u8acb\u554f\u9084\u7f3a\u4eba\u55ce\uff1f");
        quickReplies.add("\u6211\u518d\u8003\u616e\uff0c\u8b1d\u8b1d");
        quickReplies.add("\u8acb\u554f\u4f55\u6642\u65b9\u4fbf\u9762\u8a66\uff1f");
        quickReplies.add("\u6211\u6c92\u6709\u76f8\u95dc\u7d93\u9a57\uff0c\u4f46\u6709\u71b1\u5ff1");
        int index = 0;
        // Same layout and rules as the hirer set; the tag is compared as a String to choose the
        // analytics event.
        for (final String replyText : quickReplies) {
            View inflatedRow = LayoutInflater.from(ContactInstantDetail.this)
                    .inflate(2131493132, null);
            Button quickReplyButton = inflatedRow.findViewById(2131296514);
            quickReplyButton.setTag("" + index);
            quickReplyButton.setText(replyText);
            quickReplyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupStatus.equals("1")) {
                        messageEditText.setText(messageEditText.getText().toString() + replyText);
                        if (!keyboardShown) {
                            try {
                                inputMethodManager.toggleSoftInput(0, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        messageEditText.setSelection(messageEditText.getText().toString().length());
                        Bundle analyticsBundle = new Bundle();
                        if (v.getTag().equals("0")) {
                            logAnalytics("message_hi", analyticsBundle);
                        } else if (v.getTag().equals("1")) {
                            logAnalytics("message_consider", analyticsBundle);
                        } else if (v.getTag().equals("2")) {
                            logAnalytics("message_when", analyticsBundle);
                        } else if (v.getTag().equals("3")) {
                            logAnalytics("message_noexperience", analyticsBundle);
                        }
                    }
                }
            });
            quickReplyContainer.addView(inflatedRow);
            index++;
        }
    }

    @Override
    public void onContactClicked(ContactListItem item) {
        // The adapter's contact tap shows the resume of that item's application instead of the
        // current applyId.
        showResumeDialog(item.apply_id);
    }

    /** Called when the apply button is tapped in the chat room. */
    public final void onApplyClicked() {
        // A social status of "1" makes the apply button do nothing for both modes.
        if (socialStatus.equals("1")) {
            return;
        }
        if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
            // A seeker who already has this job in their messages gets a toast, and otherwise goes
            // to the apply page.
            if (isInMessages(jobKey)) {
                ToastHelper.getInstance().showMessage(getContext(), getString(2131821049));
            } else {
                openApplyJob();
            }
        } else {
            // A hirer with a pending attendance report must answer it first, and existing bookings
            // with status 1, 2 or 5 end the tap silently.
            if (attendanceStatus != null && attendanceStatus.equals("1")) {
                ToastHelper.getInstance().showMessage(getContext(),
                        "\u8acb\u5148\u56de\u5831\u662f\u5426\u6709\u9762\u8a66");
                return;
            }
            if (lastBookingStatus.equals("1") || lastBookingStatus.equals("2")
                    || lastBookingStatus.equals("5")) {
                return;
            }
            Bundle eventBundle = new Bundle();
            eventBundle.putString("screen_name", getPageTitle());
            eventBundle.putString("screen_class", getCurrentScreenClass());
            eventBundle.putString("previous_class", getPreviousScreen());
            eventBundle.putString("previous_name", getPreviousScreenTitle());
            eventBundle.putString("groupID", groupId);
            analytics.logEvent("interview_click", eventBundle);
            showContactPicker();
        }
    }

    public final void showResumeDialog(String resumeApplyId) {
        RecyclerView resumeRecyclerView = findViewById(2131298459);
        TextView resumeTitleText = findViewById(2131298470);
        TextView hiddenResumeText = findViewById(2131296461);
        View optionsBar = findViewById(2131298471);

        // Seekers see a fixed title and hirers see a title formatted with the worker's name.
        String titleText = AppPreferences.Companion.getInstance().getUserMode().equals("1")
                ? getString(2131820602)
                : getString(2131820604, workerName);
        resumeTitleText.setText(titleText);
        hiddenResumeText.setText(getString(
                hiddenResume ? 2131820601 : 2131820605));
        // The hidden-resume flag from the last response picks the notice text and whether the
        // options bar shows.
        optionsBar.setVisibility(hiddenResume ? View.VISIBLE : View.GONE);

        LinearLayout settingsLayout = findViewById(2131297831);
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setState(5);  // STATE_HIDDEN
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(1);
        resumeRecyclerView.setLayoutManager(layoutManager);
        // A new controller is built on every call, bound to the shared bottomSheet, so the latest
        // ids and application are used.
        resumeDialog = new ResumeBottomSheetController(ContactInstantDetail.this,
                resumeRecyclerView, bottomSheet, workerId, resumeApplyId, jobKey,
                new HashMap<String, String>());
        resumeDialog.setupBottomSheet();
    }

    public final void fetchTargetPopup() {
        // Asks for the TypeTwo popup without member or job ids; loadTargetPopup stores the result
        // for the accept dialog.
        userStatusViewModel.getValue().fetchPopupInfo(null, null, null,
                ReportTypeTag.TypeTwo.Companion.getInstance().getValue());
    }

    public final void exitChat() {
        // When this chat came from the job in lastScreenName, the exit is marked on the push
        // tracking before closing.
        if (PublicActivity.lastScreenName.equals(jobKey)) {
            markPushTracked(false);
        }
        finish();
        applyTransition(1);
    }

    public void initRecyclerView() {
        // Suspended and blocked groups show the blocked bar alone. Deleted groups also show
        // deleteBar, with a message chosen by whether the user mode is the publication mode.
        if (groupStatus != null && groupStatus.equals(GroupStatus.Suspension.getCode())) {
            blockedText.setText("\u6b64\u7528\u6236\u5df2\u505c\u6b0a");
            blockedBar.setVisibility(View.VISIBLE);
            deleteBar.setVisibility(View.GONE);
        } else if (groupStatus != null && groupStatus.equals(GroupStatus.Block.getCode())) {
            blockedText.setText("\u4f60\u5df2\u5c01\u9396\u6b64\u7528\u6236");
            deleteBar.setVisibility(View.GONE);
            blockedBar.setVisibility(View.VISIBLE);
        } else if (groupStatus != null && groupStatus.equals(GroupStatus.Delete.getCode())) {
            String deleteMessage = getString(
                    AppPreferences.Companion.getInstance().getUserMode()
                            .equals(UserModeType.PublicationMode.getCode())
                            ? 2131820832
                            : 2131820831);
            blockedText.setText(deleteMessage);
            deleteBar.setVisibility(View.VISIBLE);
            blockedBar.setVisibility(View.VISIBLE);
        } else {
            deleteBar.setVisibility(View.GONE);
            blockedBar.setVisibility(View.GONE);
        }

        // Soft input state 2 keeps the keyboard hidden when the chat opens.
        getWindow().setSoftInputMode(2);
        AppPreferences.Companion sessionHolder = AppPreferences.Companion;

        // Sets the first status text before any response arrives; renderTalkData recomputes it
        // from server data.
        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            if (isInMessages(jobKey)) {
                statusText.setText("\u5df2\u61c9\u5fb5");
                statusText.setTextColor(getResources().getColor(2131099840));
                statusIcon.setImageResource(2131231899);
            } else {
                statusText.setTextColor(getResources().getColor(2131099858));
                statusText.setText("\u7acb\u5373\u61c9\u5fb5");
                statusIcon.setImageResource(2131231900);
            }
        } else if (sessionHolder.getInstance().getUserMode().equals("2")) {
            statusIcon.setImageResource(2131231323);
            statusText.setText("\u7d04\u6642\u9593");
            statusText.setTextColor(getResources().getColor(2131099858));
            messageEditText.setHint("\u6709\u4eba\u627e\u4f60\uff0c\u5feb\u56de\u8986\u5427\uff01");
            avgReplyText.setVisibility(View.GONE);
        }

        subtitleView.setVisibility(View.VISIBLE);
        // The menu button differs by mode: hirers get bottomClickListener and seekers get the
        // shared onClick.
        if (sessionHolder.getInstance().getUserMode().equals("2")) {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setImageDrawable(getResources().getDrawable(2131231590));
            menuButton.setOnClickListener(bottomClickListener);
        } else {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setImageDrawable(getResources().getDrawable(2131231327));
            menuButton.setOnClickListener(this);
        }

        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.setImageDrawable(getResources().getDrawable(2131231328));
        settingsButton.setOnClickListener(moreClickListener);

        // The list and adapter are created here, so no reload may run before this point;
        // onResume's polling comes after onCreate.
        messageList = new ArrayList<>();
        chatAdapter = new MessageListAdapter(ContactInstantDetail.this, messageList, ContactInstantDetail.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);
        recyclerView.setItemViewCacheSize(5);
        chatAdapter.setItemActionClick(this);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);

        if (sessionHolder.getInstance().getUserMode().equals("1")) {
            titleView.setText(jobName);
            subtitleView.setText(companyName);
        } else {
            titleView.setText(workerName);
            subtitleView.setText(jobName);
        }

        // Job keys in tipShownJobKeys hide the already-applied text from the first layout on.
        if (tipShownJobKeys.contains(jobKey)) {
            alreadyApplyText.setVisibility(View.GONE);
        }
        // Starts the first load with network errors shown; firstLoad is still true, so it shows
        // the progress dialog.
        sendAttendanceStatusDelayed(true, 3);
    }
}
