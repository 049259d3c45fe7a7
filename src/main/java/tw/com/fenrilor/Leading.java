/*
 * Splash screen that runs once per launch. It clears the shared static flags held in
 * PublicActivity, records device and version details, rewrites several launch-time preferences,
 * looks up the advertising ID on a background thread and logs any deep-link data. It then either
 * asks for READ_PHONE_STATE or goes straight to scheduleNextScreen; when the permission answer
 * comes back, onRequestPermissionsResult shortens delayMs and schedules as well. After that delay
 * LaunchTask opens Follow2 or MainTabActivity, forwarding the launch extras when they carry a push
 * or deep-link payload, and finishes this screen.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import unnamed.AppUtils2;
import unnamed.AppPreferences;
import unnamed.LaunchScheduler;

public class Leading
        extends PublicActivity {

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * LaunchTask runs on the UI thread.
     */
    public Handler handler;
    public LocationManager locationManager2;
    /**
     * Wait in milliseconds before LaunchTask runs: 2000 when no permission prompt is needed, 500
     * once the prompt has been answered.
     */
    public long delayMs;

    public boolean deepLink;
    /**
     * Holds the launching intent's extras after onCreate and may then be null; LaunchTask adds
     * "isFcm" before forwarding it.
     */
    public Bundle pendingExtras;

    @Override public void onConnectionFailed(ConnectionResult result) {}

    @Override
    public void onLocationChanged(Location location) {
        // Stores the fix through AppUtils2 and then unsubscribes, so only the first update after
        // registration is used.
        AppUtils2.setLocation(location);
        if (locationManager2 != null) {
            locationManager2.removeUpdates(this);
        }
    }

    @Override public void onProviderDisabled(String provider) {}

    @Override public void onProviderEnabled(String provider) {}

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {}

    public Leading() {
        handler = new Handler();
        delayMs = 2000;
        deepLink = false;
        pendingExtras = new Bundle();
    }

    /**
     * Posts LaunchTask after delayMs and also hands the activity to LaunchScheduler; called from
     * onCreate when no prompt is needed, otherwise from onRequestPermissionsResult.
     */
    public final void scheduleNextScreen() {
        Date localTime = new Date();
        long startTime = localTime.getTime();
        handler.postDelayed(new LaunchTask(), delayMs);
        LaunchScheduler.schedule(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOrCreateDeviceId();

        // Static fields outlive activity instances in the same process, so they are cleared here
        // to keep a relaunch from inheriting the previous session's state.
        PublicActivity.finishOnResume = false;
        PublicActivity.isExiting = false;
        PublicActivity.isReturning = false;
        PublicActivity.isPendingRefresh = false;
        PublicActivity.isLoaded = false;
        PublicActivity.isRefreshing = false;
        getVersionCodeString();
        getVersionNameString();
        getDeviceModel();
        loadOsCodeName();
        setContentView(R.layout.leading);

        boolean ebn = true;
        // Both banner pass flags are forced to true and both banner ad ids to 0 on every launch.
        putBooleanPref("banner", "LeadingPass_company", Boolean.valueOf(ebn));
        putBooleanPref("banner", "LeadingPass_part", Boolean.valueOf(ebn));
        putIntPref("banner", "ad_id_company", 0);
        putIntPref("banner", "ad_id_part", 0);

        trackPushIfPending();

        // 每次開 App 清除打工狀態旗標
        AppPreferences.Companion.getLazyInstance().setPostjob(false);

        applyDefaultWindowStyle();

        // Location preferences are reset to "false", "0" and "0" on each launch.
        putStringPref("public", "islatlng", "false");
        putStringPref("public", "lat", "0");
        putStringPref("public", "lng", "0");
        // getAdvertisingIdInfo blocks and must not be called on the main thread, so the lookup
        // runs on its own thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    AdvertisingIdClient.Info infoClient = null;
                    // Failures leave infoClient null; the outer catch handles the result
                    try {
                        infoClient = AdvertisingIdClient.getAdvertisingIdInfo(Leading.this);
                    } catch (IOException e) {
                    } catch (GooglePlayServicesRepairableException e) {
                    } catch (GooglePlayServicesNotAvailableException e) {
                    }
                    String id = infoClient.getId();
                    // The ID is stored only when the user has not limited ad tracking; otherwise
                    // the saved value is left as it was.
                    if (!infoClient.isLimitAdTrackingEnabled()) {
                        AppPreferences.Companion.getLazyInstance().setGoogleAdId(id);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }).start();
        // View sizes are 0 before the first layout pass, so they are read 300 ms later; the width
        // goes to scrollPosition and the height to refreshCount.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LinearLayout rlt = findViewById(R.id.maincontent);
                PublicActivity.scrollPosition = rlt.getWidth();
                PublicActivity.refreshCount = rlt.getHeight();
            }
        }, 300);

        try {
            // Hashes each signing certificate of the named package with SHA and shows the Base64
            // text in a long toast; if the package is not installed, NameNotFoundException is
            // caught and no toast appears.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.you.name", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyval2 = new String(Base64.encode(md.digest(), 0));
                Toast.makeText(
                        this,
                        "My FB Key is \n" + keyval2,
                        Toast.LENGTH_LONG).show();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.toString();

        } catch (NoSuchAlgorithmException e) {
            e.toString();

        } catch (Exception e) {
            e.toString();
        }

        // Runs 100 ms before the 300 ms task above and reads the same view's width into
        // screenWidth.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                View rlt = findViewById(R.id.maincontent);
                PublicActivity.screenWidth = rlt.getWidth();
            }
        }, 200);

        // Deep-link test logging
        try {
            // getData() is null for a plain launch, so the stored value is then "Leading:null".
            Uri deepLinkUri = getIntent().getData();
            putStringPref("testK", "test1", "Leading:" + deepLinkUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PublicActivity.pushListId = "";
        // Replaces the empty Bundle from the constructor; getExtras() returns null when the intent
        // carries no extras.
        pendingExtras = getIntent().getExtras();
        putStringPref("testK", "test4", "Leading extras:" + pendingExtras);

        // Sets "push1" to "1" only when it is missing or empty, so an existing value survives
        // relaunches.
        if (getPref("loginData", "push1") == null
                || getPref("loginData", "push1").equals("")) {
            putStringPref("loginData", "push1", "1");
        }

        // Push token registration is skipped entirely when there is no network.
        if (isNetworkConnected()) {
            registerPushToken();
        }

        // A null unreadMode stays null; any other value is reset to "0".
        if (PublicActivity.unreadMode != null) {
            PublicActivity.unreadMode = "0";
        }

        putStringPref("alert", "login_collect", "true");

        putStringPref("loginData", "old_mid", getMemberId());

        // Only READ_PHONE_STATE is checked. If it is missing, request code 1 is sent and
        // navigation waits for the answer; otherwise the next screen is scheduled at once with the
        // 2000 ms delay.
        List<String> permissionsNeeded = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE")
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add("android.permission.READ_PHONE_STATE");
        }

        if (permissionsNeeded.size() != 0) {
            String[] permissions = new String[permissionsNeeded.size()];
            int i = 0;
            for (String perm : permissionsNeeded) {
                permissions[i] = perm;
                i++;
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            scheduleNextScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Navigation is scheduled whether or not the permission was granted. For example,
        // answering the prompt brings LaunchTask 0.5 s later instead of 2 s.
        delayMs = 500;
        scheduleNextScreen();
    }

    /**
     * Chooses the next screen after the delay, running on the main thread through handler.
     */
    public class LaunchTask implements Runnable {
        public void run() {
            // Only auto-jump when no dialog is showing and activity isn't finishing
            if (AppUtils2.hasShownDialog || isFinishing()) {
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            // While the "showa" flag is still set, show the Follow screen once; otherwise go to MainTab
            if (getPref("follow", "showa") != null
                    && !getPref("follow", "showa").equals("no")) {
                // Writing "no" first makes this branch run only once. A null "showa" counts as
                // already shown and goes straight to MainTabActivity.
                putStringPref("follow", "showa", "no");
                intent.setClass(Leading.this, Follow2.class);
                if (hasLaunchExtras() && getIntent() != null && getIntent().getExtras() != null
                        && getIntent().getExtras().containsKey("target_page")) {
                    // Extras are forwarded to Follow2 only when they contain "target_page"; the
                    // static MainTabActivity.pushHandled flag is set at the same time.
                    pendingExtras.putBoolean("isFcm", true);
                    MainTabActivity.pushHandled = true;
                    intent.putExtras(pendingExtras);
                }
            } else {
                intent.setClass(Leading.this, MainTabActivity.class);
                bundle.putBoolean("isDeepLink", deepLink);

                // Example: extras holding "hasDeeplink" but no "target_page" are still forwarded.
                // The null check on pendingExtras keeps a launch without extras from throwing
                // here.
                boolean shouldForwardPayload =
                        (pendingExtras != null && pendingExtras.containsKey("hasDeeplink"))
                                || (hasLaunchExtras() && getIntent() != null
                                && getIntent().getExtras() != null
                                && getIntent().getExtras().containsKey("target_page"));
                if (shouldForwardPayload) {
                    pendingExtras.putBoolean("isFcm", true);
                    MainTabActivity.pushHandled = true;
                    intent.putExtras(pendingExtras);
                }
            }

            // Finishing takes the splash off the back stack, so Back from the next screen does not
            // return here; transition 13 is applied right after.
            startActivity(intent);
            finish();
            applyTransition(13);
        }
    }
}
