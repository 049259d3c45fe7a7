/*
 * Asks the server for the app's status and stores what it returns, and copies the view model's
 * basic-info lists into preferences and files. sendAppCheck builds a request from device, version
 * and push-token values. On success the reply is kept in response, handleResponse copies its
 * fields into AppPreferences and activity prefs and may open a screen or dialog chosen by the
 * announcement id, and then the handler dismisses the progress indicator. Both constructors call
 * observeBasicInfo, which subscribes to the view model's LiveData on the activity's lifecycle.
 * reload asks the view model to load basic info again and then re-sends the check.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.lorvinix.model.data.callApiResult.other.BasicInfoModel;
import tw.com.lorvinix.view.confirm.Confirm;
import tw.com.fenrilor.Arrest;
import tw.com.fenrilor.MainTabActivity;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.TermsUpdate;
import tw.com.fenrilor.overSixteenActivity.PleaseOverSixteen;

public class AppConfigPresenter {
    /**
     * getValue() resolves the instance through Koin on first use, and the same instance then
     * serves both the observer and disposeViewModel.
     */
    public Lazy<AppInfoViewModel> viewModel = KoinJavaComponent.inject(AppInfoViewModel.class); // 使用LazyInjection进行注入
    /**
     * An empty value means no filtering; "case_type" or "radio" makes the basic-info observer pass
     * that list's JSON to filterCallback.
     */
    public String filterType = "";
    public Gson gson = new Gson();
    public PublicActivity activity;
    /**
     * startAppCheck sets this; while it is null, success and error replies reach no caller.
     */
    public ApiCallback listener;
    public FilterCallback filterCallback;
    /**
     * When non-null, handleResponse calls updateBadges on it after the unread counts have been
     * stored.
     */
    public MainTabActivity mainTab;
    /**
     * Holds the last successful check_app reply; handleResponse reads this field instead of taking
     * a parameter, so setResponse must run before it.
     */
    public JSONObject response;

    /**
     * Used when a screen needs one basic-info list back: the observer registered here sends
     * case_type or job_type JSON to callback, depending on type.
     */
    public AppConfigPresenter(PublicActivity publicActivity, FilterCallback callback, String type) {
        this.activity = publicActivity;
        this.filterCallback = callback;
        this.filterType = type;
        observeBasicInfo();
    }

    /**
     * Without a callback, filterType stays empty, so the observer only persists data.
     */
    public AppConfigPresenter(PublicActivity publicActivity) {
        this.activity = publicActivity;

        observeBasicInfo();
    }

    /**
     * The fresh basic-info result arrives through the observer registered at construction, not
     * through this call.
     */
    public void reload() {
        disposeViewModel();
        sendAppCheck();
    }

    /**
     * Null or empty lists give "" instead of Gson's "null" or "[]", so the observer can skip them;
     * a two-item list gives a two-element JSON array.
     */
    public final <T> String toJsonList(List<T> list) {
        if (list != null && list.size() > 0) {
            return gson.toJson(list);
        }
        return ""; // 返回空字符串
    }

    // 統一處理 Map 轉 JSON
    public final <T, K> String toJsonMap(Map<T, K> map) {
        // Uses the same rule as toJsonList: a null or empty map gives "", which observeBasicInfo
        // treats as nothing to store.
        if (map != null && map.size() > 0) {
            return gson.toJson(map); // 將 Map 轉換為 JSON 字符串
        }
        return ""; // 返回空字符串
    }

    /**
     * Sends a GET "check_app" request with push token, app version name and code, device model, OS
     * code name and last seen notice id. loadOsCodeName is called before getOsCodeName is read for
     * os_version.
     */
    public void sendAppCheck() {
        final HashMap<String, String> map = new HashMap<String, String>();

        map.put("push_token", activity.getPref("client_set", "gcmRegId"));
        activity.loadOsCodeName();
        map.put("app_version", activity.getVersionNameString());
        map.put("app_vercode", activity.getVersionCodeString());
        map.put("device_model", activity.getDeviceModel());
        map.put("os_version", activity.getOsCodeName());
        //最後所見到的訊息
        map.put("notice_id", AppPreferences.Companion.getInstance().getLastNoticeId());

        // On success the order is store reply, process it, then message the handler; on error only
        // the listener is told and no preference changes.
        new ApiRequest(activity, map, "check_app", "get", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject callBackResponse) {
                setResponse(callBackResponse);
                handleResponse();
                // Message 0 goes through the handler, so dismissProgress runs on the handler's
                // looper after handleResponse has returned.
                getHandler().sendEmptyMessage(0);
            }

            @Override
            public void onError(JSONObject resp) {
                // The listener is optional here, so an error with no listener is dropped.
                if (getListener() != null) {
                    getListener().onError(resp);
                }
            }
        });

    }

    /**
     * Registers callBack before sending so it sees both success, before processing, and errors; it
     * stays set for later reload calls too.
     */
    public void startAppCheck(ApiCallback callBack) {
        listener = callBack;
        sendAppCheck();
    }

    /**
     * Asks the view model to load basic info; the result reaches the observer set up in
     * observeBasicInfo.
     */
    public void disposeViewModel() {
        if (viewModel != null) {
            viewModel.getValue().loadBasicInfo();
        }
    }

    /**
     * The return value exists only for chaining; the caller ignores it.
     */
    private JSONObject setResponse(JSONObject response) {
        this.response = response;

        return response;
    }

    /**
     * The listener hears the raw reply first, whatever its status. Processing happens only for
     * status_code 200 and reads the first object of the data array. Missing ints and booleans read
     * as 0 and false through opt calls, and missing strings as "".
     */
    public final void handleResponse() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (listener != null) {
            listener.onSuccess(response);
        }

        // optInt gives 0 for a missing status_code, so such a reply is skipped like any non-200
        // status.
        if (response != null && response.optInt("status_code") == 200) {
            JSONArray dataArray = response.optJSONArray("data"); // 获取 "data" 数组
            JSONObject data = dataArray.optJSONObject(0); // 获取数组第一个对象

            // The draft count changes only when the key is present, so an absent key keeps the
            // stored count.
            if (data.has("job_draft_count")) {
                AppPreferences.Companion.getInstance().setPostCount(data.optInt("job_draft_count"));
            }
            PublicActivity.isRefreshing = true;

            // isNull is true for both a missing key and a JSON null, so the stored photo is kept
            // in either case.
            if (!data.isNull("photo_link")) {
                AppPreferences.Companion.getInstance().setPhoto(data.optString("photo_link"));
            }

            boolean forced = data.optBoolean("forced");
            boolean updated = data.optBoolean("updated");
            final String coop_link = data.optString("coop_link");
            AppPreferences.Companion.getInstance().setCoopLink(coop_link);
            String description = data.optString("description");
            String sub_title = data.optString("sub_title");
            int annoId = 0;
            JSONObject annoInfo = null;

            // anno_id comes from anno_info when that object carries it, otherwise from the top
            // level; for example {"anno_info":{"anno_id":6}} gives 6, and no anno_id anywhere
            // gives 0, which opens nothing.
            if (data.has("anno_info")) {
                annoInfo = data.optJSONObject("anno_info");

                if (annoInfo != null && annoInfo.has("anno_id")) {
                    annoId = annoInfo.optInt("anno_id");
                } else {
                    annoId = data.optInt("anno_id");
                }
            } else {
                annoId = data.optInt("anno_id");
            }

            // Stored before the switch, so even 0 overwrites the previous id.
            AppPreferences.Companion.getInstance().setAnnoId(annoId);

            // Chooses a destination by id: 9 opens Confirm, 6 TermsUpdate, 7 PleaseOverSixteen, 3
            // and 4 Arrest, 2 a dialog; any other value does nothing.
            switch (annoId) {
                case 0:
                    break;
                case 9:
                    // The static isGo flag limits Confirm to one opening while it stays true, and
                    // transition must already be true.
                    if (PublicActivity.transition && !PublicActivity.isGo) {
                        PublicActivity.isGo = true;
                        PublicActivity.transition = true;
                        intent.setClass(activity, Confirm.class);
                        bundle.putInt("type", annoId);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.applyTransition(1);
                    }
                    break;
                case 6:
                    if (PublicActivity.transition) {
                        PublicActivity.transition = true;

                        // Checks the context's string form for "TermsUpdate" so the terms screen
                        // is not opened on top of itself.
                        if (!activity.getContext().toString().contains("TermsUpdate")) {
                            intent.setClass(activity, TermsUpdate.class);
                            bundle.putInt("mode", annoId);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.applyTransition(23);
                        }
                    }

                    break;
                case 7:
                    // Opens on every reply with id 7 and passes the raw anno_info JSON as the
                    // intentAnnoInfo extra when it is present.
                    intent.setClass(activity, PleaseOverSixteen.class);

                    if (annoInfo != null) {
                        intent.putExtra("intentAnnoInfo", annoInfo.toString());
                    }

                    activity.startActivity(intent);
                    activity.applyTransition(23);
                    break;
                case 3:
                case 4:
                    // isRestarting is shared static state: once cases 3, 4 or 2 set it, later
                    // replies open neither screen until it is reset.
                    if (!PublicActivity.isRestarting) {
                        PublicActivity.isRestarting = true;
                        intent.setClass(activity, Arrest.class);
                        bundle.putInt("mode", annoId);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.applyTransition(23);
                    }
                    break;
                case 2:
                    //如果登入需要手機認證
                    if (!PublicActivity.isRestarting && !activity.getCurrentScreenName().contains("PhoneCheck")) {
                        // Set before the dialog is shown so that a later reply does not show it
                        // again.
                        PublicActivity.isRestarting = true;
                        DialogUtils.showBirdDialog(activity);
                    }

                    break;
            }

            // Push-setting slots "1" to "5" are copied to login values gcm_1 to gcm_5, and a
            // missing slot stores "".
            JSONObject pushObject = data.optJSONObject("push_setting");
            AppPreferences.Companion.getInstance().setLoginValue("gcm_1", pushObject.optString("1"));
            AppPreferences.Companion.getInstance().setLoginValue("gcm_2", pushObject.optString("2"));
            AppPreferences.Companion.getInstance().setLoginValue("gcm_3", pushObject.optString("3"));
            AppPreferences.Companion.getInstance().setLoginValue("gcm_4", pushObject.optString("4"));
            AppPreferences.Companion.getInstance().setLoginValue("gcm_5", pushObject.optString("5"));
            // Both unread counts default to 0 when their keys are absent.
            AppPreferences.Companion.getInstance().setWorkerNotReadNum(data.optInt("worker_not_read_num"));
            AppPreferences.Companion.getInstance().setHirerNotReadNum(data.optInt("hirer_not_read_num"));
            AppPreferences.Companion.getInstance().setSlackNotificationVersion(data.optString("slack_expect_notification_version"));

            if (data.has("is_id_number_exists")) {
                AppPreferences.Companion.getInstance().setIdNumberExists(data.optBoolean("is_id_number_exists"));
            }

            if (data.has("medal")) {
                AppPreferences.Companion.getInstance().setMedalObject(String.valueOf(data.optJSONObject("medal")));
            }

            if (data.has("un_read_notice_info")) {
                JSONObject unReadNoticeInfoObject = data.optJSONObject("un_read_notice_info");

                // Defaults to 0, so an un_read_notice_info block without un_read_count clears the
                // stored count.
                int unReadCount = 0;
                if (unReadNoticeInfoObject.has("un_read_count")) {
                    unReadCount = unReadNoticeInfoObject.optInt("un_read_count");
                }
                AppPreferences.Companion.getInstance().setUnReadCount(unReadCount);
            }

            AppPreferences.Companion.getInstance().setInterviewHelpCloseTime2(data.optBoolean("is_approve_resume_address"));

            if (data.has("company_audit_status")) {
                // The audit status goes both to the static pendingMessage and to the "dot" prefs.
                PublicActivity.pendingMessage = data.optString("company_audit_status");
                activity.putStringPref("dot", "company_audit_status", data.optString("company_audit_status"));
            }

            if (mainTab != null) {
                mainTab.updateBadges();
            }

            activity.putStringPref("mobile", "verify_status", data.optString("mobile_verify_status"));

            // Joins the ids with commas, so ["12","34"] becomes "12,34" and an empty array gives
            // "".
            JSONArray collectIds = data.optJSONArray("collect_jobs");
            String picGet = "";

            for (int i = 0; i < collectIds.length(); i++) {
                if (i == 0) {
                    picGet = picGet + collectIds.optString(i);
                } else {
                    picGet = picGet + "," + collectIds.optString(i);
                }
            }

            // The joined string is stored on the activity only when user mode is "1".
            if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                activity.setCollectId(picGet);
            }

            // Apply records are joined with commas in the same way as collect_jobs.
            JSONArray applyIds = data.optJSONArray("apply_records");
            String picApply = "";

            for (int i = 0; i < applyIds.length(); i++) {
                if (i == 0) {
                    picApply = picApply + applyIds.optString(i);
                } else {
                    picApply = picApply + "," + applyIds.optString(i);
                }
            }

            if (AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                activity.setActiveId(picApply);
            }

            // DialogHelper.flag_one lets the update dialog appear at most once while it stays
            // true; a forced update shows it even without a network connection.
            if (updated && (!DialogHelper.flag_one)) {
                if (activity.isNetworkConnected() || forced) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle(activity.getPageTitle());
                    builder.setSubTitle(sub_title);
                    builder.setDescription(description);
                    builder.setForced(forced);
                    DialogHelper.checkAppVersion(activity, builder);
                    DialogHelper.flag_one = true;
                }
            }

            // is_active is read from push_setting, not from data, and an empty value saves
            // nothing.
            String isActive = pushObject.optString("is_active");

            if (!isActive.equals("")) {
                AppUtils2.saveActive(activity.getContext(), isActive);

                // getParent() is cast to MainTabActivity; a null or other parent throws, the
                // exception is caught and printed, and only the badge step is skipped.
                try {
                    ((MainTabActivity) activity.getParent()).showNotifyBadgeIfNeeded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty or missing company_id leaves the stored id unchanged.
            if (data.optString("company_id") != null && (!data.optString("company_id").equals(""))) {
                AppPreferences.Companion.getInstance().setCompanyId(data.optString("company_id"));
            }

            if (data.has("is_cost_exposure")) {
                AppPreferences.Companion.getInstance().setCostExposure(data.optBoolean("is_cost_exposure", false));
            }

            // Becomes true if job_subscription holds any of the eight fields below. It is written
            // on every successful reply, so a reply without them stores false.
            boolean hsaRecord = false;

            // 訂閱條件
            if (data.has("job_subscription")) {
                // Each present field is stored under its own short key in the "subscription"
                // prefs, and absent fields keep their earlier values.
                JSONObject jobSubscriptionObject = data.optJSONObject("job_subscription");

                if (jobSubscriptionObject.has("tags")) {
                    activity.putStringPref("subscription", "cf", jobSubscriptionObject.optString("tags"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("distance")) {
                    activity.putStringPref("subscription", "scope", jobSubscriptionObject.optString("distance"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("area")) {
                    activity.putStringPref("subscription", "cd", jobSubscriptionObject.optString("area"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("work_shift")) {
                    activity.putStringPref("subscription", "an", jobSubscriptionObject.optString("work_shift"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("job_updated")) {
                    activity.putStringPref("subscription", "al", jobSubscriptionObject.optString("job_updated"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("keyword")) {
                    activity.putStringPref("subscription", "ad", jobSubscriptionObject.optString("keyword"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("salary")) {
                    activity.putStringPref("subscription", "ak", jobSubscriptionObject.optString("salary"));
                    hsaRecord = true;
                }

                if (jobSubscriptionObject.has("job_type")) {
                    activity.putStringPref("subscription", "ab", jobSubscriptionObject.optString("job_type"));
                    hsaRecord = true;
                }
            }

            activity.putBooleanPref("subscription", "hsaRecord", hsaRecord);

            // 任務更新版號
            if (data.has("task_version")) {
                activity.putStringPref("subscription", "task_version", data.optString("task_version"));
            }

            if (data.has("job_subscription_title")) {
                activity.putStringPref("subscription", "job_subscription_title", data.optString("job_subscription_title"));
            }

            if (data.has("job_subscription_btn_title")) {
                activity.putStringPref("subscription", "job_subscription_btn_title", data.optString("job_subscription_btn_title"));
            }

            if (data.has("job_subscription_title_2")) {
                activity.putStringPref("subscription", "job_subscription_title_2", data.optString("job_subscription_title_2"));
            }

            // 按鈕文字
            if (data.has("job_subscription_btn_title_2")) {
                activity.putStringPref("subscription", "job_subscription_btn_title_2", data.optString("job_subscription_btn_title_2"));
            }

            if (data.has("AppText")) {
                // A tabTip is broadcast as a "tabTips" intent with openStatus true plus the tip
                // text, icon link and position, only in user mode "1"; caseCreateTip's tip goes to
                // the subscription prefs.
                JSONObject app_text = data.optJSONObject("AppText");

                if (app_text.has("tabTip") && AppPreferences.Companion.getInstance().getUserMode().equals("1")) {
                    Intent tabTip = new Intent("tabTips");
                    Bundle tabbunble = new Bundle();

                    tabbunble.putBoolean("openStatus", true);
                    tabbunble.putString("text", app_text.optJSONObject("tabTip").optString("tip"));
                    tabbunble.putString("iconUrl", app_text.optJSONObject("tabTip").optString("iconLink"));
                    tabbunble.putString("position", app_text.optJSONObject("tabTip").optString("position"));

                    tabTip.putExtras(tabbunble);

                    BroadcastSender.getInstance(activity).sendBroadcast(tabTip);
                }

                if (app_text.has("caseCreateTip")) {

                    if (app_text.optJSONObject("caseCreateTip").has("tip")) {
                        activity.putStringPref("subscription", "caseCreateTip", app_text.optJSONObject("caseCreateTip").optString("tip"));
                    }
                }

            }

        }

    }

    /**
     * Registers one observer per construction, tied to the activity's lifecycle, and each
     * non-empty emission uses only the first BasicInfoModel. Without an activity it does nothing.
     */
    public final void observeBasicInfo() {

        if (activity == null || viewModel == null) {
            return;
        }

        viewModel.getValue().getBasicInfoLiveData().observe(activity, new Observer<List<BasicInfoModel>>() {
            @Override
            public void onChanged(List<BasicInfoModel> basicInfoModels) {

                if (basicInfoModels != null && basicInfoModels.size() > 0) {
                    PublicActivity.isLoaded = true;

                    BasicInfoModel model = basicInfoModels.get(0);

                    // Lists go through toJsonList, which returns "" when empty, while the
                    // remaining fields are serialized by Gson directly.
                    String res = gson.toJson(model.getCurrent_version());
                    String area = gson.toJson(model.getArea());
                    String work_shift = toJsonList(model.getWork_shift());
                    String salary = toJsonList(model.getSalary());
                    String distance = toJsonList(model.getDistance());
                    String job_updated = toJsonList(model.getJob_updated());
                    String tag = toJsonList(model.getTag());
                    String job_type = toJsonList(model.getJob_type());
                    String case_type = toJsonList(model.getCase_type());
                    String case_time = toJsonList(model.getCase_work_time_type());
                    String job_tag = toJsonList(model.getJob_tag());
                    String channel = toJsonList(model.getChannel());
                    String resumeReport = toJsonList(model.getResumeReportMenu());
                    String jobReport = toJsonList(model.getJobReportMenu());
                    String swearWord = toJsonList(model.getSwearWord());
                    String experienceContent = toJsonMap(model.getExperienceContentExample());
                    String topTipBar = gson.toJson(model.getTopTipBar());
                    String popupCommonTemplate = gson.toJson(model.getPopupCommonTemplate());
                    String industry = gson.toJson(model.getIndustry());
                    String staffs = gson.toJson(model.getStaffs());

                    // filterCallback receives the JSON before anything is persisted, and any other
                    // filterType delivers nothing.
                    if (!filterType.equals("") && filterCallback != null) {
                        if (filterType.equals("case_type")) {
                            filterCallback.onFilterData(case_type);
                        } else if (filterType.equals("radio")) {
                            filterCallback.onFilterData(job_type);
                        }
                    }

                    // Each non-empty list is saved both as a preference and as a "<name>1.json"
                    // file; for example work_shift goes to the work_shift prefs and
                    // work_shift1.json. A value of "" or "[]" leaves the previous copy in place.
                    if (!res.equals("") && !res.equals("[]")) {
                        activity.putStringPref("version", "version", res);
                        activity.writeFile("version1.json", res);
                    }

                    if (!area.equals("") && !area.equals("[]")) {
                        activity.putStringPref("area", "area", area);
                        activity.writeFile("area1.json", area);
                    }

                    if (!work_shift.equals("") && !work_shift.equals("[]")) {
                        activity.putStringPref("work_shift", "work_shift", work_shift);
                        activity.writeFile("work_shift1.json", work_shift);
                    }

                    if (!salary.equals("") && !salary.equals("[]")) {
                        activity.putStringPref("salary", "salary", salary);
                        activity.writeFile("salary1.json", salary);
                    }

                    if (!distance.equals("") && !distance.equals("[]")) {
                        activity.putStringPref("distance", "distance", distance);
                        activity.writeFile("distance1.json", distance);
                    }

                    if (!job_updated.equals("") && !job_updated.equals("[]")) {
                        // Preference name, key and file name use the spelling job_updataed, and
                        // any reader must use the same string.
                        activity.putStringPref("job_updataed", "job_updataed", job_updated);
                        activity.writeFile("job_updataed1.json", job_updated);
                    }

                    if (!tag.equals("") && !tag.equals("[]")) {
                        activity.putStringPref("tag", "tag", tag);
                        activity.writeFile("tag1.json", tag);
                    }

                    if (!job_type.equals("") && !job_type.equals("[]")) {
                        activity.putStringPref("job_type", "job_type", job_type);
                        activity.writeFile("job_type1.json", job_type);
                    }

                    if (!case_type.equals("") && !case_type.equals("[]")) {
                        activity.putStringPref("case_type", "case_type", case_type);
                        activity.writeFile("case_type1.json", case_type);
                    }

                    if (!case_time.equals("") && !case_time.equals("[]")) {
                        activity.putStringPref("case_time", "case_time", case_time);
                        activity.writeFile("case_time1.json", case_time);
                    }

                    if (!job_tag.equals("") && !job_tag.equals("[]")) {
                        activity.putStringPref("job_tag", "job_tag", job_tag);
                        activity.writeFile("job_tag1.json", job_tag);
                    }

                    if (!channel.equals("") && !channel.equals("[]")) {
                        activity.putStringPref("channel", "channel", channel);
                        activity.writeFile("channel1.json", channel);
                    }

                    // The report menus and swear words are kept only in preferences, with no file
                    // copy.
                    if (!resumeReport.equals("") && !resumeReport.equals("[]")) {
                        activity.putStringPref("resumeReport", "resumeReport", resumeReport);
                    }

                    if (!jobReport.equals("") && !jobReport.equals("[]")) {
                        activity.putStringPref("jobReport", "jobReport", jobReport);
                    }

                    if (!swearWord.equals("") && !swearWord.equals("[]")) {
                        activity.putStringPref("swearWord", "swearWord", swearWord);
                    }

                    // The map and the Gson-serialized objects are compared only with "", not "[]".
                    if (!experienceContent.equals("")) {
                        activity.putStringPref("experienceContent", "experienceContent", experienceContent);
                    }

                    if (!popupCommonTemplate.equals("")) {
                        activity.putStringPref("popupCommonTemplate", "popupCommonTemplate", popupCommonTemplate);
                    }

                    if (!industry.equals("")) {
                        activity.putStringPref("industry", "industry", industry);
                        activity.writeFile("industry1.json", industry);
                    }

                    if (!staffs.equals("")) {
                        activity.putStringPref("staffs", "staffs", staffs);
                        activity.writeFile("staffs1.json", staffs);
                    }

                    // topTipBar is checked with isNotBlank instead of an equality test.
                    if (AppUtils2.isNotBlank(topTipBar)) {
                        activity.putStringPref("topTipBar", "topTipBar", topTipBar);
                    }
                }
            }
        });
    }

    /**
     * The anonymous API callback reads the listener through this getter, so it sees any callback
     * set after the request started.
     */
    private ApiCallback getListener() {
        return this.listener;
    }

    private Handler getHandler() {
        return this.handler;
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * presenter; any message, whatever its what value, dismisses the progress indicator.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            activity.dismissProgress();
        }
    };
}
