/*
 * Hosts the app's bottom-tab shell. Eight embedded activities are registered as tabs A_TAB to
 * H_TAB, and one of two footer layout sets is shown depending on the stored user mode "1" or "2".
 * Footer taps go through onClick into onCheckedChanged, which switches the tab, replays its Lottie
 * icon, recolours the labels and passes any pending forum or search values to the newly shown
 * activity. Push bundles, Firebase dynamic links and local broadcasts are collected into the
 * shared pushParams map, which loadPageData hands to DeepLinkHandler, or they trigger tab switches
 * delayed by 500 ms. Accounts whose announcement id is Suspension or Exile are held to the C_TAB
 * contact tab.
 */
package tw.com.fenrilor;

import android.Manifest;
import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import tw.com.lorvinix.utils.NoticeType;
import tw.com.lorvinix.view.caseJobList.CaseJobViewPager;
import tw.com.lorvinix.view.forum.ForumActivity;
import tw.com.lorvinix.view.setting.EmployerSettingActivity;

import unnamed.AppPreferences;
import unnamed.BroadcastSender;
import unnamed.DeepLinkHandler;
import unnamed.DeviceIdHelper;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.LogoutHelper;
import unnamed.MaintenanceChecker;
import unnamed.PointPopup;
import unnamed.ApiRequest;
import unnamed.AppUtils2;
import unnamed.ToastHelper;
import unnamed.ViewAnimator;
import androidx.core.content.ContextCompat;

