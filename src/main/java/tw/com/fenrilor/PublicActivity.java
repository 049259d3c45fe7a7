/*
 * Activity that gives screens one shared set of helpers. It builds the header and bottom-menu
 * views, wraps SharedPreferences reads and writes, shows progress and alert dialogs, and logs
 * Firebase Analytics events. It also fetches the Firebase Messaging token, sends push settings,
 * push tracking and errors through ApiRequest, and handles location permission, location updates
 * and logout. Static fields carry process-wide state between screens: onStart appends to
 * screenStack, and every analytics method reads the current and previous screen from it. A screen
 * must call initLayout before using the header fields or getPageTitle, because those fields are
 * bound there. Pref readers go through appContext, which the constructor sets to this instance.
 */
package tw.com.fenrilor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType;
import tw.com.lorvinix.utils.VerifyStatus;

import unnamed.ActivityReporter;
import unnamed.ActivityResultListener;
import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppConfig;
import unnamed.AppConfigPresenter;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.BroadcastSender;
import unnamed.ButtonAction;
import unnamed.DeviceIdHelper;
import unnamed.DialogHelper;
import unnamed.ListController;
import unnamed.LogoutCallback;
import unnamed.LogoutHelper;
import unnamed.ProgressDialogHelper;
import unnamed.SearchFilterManager;
import unnamed.ToastHelper;

/**
 * The same instance is the LocationListener for both locationManager and gpsLocationManager, so a
 * fix from either provider reaches onLocationChanged. The connection-failure callback below does
 * nothing.
 */
