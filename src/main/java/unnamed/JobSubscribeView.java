/*
 * Shows a prompt that saves the current job search filter as a subscription. loadFromJson copies
 * eight filter values into public fields. updateVisibility hides the prompt when those values are
 * all blank or already equal the values stored under the "subscription" preferences. A click on
 * the primary button runs submit, which sends the fields to "job_subscribe", and responseHandler
 * takes the result. On success it writes the same eight values to the preference keys that
 * matchesSubscription compares against, so the next updateVisibility hides the prompt. Views are
 * bound only by the two constructors that take a View, and every method that touches a view
 * depends on that.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.lorvinix.view.login.Login;
import tw.com.fenrilor.PublicActivity;

public class JobSubscribeView implements View.OnClickListener, DialogResultListener {

    public Button primaryButton;
    public Button secondaryButton;
    public TextView titleView;
    public ProgressBar progressBar;

    public SubscriptionCallback callback;

    public PublicActivity activity;
    public View rootView;
    /**
     * Set to true by initTexts, so it is true only on instances built with a View.
     */
    public boolean initialized = false;

    /**
     * The eight filter values. Each is read from a filter key and stored under the same preference
     * key; for example, tags uses "cf" and area uses "cd".
     */
    public String tags;
    public String distance;
    public String area;
    public String workShift;
    public String jobUpdated;
    public String keyword;
    public String salary;
    public String jobType;

    /**
     * Only ever set to true, on a successful response; nothing here clears it.
     */
    public boolean saved;

    /**
     * Binds no views, so rootView and the buttons stay null. Only methods that do not touch views,
     * such as loadFromJson, isFormEmpty and matchesSubscription, can be used on such an instance.
     */
    public JobSubscribeView(PublicActivity mainActivity) {
        activity = mainActivity;
    }

    public JobSubscribeView(PublicActivity mainActivity, View view) {
        activity = mainActivity;
        bindViews(view);
        initTexts();
        primaryButton.setOnClickListener(this);
        this.rootView = view;
    }

    /**
     * Same as the two-argument form, but it also keeps a callback that responseHandler and
     * resetRunnable notify after a successful save.
     */
    public JobSubscribeView(PublicActivity mainActivity, View view, SubscriptionCallback c) {
        activity = mainActivity;
        callback = c;
        bindViews(view);
        initTexts();
        primaryButton.setOnClickListener(this);
        this.rootView = view;

    }

    /**
     * True only when all eight fields are non-null and each equals the string stored under its
     * subscription preference key. A null field returns false even if the stored value is also
     * missing. For example, area "A" with "cd" stored as "A" passes the first check, but a
     * differing salary still returns false.
     */
    public boolean matchesSubscription() {
        if (area != null && area.equals(activity.getPref("subscription","cd"))) {
            if (workShift != null && workShift.equals(activity.getPref("subscription","an"))) {
                if (tags != null && tags.equals(activity.getPref("subscription","cf"))) {
                    if (distance != null && distance.equals(activity.getPref("subscription","scope"))) {
                        if (jobUpdated != null && jobUpdated.equals(activity.getPref("subscription","al"))) {
                            if (keyword != null && keyword.equals(activity.getPref("subscription","ad"))) {
                                if (salary != null && salary.equals(activity.getPref("subscription","ak"))) {
                                    if (jobType != null && jobType.equals(activity.getPref("subscription","ab"))) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when each of the eight fields is null or empty; a single non-empty value, such as
     * keyword "x", makes it false.
     */
    public boolean isFormEmpty() {
        return (tags == null || tags.equals("")) &&
                (distance == null || distance.equals("")) &&
                (area == null || area.equals("")) &&
                (workShift == null || workShift.equals("")) &&
                (jobUpdated == null || jobUpdated.equals("")) &&
                (keyword == null || keyword.equals("")) &&
                (salary == null || salary.equals("")) &&
                (jobType == null || jobType.equals(""));
    }

    private void bindViews(View view) {
        primaryButton = view.findViewById(R.id.primaryButton);
        titleView = view.findViewById(R.id.titleView);
        secondaryButton = view.findViewById(R.id.secondaryButton);
        progressBar = view.findViewById(R.id.progressBar);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Replaces the layout's title and both button labels with the texts from AppPreferences. An
     * empty preference text leaves the layout's own text in place.
     */
    private void initTexts() {
        initialized = true;

        if (!AppPreferences.Companion.getInstance().getJobSubscriptionTitle().equals("")) {
            titleView.setText(AppPreferences.Companion.getInstance().getJobSubscriptionTitle());
        }

        if (!AppPreferences.Companion.getInstance().getJobSubscriptionBtnTitle().equals("")) {
            primaryButton.setText(AppPreferences.Companion.getInstance().getJobSubscriptionBtnTitle());
            secondaryButton.setText(AppPreferences.Companion.getInstance().getJobSubscriptionBtnTitle());
        }
    }

    /**
     * Each key is read in its own try, so a failing key keeps that field's previous value while
     * the others still load. A null filter leaves every field unchanged.
     */
    public void loadFromJson(SearchFilterManager filter) {
        if (filter != null) {
            try {
                tags = filter.getValueByKey("cf");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                distance =filter.getValueByKey("scope");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                area = filter.getValueByKey("cd");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                workShift = filter.getValueByKey("an");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                jobUpdated = filter.getValueByKey("al");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                keyword = filter.getValueByKey("ad");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                salary = filter.getValueByKey("ak");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                jobType = filter.getValueByKey("ab");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Hides the prompt when there is nothing to subscribe to or the filter already equals the
     * saved subscription, and shows it otherwise.
     */
    public void updateVisibility() {
        if (isFormEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            if (matchesSubscription()) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Logged-out users are sent to the Login screen instead of submitting. When
        // checkPushSetting("gcm_5") returns true, nothing is submitted here; onToggleResult is the
        // other caller of submit and submits whatever its flag is.
        if (activity.isLoggedIn()) {
            if (!activity.checkPushSetting("gcm_5")) {
                submit();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, Login.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onToggleResult(boolean enabled) {
        submit();
    }

    @Override
    public void onStateResult(int state) {

    }

    @Override
    public void onTextResult(String confirmCode) {

    }

    /**
     * Swaps the button for the progress bar, then sends the eight fields to "job_subscribe". The
     * HTTP method is "patch" once the "hsaRecord" preference is true, which responseHandler sets
     * after the first success, and "post" before that.
     */
    private void submit() {
        primaryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> args = new HashMap<>();
        args.put("tags", tags);
        args.put("distance", distance);
        args.put("area", area);
        args.put("work_shift", workShift);
        args.put("job_updated", jobUpdated);
        args.put("keyword", keyword);
        args.put("salary", salary);
        args.put("job_type", jobType);

        new ApiRequest(
                activity,
                args,
                "job_subscribe",
                activity.getBooleanPref("subscription", "hsaRecord") ? "patch" : "post",
                new ApiCallback() {
                    // Both outcomes are posted to responseHandler as codes 0 and 99, so the view
                    // changes run on the thread whose looper that Handler was created with.
                    @Override
                    public void onSuccess(JSONObject jResp) {
                        responseHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(JSONObject Error) {
                        responseHandler.sendEmptyMessage(99);
                    }
                });
    }

    /**
     * Handles the submit result by message code; codes other than 0 and 99 are ignored.
     */
    public Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The flag is read before it is written below, so the toast appears only when
                    // an existing subscription is updated, not on the first save.
                    if (activity.getBooleanPref("subscription", "hsaRecord")) {
                        ToastHelper.getInstance().showCenteredMessage(activity, "訂閱已更新");
                    }

                    activity.putBooleanPref("subscription", "hsaRecord", true);
                    // Stores the submitted values under the keys matchesSubscription reads, so the
                    // same filter now counts as subscribed.
                    activity.putStringPref("subscription", "cf", tags);
                    activity.putStringPref("subscription", "scope", distance);
                    activity.putStringPref("subscription", "cd", area);
                    activity.putStringPref("subscription", "an", workShift);
                    activity.putStringPref("subscription", "al", jobUpdated);
                    activity.putStringPref("subscription", "ad", keyword);
                    activity.putStringPref("subscription", "ak", salary);
                    activity.putStringPref("subscription", "ab", jobType);

                    progressBar.setVisibility(View.GONE);
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.VISIBLE);
                    saved = true;

                    // After 2000 ms, resetRunnable restores the buttons and hides the prompt. The
                    // callback is notified now and again from that runnable, so it runs twice per
                    // successful save.
                    delayHandler.postDelayed(resetRunnable, 2000);
                    try {
                        if (callback != null) {
                            callback.onSubscriptionChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 99:
                    // On error the primary button comes back so the user can retry, and the stored
                    // subscription stays unchanged.
                    progressBar.setVisibility(View.GONE);
                    primaryButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public Handler delayHandler = new Handler();
    /**
     * Runs once, 2 s after each success. It notifies the callback, puts the primary button back,
     * and hides the confirmation button and the whole prompt.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onSubscriptionChanged();
            }

            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            rootView.setVisibility(View.GONE);
        }
    };
}
