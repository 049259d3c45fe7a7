/*
 * Gives the app one shared, typed view of its stored settings, where each property or method reads
 * or writes one key in a named SharedPrefs group. Most user and session values live in the
 * "loginData" group, through the getLoginValue and setLoginValue helpers; other groups hold
 * client, device, photo and page state. isLoggedIn and hasCompanyId are derived from stored
 * strings rather than stored themselves. clearSession resets the session values in many groups at
 * once, and it reuses the same setters and helpers that the rest of the class uses.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AppPreferences {

    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds AppPreferences only once, even when several
         * threads ask for it first at the same time, so every caller shares a single object.
         */
        val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPreferences()
        }

        val instance: AppPreferences
            get() = lazyInstance
    }

    /**
     * An empty mid is one of the two things that make isLoggedIn false, and clearSession writes an
     * empty mid for that reason.
     */
    var mid: String
        get() = getLoginValue("mid", "")
        set(value) {
            setLoginValue("mid", value)
        }
    /**
     * Nothing in this class writes loginKey, and clearSession leaves it as it is; logging out
     * still works because the cleared mid alone makes isLoggedIn false.
     */
    val loginKey: String
        get() = getLoginValue("loginKey", "")
    /**
     * The string "0" stands for no company: it is the read default, clearSession writes it, and
     * hasCompanyId compares against it.
     */
    var companyId: String
        get() = getLoginValue("company_id", "0")
        set(value) {
            setLoginValue("company_id", value)
        }
    var companyName: String
        get() = getLoginValue("company_name")
        set(value) {
            setLoginValue("company_name", value)
        }
    var medalObject: String
        get() = getLoginValue("medal_object")
        set(value) {
            setLoginValue("medal_object", value)
        }
    var pushListId: String
        get() = getLoginValue("push_list_id", "")
        set(value) {
            setLoginValue("push_list_id", value)
        }
    var lastNoticeId: String
        get() = getLoginValue("lastNoticeId")
        set(value) {
            setLoginValue("lastNoticeId", value)
        }
    /**
     * The getter reads "loginData" directly with getInt2, and the setter goes through the Int
     * overload of setLoginValue, so both sides use the same group and key.
     */
    var workerNotReadNum: Int
        get() = SharedPrefs.instance.getInt2("loginData", "worker_not_read_num")
        set(value) {
            setLoginValue("worker_not_read_num", value)
        }
    var slackNotificationVersion: String
        get() = getLoginValue("slack_notification_version")
        set(value) {
            setLoginValue("slack_notification_version", value)
        }
    var hirerNotReadNum: Int
        get() = SharedPrefs.instance.getInt2("loginData", "hirer_not_read_num")
        set(value) {
            setLoginValue("hirer_not_read_num", value)
        }
    /**
     * Both values must be non-empty; for example, mid "A1" with an empty loginKey still gives
     * false.
     */
    val isLoggedIn: Boolean
        get() = mid != "" && loginKey != ""
    var unReadCount: Int
        get() = SharedPrefs.instance.getInt2("loginData", "un_read_count")
        set(value) {
            setLoginValue("un_read_count", value)
        }

    /**
     * This flag is kept in "clientInfo" rather than "loginData", but clearSession still sets it
     * back to false.
     */
    var isIdNumberExists: Boolean
        get() = SharedPrefs.instance.getBoolean2("clientInfo", "is_id_number_exists")
        set(value) {
            SharedPrefs.instance.putBoolean2("clientInfo", "is_id_number_exists", value)
        }

    /**
     * No default is passed here, so a missing key gives whatever getString2 returns for it.
     */
    fun getLoginValue(type: String): String {
        return SharedPrefs.instance.getString2("loginData", type)
    }

    /**
     * The caller's default is used when the key is absent; for example, mid and pushListId pass
     * "", while companyId passes "0".
     */
    fun getLoginValue(
        type: String,
        defaultValue: String
    ): String {
        return SharedPrefs.instance.getStringOrDefault("loginData", type, defaultValue)
    }
    /**
     * These three overloads are chosen by the static type of value, so
     * setLoginValue("un_read_count", 3) reaches putInt2 and a String reaches putString2, all in
     * "loginData".
     */
    fun setLoginValue(type: String, value: String) {
        SharedPrefs.instance.putString2("loginData", type, value)
    }

    fun setLoginValue(type: String, value: Int) {
        SharedPrefs.instance.putInt2("loginData", type, value)
    }

    fun setLoginValue(type: String, value: Boolean) {
        SharedPrefs.instance.putBoolean2("loginData", type, value)
    }

    //region client
    var tabTipsCloseDate: String
        get() = SharedPrefs.instance.getString2("client", "tabTipsCloseDate")
        set(value) {
            SharedPrefs.instance.putString2("client", "tabTipsCloseDate", value)
        }
    /**
     * This and the next property are read-only here and come from the "subscription" group.
     */
    val jobSubscriptionTitle: String
        get() = SharedPrefs.instance.getString2(
            "subscription",
            "job_subscription_title"
        )
    val jobSubscriptionBtnTitle: String
        get() = SharedPrefs.instance.getString2(
            "subscription",
            "job_subscription_btn_title"
        )
    var annoId: Int
        get() = SharedPrefs.instance.getInt2("clientInfo", "annoId")
        set(value) {
            SharedPrefs.instance.putInt2("clientInfo", "annoId", value)
        }
    var isPointTipsHide: Boolean
        get() = SharedPrefs.instance.getBoolean2("client", "pointTipsHide")
        set(value) {
            SharedPrefs.instance.putBoolean2("client", "pointTipsHide", value)
        }
    /**
     * Although it sits with the client values, it is stored in "loginData" through the login
     * helpers.
     */
    var bannerVerifyShow: String
        get() = getLoginValue("BannerVerifyShow")
        set(value) {
            setLoginValue("BannerVerifyShow", value)
        }
    var coopLink: String
        get() = SharedPrefs.instance.getString2("client", "coopLink")
        set(value) {
            SharedPrefs.instance.putString2("client", "coopLink", value)
        }

    var androidId: String
        get() = getLoginValue("androidId")
        set(value) {
            setLoginValue("androidId", value)
        }

    /**
     * When no mode has been stored, the mode reads as "1".
     */
    val userMode: String
        get() = getLoginValue("user_mode", "1")

    /**
     * A null context skips only the Firebase Analytics user property "UserMode"; the mode is still
     * saved locally, so the two can differ if no context was given.
     */
    fun setUserMode(context: Context?, mode: String) {
        context?.let {
            FirebaseAnalytics.getInstance(it).setUserProperty("UserMode", mode)
        }
        setLoginValue("user_mode", mode)
    }

    val forumName: String
        get() = getLoginValue("forumName")
    fun setTabFrist(status: String) {
        SharedPrefs.instance.putString2("tab", "frist", status)
    }

    /**
     * It is read with getBoolean2 on "loginData" and written through the Boolean overload of
     * setLoginValue, so both use the same key.
     */
    var isCostExposure: Boolean
        get() = SharedPrefs.instance.getBoolean2("loginData", "isCostExposure")
        set(value) {
            setLoginValue("isCostExposure", value)
        }

    val forumHeadPhoto: String
        get() = getLoginValue("forumHeadPhoto")
    //endregion

    //region "active"
    var isPostjob: Boolean
        get() = SharedPrefs.instance.getBoolean2("active", "postjob")
        set(value) {
            SharedPrefs.instance.putBoolean2("active", "postjob", value)
        }
    //endregion

    var collectJob: String
        get() = SharedPrefs.instance.getString2("history", "collectJob")
        set(value) {
            SharedPrefs.instance.putString2("history", "collectJob", value)
        }
    var gcmRegId: String
        get() = SharedPrefs.instance.getString2("client_set", "gcmRegId")
        set(value) {
            SharedPrefs.instance.putString2("client_set", "gcmRegId", value)
        }

    var imei: String
        get() = SharedPrefs.instance.getString2("loginData", "imei")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "imei", value)
        }
    var mail: String
        get() = SharedPrefs.instance.getString2("loginData", "mail")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "mail", value)
        }
    var mobile: String
        get() = SharedPrefs.instance.getString2("loginData", "mobile")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "mobile", value)
        }
    var name: String
        get() = SharedPrefs.instance.getString2("loginData", "name")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "name", value)
        }
    var photo: String
        get() = SharedPrefs.instance.getString2("loginData", "photo")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "photo", value)
        }
    var photoFb: String
        get() = SharedPrefs.instance.getString2("loginData", "photo_fb")
        set(value) {
            SharedPrefs.instance.putString2("loginData", "photo_fb", value)
        }
    /**
     * The temporary photo uses its own group "loginData_tmp" under the key "photo", so it never
     * overwrites the photo in "loginData".
     */
    var tmpPhoto: String
        get() = SharedPrefs.instance.getString2("loginData_tmp", "photo")
        set(value) {
            SharedPrefs.instance.putString2("loginData_tmp", "photo", value)
        }
    var isCurryPos: Boolean
        get() = SharedPrefs.instance.getBoolean2("pageChange", "curryPos")
        set(value) {
            SharedPrefs.instance.putBoolean2("pageChange", "curryPos", value)
        }
    var isGoPostList: Boolean
        get() = SharedPrefs.instance.getBoolean2("pageChange", "goPostList")
        set(value) {
            SharedPrefs.instance.putBoolean2("pageChange", "goPostList", value)
        }
    var osVersion: String
        get() = SharedPrefs.instance.getString2("clientInfo", "osVersion")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "osVersion", value)
        }

    var appVercode: String
        get() = SharedPrefs.instance.getString2("clientInfo", "appVercode")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "appVercode", value)
        }
    var aid: String
        get() = SharedPrefs.instance.getString2("clientInfo", "aid")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "aid", value)
        }
    var aidTime: String
        get() = SharedPrefs.instance.getString2("clientInfo", "aid_time")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "aid_time", value)
        }
    var googleAdId: String
        get() = SharedPrefs.instance.getString2("clientInfo", "googleAdId")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "googleAdId", value)
        }
    var deviceModel: String
        get() = SharedPrefs.instance.getString2("clientInfo", "deviceModel")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "deviceModel", value)
        }
    var appVersion: String
        get() = SharedPrefs.instance.getString2("clientInfo", "appVersion")
        set(value) {
            SharedPrefs.instance.putString2("clientInfo", "appVersion", value)
        }
    var isInterviewHelpCloseTime2: Boolean
        get() = SharedPrefs.instance.getBoolean2("clientInfo", "interviewHelpCloseTime2")
        set(value) {
            SharedPrefs.instance.putBoolean2("clientInfo", "interviewHelpCloseTime2", value)
        }
    /**
     * The key is "path" plus pos, so pos "2" gives "path2"; resetPhotos clears only slots 1 to 3,
     * so any other pos keeps its value.
     */
    fun setPhotoPath(pos: String, path: String) {
        SharedPrefs.instance.putString2("photo", "path" + pos, path)
    }

    fun getPhotoPath(pos: String): String {
        return SharedPrefs.instance.getString2("photo", "path" + pos)
    }

    /**
     * Each of the three slots is cleared as a path and an id pair, matching the keys that
     * setPhotoPath and setPhotoId build.
     */
    fun resetPhotos() {
        SharedPrefs.instance.putString2("photo", "path1", "")
        SharedPrefs.instance.putString2("photo", "path2", "")
        SharedPrefs.instance.putString2("photo", "path3", "")
        SharedPrefs.instance.putString2("photo", "id1", "")
        SharedPrefs.instance.putString2("photo", "id2", "")
        SharedPrefs.instance.putString2("photo", "id3", "")
    }

    /**
     * The key is "id" plus pos, which forms the id half of each photo slot.
     */
    fun setPhotoId(pos: String, id: String) {
        SharedPrefs.instance.putString2("photo", "id" + pos, id)
    }

    fun getPhotoId(pos: String): String {
        return SharedPrefs.instance.getString2("photo", "id" + pos)
    }

    /**
     * Resets the values tied to the signed-in user across several groups, and leaves loginKey,
     * userMode and device fields such as osVersion, deviceModel and gcmRegId unchanged.
     */
    fun clearSession() {
        setLoginValue("chkKey", "")
        // "push1" is set to "1" rather than cleared.
        setLoginValue("push1", "1")
        setLoginValue("resumeId", "")
        setLoginValue("forumName", "")
        setLoginValue("forumPhoto", "")
        setLoginValue("forumHeadPhoto", "")
        SharedPrefs.instance.putString2("active_history", "list", "")

        // With mid empty, isLoggedIn returns false at once.
        mid = ""
        // Writing "0" rather than "" keeps hasCompanyId false after logout.
        companyId = "0"
        name = ""
        mail = ""
        photo = ""
        tmpPhoto = ""
        photoFb = ""
        companyName = ""
        collectJob = ""

        resetPhotos()
        // The popup time goes back to "0", in the same string form that updatePopupTime writes.
        resetPopupTime()
        instance.setJobContent("")
        // Both banner flags are set to true here, not false.
        SharedPrefs.instance.putBoolean2("banner", "LeadingPass_company", true)
        SharedPrefs.instance.putBoolean2("banner", "LeadingPass_part", true)

        SharedPrefs.instance.putString2("mobile", "verify_status", "")
        // The "subscription" key in the "mobile" group receives the literal string shown, not an
        // empty value.
        SharedPrefs.instance.putString2(
            "mobile",
            "subscription",
            "hsaRecord"
        )


        // Both values are cleared directly in "clientInfo"; the aid and aidTime properties would
        // read the same keys.
        SharedPrefs.instance.putString2("clientInfo", "aid", "")
        SharedPrefs.instance.putString2("clientInfo", "aid_time", "")

        SharedPrefs.instance.putString2("client", "show_score_type", "")
        SharedPrefs.instance.putString2("client", "showscore_version", "")
        SharedPrefs.instance.putString2("client", "showscore_time", "")

        // Both interview help flags are set to false, so their state starts fresh for the next
        // session.
        SharedPrefs.instance.putBoolean2(
            "clientInfo",
            "interviewHelpCloseTime1",
            false
        ) // 是否關閉面試流程說明
        SharedPrefs.instance.putBoolean2(
            "clientInfo",
            "interviewHelpCloseTime2",
            false
        ) // 是否關閉面試流程說明

        SharedPrefs.instance.putBoolean2(
            "clientInfo",
            "is_id_number_exists",
            false
        )

        // These last three steps reset follow and tip state through the setters, so they write the
        // same keys that the rest of the app reads.
        setContactFollow(false)
        isPointTipsHide = false
        tabTipsCloseDate = ""
    }

    fun setTrackJobId(jobId: String) {
        setLoginValue("track_job_id", jobId)
    }


    /**
     * The time is stored as whole epoch seconds in string form; for example, 12,345,678 ms is
     * stored as "12345".
     */
    fun updatePopupTime() {
        SharedPrefs.instance
            .putString2("active", "popupTime", (System.currentTimeMillis() / 1000).toString())
    }

    fun resetPopupTime() {
        SharedPrefs.instance.putString2("active", "popupTime", "0")
    }

    /**
     * The flag is stored under "active"/"follow".
     */
    fun setFollow(value: Boolean) {
        SharedPrefs.instance.putBoolean2("active", "follow", value)
    }

    /**
     * Java callers see this as hasCompanyId() instead of getHasCompanyId().
     */
    @get:JvmName("hasCompanyId")
    val hasCompanyId: Boolean
        get() = companyId != "0"

    /**
     * This is read from the "dot" group, and an empty string is returned when the key is absent.
     */
    val companyAuditStatus: String
        get() = SharedPrefs.instance.getStringOrDefault("dot", "company_audit_status", "")

    /**
     * The flag is stored under the group name written here, "clinetInfo", with the key
     * "ContactFollow".
     */
    fun setContactFollow(value: Boolean) {
        SharedPrefs.instance.putBoolean2("clinetInfo", "ContactFollow", value)
    }

    fun setJobContent(content: String) {
        SharedPrefs.instance.putString2("jobdetail", "content", content)
    }




    /**
     * The value is read-only here and shares the "loginData" group with the other unread counters.
     */
    val applyNotReadNum: Int
        get() = SharedPrefs.instance.getInt2("loginData", "apply_not_read_num")

    /**
     * Both this method and the next one write to the same "dot"/"contact1" key.
     */
    fun setContact1Status(value: String) {
        SharedPrefs.instance.putString2("dot", "contact1", value)
    }

    fun setContact1StatusRetry(value: String) {
        SharedPrefs.instance.putString2("dot", "contact1", value)
    }

    /**
     * This is a plain substring test on the stored string, so a key matches anywhere in it,
     * including inside a longer key; for example, "12" matches when collectJob holds "123".
     */
    fun isJobKeyCollected(jobKey: String): Boolean {
        return collectJob.contains(jobKey)
    }

    /**
     * The count is stored as an Int under "PostList"/"PostCount".
     */
    fun setPostCount(postCount: Int) {
        SharedPrefs.instance.putInt2("PostList", "PostCount", postCount)
    }

    /**
     * This is read-only and comes from the "AppPublic" group.
     */
    val collectId: String
        get() = SharedPrefs.instance.getString2("AppPublic", "collect_id")
}