public class MainTabActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Wall-clock milliseconds at which the last dynamic link was parsed; queryTimestamp holds the
     * same moment in seconds.
     */
    public static double lastQueryTime;
    /**
     * Receives the push list id that was stored before a newer one from a push bundle overwrote
     * it; it stays "" if nothing was stored yet.
     */
    public static String savedPushId = "";
    /**
     * True when onCheckedChanged last ran for a button other than the one before it. It is
     * computed before the isChecked check, so an unchecked callback also updates it.
     */
    public static boolean tabChanged;
    /**
     * Set by measureLayout from the tabRoot view once it has been laid out, for use by other
     * classes.
     */
    public static int contentWidth;
    public static int contentHeight;
    /**
     * Seconds since the epoch when the last dynamic link arrived.
     */
    public static Long queryTimestamp;
    public static String lastMessage = "";
    /**
     * Set after a push bundle with a target_page has been fully processed.
     */
    public static boolean pushHandled;
    /**
     * The button from the last onCheckedChanged call that got past the suspension check; it is
     * compared against the next call to set tabChanged.
     */
    public static CompoundButton currentTabButton;
    /**
     * Both flags are set to true whenever a non-null dynamic link is received.
     */
    public static boolean deepLinkReceived;
    public static boolean deepLinkFlag;
    /**
     * bannerVisible tracks whether the slide-in banner is on screen. bannerShown starts true and
     * only bannerHider sets it to false.
     */
    public static boolean bannerVisible;
    public static boolean bannerShown = true;
    //Member Variables
    private TabHost tabHost;

    /**
     * Radio buttons radio1 to radio8, in order. onCheckedChanged maps them to tabs A_TAB to H_TAB
     * by their view ids, not by these field names.
     */
    private RadioButton radioPartJobs;
    private RadioButton radioForum;
    private RadioButton radioContact;
    private RadioButton radioSetting;
    private RadioButton radioPostJobs;
    private RadioButton radioEmployerSetting;
    private RadioButton radioCaseJobs;
    private RadioButton radioCaseJobView;
    /**
     * Lottie icons are reset to frame 0 on every tab change, and only the selected tab's icon
     * plays.
     */
    private LottieAnimationView iconPartJobs;
    private LottieAnimationView iconForum;
    private LottieAnimationView iconContact;
    private LottieAnimationView iconSetting;
    private LottieAnimationView iconPostJobs;
    private LottieAnimationView iconEmployerSetting;
    private LottieAnimationView iconCaseJobs;
    private LottieAnimationView iconCaseJobView;

    private TextView notifyBadge;
    private TextView messageBadge;

    /**
     * Footer tap areas: tab1 to tab5 are shown in user mode "1", and tab1__ to tab3__ in mode "2".
     * onClick maps each id to a radio button.
     */
    private FrameLayout tabLayoutSetting;
    private FrameLayout tabLayoutForum;
    private FrameLayout tabLayoutPostJobs;
    private FrameLayout tabLayoutPartJobs;
    private FrameLayout tabLayoutContact;

    private FrameLayout tabLayoutEmployerA;
    private FrameLayout tabLayoutEmployerB;
    private FrameLayout tabLayoutEmployerC;

    private ImageView messageDot;
    private ImageView notifyDot;
    private ImageView contactDot;
    private ImageView settingDot;

    /**
     * The launch intent's extras, re-read in onCreate and onResume. handleStartIntent and
     * handlePushBundle(false) read from this.
     */
    private Bundle launchExtras;

    private LinearLayout bannerLayout;
    private TextView bannerText;
    private Button bannerButton;

    private LinearLayout tipLayoutOne;
    private LinearLayout tipLayoutTwo;
    private TextView tipTextOne;
    private AppCompatTextView tipTextTwo;
    private ImageView tipImageOne;
    private AppCompatImageView tipImageTwo;

    /**
     * Content intents for the eight tabs. They must exist before setupTabs builds the TabSpecs
     * from them.
     */
    Intent partJobsIntent;
    Intent caseJobIntent;
    Intent forumIntent;
    Intent contactIntent;
    Intent settingIntent;
    Intent postJobsIntent;
    Intent contactCompIntent;
    Intent employerSettingIntent;

    /**
     * The launch extra next_type, kept for logRegisterEvent when the E_TAB post-jobs tab is opened
     * on a first-time launch.
     */
    String nextType;
    /**
     * Tab index chosen at startup: 4 (E_TAB) for user mode "2", otherwise 0 (A_TAB). onResume also
     * sets it to 4.
     */
    private int startTab = 0;
    /**
     * Id of the last button handled. The unread-count refresh and the setTabFrist flag only run
     * when the new button's id differs from this one.
     */
    private int lastCheckedId = R.id.radio1;
    /**
     * The launch extra FirstTime (false when absent). It enables the first-launch tracking calls
     * in the radio1 and radio5 branches.
     */
    private boolean firstTimeFlagValue = false;

    /**
     * Forum navigation values from a ForumActivity broadcast. The radio2 branch consumes them and
     * clearSearchFields resets them.
     */
    private String channelId = null;
    private String forumView = null;
    private String articleTitle = null;
    private String articleContent = null;
    private String filterType = null;

    /**
     * Case-job search values from a CaseJobViewPager broadcast. The radio8 branch passes them on
     * and then nulls them.
     */
    private String searchKeyword = null;
    private String searchArea = null;
    private String searchAddressNoLimit = null;

    boolean pendingDeepLink;
    /**
     * Pixel heights of tabTitle and tab1, filled in by layoutMeasurer. They stay 0 until that
     * runnable has run after the first layout pass.
     */
    int headerHeight = 0;
    int footerHeight = 0;
    private UnreadCountTask unreadTask;
    /**
     * Posted to tabRoot in onCreate so it runs after layout, when getHeight returns real sizes.
     * For example, with tabRoot at 1920 and tab1 at 150, contentHeight becomes 1770.
     */
    private Runnable layoutMeasurer = new Runnable() {
        public void run() {
            MainTabActivity.this.headerHeight = MainTabActivity.this.findViewById(R.id.tabTitle).getHeight();
            MainTabActivity.this.footerHeight = MainTabActivity.this.findViewById(R.id.tab1).getHeight();
            MainTabActivity.this.measureLayout();
        }
    };
    private FirebaseAnalytics analytics;
    private FirebaseAnalytics analyticsHelper;
    private Activity currentTabActivity;
    /**
     * Starts as an empty map, so loadPageData does nothing until a push bundle, dynamic link or
     * setPushParams fills it.
     */
    private HashMap<String, String> pushParams = new HashMap<>();

    /**
     * Receives the result of the MaintenanceChecker started in onCreate. Both callbacks set
     * AppUtils2.hasShownPermission, so later instances of this activity skip the check.
     */
    private MaintenanceChecker.Callback maintenanceCallback = new MaintenanceChecker.Callback() {

        @Override
        public void onMaintenance() {
            // The guard keeps a late result from opening the maintenance screen while this
            // activity is already finishing. Otherwise it replaces itself with Maintenance using a
            // fade transition.
            if (!MainTabActivity.this.isFinishing()) {
                AppUtils2.hasShownPermission = true;
                AppUtils2.hasShownDialog = true;
                Intent intent = new Intent();
                intent.setClass(MainTabActivity.this, Maintenance.class);
                MainTabActivity.this.startActivity(intent);
                MainTabActivity.this.finish();
                MainTabActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }

        @Override
        public void onMaintenanceChecked(boolean inMaintenance) {
            AppUtils2.hasShownPermission = true;
            AppUtils2.hasShownDialog = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase is initialised before the dynamic-link lookup at the end of onCreate, which
        // uses FirebaseDynamicLinks.
        FirebaseApp.initializeApp(this);
        MainTabActivity.lastMessage = "";
        AppPreferences.Companion session = AppPreferences.Companion;
        session.getInstance().setContact1Status("yes");
        session.getInstance().setContact1StatusRetry("yes");
        session.getInstance().setPointTipsHide(false);

        // Any stored mode other than "1" or "2" is normalised to "1", so the later mode checks
        // always see one of the two values.
        String currentUserMode = session.getInstance().getUserMode();
        if (!currentUserMode.equals("1") && !currentUserMode.equals("2")) {
            saveUserMode("1");
        }

        // The layout must be inflated before bindViews, and views must be bound before
        // setTabListeners attaches listeners to them.
        this.setContentView(R.layout.main);
        bindViews();
        setTabListeners();

        if (!AppUtils2.hasShownPermission) {
            new MaintenanceChecker(this, this.maintenanceCallback).execute(new String[]{""});
        }
        // launchExtras must be read before handleStartIntent, which dereferences it once
        // hasLaunchExtras returns true.
        launchExtras = (Bundle) MainTabActivity.this.getIntent().getExtras();

        Bundle extras = new Bundle();

        if (session.getInstance().getUserMode().equals("2")) {
            startTab = 4;
        } else {
            startTab = 0;
        }

        partJobsIntent = new Intent(this, PartJobList2.class);
        caseJobIntent = new Intent(this, CaseJobViewPager.class);
        forumIntent = new Intent(this, ForumActivity.class);
        contactIntent = new Intent(this, ContactMainNew.class);
        settingIntent = new Intent(this, Setting.class);
        postJobsIntent = new Intent(this, PostJobListMain.class);
        contactCompIntent = new Intent(this, ContactMainNew.class);
        employerSettingIntent = new Intent(this, EmployerSettingActivity.class);


        // The receiver is registered before any tab exists. Its handlers delay their tab switches
        // by 500 ms, and setupTabs runs right after.
        registerTabReceiver();
        this.handleStartIntent();
        setupTabs();
        // onCheckedChanged is called directly instead of through setChecked, so the icon, colour
        // and tab-specific work runs even though no radio button changes state.
        this.tabHost.setCurrentTab(MainTabActivity.this.startTab);
        if (session.getInstance().getUserMode().equals("1")) {
            onCheckedChanged(radioPartJobs, true);
        } else {
            onCheckedChanged(radioPostJobs, true);
        }
        refreshUnreadCount();
        updateTabVisibility();
        updateBadges();

        // Posting to the root view delays the measurement until after the first layout pass.
        findViewById(R.id.tabRoot).post(this.layoutMeasurer);
        this.handleDeepLinkIntent();

    }

    /**
     * Asks Firebase Dynamic Links to resolve a link from the current intent. onNewIntent calls
     * setIntent first, so this always sees the latest intent. Success results arrive
     * asynchronously, and failures are ignored.
     */
    private void handleDeepLinkIntent() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData data) {
                        // A null result means the intent carried no dynamic link, so the shared
                        // state is left untouched.
                        if (data == null) {
                            return;
                        }
                        MainTabActivity.deepLinkReceived = true;
                        MainTabActivity.deepLinkFlag = true;
                        // A fresh map replaces any earlier push parameters, so only this link's
                        // query values reach loadPageData.
                        MainTabActivity.this.pushParams = new HashMap<>();
                        MainTabActivity.this.pendingDeepLink = true;
                        Uri deepLink = data.getLink();
                        MainTabActivity.queryTimestamp = (System.currentTimeMillis() / 1000L);
                        // Every query parameter is copied into pushParams, and aid and aid_time
                        // are also persisted. For example, ?user_mode=2&aid=x stores aid "x",
                        // saves mode "2" and selects tab index 4.
                        for (String key : deepLink.getQueryParameterNames()) {
                            MainTabActivity.this.pushParams.put(key, deepLink.getQueryParameter(key));
                            if (key.equals("aid")) {
                                AppPreferences.Companion.getInstance().setAid(deepLink.getQueryParameter("aid"));
                            }
                            if (key.equals("aid_time")) {
                                AppPreferences.Companion.getInstance().setAidTime(deepLink.getQueryParameter("aid_time"));
                            }
                        }
                        MainTabActivity.lastQueryTime = System.currentTimeMillis();
                        // A non-empty user_mode selects tab 0 for "1" and tab 4 for any other
                        // value. Without one, mode "1" is saved and added to the map, but the
                        // current tab is not changed.
                        if (MainTabActivity.this.pushParams.get("user_mode") != null && !MainTabActivity.this.pushParams.get("user_mode").equals("")) {
                            saveUserMode(MainTabActivity.this.pushParams.get("user_mode"));
                            if (MainTabActivity.this.pushParams.get("user_mode").equals("1")) {
                                selectTabIndex(0);
                            } else {
                                selectTabIndex(4);
                            }
                        } else {
                            saveUserMode("1");
                            MainTabActivity.this.pushParams.put("user_mode", "1");
                        }

                        MainTabActivity.this.updateTabVisibility();

                        MainTabActivity.this.loadPageData();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Returns true as soon as any extra key other than _fbSourceApplicationHasBeenSet or profile
     * is found. Extras holding only those keys, or no extras at all, return false.
     */
    public boolean hasLaunchExtras() {
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                try {
                    if (!key.equals("_fbSourceApplicationHasBeenSet") && !key.equals("profile")) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Reads launch extras only when real ones exist. A google.message_id key marks a push, which
     * handlePushBundle(false) processes. Otherwise a next_type is kept for later tracking.
     */
    private void handleStartIntent() {
        if (hasLaunchExtras()) {
            this.firstTimeFlagValue = launchExtras.getBoolean("FirstTime");
            // handlePush
            if (launchExtras.containsKey("google.message_id")) {
                this.handlePushBundle(false);
            } else if (launchExtras.containsKey("next_type")) {
                this.nextType = launchExtras.getString("next_type");
            }
        }

    }

    /**
     * Tabs are added in order, so their indices run from 0 for A_TAB to 7 for H_TAB.
     * setCurrentTab(4) and getCurrentTab() == 2 rely on this order. The tags are also the keys
     * used by setCurrentTabByTag and getActivity.
     */
    private void setupTabs() {
        tabHost = getTabHost();
        tabHost.addTab(createTabSpec("A_TAB", R.string.part_time, R.drawable.transparent_bg, partJobsIntent));
        tabHost.addTab(createTabSpec("B_TAB", R.string.forum, R.drawable.transparent_bg, forumIntent));
        tabHost.addTab(createTabSpec("C_TAB", R.string.message, R.drawable.transparent_bg, contactIntent));
        tabHost.addTab(createTabSpec("D_TAB", R.string.setting, R.drawable.transparent_bg, settingIntent));
        tabHost.addTab(createTabSpec("E_TAB", R.string.setting, R.drawable.transparent_bg, postJobsIntent));
        tabHost.addTab(createTabSpec("F_TAB", R.string.setting, R.drawable.transparent_bg, contactCompIntent));
        tabHost.addTab(createTabSpec("G_TAB", R.string.setting, R.drawable.transparent_bg, employerSettingIntent));
        tabHost.addTab(createTabSpec("H_TAB", R.string.setting, R.drawable.transparent_bg, caseJobIntent));
    }

    /**
     * The tab field names don't match their ids (tabLayoutSetting is tab4, tabLayoutPartJobs is
     * tab1). onClick routes by id.
     */
    private void bindViews() {
        radioPartJobs = findViewById(R.id.radio1);
        radioForum = findViewById(R.id.radio2);
        radioContact = findViewById(R.id.radio3);
        radioSetting = findViewById(R.id.radio4);
        radioPostJobs = findViewById(R.id.radio5);
        radioEmployerSetting = findViewById(R.id.radio6);
        radioCaseJobs = findViewById(R.id.radio7);
        radioCaseJobView = findViewById(R.id.radio8);

        iconCaseJobView = findViewById(R.id.icon8);
        iconPartJobs = findViewById(R.id.icon1);
        iconForum = findViewById(R.id.icon2);
        iconContact = findViewById(R.id.icon3);
        iconSetting = findViewById(R.id.icon4);
        iconEmployerSetting = findViewById(R.id.icon6);
        iconPostJobs = findViewById(R.id.icon5);
        iconCaseJobs = findViewById(R.id.icon7);

        messageBadge = findViewById(R.id.badgeMessage);
        notifyBadge = findViewById(R.id.badegNotify);
        TextView badgeCaseJobs = findViewById(R.id.badgeCaseNumber);
        TextView badgeNotifyJobs = findViewById(R.id.badgeCaseNotify);
        TextView badgesCaseJob = findViewById(R.id.badgeCaseJob);

        tabLayoutSetting = findViewById(R.id.tab4);
        tabLayoutForum = findViewById(R.id.tab2);
        tabLayoutPostJobs = findViewById(R.id.tab5);
        tabLayoutPartJobs = findViewById(R.id.tab1);
        tabLayoutContact = findViewById(R.id.tab3);

        tabLayoutEmployerA = findViewById(R.id.tab1__);
        tabLayoutEmployerB = findViewById(R.id.tab2__);
        tabLayoutEmployerC = findViewById(R.id.tab3__);

        messageDot = findViewById(R.id.dotMessage);
        notifyDot = findViewById(R.id.dotNotify);
        contactDot = findViewById(R.id.contactDot);
        settingDot = findViewById(R.id.settingDot);

        bannerLayout = findViewById(R.id.bannerLayout);
        bannerText = findViewById(R.id.bannerText);
        bannerButton = findViewById(R.id.bannerButton);

        tipLayoutOne = findViewById(R.id.tipLayoutOne);
        tipTextOne = findViewById(R.id.tipTextOne);
        tipImageOne = findViewById(R.id.tipImageOne);

        tipLayoutTwo = findViewById(R.id.tipLayoutTwo);
        tipImageTwo = findViewById(R.id.tipImageTwo);
        tipTextTwo = findViewById(R.id.tipTextTwo);
    }

    /**
     * All eight radio buttons share this activity as their check listener. The footer layouts,
     * banner button and both tip layouts share it as their click listener.
     */
    private void setTabListeners() {
        radioPartJobs.setOnCheckedChangeListener(this);
        radioForum.setOnCheckedChangeListener(this);
        radioContact.setOnCheckedChangeListener(this);
        radioSetting.setOnCheckedChangeListener(this);
        radioPostJobs.setOnCheckedChangeListener(this);
        radioEmployerSetting.setOnCheckedChangeListener(this);
        radioCaseJobs.setOnCheckedChangeListener(this);
        radioCaseJobView.setOnCheckedChangeListener(this);

        tabLayoutSetting.setOnClickListener(this);
        tabLayoutForum.setOnClickListener(this);
        tabLayoutPostJobs.setOnClickListener(this);
        tabLayoutPartJobs.setOnClickListener(this);
        tabLayoutContact.setOnClickListener(this);

        tabLayoutEmployerA.setOnClickListener(this);
        tabLayoutEmployerB.setOnClickListener(this);
        tabLayoutEmployerC.setOnClickListener(this);

        bannerButton.setOnClickListener(this);

        tipLayoutOne.setOnClickListener(this);
        tipLayoutTwo.setOnClickListener(this);
    }

    /**
     * One filter carries the nine tab-routing actions for tabActionReceiver. popupReceiver is
     * registered separately for showPointTip.
     */
    private void registerTabReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PartJobList");
        filter.addAction("CaseJobViewPager");
        filter.addAction("ForumActivity");
        filter.addAction("ContactUser");
        filter.addAction("SettingUser");
        filter.addAction("PostJobList");
        filter.addAction("ContactComp");
        filter.addAction("SettingComp");
        filter.addAction("tabTips");
        BroadcastSender.getInstance(this).registerReceiver(this.tabActionReceiver, filter);
        BroadcastSender.getInstance(this).registerReceiver(this.popupReceiver, new IntentFilter("showPointTip"));
    }

    /**
     * Updates the footer for the current mode immediately, then dispatches on the action after 500
     * ms so that tabs created in onCreate exist before the switch. Each action maps to one radio
     * button; the ForumActivity and CaseJobViewPager actions first store their extras for the
     * target branch.
     */
    private final BroadcastReceiver tabActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            MainTabActivity.this.updateTabVisibility();
            MainTabActivity.this.uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (intent != null && intent.getAction().equals("a")) {
                        onCheckedChanged(radioPartJobs, true);
                    } else if (intent != null && intent.getAction().equals("c")) {
                        onCheckedChanged(radioContact, true);
                    } else if (intent != null && intent.getAction().equals("d")) {
                        onCheckedChanged(radioSetting, true);
                    } else if (intent != null && intent.getAction().equals("PartJobList")) {
                        onCheckedChanged(radioPartJobs, true);
                    } else if (intent != null && intent.getAction().equals("ForumActivity")) {
                        readForumIntent(intent);

                        onCheckedChanged(radioForum, true);
                    } else if (intent != null && intent.getAction().equals("ContactUser")) {
                        onCheckedChanged(radioContact, true);
                    } else if (intent != null && intent.getAction().equals("SettingUser")) {
                        onCheckedChanged(radioSetting, true);
                    } else if (intent != null && intent.getAction().equals("PostJobList")) {
                        onCheckedChanged(radioPostJobs, true);
                    } else if (intent != null && intent.getAction().equals("ContactComp")) {
                        onCheckedChanged(radioEmployerSetting, true);
                    } else if (intent != null && intent.getAction().equals("SettingComp")) {
                        onCheckedChanged(radioCaseJobs, true);
                    } else if (intent != null && intent.getAction().equals("CaseJobViewPager")) {
                        searchKeyword = intent.getStringExtra("keyword");
                        searchArea = intent.getStringExtra("area");
                        searchAddressNoLimit = intent.getStringExtra("is_address_no_limit");
                        onCheckedChanged(radioCaseJobView, true);
                    } else if (intent != null && intent.getAction().equals("tabTips") && intent.getExtras() != null) {
                        Bundle getBundle = intent.getExtras();
                        boolean openStatus = getBundle.getBoolean("openStatus", false);
                        String openPosition = getBundle.getString("position", "");
                        if(openStatus && !openPosition.isEmpty()){
                            showTipIfNew(getBundle.getString("text"), getBundle.getString("iconUrl"), getBundle.getString("position"));
                        }else{
                            dismissTips("");
                        }
                    }
                }
            }, 500);
        }
    };

    /**
     * Exceptions from unregistering are printed rather than thrown, so onDestroy continues to the
     * other receivers.
     */
    private void unregisterTabReceiver() {
        try {
            BroadcastSender.getInstance(this).unregisterReceiver(this.tabActionReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the forum extras until the radio2 branch of onCheckedChanged uses them.
     */
    private void readForumIntent(Intent intent) {
        this.channelId = intent.getStringExtra("channel_id");
        this.articleTitle = intent.getStringExtra("articleTitle");
        this.articleContent = intent.getStringExtra("content");
        this.forumView = intent.getStringExtra("forumIntentView");
        this.filterType = intent.getStringExtra("filter_type");
    }

    /**
     * Resets only the forum fields, despite the method's name. The case-job search fields are
     * cleared inside the radio8 branch instead.
     */
    private void clearSearchFields() {
        this.channelId = null;
        this.filterType = null;
        this.forumView = null;
        this.articleContent = null;
        this.articleTitle = null;
    }

    /**
     * setIntent must come first because handleDeepLinkIntent and onResume read getIntent(). New
     * extras are stored in pendingExtras because handlePushBundle(true) reads them from there.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        setIntent(newIntent);
        this.handleDeepLinkIntent();
        if (newIntent.getExtras() != null) {
            this.pendingExtras = newIntent.getExtras();
            handlePushBundle(true);
        }
    }

    /**
     * Central tab switch. It resets every icon and label, then the branch for the button's id
     * selects the tab by tag, plays that tab's icon and colours its label red. For example, radio8
     * shows H_TAB, hides the tips and forwards any stored search values.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.Companion session = AppPreferences.Companion;
        // While the announcement id is Suspension or Exile, every button except radio3 only shows
        // a toast, so the user stays on the contact tab.
        if ((session.getInstance().getAnnoId() == NoticeType.Suspension.getValue() || session.getInstance().getAnnoId() == NoticeType.Exile.getValue()) && buttonView.getId() != R.id.radio3) {
            this.showToast();
        } else {
            if (MainTabActivity.currentTabButton != null && MainTabActivity.currentTabButton != buttonView) {
                MainTabActivity.tabChanged = true;
            } else {
                MainTabActivity.tabChanged = false;
            }
            MainTabActivity.currentTabButton = buttonView;
            boolean needCenter;
            // Unchecked callbacks stop here, after currentTabButton and tabChanged have already
            // been updated.
            if (!isChecked) {
                return;
            }
            this.resetAnimation(this.iconPartJobs);
            this.resetAnimation(this.iconCaseJobView);
            this.resetAnimation(this.iconForum);
            this.resetAnimation(this.iconContact);
            this.resetAnimation(this.iconSetting);
            this.resetAnimation(this.iconEmployerSetting);
            this.resetAnimation(this.iconPostJobs);
            this.resetAnimation(this.iconCaseJobs);

            // The settings badge is refreshed on every switch. The radio4 branch also clears the
            // "new" state.
            if (AppUtils2.isSettingNewOrActive(this)) {
                this.notifyBadge.setVisibility(View.VISIBLE);
            } else {
                this.notifyBadge.setVisibility(View.GONE);
            }
            this.radioPartJobs.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioForum.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioContact.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioSetting.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioPostJobs.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioEmployerSetting.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioCaseJobs.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            this.radioCaseJobView.setTextColor(ContextCompat.getColor(this, R.color.text_normal));

            // A null button stops here after the reset, which leaves every label in the normal
            // colour.
            if (buttonView == null) {
                return;
            }
            switch (buttonView.getId()) {
                case R.id.radio1:
                    // Tapping A_TAB while it is already showing calls onFilterUpdated on the
                    // embedded PartJobList2 instead of only re-selecting it.
                    if (this.tabHost.getCurrentTabTag().equals("A_TAB")) {
                        ((PartJobList2) this.getCurrentActivity()).onFilterUpdated();
                    }
                    tabHost.setCurrentTabByTag("A_TAB"); // 换Tab的语句
                    this.iconPartJobs.playAnimation();
                    this.radioPartJobs.setTextColor(ContextCompat.getColor(this, R.color.red));

                    // The first-launch filter tracking only runs when currentTabActivity already
                    // holds a PartJobList2.
                    needCenter = this.firstTimeFlagValue;
                    if (needCenter) {
                        if (this.currentTabActivity != null && this.currentTabActivity instanceof PartJobList2) {
                            ((PartJobList2) this.currentTabActivity).trackFilterModeView();
                        }
                    }
                    break;
                case R.id.radio2:
                    tabHost.setCurrentTabByTag("B_TAB");
                    this.dismissTips("2");
                    this.iconForum.playAnimation();
                    this.radioForum.setTextColor(ContextCompat.getColor(this, R.color.red));
                    // Nothing is forwarded, and the forum fields are kept, unless forumView is set
                    // and the shown activity is a ForumActivity. For example, forumMainView with
                    // channel_id "5" and filter_type "hot" calls applyForumParams("5", "hot"),
                    // then the fields are cleared.
                    if (!AppUtils2.isNotBlank(this.forumView) || !(this.getLocalActivityManager().getCurrentActivity() instanceof ForumActivity)) {
                        break;
                    }
                    switch (this.forumView) {
                        case "forumPostView":
                            ((ForumActivity) this.getLocalActivityManager().getCurrentActivity()).navigateToPost(this.channelId, this.articleTitle, this.articleContent);
                            break;
                        case "forumMainView":
                            if (AppUtils2.isNotBlank(this.channelId) && AppUtils2.isNotBlank(this.filterType)) {
                                ((ForumActivity) this.getLocalActivityManager().getCurrentActivity()).applyForumParams(this.channelId, this.filterType);
                                break;
                            }
                            break;
                    }
                    this.clearSearchFields();
                    break;
                case R.id.radio3:
                    // Opening the contact tab marks contact status "no" before updateBadges
                    // refreshes the dots.
                    session.getInstance().setContact1Status("no");
                    this.updateBadges();
                    tabHost.setCurrentTabByTag("C_TAB");
                    this.iconContact.playAnimation();
                    this.radioContact.setTextColor(ContextCompat.getColor(this, R.color.red));
                    break;
                case R.id.radio4:
                    // Any exception in this branch is caught, so a failure here does not stop the
                    // code after the switch from running.
                    try {
                        tabHost.setCurrentTabByTag("D_TAB");
                        if (AppUtils2.isSettingNewOrActive(this)) {
                            this.notifyBadge.setVisibility(View.VISIBLE);
                            AppUtils2.disableSettingNew(this);
                        } else {
                            this.notifyBadge.setVisibility(View.GONE);
                        }
                        this.iconSetting.playAnimation();
                        this.radioSetting.setTextColor(ContextCompat.getColor(this, R.color.red));
                    } catch (Exception e) {
                        new StringBuilder().append("e:").append(e);
                    }
                    break;
                case R.id.radio5:
                    tabHost.setCurrentTabByTag("E_TAB");
                    this.iconPostJobs.playAnimation();
                    this.radioPostJobs.setTextColor(ContextCompat.getColor(this, R.color.red));
                    // E_TAB's embedded activity is cached here so that onResume and the
                    // first-launch register event can reach PostJobListMain.
                    this.currentTabActivity = this.getLocalActivityManager().getActivity("E_TAB");
                    if (this.firstTimeFlagValue) {
                        if (this.currentTabActivity != null && this.currentTabActivity instanceof PostJobListMain) {
                            ((PostJobListMain) this.currentTabActivity).logRegisterEvent(this.nextType);
                        }
                    }
                    break;
                case R.id.radio6:
                    // In user mode "1" this branch animates the contact icon and label, and in
                    // mode "2" the employer-setting ones. F_TAB is selected either way.
                    session.getInstance().setContact1StatusRetry("no");
                    this.updateBadges();
                    if (session.getInstance().getUserMode().equals("1")) {
                        this.iconContact.playAnimation();
                        this.radioContact.setTextColor(ContextCompat.getColor(this, R.color.red));
                    } else {
                        this.iconEmployerSetting.playAnimation();
                        this.radioEmployerSetting.setTextColor(ContextCompat.getColor(this, R.color.red));
                    }
                    tabHost.setCurrentTabByTag("F_TAB");
                    break;
                case R.id.radio7:
                    tabHost.setCurrentTabByTag("G_TAB");
                    this.iconCaseJobs.playAnimation();
                    this.radioCaseJobs.setTextColor(ContextCompat.getColor(this, R.color.red));
                    break;
                //工作列表
                case R.id.radio8:
                    this.dismissTips("1");
                    tabHost.setCurrentTabByTag("H_TAB");
                    this.iconCaseJobView.playAnimation();
                    this.radioCaseJobView.setTextColor(ContextCompat.getColor(this, R.color.red));
                    // Search values are forwarded only if at least one is non-blank and H_TAB's
                    // activity is a CaseJobViewPager. They are then nulled so a later tap doesn't
                    // resend them.
                    if ((AppUtils2.isNotBlank(this.searchKeyword) || AppUtils2.isNotBlank(this.searchArea) || AppUtils2.isNotBlank(this.searchAddressNoLimit)) && this.getLocalActivityManager().getCurrentActivity() instanceof CaseJobViewPager) {
                        ((CaseJobViewPager) this.getLocalActivityManager().getCurrentActivity()).setCaseInfo(this.searchKeyword, this.searchArea, this.searchAddressNoLimit);
                    }

                    this.searchKeyword = null;
                    this.searchArea = null;
                    this.searchAddressNoLimit = null;
                    break;
                default:
                    break;
            }


            // Re-selecting the same button skips the refresh. For example, the first radio1 call
            // in mode "1" matches the initial lastCheckedId, which is why onCreate calls
            // refreshUnreadCount separately.
            if (this.lastCheckedId != buttonView.getId()) {
                this.refreshUnreadCount();
                AppPreferences.Companion.getInstance().setTabFrist("true");
            }

            this.lastCheckedId = buttonView.getId();
        }
    }

    private void showToast() {
        ToastHelper.Holder.getInstance().showToastIfIdle(this, this.getString(R.string.account_suspend_1), true);
    }

    /**
     * Only ever shows the badge. Hiding it is left to onCheckedChanged and onResume.
     */
    public void showNotifyBadgeIfNeeded() {
        if (AppUtils2.isSettingNew(this)) {
            this.notifyBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the animation and rewinds it to frame 0, so the next playAnimation starts from the
     * beginning. A null icon is skipped.
     */
    private void resetAnimation(LottieAnimationView icon){
        if(icon != null) {
            icon.cancelAnimation();
            icon.setProgress(0);
        }
    }

    //刷新訊息未讀數
    public void refreshUnreadCount() {
        // Logged-out users get the message badge hidden. When logged in, a new task starts only if
        // none exists or the last one has FINISHED, so calls made while a task is running are
        // dropped.
        if (AppPreferences.Companion.getInstance().isLoggedIn()) {
            try {
                if (unreadTask == null || this.unreadTask.getStatus() == AsyncTask.Status.FINISHED) {
                    this.unreadTask = null;
                    this.unreadTask = new UnreadCountTask();
                    unreadTask.execute("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            this.messageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * onPostExecute reads the JSONObject field rather than its string argument. While that field
     * is null, nothing is updated.
     */
    public class UnreadCountTask extends AsyncTask<String, String, String> {

        private JSONObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.result != null) {
                try {
                    // When the field is set, not_read_num is stored through LogoutHelper and the
                    // message badge is recomputed.
                    String notReadNum = this.result.optString("not_read_num");
                    LogoutHelper helper = new LogoutHelper(MainTabActivity.this);
                    helper.setNotReadNum(notReadNum);
                    helper.setStatus("yes");
                    MainTabActivity.this.updateMessageBadge();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getCurrentTab() {
        return this.tabHost.getCurrentTab();
    }

    /**
     * Only indices 0 and 4 also run onCheckedChanged for the matching button. Other indices just
     * switch the TabHost.
     */
    public void selectTabIndex(int idx) {
        this.tabHost.setCurrentTab(idx);
        if (idx == 0) {
            onCheckedChanged(radioPartJobs, true);
        } else if (idx == 4) {
            onCheckedChanged(radioPostJobs, true);
        }

    }

    /**
     * Replaces the shared map and immediately hands it to DeepLinkHandler through loadPageData.
     */
    public void setPushParams(HashMap<String, String> pushParams) {
        this.pushParams = pushParams;
        this.loadPageData();
    }

    /**
     * Prefers the telephony device id, then Build.SERIAL, then DeviceIdHelper. For example, id "0"
     * with serial "ABC" returns "ABC", while id "0" with serial "unknown" falls back to
     * DeviceIdHelper.
     */
    public String getDeviceKey() {
        String deviceId = "0";
        // The telephony id is requested only when checkSelfPermission returns something other than
        // PERMISSION_GRANTED (0). Otherwise deviceId stays "0".
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != 0) {
            deviceId = this.getDeviceIdSafe();
        }

        String DEVICE_SERIAL = "";
        if (Build.VERSION.SDK_INT >= 9) {
            DEVICE_SERIAL = Build.SERIAL;
        }

        try {
            // A numeric zero such as "000" becomes "0". Non-numeric ids, or a null id, make
            // parseDouble throw, and the exception is ignored.
            if (Double.parseDouble(deviceId) == 0.0D) {
                deviceId = "0";
            }
        } catch (Exception ignored) {
        }

        if (deviceId != null && !deviceId.equals("0") && !deviceId.equals("unknown")) {
            DEVICE_SERIAL = deviceId;
        } else if (DEVICE_SERIAL == null || DEVICE_SERIAL.equals("0") || DEVICE_SERIAL.equals("unknown")) {
            DEVICE_SERIAL = this.getDeviceIdFallback();
        }

        return DEVICE_SERIAL;
    }

    /**
     * Uses footerHeight from layoutMeasurer, so it must run after that field is set. It subtracts
     * the footer from the root height to get the content area.
     */
    public void measureLayout() {
        MainTabActivity.contentWidth = this.findViewById(R.id.tabRoot).getWidth();
        MainTabActivity.contentHeight = this.findViewById(R.id.tabRoot).getHeight() - this.footerHeight;
    }

    /**
     * A SecurityException from TelephonyManager becomes "0", which getDeviceKey treats as missing.
     */
    private String getDeviceIdSafe() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService("phone");
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return "0";
        }
    }

    /**
     * Builds the click report from pushParams, so pushParams must already hold the bundle's
     * values. push_tag is added only when that key is present and push_type is non-empty. The
     * ApiRequest is constructed with the name push_click and the method patch.
     */
    private void reportPushClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("push_list_id", this.pushParams.get("push_list_id"));
        params.put("push_type", this.pushParams.get("push_type"));
        params.put("m_id", AppPreferences.Companion.getInstance().getMid());
        params.put("device_id", this.getDeviceKey());
        if (this.pushParams.containsKey("push_tag") && this.pushParams.get("push_type") != null && !this.pushParams.get("push_type").equals("")) {
            params.put("push_tag", this.pushParams.get("push_tag"));
        }

        new ApiRequest(this, params, "push_click", "patch");
    }

    /**
     * Applies a user_mode first so the footer matches before navigation. It then tags the map with
     * alreadyGo "0" and loads it. The caller's map is modified in place.
     */
    public void handlePushIntent(HashMap<String, String> pushParams) {
        if (pushParams.containsKey("user_mode")) {
            this.saveUserMode(pushParams.get("user_mode"));
            this.updateTabVisibility();
        }
        this.pushParams = pushParams;

        pushParams.put("alreadyGo", "0");
        try {
            this.setPushParams(pushParams);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty map is skipped, so DeepLinkHandler only sees parameters from a push, link or
     * setPushParams call.
     */
    protected void loadPageData() {
        if (this.pushParams.size() > 0) {
            new DeepLinkHandler().openDeepLinkMap(this, this.pushParams, true);
        }
    }

    /**
     * Extras waiting to be processed by handlePushBundle(true). They are set by onNewIntent and by
     * bannerReceiver, whose banner button later processes them.
     */
    private Bundle pendingExtras = null;

    /**
     * The flag selects pendingExtras (true) or launchExtras (false). Only bundles with a
     * target_page are processed: their values are copied into pushParams, the click is reported,
     * the ids are tracked, and the page is loaded.
     */
    private void handlePushBundle(boolean newIntent){
        Bundle bundle;
        if(newIntent){
            bundle = this.pendingExtras;
        }else{
            bundle = launchExtras;
        }
        if (bundle != null) {
            if (bundle.getString("target_page") != null) {
                if (bundle.containsKey("aid")) {
                    AppPreferences.Companion.getInstance().setAid(bundle.getString("aid"));
                }
                if (bundle.containsKey("aid_time")) {
                    AppPreferences.Companion.getInstance().setAidTime(bundle.getString("aid_time"));
                }
                pushParams = new HashMap<>();
                // Each extra is copied with getString. Values that aren't strings come back null,
                // and the try keeps one bad key from stopping the copy.
                for (String key : bundle.keySet()) {
                    try {
                        pushParams.put(key, bundle.getString(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                PublicActivity.trackedPushIds.put(pushParams.get("google.message_id"), "1");
                this.reportPushClick();

                // When the bundle has no user_mode, the stored mode is added, so DeepLinkHandler
                // always receives one.
                if (pushParams.containsKey("user_mode")) {
                    saveUserMode(pushParams.get("user_mode"));
                } else {
                    pushParams.put("user_mode", AppPreferences.Companion.getInstance().getUserMode());
                }
                if (bundle.getString("push_list_id") != null && !bundle.getString("push_list_id").equals("")) {
                    AppPreferences.Companion session = AppPreferences.Companion;
                    // The previous push list id is kept in savedPushId before the new one
                    // overwrites it.
                    if (!session.getInstance().getPushListId().equals("")) {
                        MainTabActivity.savedPushId = session.getInstance().getPushListId();
                    }
                    session.getInstance().setPushListId(bundle.getString("push_list_id"));
                    PublicActivity.pushListId = bundle.getString("push_list_id");
                }

                if (bundle.getString("job_id") != null && !bundle.getString("job_id").equals("")) {
                    PublicActivity.lastScreenName = bundle.getString("job_id");
                    AppPreferences.Companion.getInstance().setTrackJobId(bundle.getString("job_id"));
                }

                this.loadPageData();
                // The event_name extra is logged under two names by logEvent.
                this.logEvent(bundle.getString("event_name"));
                MainTabActivity.pushHandled = true;
                this.updateTabVisibility();
            }

        }
    }

    //判別重複Tips訊息
    private void showTipIfNew(String text, String imageUrl, String position){
        AppPreferences.Companion session = AppPreferences.Companion;
        String lastDate = session.getInstance().getTabTipsCloseDate();
        String today = this.todayDayOfMonth();
        if(!lastDate.equals(today)){
            showTipLayout(true, position, text, imageUrl);
        }else{
            showTipLayout(false, "", null, null);
        }
    }

    //取得現在日期
    private String todayDayOfMonth() {
        SimpleDateFormat year = new SimpleDateFormat("dd");
        return year.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Hides the tip and records today's day of the month. Because showTipLayout is called with
     * status false, both tip layouts end up hidden for any position.
     */
    public void dismissTips(String position) {
        this.showTipLayout(false, position, null, null);
        AppPreferences.Companion session = AppPreferences.Companion;
        session.getInstance().setTabTipsCloseDate(todayDayOfMonth());
    }

    /**
     * A tip is visible only when status is true and the text is non-empty. Position "1" uses tip
     * one, "2" uses tip two, and any other value hides both. The image is sized to the target
     * view's current width and height.
     */
    private void showTipLayout(boolean status,String position, String text, String imgSrc){
        int showTip = View.GONE;
        if(status && !text.isEmpty()){
            showTip = View.VISIBLE;
        }
        switch (position){
            case "2":
                tipLayoutOne.setVisibility(View.GONE);
                tipLayoutTwo.setVisibility(showTip);
                if(text != null) {
                    tipTextTwo.setText(text);
                }
                if(imgSrc != null) {
                    ImageLoader.Companion
                            .loadWithRequestOptions(
                                    this,
                                    imgSrc,
                                    tipImageTwo,
                                    new ImageOptions().withSize(tipImageTwo.getWidth(), tipImageTwo.getHeight())
                            );
                }
                break;
            case "1":
                tipLayoutOne.setVisibility(showTip);
                tipLayoutTwo.setVisibility(View.GONE);
                if(text != null) {
                    tipTextOne.setText(text);
                }
                if(imgSrc != null) {
                    ImageLoader.Companion
                            .loadWithRequestOptions(
                                    this,
                                    imgSrc,
                                    tipImageOne,
                                    new ImageOptions().withSize(tipImageOne.getWidth(), tipImageOne.getHeight())
                            );
                }
                break;
            default:
                tipLayoutOne.setVisibility(View.GONE);
                tipLayoutTwo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Recomputes the four dots from counts stored in AppPreferences. The contact dot also shows
     * when the company audit status is "4".
     */
    public void updateBadges() {

        AppPreferences.Companion session = AppPreferences.Companion;
        if (session.getInstance().getWorkerNotReadNum() > 0) {
            this.notifyDot.setVisibility(View.VISIBLE);
        } else {
            this.notifyDot.setVisibility(View.GONE);
        }
        if (session.getInstance().getHirerNotReadNum() > 0 || session.getInstance().getApplyNotReadNum() > 0) {
            this.messageDot.setVisibility(View.VISIBLE);
        } else {
            this.messageDot.setVisibility(View.GONE);
        }
        if (session.getInstance().getCompanyAuditStatus().equals("4") || session.getInstance().getUnReadCount() > 0) {
            this.contactDot.setVisibility(View.VISIBLE);
        } else {
            this.contactDot.setVisibility(View.GONE);
        }
        if (session.getInstance().getUnReadCount() > 0) {
            this.settingDot.setVisibility(View.VISIBLE);
        } else {
            this.settingDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.emptyHook();
    }

    private void emptyHook() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The extras are re-read because onNewIntent may have replaced the intent since onCreate.
        launchExtras = (Bundle) MainTabActivity.this.getIntent().getExtras();
        AppPreferences.Companion session = AppPreferences.Companion;
        // Each flag is consumed once. GoPostList switches to E_TAB when it isn't already showing,
        // and CurryPos applies only when it is. In both cases PostJobListMain's page 1 is
        // selected.
        if (session.getInstance().isGoPostList()) {
            session.getInstance().setGoPostList(false);
            if (this.tabHost.getCurrentTab() != 4) {
                MainTabActivity.this.startTab = 4;
                onCheckedChanged(radioPostJobs, true);
                this.currentTabActivity = this.getLocalActivityManager().getActivity("E_TAB");
                if (this.currentTabActivity != null && this.currentTabActivity instanceof PostJobListMain) {
                    ((PostJobListMain) MainTabActivity.this.currentTabActivity).selectPage(1);
                }
            }
        }

        if (session.getInstance().isCurryPos()) {
            session.getInstance().setCurryPos(false);
            if (this.tabHost.getCurrentTab() == 4) {
                this.currentTabActivity = this.getLocalActivityManager().getActivity("E_TAB");
                if (this.currentTabActivity != null && this.currentTabActivity instanceof PostJobListMain) {
                    ((PostJobListMain) MainTabActivity.this.currentTabActivity).selectPage(1);
                }
            }
        }
        this.updateBadges();
        if (AppUtils2.isSettingNewOrActive(this)) {
            this.notifyBadge.setVisibility(View.VISIBLE);
            AppUtils2.disableSettingNew(this);
        } else {
            this.notifyBadge.setVisibility(View.GONE);
        }
        if (new LogoutHelper(this).needsRefresh()) {
            this.refreshUnreadCount();
        }
        // Suspended or exiled accounts are forced into mode "1" and sent to C_TAB (index 2) after
        // 500 ms, unless that tab is already showing.
        if (session.getInstance().getAnnoId() == NoticeType.Suspension.getValue() || session.getInstance().getAnnoId() == NoticeType.Exile.getValue()) {
            this.saveUserMode("1");
            if (this.tabHost.getCurrentTab() != 2) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCheckedChanged(radioContact, true);
                    }
                }, 500);
            }
        }
    }


    @Override
    public void onStop() {
        // If super.onStop throws IllegalArgumentException, it is logged and super.onStop is called
        // a second time.
        try {
            super.onStop();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered in its own try block, so one failure does not skip the
        // others.
        super.onDestroy();
        this.unregisterTabReceiver();
        try {
            if (refreshReceiver != null) {
                BroadcastSender.getInstance(this).unregisterReceiver(this.refreshReceiver);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bannerReceiver != null) {
                BroadcastSender.getInstance(this).unregisterReceiver(this.bannerReceiver);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (popupReceiver != null) {
                BroadcastSender.getInstance(this).unregisterReceiver(this.popupReceiver);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            BroadcastSender.getInstance(this).unregisterReceiver(this.tabsPageReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created during construction, so it posts to the thread that builds the activity. The delayed
     * tab switches and bannerHider run there.
     */
    private Handler uiHandler = new Handler();
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            MainTabActivity.this.updateMessageBadge();
        }
    };

    public void showUnreadBadge() {
        this.messageBadge.setVisibility(View.VISIBLE);
    }

    public void hideUnreadBadge() {
        this.messageBadge.setVisibility(View.GONE);
    }

    /**
     * The badge is shown exactly when LogoutHelper.isLoggedOut() returns true.
     */
    public void updateMessageBadge() {
        if (new LogoutHelper(this).isLoggedOut()) {
            this.messageBadge.setVisibility(View.VISIBLE);
        } else {
            this.messageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null if DeviceIdHelper throws.
     */
    public String getDeviceIdFallback() {
        String deviceId = null;
        try {
            DeviceIdHelper idHelper = new DeviceIdHelper();
            deviceId = DeviceIdHelper.getDeviceId(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1__:
                this.onCheckedChanged(radioPostJobs, true);
                break;

            case R.id.tab2__:
                this.onCheckedChanged(radioEmployerSetting, true);
                break;

            case R.id.tab3__:
                this.onCheckedChanged(radioCaseJobs, true);
                break;

            case R.id.tab1:
                this.onCheckedChanged(radioPartJobs, true);
                break;
            case R.id.tab2:
                // Tapping tab2 logs a caselist_view screen event before opening H_TAB.
                this.logScreenView("caselist_view", "任務列表頁");
                this.onCheckedChanged(radioCaseJobView, true);
                break;
            case R.id.tab3:
                this.onCheckedChanged(radioForum, true);
                break;
            case R.id.tab4:
                this.onCheckedChanged(radioContact, true);
                break;
            case R.id.tab5:
                this.onCheckedChanged(radioSetting, true);
                break;
            // The banner button processes the extras stored by bannerReceiver. It then hides the
            // banner and clears bannerVisible, so the pending bannerHider does nothing.
            case R.id.bannerButton:
                handlePushBundle(true);
                bannerAnimator.animateSlideLeft(false, bannerLayout, this);
                bannerLayout.setVisibility(View.GONE);
                MainTabActivity.bannerVisible = false;
                break;
            case R.id.tipLayoutOne:
                this.onCheckedChanged(radioCaseJobView, true);
                this.dismissTips("1");
                break;
            case R.id.tipLayoutTwo:
                this.onCheckedChanged(radioForum, true);
                this.dismissTips("2");
                break;
        }
    }

    private BroadcastReceiver popupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Parses popup_bold_keywords as a JSON array when it is present and non-empty.
            // Malformed JSON is caught, and no snackbar is shown. headerHeight is 0 if
            // layoutMeasurer hasn't run yet.
            if (intent != null && intent.getExtras() != null) {
                try {
                    JSONArray boldArr = new JSONArray();
                    if (intent.getExtras().getString("popup_bold_keywords") != null && intent.getExtras().getString("popup_bold_keywords").length() > 0) {
                        boldArr = new JSONArray(intent.getExtras().getString("popup_bold_keywords"));
                    }

                    PointPopup point = new PointPopup();
                    point.showSnackbar(MainTabActivity.this.findViewById(R.id.tabRoot), MainTabActivity.this, intent.getExtras().getString("popup_title"), intent.getExtras().getString("popup_btn_text"), intent.getExtras().getBoolean("popup_btn_display_status"), intent.getExtras().getString("popup_btn_action_link"), boldArr, MainTabActivity.this.headerHeight);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };


    /**
     * The tabsPage values "1" to "4" select part jobs, forum, contact and settings. Any other
     * value is ignored.
     */
    private BroadcastReceiver tabsPageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras.containsKey("tabsPage")) {
                if (extras.getString("tabsPage").equals("1")) {
                    onCheckedChanged(radioPartJobs, true);
                } else if (extras.getString("tabsPage").equals("2")) {
                    onCheckedChanged(radioForum, true);
                } else if (extras.getString("tabsPage").equals("3")) {
                    onCheckedChanged(radioContact, true);
                } else if (extras.getString("tabsPage").equals("4")) {
                    onCheckedChanged(radioSetting, true);
                }

            }
        }
    };

    private ViewAnimator bannerAnimator = new ViewAnimator();

    /**
     * Keeps the extras for the banner button, shows the body text with a slide-in, and schedules
     * bannerHider to run 5000 ms later.
     */
    private BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainTabActivity.this.pendingExtras = intent.getExtras();
            MainTabActivity.this.updateBadges();
            bannerVisible = true;
            MainTabActivity.this.bannerText.setText("" + intent.getExtras().getString("body"));
            bannerAnimator.animateSlideLeft(true, bannerLayout, MainTabActivity.this);
            bannerLayout.setVisibility(View.VISIBLE);

            MainTabActivity.this.uiHandler.postDelayed(MainTabActivity.this.bannerHider, 5000L);
        }
    };

    /**
     * Hides the banner only if it is still visible. bannerShown is set to false only on this path.
     */
    private Runnable bannerHider = new Runnable() {
        public void run() {
            if (MainTabActivity.bannerVisible) {
                MainTabActivity.bannerVisible = false;
                MainTabActivity.bannerShown = false;
                bannerAnimator.animateSlideLeft(false, bannerLayout, MainTabActivity.this);
                bannerLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Logs the same empty-bundle event twice. For example, job_apply is logged as
     * android_job_apply and as job_apply.
     */
    public void logEvent(String eventName) {
        // Setup
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.analyticsHelper = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();

        // Log Firebase
        this.analytics.logEvent("android_" + eventName, bundle);

        this.analyticsHelper.logEvent(eventName, bundle);
    }

    /**
     * Logs one event with a screen_name parameter and no android_ prefix.
     */
    private void logScreenView(String eventName, String screenName) {
        // Setup
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.analyticsHelper = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        this.analytics.logEvent(eventName, bundle);
    }

    /**
     * "post" selects radioSetting (D_TAB), and any other type selects radioCaseJobs (G_TAB). The
     * footer is then refreshed for the stored mode.
     */
    public void selectTabByType(String type) {
        if (type.equals("post")) {
            this.onCheckedChanged(radioSetting, true);
        } else {
            this.onCheckedChanged(radioCaseJobs, true);
        }
        this.updateTabVisibility();
    }

    /**
     * The tag becomes the key for setCurrentTabByTag and getActivity. The label and drawable form
     * the indicator, and the intent is the embedded activity's content.
     */
    private TabHost.TabSpec createTabSpec(String name,int nameResId, int drawableId, Intent targetIntent){
        return tabHost.newTabSpec(name)
                .setIndicator(
                        this.getString(nameResId),
                        ContextCompat.getDrawable(this,drawableId)
                ).setContent(targetIntent);
    }

    private void saveUserMode(String mode){
        AppPreferences
            .Companion
            .getInstance()
            .setUserMode(this, mode);
    }

    /**
     * Mode "2" shows the three employer layouts and hides the five others, and mode "1" does the
     * reverse. Any other stored value leaves visibility unchanged.
     */
    public void updateTabVisibility() {
        AppPreferences.Companion session = AppPreferences.Companion;
        if (session.getInstance().getUserMode().equals("2")) {
            tabLayoutEmployerA.setVisibility(View.VISIBLE);
            tabLayoutEmployerB.setVisibility(View.VISIBLE);
            tabLayoutEmployerC.setVisibility(View.VISIBLE);
            tabLayoutPartJobs.setVisibility(View.GONE);
            tabLayoutForum.setVisibility(View.GONE);
            tabLayoutContact.setVisibility(View.GONE);
            tabLayoutSetting.setVisibility(View.GONE);
            tabLayoutPostJobs.setVisibility(View.GONE);
        } else if (session.getInstance().getUserMode().equals("1")) {
            tabLayoutPartJobs.setVisibility(View.VISIBLE);
            tabLayoutForum.setVisibility(View.VISIBLE);
            tabLayoutContact.setVisibility(View.VISIBLE);
            tabLayoutSetting.setVisibility(View.VISIBLE);
            tabLayoutPostJobs.setVisibility(View.VISIBLE);
            tabLayoutEmployerA.setVisibility(View.GONE);
            tabLayoutEmployerB.setVisibility(View.GONE);
            tabLayoutEmployerC.setVisibility(View.GONE);
        }
    }
}