@SuppressLint("NewApi")
public class PublicActivity extends AppCompatActivity implements LocationListener,
        GoogleApiClient.OnConnectionFailedListener {

    public static String pendingMessage = "";
    public static boolean isSearching;
    public static boolean isRefreshing;
    /**
     * Set to this screen's context on every onResume, so it always names the screen that resumed
     * most recently.
     */
    public static Context currentContext;
    public static AppState appState;
    public static int pageState;
    public static int showScoreFrom;
    public static int pendingCount;
    public static int refreshCount;
    public static boolean isDataLoaded;
    /**
     * One listener shared by every instance. Whichever screen last called
     * setActivityResultListener receives the activity results and permission results of all
     * PublicActivity screens.
     */
    public static ActivityResultListener activityResultListener;
    /**
     * Rebuilt on each onStart. Keys are the short class names that recordScreen produces, and the
     * titles feed the previous_name analytics parameter.
     */
    public static Map<String, String> screenTitles;
    public static boolean isLoaded;
    /**
     * Screen names for which trackFirstOpen has already logged a new_open event; nothing here
     * clears the map during the process.
     */
    public static HashMap<String, String> firstOpenScreens = new HashMap<>();
    public static boolean isNavigating = false;
    /**
     * Push id that markPushTracked reports, keyed in trackedPushIds; it is reset to "" once
     * reported.
     */
    public static String pushListId = "";
    public static String lastScreenName = "";
    public static String unreadMode = "1";
    public static String lastPostJobId = "";
    // Whether the job detail was opened from the poster's own job list; it then closes with 34.
    public static boolean isFromMyJobList = false;
    public static String userMode = "1";
    public static boolean isRegistered = false;
    public static boolean isPreloaded = false;
    public static boolean isSuccess = false;
    /**
     * Cleared by a confirmed showLeaveConfirm and by onDestroy of a screen whose class name
     * contains PartJobList2.
     */
    public static boolean isPartJobList2Open = false;
    /**
     * Returned by getPageTitle for PartJobList2 in place of the header title text.
     */
    public static String listTitle = "列表";
    public static HashMap<String, String> pageParams = new HashMap<>();
    public static HashMap<String, String> extraParams = new HashMap<>();
    public static Boolean isConfirmed = Boolean.FALSE;
    /**
     * Set true only after a successful logout response; nothing here sets it back.
     */
    public static boolean isLoggedOut = false;
    public static int scrollOffset = 0;
    public static int itemCount = 0;
    /**
     * Width read by calculateScaledHeight; 0 makes it fall back to a fixed height.
     */
    public static int screenWidth = 0;
    public static boolean useMenu = true;
    public static boolean hasShowLoginBonus = false;
    // The company's audit status ("1" to "4") as the store form last read it.
    public static String auditStatus = "";
    public static String caseProfileStatus = "";
    public static boolean isShowActPopup = true;
    // Process-wide flags of the start and of check_app's routing.
    public static boolean isExiting = false;
    public static boolean isReturning = false;
    public static boolean isPendingRefresh = false;
    public static boolean isRestarting = false;
    // check_app opens Confirm (anno 9) and TermsUpdate (anno 6) while it is set; nothing clears it.
    public static boolean transition = true;
    public static boolean isGo = false;
    // Width and height of the main content as a screen last measured it.
    public static int layoutWidth = 0;
    public static int retryCount = 0;
    public static String httpCheck = "1";
    /**
     * A confirmed showLeaveConfirm sets this. Each later onResume then finishes its screen unless
     * the class name matches the keep list, and the first kept screen clears the flag. This stops
     * the chain of finishes there.
     */
    public static boolean finishOnResume;
    /**
     * Follows the same keep-list rule in onResume as finishOnResume, but is set and cleared on its
     * own.
     */
    public static boolean finishOnResumeAlt;
    /**
     * Set once a fetched token equals the stored one; registerPushToken does nothing while it is
     * true.
     */
    public static boolean isPushRegistered;
    // Short class names of the screens that have been opened
    public static ArrayList<String> screenStack;
    /**
     * Push ids that markPushTracked has already sent, each mapped to "1". A second call with the
     * same id returns early, so each id is reported at most once per process.
     */
    public static HashMap<String, String> trackedPushIds;

    public View contentView;
    public Button actionButton;
    public ImageButton backButton;
    public Button iconButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView countView;
    public ImageView iconView;
    public FrameLayout containerFrame;
    public Button headerButtonLeft;
    public Button headerButtonRight;
    public View dividerView;
    /** The bottom menu bar of the page layouts (lin_webview), found by initLayout. */
    public LinearLayout bottomMenuBar;
    public Button submitButton;
    public ImageButton menuButton;
    public ImageButton searchButton;
    public ImageButton settingsButton;
    public RelativeLayout rootLayout;
    public LinearLayout headerLayout;
    public LinearLayout leftTabLayout;
    public LinearLayout centerTabLayout;
    public LinearLayout rightTabLayout;
    public String appId;
    /**
     * Set to this instance by the constructor. getContext, getPref, getIntPref and getBooleanPref
     * all read through it.
     */
    public Context appContext;
    /**
     * Layout resource id given to initLayout; onKeyDown compares it against its list to choose
     * between the leave prompt and a plain finish.
     */
    public int pageId;
    public String androidVersionName;
    public String versionName;
    public String versionCode;
    public Thread backgroundThread;
    /**
     * The dialog that dismissProgress closes. showProgress dismisses a showing one before making a
     * new one; showCancelableDialog, showNonCancelableDialog and showMessage replace the reference
     * directly.
     */
    public ProgressDialogHelper progressDialog;
    public ListController listController;
    /**
     * memberId, checkKey and gcmRegistrationId are copied from preferences in the logout success
     * callback, just before the session is cleared.
     */
    public String memberId;
    public String checkKey;
    /**
     * Set by logout(callback) and called on the UI thread when the logout request answers.
     * logout() without an argument keeps the callback set by an earlier call.
     */
    public LogoutCallback logoutCallback;
    public String gcmRegistrationId;
    public FirebaseAnalytics analytics;
    public FirebaseAnalytics analyticsTracker;
    /**
     * When present, messageHandler sets it refreshing instead of showing the success toast.
     */
    public SwipeRefreshLayout swipeRefresher;
    public LocationCallback locationCallback;
    /**
     * startLocationListening uses locationManager; checkLocationPermission and
     * startLocationUpdates use gpsLocationManager. onLocationChanged unregisters from both.
     */
    public LocationManager locationManager;
    public EditText searchInput;
    public LocationManager gpsLocationManager;
    /**
     * Its search address and scopeMap are cleared by startLocationUpdates when neither GPS nor the
     * network provider is enabled.
     */
    public SearchFilterManager locationStore;
    public final String firstTabCode = "1";
    public final String secondTabCode = "2";
    public static int scrollPosition = 0;
    public boolean isTransitionEnabled = true;
    public EditText currentEditText;
    /**
     * Set by onTrimMemory when the UI is hidden. The next onResume clears it and finishOnResume,
     * then sends an app check.
     */
    public boolean isMemoryTrimmed = false;
    /**
     * Used by showCancelableDialog and showNonCancelableDialog. Cancelling plays transition 1 but
     * does not finish the screen.
     */
    public DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            applyTransition(1);
        }
    };
    /**
     * A Handler built without a Looper uses the constructing thread's looper. sendPushSetting
     * posts an empty message here when isUpdate is true; it closes the progress dialog, then
     * either toasts "修改成功" or starts swipeRefresher refreshing.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            if (swipeRefresher == null) {
                ToastHelper.getInstance().showCenteredMessage(getContext(), "修改成功");
            } else {
                swipeRefresher.setRefreshing(true);
            }
        }
    };
    /**
     * Filled from the Back/post_job_id preference by handleBackAction(1) and passed as job_id to
     * PostJobStore on confirm.
     */
    public String postJobId = "";

    static {
        new JSONArray();
        new JSONArray();
        finishOnResume = false;
        finishOnResumeAlt = false;
        isPushRegistered = false;
        screenStack = new ArrayList<>();
        trackedPushIds = new HashMap<>();
    }

    /**
     * Runs before onCreate. It makes appContext this instance and takes appId from AppConfig, so
     * the pref helpers work from the first lifecycle callback.
     */
    public PublicActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                HashMap<String, String> params = new HashMap<>();
                params.put("recommend_code", getPref("clientInfo", "recommend_code"));
                new ApiRequest(PublicActivity.this, params, "act_recommended", "post");
            }
        };
        setAppContext(this);
        String environment = AppConfig.environment;
        String apiDomain = AppConfig.apiDomain;
        setAppId(AppConfig.appId);
    }

    /**
     * Appends join after every element, then deletes one character at the last join. With
     * {"a","b"} and ",", "a,b," becomes "a,b". An empty array leaves no join, so lastIndexOf gives
     * -1 and replace throws StringIndexOutOfBoundsException.
     */
    public String joinStrings(String[] arr, String join) {
        StringBuilder sb = new StringBuilder();

        for (String s : arr) {
            sb.append(s);
            sb.append(join);
        }
        sb.replace(sb.lastIndexOf(join), sb.lastIndexOf(join) + 1, "");
        return sb.toString();
    }

    /**
     * A screen missing from this map makes getPreviousScreenTitle return "". Calling this again on
     * each onStart replaces the whole map.
     */
    public static void initScreenTitles() {
        screenTitles = new HashMap<String, String>();
        screenTitles.put("Leading", "導覽頁");
        screenTitles.put("JobDetailNew", "打工說明");
        screenTitles.put("OnlineContact", "線上詢問");
        screenTitles.put("OnlineContactDetail", "線上詢問內容");
        screenTitles.put("ForumActivity", "基地台列表");
        screenTitles.put("PartJobList2", "打工列表");
        screenTitles.put("PostJob", "職缺刊登");
        screenTitles.put("PostJobListMain", "職缺管理");
        screenTitles.put("ContactMain", "聯絡記錄");
        screenTitles.put("Setting", "設定");
    }

    /**
     * Writes the static field, so the listener receives results for all instances, not just the
     * caller.
     */
    public void setActivityResultListener(ActivityResultListener listener) {
        PublicActivity.activityResultListener = listener;
    }

    public void initLayout(int layoutId) {
        initLayout(layoutId, true);
    }

    /**
     * Sets the content view, then inflates one of three header layouts into rootLayout and binds
     * the header, tab and menu fields. The header is chosen by the class name in
     * getContext().toString(). Subclasses call this after onCreate; getPageTitle and trackEvent
     * dereference titleView, which stays null until then.
     */
    public void initLayout(int layoutId, boolean showMenu) {
        if (getPref("history", "list") == null) {
            putStringPref("history", "list", "0,");
        }

        this.setPageId(layoutId);
        this.setContentView(layoutId);
        this.rootLayout = findViewById(2131298001);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View topView;

        // Object.toString gives "package.ClassName@hash", so contains matches any class whose name
        // includes the text. Here that means PostJobListMain or ContactInstantDetail screens, and
        // any class with a longer name containing them.
        if (getContext().toString().contains("PostJobListMain")) {
            topView = inflater.inflate(2131493061, null);
        } else if (getContext().toString().contains("ContactInstantDetail")) {
            topView = inflater.inflate(2131493407, null);
            containerFrame = topView.findViewById(2131296976);
            this.settingsButton = topView.findViewById(2131296485);
            // The settings button is hidden when the stored user mode is "2" and shown for every
            // other mode.
            this.settingsButton.setVisibility(AppPreferences.Companion.getInstance().getUserMode().equals("2") ? View.GONE : View.VISIBLE);
        } else {
            topView = inflater.inflate(2131493058, null);
        }

        // Header views are then found inside topView. The menu and tab views below are searched in
        // the whole window, so they must come from the layout passed in.
        this.rootLayout.addView(topView);

        this.headerLayout = topView.findViewById(2131297883);
        this.countView = topView.findViewById(2131299201);
        this.iconView = topView.findViewById(2131297309);
        this.titleView = topView.findViewById(2131299219);
        this.subtitleView = topView.findViewById(2131299425);
        this.headerButtonLeft = topView.findViewById(2131296517);
        this.headerButtonRight = topView.findViewById(2131296524);
        // the title's text action (PostJobStore's "聯繫客服", which dials support as p_button; LocSel_multi's "回上層")
        this.actionButton = topView.findViewById(R.id.p_button);
        this.backButton = topView.findViewById(2131296497);
        // The header back button finishes without a transition, unlike the hardware back key,
        // which plays transition 1.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // findViewById returns null when the layout lacks this id, and the next line would then
        // throw NullPointerException. Every layout passed here must therefore contain the menu
        // button.
        this.menuButton = this.findViewById(2131296562);
        this.menuButton.setImageDrawable(this.getResources().getDrawable(2131231366));
        this.searchButton = this.findViewById(2131296563);
        this.submitButton = this.findViewById(2131296603);
        LinearLayout menuLayout = this.bottomMenuBar = this.findViewById(2131297859);
        LinearLayout menuListLayout = this.findViewById(2131297884);
        Button menuLeftButton = this.findViewById(2131296521);
        Button menuRightButton = this.findViewById(2131296522);
        this.leftTabLayout = this.findViewById(2131297724);
        this.centerTabLayout = this.findViewById(2131297723);
        this.rightTabLayout = this.findViewById(2131297725);
        this.dividerView = this.findViewById(2131297340);
    }

    /**
     * Clears both stored copies of the token, the client_set/gcmRegId preference and
     * AppPreferences. The next registerPushToken then treats any fetched token as new.
     */
    public final void resetPushToken() {
        putStringPref("client_set", "gcmRegId", "");
        AppPreferences.Companion.getInstance().setGcmRegId("");
    }

    /**
     * On confirm it sets finishOnResume and finishes this screen with transition 16. The screens
     * that resume afterwards then finish one by one until a kept screen stops the chain. Cancel
     * only closes the dialog.
     */
    public void showLeaveConfirm() {
        DialogHelper.showAlertDialogCancelable(this, "提醒您", "即將離開 小雞上工!", "確定", "取消", new DialogHelper.CancelActionListener() {
            @Override
            public void onConfirm() {
                PublicActivity.finishOnResume = true;
                PublicActivity.isPartJobList2Open = false;
                finish();
                applyTransition(16);
            }

            @Override
            public void cancel() {

            }
        }, true);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * getInt throws ClassCastException when the key holds another type. The catch overwrites the
     * key with 0 and returns 0, so the next read succeeds.
     */
    public int getIntPref(String pref, String key) {
        try {
            return this.appContext.getSharedPreferences(pref,
                    Context.MODE_PRIVATE).getInt(key, 0);
        } catch (Exception e) {

            try {
                this.putIntPref(pref, key, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            return 0;
        }
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * The token arrives asynchronously. The callback compares it with the value stored when this
     * method was called. A failed task, a failure listener call or a thrown exception all reset
     * the stored token.
     */
    public void registerPushToken() {

        if (!PublicActivity.isPushRegistered) {

            // Read before the async fetch, so the comparison uses the token stored at call time,
            // not one written by a concurrent call.
            final String checkGcmId = AppPreferences.Companion.getInstance().getGcmRegId();

            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {

                        if (!task.isSuccessful()) {
                            resetPushToken();
                            return;
                        }
                        String token = task.getResult();

                        // A new or changed token is stored, but isPushRegistered stays false. The
                        // next call fetches again, finds the values equal, and only then sets the
                        // flag, so registration takes two calls after a token change.
                        if (!checkGcmId.equals(token)) {
                            AppPreferences.Companion.getInstance().setGcmRegId(token);
                        } else {
                            PublicActivity.isPushRegistered = true;
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        resetPushToken();
                    }
                });
            } catch (Exception ex) {
                resetPushToken();
            }

            isLoggedIn();
        }
    }

    public void showProgressById(Context context, int messageId) {
        showProgress(context, this.getResources().getString(messageId));
    }

    public void setActiveId(String activeId) {
        this.putStringPref("AppPublic", "active_id", activeId);
    }

    /**
     * Builds a comma-terminated list: with "5," stored, appendActiveId("12") stores "5,12,".
     */
    public void appendActiveId(String activeId) {
        this.putStringPref("AppPublic", "active_id",
                this.getPref("AppPublic", "active_id") + activeId + ",");
    }

    /**
     * The argument is not read. When online, all five push flags gcm_1 to gcm_5 are stored as "1"
     * and each is sent to push_setting. Only gcm_1 opens the "修改中" progress dialog. gcm_1 and
     * gcm_5 post to messageHandler on success, so the success handler can run twice.
     */
    public void registerGcmTokens(String gcmRegId) {
        if (checkNetworkAndNotify(true)) {
            setPushFlag("gcm_1", "1");
            // putStringPref uses apply, which updates the in-memory preferences at once, so
            // getLoginPref here already returns the "1" just stored.
            updatePushWithProgress("gcm_1", getLoginPref("gcm_1"));

            setPushFlag("gcm_2", "1");
            sendGcmSetting("gcm_2", getLoginPref("gcm_2"));

            setPushFlag("gcm_3", "1");
            sendGcmSetting("gcm_3", getLoginPref("gcm_3"));

            setPushFlag("gcm_4", "1");
            sendGcmSetting("gcm_4", getLoginPref("gcm_4"));

            setPushFlag("gcm_5", "1");
            sendGcmSetting("gcm_5", getLoginPref("gcm_5"));
        }
    }

    /**
     * A value of "2" means the push type is off, which is what setPushFlag stores for anything but
     * "1". The dialog text depends on digits in the key, tested in order: "1" or "2", then "4",
     * then "5", with a generic text otherwise, so gcm_3 gets "提醒您". It returns true when that type
     * is off; the dialog's answer arrives later.
     */
    public Boolean checkPushSetting(final String checkValue) {
        AppPreferences.Companion prefs = AppPreferences.Companion;

        if (prefs.getInstance().getLoginValue(checkValue).equals("2")) {
            String title = "可能錯過重要訊息", content;

            if (checkValue.contains("1") || checkValue.contains("2")) {
                content = "請開啟推播，才能即時收到訊息回覆喔！";
            } else if (checkValue.contains("4")) {
                content = "請開啟推播，才不會漏接雇主回覆，錯失工作機會喔！";
            } else if (checkValue.contains("5")) {
                title = "請開啟推播通知";
                content = "請開啟推播，才能收到訂閱通知喔！";
            } else {
                title = "提醒您";
                content = "記得開啟推播，我才可以提醒你唷！";
            }

            DialogHelper.showAlertDialogCancelable(PublicActivity.this, title, content, "開啟推播", "稍後再說", new DialogHelper.CancelActionListener() {
                @Override
                public void onConfirm() {
                    registerGcmTokens(checkValue);
                }

                @Override
                public void cancel() {

                }
            }, true);
        }

        return prefs.getInstance().getLoginValue(checkValue).equals("2");
    }

    /**
     * Only acts when some view has focus; a NullPointerException from the lookup is printed and
     * ignored.
     */
    public void hideKeyboard() {
        try {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null && inputManager.isActive() && getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * toggleSoftInput flips the keyboard, so it hides a showing keyboard rather than always
     * opening it.
     */
    public void toggleKeyboard() {

        try {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null && inputManager.isActive() && getCurrentFocus() != null) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persisted copy of a push id under loginData/push_list_id, separate from the static
     * pushListId.
     */
    public final String getPushListId() {
        return getPref("loginData", "push_list_id");
    }

    public final void setPushListId(String pushId) {
        putStringPref("loginData", "push_list_id", pushId);
    }

    /**
     * Reports the stored id as completed ("1"), then clears it so the next call sends nothing.
     */
    public void trackPushIfPending() {

        if (getPushListId() != null && !getPushListId().equals("")) {
            trackPushCompleted(getPushListId());
            setPushListId("");
        }

    }

    /**
     * Offsets are in pixels and the slide lasts 500 ms. setAnimation plus startNow starts it
     * without startAnimation, and the view's position is not changed after it ends.
     */
    public void slideLayout(LinearLayout view, int x1, int x2, int y1, int y2) {
        TranslateAnimation animation = new TranslateAnimation(
                x1, x2, y1, y2);
        animation.setDuration(500);
        animation.setRepeatCount(0);
        view.setAnimation(animation);

        animation.startNow();

    }

    public void slideLayoutWithDuration(LinearLayout view, int duration, int x1, int x2, int y1, int y2) {

        TranslateAnimation animation = new TranslateAnimation(
                x1, x2, y1, y2);
        animation.setDuration(duration);
        animation.setRepeatCount(0);
        view.setAnimation(animation);

        animation.startNow();

    }

    /**
     * The context argument is not used; the dialog is built on this activity. Nothing is shown
     * while the activity is finishing, and any exception from the dialog calls is printed and
     * swallowed.
     */
    public void showProgress(Context context, String message) {
        try {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {

                progressDialog.dismiss();
                progressDialog = null;
            }
            if (!PublicActivity.this.isFinishing()) {
                progressDialog = ProgressDialogHelper.create(this);

                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is not shown. Back or an outside touch cancels the dialog, and onCancelListener
     * then plays transition 1.
     */
    public void showCancelableDialog(Context context, String title, String message) {
        if (!PublicActivity.this.isFinishing()) {
            progressDialog = ProgressDialogHelper.create(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.show();
        }
    }

    /**
     * The user cannot cancel this dialog; only dismissProgress or a replacement closes it.
     */
    public void showNonCancelableDialog(Context context, String message) {

        if (!PublicActivity.this.isFinishing()) {
            progressDialog = ProgressDialogHelper.create(context);

            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.show();
        }
    }

    public void showMessage(String message) {
        try {
            if (!PublicActivity.this.isFinishing()) {

                progressDialog = ProgressDialogHelper.create(this);
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing while the activity is finishing, so progressDialog keeps its reference in that
     * case.
     */
    public void dismissProgress() {
        try {
            if (!PublicActivity.this.isFinishing()) {
                Dialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {

                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the guide dialog for the screen's class name and an action code. On confirm, 1 opens
     * PostJobStore with the saved job id, 2 stores goPostList, returns result 100 and finishes, 3
     * opens the store page for rating, and 5 opens the profile. Other codes only show the dialog.
     */
    public void handleBackAction(final int action) {

        if (action == 1) {
            // The Back/post flag is cleared when the dialog opens, whether or not the user
            // confirms.
            PublicActivity.this.putBooleanPref("Back", "post", Boolean.FALSE);
            this.postJobId = PublicActivity.this.getPref("Back", "post_job_id");
        }

        DialogHelper.showGuideDialog(this, getContext().toString(), action, new ButtonAction() {
            @Override
            public void onConfirm() {

                if (action == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();

                    intent.setClass(getContext(), PostJobStore.class);
                    bundle.putString("job_id", PublicActivity.this.postJobId);
                    bundle.putBoolean("fromPop", true);
                    intent.putExtras(bundle);
                    PublicActivity.this.startActivity(intent);
                    PublicActivity.this.applyTransition(21);
                } else if (action == 2) {
                    PublicActivity.this.putBooleanPref("pageChange", "goPostList", Boolean.TRUE);
                    PublicActivity.this.setResult(100);
                    PublicActivity.this.finish();
                    PublicActivity.this.applyTransition(1);

                } else if (action == 3) {
                    if (getContext().toString().contains("JobDetailNew")) {
                        PublicActivity.this.trackEvent("android_ratings_click_applyjob");
                    } else {
                        PublicActivity.this.trackEvent("android_ratings_click_invite");
                    }
                    // "rightnow" plus the current version makes shouldShowRatingPrompt wait until
                    // the version number has grown by 30.
                    putStringPref("client", "show_score_type", "rightnow");

                    putStringPref("client", "show_score_version", PublicActivity.this.getVersionNameString());
                    Uri uri = Uri.parse("market://details?id=tw.com.fenrilor");

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                    PublicActivity.this.applyTransition(16);
                } else if (action == 5) {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();

                    intent.setClass(getContext(), ProFileNew.class);
                    bundle.putString("from", "setting");
                    intent.putExtras(bundle);
                    PublicActivity.this.startActivity(intent);
                }
            }
        });

    }

    /**
     * Uses getPageTitle as the screen name, which needs initLayout to have bound titleView unless
     * the screen is PartJobList2.
     */
    public void trackEvent(String eventName) {
        trackEvent(eventName, getPageTitle());
    }

    /**
     * screenStack grows on every onStart and nothing here removes entries. Going A to B and back
     * to A gives [A, B, A], so the current screen is A and the previous one is B.
     */
    public String getCurrentScreenClass() {
        if (screenStack.size() > 0) {
            return screenStack.get(screenStack.size() - 1);
        }
        return "";
    }

    public String getPreviousScreen() {
        if (screenStack.size() > 1) {
            return screenStack.get(screenStack.size() - 2);
        }
        return "";
    }

    public String getPreviousScreenTitle() {
        String retValue = screenTitles.get(getPreviousScreen());
        if (retValue == null || retValue.isEmpty()) {
            return "";
        }

        return retValue;
    }

    /**
     * "tw.com.fenrilor.JobDetailNew@1a2b" becomes "JobDetailNew". replaceAll treats its pattern as
     * a regex in which each dot matches any character; for names in this package the result is the
     * same as a literal replace.
     */
    public final void recordScreen() {
        try {

            String className = this.getContext().toString();
            className = className.split("@")[0];
            String shortName = className.replaceAll("tw.com.fenrilor.", "");
            screenStack.add(shortName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * analyticsTracker is set in onStart. Before that, logEvent throws NullPointerException, which
     * is printed and ignored, so the event is lost.
     */
    public void logScreenEvent(String eventName, String screenName) {
        try {

            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", getCurrentScreenClass());
            bundle.putString("previous_class", getPreviousScreen());
            bundle.putString("previous_name", getPreviousScreenTitle());

            analyticsTracker.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends is_completed "2" when completed and "1" otherwise, then records the id and clears it,
     * both here and in the stored copy when they match. Any remaining stored id is reported next.
     * Whenever the stored id differs from MainTabActivity.savedPushId, that saved id is also
     * reported and cleared. Empty or already reported ids return at once.
     */
    public void markPushTracked(boolean completed) {
        String currentPushId = pushListId;
        if (currentPushId == null
                || currentPushId.equals("")
                || trackedPushIds.get(pushListId) != null) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("push_list_id", pushListId);
        param.put("is_completed", completed ? "2" : "1");

        new ApiRequest(this, param, "push_track", "post", new ApiCallback() {
            @Override
            public void onError(JSONObject object) {
            }

            @Override
            public void onSuccess(JSONObject object) {
            }
        }, false);
        trackedPushIds.put(pushListId, "1");
        if (pushListId.equals(getPushListId())) {
            setPushListId("");
        }
        pushListId = "";
        if (getPushListId() != null && !getPushListId().equals("")) {
            trackPushIfPending();
        }
        if (getPushListId() != null && !getPushListId().equals(MainTabActivity.savedPushId)) {
            trackPushCompleted(MainTabActivity.savedPushId);
            MainTabActivity.savedPushId = "";
        }
    }

    /**
     * Always sends "1" and ignores the answer. Unlike markPushTracked it does not check
     * trackedPushIds, so repeated calls send repeated requests.
     */
    public void trackPushCompleted(final String pushListId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("push_list_id", pushListId);
        param.put("is_completed", "1");

        new ApiRequest(this, param, "push_track", "post", new ApiCallback() {
            @Override
            public void onError(JSONObject object) {

            }

            @Override
            public void onSuccess(JSONObject object) {

            }
        }, false);
    }

    /**
     * Runs on every start, including a return from another screen, so the screen is pushed onto
     * screenStack each time. FirebaseAnalytics.getInstance returns one shared instance, so
     * analytics and analyticsTracker refer to the same logger.
     */
    @Override
    public void onStart() {
        super.onStart();

        initScreenTitles();
        recordScreen();

        analytics = FirebaseAnalytics.getInstance(this);
        analyticsTracker = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Logs the screen name as an event with new_open=true only the first time in the process;
     * later calls return without logging.
     */
    public void trackFirstOpen(String screenName) {
        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(this);
            }
            if (firstOpenScreens.get(screenName) == null) {
                firstOpenScreens.put(screenName, "1");
                Bundle bundle = new Bundle();
                bundle.putBoolean("new_open", true);

                analytics.logEvent(screenName, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the same bundle twice, once under eventName and once under trackName, each with the
     * current screen, the previous screen and the previous title.
     */
    public void logScreenView(String eventName, String trackName, String screenName) {

        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(this);
            }

            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", getCurrentScreenClass());
            bundle.putString("previous_class", getPreviousScreen());
            bundle.putString("previous_name", getPreviousScreenTitle());

            analytics.logEvent(eventName, bundle);

            analyticsTracker.logEvent(trackName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no null check. It needs analytics to be set by onStart or by one of the other loggers
     * first, otherwise it throws NullPointerException.
     */
    public void logAnalytics(String eventName, Bundle bundle) {
        analytics.logEvent(eventName, bundle);
    }

    /**
     * A bundle passed in is modified: the four screen keys are added to it, overwriting keys of
     * the same name.
     */
    public void logEventWithBundle(String eventName, String trackName, String screenName, Bundle bundle) {
        try {

            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(this);
            }

            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", getCurrentScreenClass());
            bundle.putString("previous_class", getPreviousScreen());
            bundle.putString("previous_name", getPreviousScreenTitle());
            analytics.logEvent(eventName, bundle);
            analyticsTracker.logEvent(trackName, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When skipTracker is false the event is logged a second time under the same name, because
     * getInstance returns the same logger. trackEvent passes true, so it logs once.
     */
    public void trackScreenEvent(String eventName, String screenName, boolean skipTracker) {
        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(this);
            }

            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", getCurrentScreenClass());
            bundle.putString("previous_class", getPreviousScreen());
            bundle.putString("previous_name", getPreviousScreenTitle());
            analytics.logEvent(eventName, bundle);

            if (!skipTracker) {
                FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackScreenWithTitle(String eventName, boolean skipTracker) {
        trackScreenEvent(eventName, getPageTitle(), skipTracker);
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageId(int id) {
        this.pageId = id;
    }

    public void clearKeywordLog() {
        putStringPref("ClientInfo", "keyword_log", "");
    }

    /**
     * Reads keys "0", "1", … up to the object's length and skips empty values. It needs contiguous
     * keys, which saveKeywordLog keeps. Unparsable JSON resets the stored log to "".
     */
    public ArrayList<String> getKeywordLogList() {
        ArrayList<String> retList = new ArrayList<>();

        String jsonString = getPref("ClientInfo", "keyword_log");
        JSONObject log;
        if (!jsonString.isEmpty()) {
            try {
                log = new JSONObject(jsonString);

                for (int i = 0; i < log.length(); i++) {
                    if (!log.optString(i + "").equals("")) {
                        retList.add(log.optString(i + ""));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.putStringPref("ClientInfo", "keyword_log", "");

            }
        }

        return retList;
    }

    /**
     * Stores keywords as a JSON object keyed "0", "1", … with the newest at "0". With
     * {"0":"a","1":"b"}, saving "b" gives {"0":"b","1":"a"}: the keyword moves to the front and
     * its old entry is dropped. Empty keywords are ignored.
     */
    public void saveKeywordLog(String keyword) {
        if (keyword.equals("")) {
            return;
        }

        String jsonString = getPref("ClientInfo", "keyword_log");

        JSONObject log = new JSONObject();

        if (jsonString != null && !jsonString.equals("")) {
            try {
                log = new JSONObject(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {

            if (log.length() > 0) {

                JSONObject newLog = new JSONObject();

                newLog.put("0", keyword);

                int index = 1;

                for (int i = 0; i < log.length(); i++) {
                    // The length check runs before each copy, and the new object starts with one
                    // entry, so the log never holds more than 49 keywords; the oldest fall off.
                    if (newLog.length() < 49 && (!keyword.equals(log.optString(i + "")))) {
                        if (!log.optString(i + "").equals("")) {
                            newLog.put(index + "", log.optString(i + ""));
                            index++;
                        }

                    }

                }

                this.putStringPref("ClientInfo", "keyword_log", newLog + "");
            } else {

                log.put("0", keyword);
                this.putStringPref("ClientInfo", "keyword_log", log + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void trackEvent(String eventName, String screenName) {
        trackScreenEvent(eventName, screenName, true);
    }

    /**
     * Any exception from reading the active id list makes the result false.
     */
    public boolean isInMessages(String id) {

        boolean isInMessages;

        try {
            isInMessages = getActiveId().contains(id);
        } catch (Exception e) {
            e.printStackTrace();
            isInMessages = false;
        }

        return isInMessages;
    }

    public String getActiveId() {
        return getPref("AppPublic", "active_id");
    }

    public void setCollectId(String collectId) {
        this.putStringPref("AppPublic", "collect_id", collectId);
    }

    /**
     * Prefixes each id with a comma. With nothing stored, adding "5" then "8" gives ",5,8". The
     * empty first part is harmless to the split-based readers below.
     */
    public void appendCollectId(String collectId) {
        if (collectId == null || collectId.isEmpty()) {
            return;
        }
        this.putStringPref("AppPublic", "collect_id",
                this.getPref("AppPublic", "collect_id") + "," + collectId);
    }

    public String getCollectId() {
        return this.getPref("AppPublic", "collect_id");
    }

    /**
     * Splits on commas and compares whole entries, so "5" does not match "15".
     */
    public boolean isCollectContaining(String id) {
        return java.util.Arrays.asList(this.getCollectId().split(",")).contains(id);
    }

    /**
     * Rebuilds the list from the remaining entries, dropping empty parts. Removing "5" from ",5,8"
     * stores "8", without the leading comma.
     */
    public void removeCollectId(String id) {

        // Keeps every stored id that differs from id, joined by commas.
        StringBuilder kept = new StringBuilder();
        for (String part : this.getCollectId().split(",")) {
            if (!part.isEmpty() && !part.equals(id)) {
                kept.append(kept.length() > 0 ? "," : "").append(part);
            }
        }
        this.setCollectId(kept.toString());
    }

    public void clearCollectFlags() {

        this.putStringPref("collect", "job_list", "0");
        this.putStringPref("collect", "job_folder", "0");

    }

    /**
     * Both collect flags must be "1"; a missing flag reads as "" and makes this false.
     */
    public boolean isJobCollectionEnabled() {
        String val1 = this.getPref("collect", "job_list");
        String val2 = this.getPref("collect", "job_folder");

        return val1.equals("1") && val2.equals("1");
    }

    public void enableCollectFlags() {

        this.putStringPref("collect", "job_list", "1");
        this.putStringPref("collect", "job_folder", "1");

    }

    /**
     * Reads through this activity rather than appContext; these are the same object while the
     * constructor's value stands.
     */
    public String getMemberId() {
        return getSharedPreferences("loginData",
                Context.MODE_PRIVATE).getString("mid", "");
    }

    public String getGcmRegId() {
        return getPref("client_set", "gcmRegId");
    }

    public String getResumeId() {
        return getPref("loginData", "resumeId");
    }

    /**
     * Except for PartJobList2, it reads the header title, so titleView must have been bound by
     * initLayout.
     */
    public String getPageTitle() {
        if (this.getCurrentScreenName().equals("PartJobList2")) {
            return listTitle;
        } else {
            return titleView.getText().toString();
        }

    }

    // Short class name of the current screen
    public String getCurrentScreenName() {
        try {
            String className = this.getContext().toString();
            className = className.split("@")[0];
            String shortName = className.replace("tw.com.fenrilor.", "");
            return shortName;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public boolean isLoginFlagSet(String name) {
        return this.getLoginPref(name).equals("1");
    }

    public void setCompanyPhone(String phone) {
        this.putStringPref("loginData", "CompPhone", phone);
    }

    public void setCompanyMail(String mail) {
        this.putStringPref("loginData", "CompMail", mail);
    }

    public String getLoginPref(String name) {
        return this.getPref("loginData", name);
    }

    /**
     * Any value other than "1" is stored as "2", the value checkPushSetting treats as off. A null
     * flagValue throws NullPointerException.
     */
    public void setPushFlag(String flag, String flagValue) {
        if (flagValue.equals("1")) {
            this.putStringPref("loginData", flag, "1");
        } else {
            this.putStringPref("loginData", flag, "2");
        }
    }

    /**
     * An id from the branch below or "0" is tried first, then Build.SERIAL, then DeviceIdHelper's
     * id. The chosen value is saved as imei in AppPreferences together with the Android id, before
     * the fixed replacements are applied.
     */
    public String getOrCreateDeviceId() {

        String tmDevice;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            tmDevice = getDeviceIdSafe();
        } else {
            tmDevice = "0";
        }

        String serial;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            serial = Build.SERIAL;
        } else {
            serial = "";
        }

        try {
            // A numeric id equal to zero, such as "000000000000000", becomes "0". A non-numeric or
            // null id makes parseDouble throw, and the value is kept as it was.
            if (Double.parseDouble(tmDevice) == 0) {
                tmDevice = "0";
            }
        } catch (Exception e) {

        }

        // A usable telephony id wins. Otherwise the serial is used unless it is null, "0" or
        // "unknown", in which case DeviceIdHelper supplies the id.
        if (tmDevice != null && !tmDevice.equals("0") && !tmDevice.equals("unknown")) {
            serial = tmDevice;
        } else if (serial == null || serial.equals("0") || serial.equals("unknown")) {
            serial = getSecureDeviceId();
        }

        AppPreferences.Companion prefs = AppPreferences.Companion;
        prefs.getInstance().setImei(serial);
        prefs.getInstance().setAndroidId(getAndroidId());

        // Known ids are replaced by fixed values
        if (serial.startsWith("fbf")) {
            return "1234567899";
        }

        if (serial.equals("1509331789651-971316566234751811")) {
            return "123456789";
        }

        return serial;
    }

    public void setOnAir(Boolean isOnair) {
        this.putBooleanPref("active", "is_on_air", isOnair);
    }

    public void setActiveExpired(Boolean isOutTime) {
        this.putBooleanPref("active", "is_expired", isOutTime);
    }

    public void setFirstTimeFlag(Boolean firstTime) {
        this.putBooleanPref("active", "is_firstt_ime", firstTime);
    }

    public final String getAndroidId() {
        return Settings.Secure.getString(this.getContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * A SecurityException gives "0", which getOrCreateDeviceId treats as having no telephony id.
     */
    private String getDeviceIdSafe() {
        try {
            getContext();
            return ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "0";
        }
    }

    /**
     * Returns null when DeviceIdHelper throws.
     */
    public String getSecureDeviceId() {

        String secureId;
        try {

            new DeviceIdHelper();

            secureId = DeviceIdHelper.getId(this.getContext());

        } catch (Exception e) {
            e.printStackTrace();
            secureId = null;
        }

        return secureId;
    }

    /**
     * Joins manufacturer and model with "-" and also stores the result in AppPreferences.
     */
    public String getDeviceModel() {

        String devieModel = Build.MANUFACTURER + "-" + Build.MODEL;
        AppPreferences.Companion.getInstance().setDeviceModel(devieModel);

        return devieModel;
    }

    /**
     * On NameNotFoundException both fields keep their previous values, which are null if never
     * loaded.
     */
    public void loadVersionInfo() {

        try {
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;

            this.versionName = versionName;
            this.versionCode = String.valueOf(versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the public int constants of Build.VERSION_CODES and keeps the name whose value equals
     * SDK_INT; for SDK 29 that is "Q". getInt ignores its object argument for static fields. The
     * name is also saved in AppPreferences, and if several constants match, the last one in
     * getFields order wins.
     */
    public void loadOsCodeName() {

        String versionRelease = Build.VERSION.RELEASE;

        Field[] fields = Build.VERSION_CODES.class.getFields();

        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException
                    | NullPointerException e) {
                e.printStackTrace();
            }

            if (fieldValue == Build.VERSION.SDK_INT) {

                this.androidVersionName = fieldName;

                AppPreferences.Companion.getInstance().setOsVersion(androidVersionName);

            }

        }

    }

    public String getOsCodeName() {
        return this.androidVersionName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    /**
     * Also caches the version name in AppPreferences; returns "" when the package lookup fails.
     */
    public String getVersionNameString() {
        try {
            String version = "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            AppPreferences.Companion.getInstance().setAppVersion(version);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVersionCodeString() {
        try {
            String version = "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            AppPreferences.Companion.getInstance().setAppVercode(version);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * requestFeature must come before setContentView, which initLayout calls after this, or the
     * window throws AndroidRuntimeException. The action bar is then hidden, the status bar styled,
     * and the push token checked. A progress dialog is created here but not shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseCrashlytics.getInstance().setCustomKey("cont", "" + getContext());
        FirebaseApp.initializeApp(getContext());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        this.applyWindowStyleDark();

        this.registerPushToken();

        progressDialog = ProgressDialogHelper.create(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports app activation to the Facebook SDK each time a screen pauses.
        AppEventsLogger.activateApp(this.getApplication());
    }

    /**
     * Sends status "1" or "2" to device_push and stores "true" or "false" in client/SystemPush.
     * The first resume always sends and stores a value. Later, a request goes out only when the
     * setting differs from the stored text. The stored text is written only on that first send, so
     * while it differs, every resume sends again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Report the system notification setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isEnableNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("status", (isEnableNotification) ? "1" : "2");

            if (this.getPref("client", "SystemPush") != null && !this.getPref("client", "SystemPush").equals("")) {
                if (!(isEnableNotification + "").equals(this.getPref("client", "SystemPush"))) {
                    new ApiRequest(PublicActivity.this, params, "device_push", "patch");
                }
            } else {
                new ApiRequest(PublicActivity.this, params, "device_push", "patch");
                PublicActivity.this.putStringPref("client", "SystemPush", isEnableNotification + "");
            }
        }

        // After the UI was hidden under memory pressure, the leave chain is cancelled and the app
        // check is sent again.
        if (isMemoryTrimmed) {
            finishOnResume = false;
            isMemoryTrimmed = false;
            new AppConfigPresenter(this).sendAppCheck();

        }

        if (finishOnResume) {
            // The keep list matches by substring, so "Contact" keeps ContactMain, OnlineContact
            // and any other class name containing it. Any other screen finishes and leaves the
            // flag set for the next resumed screen.
            if (!getContext().toString().contains("PostJobListMain")
                    && !getContext().toString().contains("Setting")
                    && !getContext().toString().contains("Contact")
                    && !getContext().toString().contains("PartJob")
                    && !getContext().toString().contains("ForumActivity")
                    && !getContext().toString().contains("CaseJobViewPager")
                    ) {
                finish();
            } else {

                finishOnResume = false;

            }

        }

        if (finishOnResumeAlt) {
            if (!getContext().toString().contains("PostJobListMain")
                    && !getContext().toString().contains("Setting")
                    && !getContext().toString().contains("Contact")
                    && !getContext().toString().contains("PartJob")
                    && !getContext().toString().contains("ForumActivity")
                    && !getContext().toString().contains("CaseJobViewPager")
                    ) {
                finish();
            } else {

                finishOnResumeAlt = false;

            }

        }

        currentContext = this.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all flags with this one, so any earlier system UI
            // flags on the decor view are cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

    }

    /**
     * For a name containing "1", the copy without the "1" is deleted from internal storage first.
     * For "conf1.json", that deletes "conf.json", then "conf1.json" is read if present; otherwise
     * the asset "conf.json" is used.
     */
    public String readFile(String filename) {
        this.deleteFileIfExists(filename);

        String retValue;
        if (this.getBaseContext().getFileStreamPath(filename).exists()) {
            try {

                StringBuilder buff = new StringBuilder();

                FileInputStream fis = openFileInput(filename);
                byte[] b = new byte[fis.available()];

                while (fis.read(b) != -1) {
                    buff.append(new String(b));
                }

                fis.close();

                retValue = buff.toString();
            } catch (IOException e) {
                e.printStackTrace();
                retValue = "";
            }
        } else {
            retValue = "";
        }

        // Fall back to the bundled asset when the file is missing or empty
        return retValue.equals("") ? this.readAssetFile(filename) : retValue;
    }

    /**
     * Opens the asset with every "1" removed from the name, so "a1b1.json" opens "ab.json". Line
     * breaks are dropped while joining lines. A null or empty name, or a failed open, gives "".
     */
    public String readAssetFile(String filename) {
        StringBuilder builder = new StringBuilder();
        AssetManager assets = getAssets();
        if (filename != null && !filename.isEmpty()) {
            InputStream stream = null;
            try {
                stream = assets.open(filename.contains("1") ? filename.replace("1", "") : filename);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Deletes the internal file named by removing every "1"; a name without "1" leaves storage
     * untouched.
     */
    public void deleteFileIfExists(String filename) {
        if (filename.contains("1")) {
            String fileTrimmed = filename.replace("1", "");
            File file;
            file = this.getBaseContext().getFileStreamPath(fileTrimmed);
            if (file.exists()) {

                file.delete();
            }
        }

    }

    /**
     * The back key always returns true, so the system does not handle it as well. Pages whose
     * layout id is in the list ask before leaving; any other page finishes with transition 1.
     * Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int requestCode, KeyEvent event) {
        boolean retValue;

        if (requestCode == KeyEvent.KEYCODE_BACK) {

            switch (this.pageId) {
                case 2131492950:
                case 2131492937:
                case 2131492903:
                case 2131492917:
                case 2131492938:
                case 2131492910:
                case 2131492964:
                case 2131492899:
                    this.showLeaveConfirm();
                    break;
                default:
                    this.finish();
                    applyTransition(1);
                    break;
            }

            retValue = true;
        } else {

            retValue = super.onKeyDown(requestCode, event);
        }

        return retValue;
    }

    /**
     * Opens this app's system settings page and stores gps/change "yes" so other code can notice
     * the user was sent there.
     */
    public final void showLocationPermissionDialog() {
        DialogHelper.showAlertDialogCancelable(this, "無法取得權限", "如果要使用此功能，我們需要您位置的權限。", "前往開啟", "暫時不要", new DialogHelper.CancelActionListener() {
            @Override
            public void onConfirm() {
                Uri uri = Uri.parse("package:tw.com.fenrilor");
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                putStringPref("gps", "change", "yes");

            }

            @Override
            public void cancel() {

            }
        }, true);
    }

    /**
     * With neither location permission granted, requestCode 0 returns silently. Otherwise the
     * system request (code 99) is made only when the rationale flag is true for both permissions.
     * When permission is held and no location is cached, updates are registered on each enabled
     * provider. When no provider is enabled, the search location is cleared.
     */
    public final void startLocationUpdates(int requestCode) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (requestCode == 0) {
                return;
            }

            ArrayList<String> permissions = new ArrayList<>();
            boolean canRequestFineLocation;
            boolean canRequestCoarseLocation;

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                canRequestFineLocation = true;
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                canRequestFineLocation = false;
            }

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                canRequestCoarseLocation = true;

            } else {
                canRequestCoarseLocation = false;
            }

            // shouldShowRequestPermissionRationale is false both before the first request and
            // after "don't ask again". In those cases the settings dialog appears instead of the
            // system permission prompt.
            if (!canRequestFineLocation || !canRequestCoarseLocation) {
                showLocationPermissionDialog();
            } else {
                if (permissions.size() > 0) {
                    String[] tmp = new String[permissions.size()];
                    int index = 0;
                    for (String permission : permissions) {
                        tmp[index] = permission;
                        index++;
                    }

                    ActivityCompat.requestPermissions(this, tmp, 99);
                }
            }

        } else if (AppUtils2.getLocation() == null) {

            // gpsLocationManager is obtained here when checkLocationPermission has not assigned
            // it. Updates are requested only while no last location is cached.
            if (this.gpsLocationManager == null) {
                this.gpsLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            }
            if (this.gpsLocationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)
                    || this.gpsLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                if (this.gpsLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    this.gpsLocationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 0, 0, this);
                }

                if (this.gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    this.gpsLocationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 0, 0, this);
                }

            } else {
                if (this.locationStore != null) {
                    this.locationStore.setSearchAddress("");
                    this.locationStore.scopeMap.clear();
                }
            }
        }
    }

    /**
     * Without fine location permission the request logic in startLocationUpdates decides what
     * happens. With it, updates start when a provider is enabled. When no provider is enabled,
     * only requestCode 1 shows the GPS settings dialog, and other codes do nothing. Exceptions are
     * printed and ignored.
     */
    public void checkLocationPermission(int requestCode) {

        try {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.startLocationUpdates(requestCode);
            } else {

                this.gpsLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

                if (this.gpsLocationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)
                        || this.gpsLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    this.startLocationUpdates(requestCode);
                } else {

                    if (requestCode == 1) {
                        showGpsDisabledDialog();
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the system location settings and stores gps/change "yes", as the permission dialog
     * does.
     */
    public void showGpsDisabledDialog() {
        DialogHelper.showAlertDialogCancelable(this, "無法使用定位", "開啟GPS定位，可以讓您更快搜尋附近的打工，要馬上開啟嗎？", "開啟", "取消", new DialogHelper.CancelActionListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                putStringPref("gps", "change", "yes");
            }

            @Override
            public void cancel() {

            }
        }, true);
    }

    /**
     * The type is sent without its prefix, so "gcm_3" becomes "3", together with the status and
     * the token from client_set/gcmRegId. Only a successful answer with isUpdate true triggers
     * messageHandler; errors are ignored.
     */
    public void sendPushSetting(String pushType, String checkValue, final Boolean isUpdate) {

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("push_type", pushType.replace("gcm_", ""));
        params.put("status", checkValue);
        params.put("push_token", getGcmRegId());

        new ApiRequest(PublicActivity.this, params, "push_setting", "patch", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {

                if (isUpdate) {
                    messageHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(JSONObject object) {

            }

        });

    }

    /**
     * Opens the "修改中" progress dialog, which messageHandler closes when the request succeeds.
     */
    public void updatePushWithProgress(String pushType, String checkValue) {
        PublicActivity.this.showProgress(getContext(), "修改中");
        PublicActivity.this.updatePushSetting(pushType, checkValue);

    }

    public void updatePushSetting(String pushType, String checkValue) {
        PublicActivity.this.sendPushSetting(pushType, checkValue, Boolean.TRUE);

    }

    /**
     * Publication mode passes at once. Otherwise the profile needs the interview-help time check,
     * an id number, a photo, mobile, name and mail. A complete profile returns true unless
     * showMessage is 1 and the phone is not verified, which opens the verify dialog and returns
     * false. An incomplete profile opens the resume dialog and returns false. The dialogs' answers
     * arrive later and never change the returned value.
     */
    public Boolean checkVerifyAndPermission(final int isReturn, int showMessage) {

        AppPreferences.Companion prefs = AppPreferences.Companion;
        if (prefs.getInstance().getUserMode().equals(UserModeType.PublicationMode.getCode())) {
            return Boolean.TRUE;
        }

        boolean result = false;

        if (prefs.getInstance().isInterviewHelpCloseTime2()
                && prefs.getInstance().isIdNumberExists()
                && !prefs.getInstance().getPhoto().isEmpty()
                && !prefs.getInstance().getMobile().isEmpty()
                && !prefs.getInstance().getName().isEmpty()
                && !prefs.getInstance().getMail().isEmpty()) {

            if (showMessage == 1 && !getPref("mobile", "verify_status").equals(VerifyStatus.VerifySuccess.getValue())) {

                DialogHelper.showResumeVerifyDialog(this, new DialogHelper.CancelActionListener() {
                    @Override
                    public void onConfirm() {
                        Bundle gotoFromPopupBundle = new Bundle();
                        gotoFromPopupBundle.putBoolean("isVerifyPhone", true);
                        startProfileActivity(gotoFromPopupBundle);
                    }

                    @Override
                    public void cancel() {
                        PublicActivity.this.finish();
                        try {
                            applyTransition(1);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                result = true;
            }

        } else {

            DialogHelper.showResumeIncompleteDialog(this, isReturn, new DialogHelper.CancelActionListener() {
                @Override
                public void onConfirm() {
                    Bundle gotoFromPopupBundle = new Bundle();
                    gotoFromPopupBundle.putBoolean("isFromPopup", true);
                    startProfileActivity(gotoFromPopupBundle);
                }

                @Override
                public void cancel() {

                    // isReturn 1 closes with transition 1; 2 closes with transition 20 and
                    // notifies listController. Any other value only closes the dialog.
                    if (isReturn == 1) {
                        PublicActivity.this.finish();
                        applyTransition(1);
                    } else if (isReturn == 2) {

                        PublicActivity.this.finish();
                        applyTransition(20);

                        if (PublicActivity.this.listController != null) {
                            PublicActivity.this.listController.onPageClosed();
                        }

                    }
                }
            });
        }

        return result;
    }

    /**
     * True only when an active network reports it is connected; any exception gives false.
     */
    public boolean isNetworkConnected() {

        boolean returnValue = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {

                returnValue = true;
            }
            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the offline toast only when there is no network and showAlert is true; the connection
     * state is returned either way.
     */
    public boolean checkNetworkAndNotify(boolean showAlert) {
        boolean returnValue = this.isNetworkConnected();

        if (!returnValue && showAlert) {
            try {
                ToastHelper.getInstance().showToastIfIdle(this.getContext(), this.getString(2131821640), false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    public void writeFile(String fileName, String fileContent) {
        this.writeFileWithEncoding(fileName, fileContent, "UTF-8");
    }

    /**
     * MODE_PRIVATE replaces the file's whole content with the encoded string.
     */
    public void writeFileWithEncoding(String fileName, String fileContent,
                                      String encoding) {
        FileOutputStream fos = null;

        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(fileContent.getBytes(encoding));
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The writers use this activity's preferences and apply, which updates memory at once and
     * writes to disk later, so an immediate read returns the new value.
     */
    public void putBooleanPref(String pref, String key, Boolean value) {

        getSharedPreferences(pref, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();

    }

    public void putIntPref(String pref, String key, int value) {

        getSharedPreferences(pref, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();

    }

    public void putStringPref(String pref, String key, String value) {
        getSharedPreferences(pref, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();

    }

    /**
     * Missing keys read as false. Unlike getPref there is no catch, so a key holding another type
     * throws.
     */
    public boolean getBooleanPref(String pref, String key) {
        return this.appContext.getSharedPreferences(pref, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * Returns "" for a missing key and for any exception, such as a key stored as another type.
     */
    public String getPref(String pref, String key) {
        try {
            return this.appContext.getSharedPreferences(pref, Context.MODE_PRIVATE)
                    .getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public String getHistoryList() {
        return getPref("history", "list");
    }

    /**
     * Appends with a leading comma: "0," becomes "0,,url".
     */
    public void addHistory(String url) {
        this.putStringPref("history", "list", getHistoryList() + "," + url);
    }

    /**
     * Finishes this screen, then sends a "PartJobList" broadcast 100 ms later through
     * BroadcastSender, using appContext.
     */
    public void openPartJobList() {

        final Intent intent = new Intent("PartJobList");
        finish();
        Handler han = new Handler();
        han.postDelayed(new Runnable() {
            @Override
            public void run() {
                BroadcastSender.getInstance(PublicActivity.this.appContext).sendBroadcast(intent);
            }
        }, 100);
    }

    public void switchMode() {
        performSwitchUserMode();
    }

    public final void performSwitchUserMode() {
        switchUserMode();
    }

    /**
     * The mode is switched only after the server accepts. The stored mode "2" becomes "1" and
     * selects the post tab; "1" becomes "2" and selects the part tab; other values change nothing.
     * getParent is cast to MainTabActivity, so this only works for a screen hosted by that tab
     * activity.
     */
    public final void switchUserMode() {
        HashMap<String, String> params = new HashMap<>();

        new ApiRequest(this, params, "switch_mode", "patch", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                AppPreferences.Companion prefs = AppPreferences.Companion;

                if (prefs.getInstance().getUserMode().equals("2")) {
                    ContactMainNew.pendingReload = true;
                    ContactMainNew.filterResetPending = true;
                    prefs.getInstance().setUserMode(PublicActivity.this, "1");
                    ((MainTabActivity) getParent()).selectTabByType("post");

                } else if (prefs.getInstance().getUserMode().equals("1")) {
                    prefs.getInstance().setUserMode(PublicActivity.this, "2");
                    ((MainTabActivity) getParent()).selectTabByType("part");
                    ContactMainNew.pendingReload = true;
                    ContactMainNew.filterResetPending = true;
                }

            }

            @Override
            public void onError(JSONObject object) {
            }

        });
    }

    public boolean isFullScreenMode() {
        return false;
    }

    /**
     * Each mode picks an enter and exit animation. Modes 21 to 28 apply them to the parent
     * activity, so they need a hosting parent; the exception otherwise thrown is printed and no
     * animation is set. Mode 13 and unknown modes use the system fade.
     */
    public void applyTransition(int mode) {
        try {
            switch (mode) {
                case 1:
                    overridePendingTransition(2130772017, 2130772020);
                    break;
                case 2:
                    overridePendingTransition(2130772019, 2130772018);
                    break;
                case 3:
                    overridePendingTransition(2130772015, 2130772022);
                    break;
                case 4:
                    overridePendingTransition(2130772021, 2130772016);
                    break;
                case 5:
                    overridePendingTransition(2130772019, 2130772012);
                    break;
                case 6:
                    overridePendingTransition(2130772017, 2130772012);
                    break;
                case 7:
                    overridePendingTransition(2130772021, 2130772012);
                    break;
                case 8:
                    overridePendingTransition(2130772015, 2130772012);
                    break;
                case 9:
                    overridePendingTransition(2130772021, android.R.anim.fade_out);
                    break;
                case 10:
                    overridePendingTransition(2130772017, android.R.anim.fade_out);
                    break;
                case 11:
                    overridePendingTransition(2130772021, android.R.anim.fade_out);
                    break;
                case 12:
                    overridePendingTransition(2130772015, android.R.anim.fade_out);
                    break;
                case 14:
                    overridePendingTransition(2130772038, 2130772039);
                    break;
                case 15:
                    overridePendingTransition(2130772038, 2130772012);
                    break;
                case 16:
                    overridePendingTransition(android.R.anim.fade_in, 2130772039);
                    break;
                case 17:
                    overridePendingTransition(2130772010, 2130772039);
                    break;
                case 18:
                    overridePendingTransition(2130772010, 2130772012);
                    break;
                case 19:
                    overridePendingTransition(android.R.anim.fade_in, 2130772011);
                    break;
                case 20:
                    overridePendingTransition(android.R.anim.fade_in, 2130772016);
                    break;
                case 21:
                    getParent().overridePendingTransition(2130772019, 2130772018);
                    break;
                case 22:
                    getParent().overridePendingTransition(2130772017, 2130772020);
                    break;
                case 23:
                    getParent().overridePendingTransition(2130772015, 2130772012);
                    break;
                case 24:
                    getParent().overridePendingTransition(android.R.anim.fade_in, 2130772016);
                    break;
                case 25:
                    getParent().overridePendingTransition(2130772015, 2130772022);
                    break;
                case 26:
                    getParent().overridePendingTransition(2130772021, 2130772016);
                    break;
                case 27:
                    getParent().overridePendingTransition(2130772038, 2130772012);
                    break;
                case 28:
                    getParent().overridePendingTransition(2130772012, 2130772039);
                    break;
                case 29:
                    overridePendingTransition(2130772022, 2130772012);
                    break;
                default:
                    overridePendingTransition(
                            android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes any progress dialog and opens the profile with request code 34. The result comes back
     * through onActivityResult to the shared listener.
     */
    public final void startProfileActivity(Bundle bundle) {
        dismissProgress();
        Intent intent = new Intent();
        intent.setClass(this, ProFileNew.class);
        intent.putExtras(bundle);

        PublicActivity.this.startActivityForResult(intent, 34);
        PublicActivity.this.applyTransition(2);
    }

    /**
     * Only forwards results to the static listener; a screen that did not register one gets
     * nothing here beyond the superclass handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityResultListener listener = PublicActivity.activityResultListener;
        if (listener != null) {

            listener.onActivityResult(requestCode, resultCode, data);

            if (data != null && data.getExtras() != null) {

                for (String key : data.getExtras().keySet()) {
                    String message = "tmp:" + key + ":" + data.getExtras().get("tmp");
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        ActivityResultListener listener = PublicActivity.activityResultListener;
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public void setLocationStore(SearchFilterManager locationStore) {
        this.locationStore = locationStore;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.locationCallback = callback;
    }

    /**
     * If either permission is missing, both are requested with code 3 and the method returns; a
     * later call after the grant registers the updates. Both providers use a zero time and
     * distance, and onLocationChanged removes them after the first fix.
     */
    public void startLocationListening() {

        if (this.locationManager == null) {
            this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 3);
                return;
            }

            if (locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                        this);
            }

            if (locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                        this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "worker" and "hider" select the unread counter to decrease; other modes are ignored. There
     * is no lower bound, so 3 minus 5 stores -2.
     */
    public void adjustCount(String mode, int num) {
        if (mode.equals("worker")) {
            AppPreferences.Companion prefs = AppPreferences.Companion;
            int count = prefs.getInstance().getWorkerNotReadNum() - num;
            prefs.getInstance().setWorkerNotReadNum(count);
        } else if (mode.equals("hider")) {
            AppPreferences.Companion prefs = AppPreferences.Companion;
            int count = prefs.getInstance().getHirerNotReadNum() - num;
            prefs.getInstance().setHirerNotReadNum(count);
        }
    }

    /**
     * A non-numeric count is printed and ignored, leaving the counters unchanged.
     */
    public void adjustCountFromString(String mode, String num) {
        try {
            this.adjustCount(mode, Integer.parseInt(num));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 2 pairs one background color with the light status-bar style; any other index uses the
     * other color and the dark style. The status bar changes even when target is null.
     */
    public void setTabBackground(View target, int index) {

        if (target != null) {
            target.setBackgroundColor(ContextCompat.getColor(this, index == 2 ? 2131100116 : 2131099898));
        }

        if (index == 2) {
            applyWindowStyleLight();

        } else {
            applyWindowStyleDark();
        }

    }

    public void applyWindowStyleDark() {
        AppUtils2.applyStatusBarPrimary(this);
    }

    public void applyWindowStyleLight() {
        AppUtils2.applyStatusBarSecondary(this);
    }

    public void applyDefaultWindowStyle() {
        AppUtils2.applyStatusBarTertiary(this);
    }

    public void applyParentWindowStyleDark() {
        AppUtils2.applyStatusBarPrimary(this.getParent());
    }

    public void applyParentWindowStyleLight() {
        AppUtils2.applyStatusBarSecondary(this.getParent());
    }

    public void applyDefaultParentWindowStyle() {
        AppUtils2.applyStatusBarTertiary(this.getParent());
    }

    public void applyParentWindowStyle() {
        AppUtils2.applyStatusBarQuaternary(this.getParent());
    }

    /**
     * Sends an error_log entry. m_id is "0" when no member id is stored, and job_id and company_id
     * are always "0".
     */
    public void logError(String content, String requestParams, String endPoint, String errorType) {

        HashMap<String, String> params = new HashMap<String, String>();
        if (this.getMemberId() != null && !this.getMemberId().equals("")) {
            params.put("m_id", this.getMemberId());
        } else {
            params.put("m_id", "0");
        }

        params.put("flag", "1");
        params.put("job_id", "0");
        params.put("company_id", "0");
        params.put("content", content);
        params.put("user_mode", AppPreferences.Companion.getInstance().getUserMode());
        params.put("api_name", endPoint);
        params.put("request_type", errorType);
        params.put("params", requestParams);

        new ApiRequest(this, params, "error_log", "post");
    }

    public void logout() {
        performLogout();
    }

    public void logout(LogoutCallback callback) {
        this.logoutCallback = callback;
        performLogout();
    }

    /**
     * The contact screen is marked for reload and a progress dialog opens before the request. The
     * session is cleared on both outcomes. On success the ids are copied first, isLoggedOut is
     * set, and two subscription preferences are cleared on the UI thread. The callback's onSuccess
     * or onFailure runs on the UI thread after that.
     */
    public final void performLogout() {
        ContactMainNew.pendingReload = true;
        ContactMainNew.filterResetPending = true;
        showProgress(getContext(), "登出中...");
        // Clears LogoutHelper's own state (unread count, contact dot); the login stays for the request
        // and its answer clears it.
        new LogoutHelper(this).clearLocalData();
        HashMap<String, String> params = new HashMap<>();
        new ApiRequest(this, params, "logout", "post", new ApiCallback() {
            @Override
            public void onError(JSONObject object) {
                AppPreferences.Companion.getInstance().clearSession();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        LogoutCallback callback = logoutCallback;
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(JSONObject object) {
                memberId = getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", "");
                checkKey = getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", "");
                gcmRegistrationId = getPref("client_set", "gcmRegId");
                AppPreferences.Companion.getInstance().clearSession();
                PublicActivity.isLoggedOut = true;
                dismissProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        putStringPref("subscription", "task_version_App", "");
                        putStringPref("companyCycleDate", "companyCycleDate", "");
                        ToastHelper.getInstance().showCenteredMessage(getContext(), "登出成功");
                        LogoutCallback callback = logoutCallback;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * Height is 0.3125 of the screen width, so 1080 gives 337 (337.5 truncated). An unmeasured
     * width returns 337.
     */
    public int calculateScaledHeight() {
        if (screenWidth == 0) {
            return 337;
        }
        return (int) (screenWidth * 0.3125);
    }

    /**
     * Keeps the bitmap's aspect ratio: an 800×400 bitmap at width 1080 gives 1.35 × 400 = 540.
     */
    public int scaleBitmapHeight(Bitmap bitmap, int screenWidth) {

        float scaleRatio = (float) screenWidth / bitmap.getWidth();
        return (int) (bitmap.getHeight() * scaleRatio);
    }

    /**
     * Sorts the list in place and returns it: ascending for order 2, descending otherwise. Values
     * are parsed with Long.valueOf on every comparison, so a missing or non-numeric value throws
     * NumberFormatException.
     */
    public List<Map<String, String>> sortMapsByKey(List<Map<String, String>> targetList, final String key, int order) {

        if (order == 2) {
            Collections.sort(targetList, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> obj1, Map<String, String> obj2) {
                    return Long.valueOf(obj1.get(key)) >= Long.valueOf(obj2.get(key)) ? 1 : -1;
                }
            });
        } else {
            Collections.sort(targetList, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> obj1, Map<String, String> obj2) {
                    return Long.valueOf(obj1.get(key)) <= Long.valueOf(obj2.get(key)) ? 1 : -1;
                }
            });
        }

        return targetList;
    }

    public List<Map<String, String>> sortByKey(List<Map<String, String>> targetList,
                                               String key) {
        // Ascending by the given key, as order 2 above.
        return sortMapsByKey(targetList, key, 2);
    }

    public List<Map<String, String>> sortByIdAscending(List<Map<String, String>> targetList) {
        return sortMapsByKey(targetList, "id", 2);
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only PartJobList2 screens reset the open flag; the class-name substring test also
        // matches longer names containing it.
        if (this.getContext().toString().contains("PartJobList2")) {
            isPartJobList2Open = false;
        }
    }

    @Override
    public void onStop() {

        try {
            super.onStop();

            // Reports the stop to ActivityReporter after the platform's own stop handling.
            ActivityReporter.getInstance(this).reportActivityStop(this);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            super.onStop();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Caches the fix in AppUtils2, so startLocationUpdates skips registering while a location
        // is cached. The screen's callback is then notified.
        AppUtils2.setLocation(location);

        if (this.locationCallback != null) {
            this.locationCallback.onLocationChanged(location);
        }
        if (locationManager != null) {
            // Unregisters this listener from locationManager and gpsLocationManager, so updates
            // started by startLocationListening or startLocationUpdates stop after the first fix.
            this.locationManager.removeUpdates(this);
        }
        if (gpsLocationManager != null) {
            this.gpsLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Only gcm_5 posts to messageHandler on success; every other type updates silently.
     */
    public void sendGcmSetting(String gcmType, String checkValue) {
        if (!gcmType.equals("gcm_5")) {
            PublicActivity.this.sendPushSetting(gcmType, checkValue, Boolean.FALSE);
        } else {
            PublicActivity.this.sendPushSetting(gcmType, checkValue, Boolean.TRUE);
        }

    }

    /**
     * Pressing the single button also closes any open progress dialog.
     */
    public void showAlert(String title, String message) {
        try {

            DialogHelper.showSingleButtonAlert(this, title, message, "確定", new DialogHelper.SingleActionListener() {
                @Override
                public void onAction() {
                    dismissProgress();
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens guide dialog 3, whose confirm sends the user to the store, and logs a view event.
     * "JobDetail" also matches JobDetailNew.
     */
    public void showRating() {

        handleBackAction(3);

        if (getContext().toString().contains("JobDetail")) {
            trackEvent("android_ratings_view_applyjob");
        } else {
            trackEvent("android_ratings_view_invite");
        }

    }

    // Shows the rating prompt when due and reports whether it was shown
    public boolean shouldShowRatingPrompt() {
        boolean showRating = true;

        Date nowDate = new Date();

        if (this.getPref("client", "show_score_type").equals("")) {

            showRating();
        } else {
            if (this.getPref("client", "show_score_type").equals("later")) {

                try {
                    Date updateData = new Date(
                            Long.parseLong(this.getPref("client", "show_score_time")));

                    if (nowDate.getTime() - updateData.getTime() > 604800000L) {
                        showRating();
                        return showRating;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    showRating();
                    return showRating;
                }

            } else if (this.getPref("client", "show_score_type").equals("rightnow")) {

                String nowAppVersion = this.getVersionNameString().replace(".", "");
                String updateVersion = this.getPref("client", "show_score_version").replace(".", "");

                try {
                    if (Integer.parseInt(nowAppVersion) >= Integer.parseInt(updateVersion) + 30) {
                        showRating();
                        return showRating;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    showRating();
                    return showRating;
                }

            }
            showRating = false;
        }
        return showRating;
    }

    /**
     * True when the launch intent carries any extra other than the two listed keys; no extras, or
     * only those keys, gives false.
     */
    public boolean hasLaunchExtras() {

        if (getIntent().getExtras() != null) {

            for (String key : getIntent().getExtras().keySet()) {
                try {
                    if (!key.equals("_fbSourceApplicationHasBeenSet")
                            && !key.equals("profile")) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        return false;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN marks the screen; onResume then resends the app check.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isMemoryTrimmed = true;
        }
    }

    /**
     * Logged in means both the stored login key and the member id are non-empty; any exception
     * counts as logged out.
     */
    public boolean isLoggedIn() {

        try {
            if (!AppPreferences.Companion.getInstance().getLoginKey().equals("")
                    && !this.getMemberId().equals("")) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public void setupPage(int layoutId) {
        initLayout(layoutId);
    }

    public Context getLocalizedContext() {
        return getContext();
    }

    public Context getPageContext() {
        return getContext();
    }

    public Context getCont() {
        return getContext();
    }

    public void setPageTransition(int mode) {
        applyTransition(mode);
    }

    public void trackEventWithScreen(String eventName, String screenName) {
        trackEvent(eventName, screenName);
    }

    public String getFieldSetting(String pref, String key) {
        return getPref(pref, key);
    }

    public String readAssetJson(String filename) {
        return readAssetFile(filename);
    }

    public String getDeviceIdentifier() {
        return getOrCreateDeviceId();
    }

    /**
     * Set through setLocationCallback; onLocationChanged passes it the fix before location updates
     * are removed.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);
    }
}
