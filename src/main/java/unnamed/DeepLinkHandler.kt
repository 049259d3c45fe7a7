/*
 * Turns deep-link parameters into navigation inside the app, either from a ready map or from a
 * query string of the form key=value&key=value. Both entry methods store the caller's activity and
 * flags, then post routeToPage to the main looper 100 ms later. routeToPage first checks a
 * required app version and may stop there. It then logs an event, applies any user_mode, and
 * dispatches on target_page. Each route starts a screen, sends a broadcast to a main tab, or both,
 * and then asks applyNavigationFlag for a transition on the calling activity.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import java.net.URLDecoder

import tw.com.lorvinix.model.data.callApiResult.other.WebType
import tw.com.lorvinix.utils.PageType
import tw.com.lorvinix.view.ApplyJob.ApplyJob
import tw.com.lorvinix.view.companyProfileEdit.CompanyProfileEditActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.forumSecretBase.ForumSecretBaseActivity
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.lorvinix.view.jobPlacementPerformance.JobPlacementPerformanceActivity
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.personUnderEighteen.PersonUnderEighteenActivity
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import tw.com.lorvinix.view.pointStore.PointStore
import tw.com.lorvinix.view.pointStoreItem.PointStoreItem
import tw.com.lorvinix.view.postWhat.PostWhat
import tw.com.fenrilor.ActivePage
import tw.com.fenrilor.AdView
import tw.com.fenrilor.ArrestDetail
import tw.com.fenrilor.CollectJob
import tw.com.fenrilor.ContactInstantDetail
import tw.com.fenrilor.InviteJob
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.PostJob
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.baseActivity.BaseActivity

/**
 * Every route reads the mutable fields below. An entry method or a direct assignment must set
 * context before routeToPage, backToMainTab, applyNavigationFlag or trackDeepLinkEvent run. The
 * intent field is one reused instance: setClass replaces its target on each route, and putExtras
 * adds to whatever extras it already holds.
 */
class DeepLinkHandler {

    // Properties
    var intent: Intent = Intent()
    /**
     * lateinit, so reading it before either open method sets it throws. applyNavigationFlag and
     * trackDeepLinkEvent catch that exception, but routeToPage and backToMainTab do not. It is
     * cast to PublicActivity, BaseActivity or AppCompatActivity in several places.
     */
    lateinit var context: Context
    /**
     * When true, most routes skip backToMainTab, pick ACTION_SLIDE_LEFT_ONLY or
     * ACTION_SWITCH_TO_BOTTOM instead of the finish transitions, and some send an extra tab
     * broadcast.
     */
    var isFromBottom = false
    /**
     * Only openDeepLinkString assigns this. A call through openDeepLinkMap keeps whatever value an
     * earlier string call left. The invite, product and exposure routes branch on it.
     */
    var isDirectMode = false
    /**
     * Holds the user mode read at the start of routeToPage. After user_mode from the parameters
     * has been applied, comparing against this value decides whether a mode-switch toast appears.
     */
    var membershipNote = ""

    /**
     * The value comes from the "mobile" preference store under "verify_status", with "" as the
     * default. The two posting routes treat any value other than "2", including that default, as
     * needing the PhoneCheck screen first.
     */
    val verifyStatus by PreferenceProperty("mobile", "verify_status", "")

    // Constants
    private object Constants {
        // This is a parameter key, not an action. When present, its dotted version is compared
        // against the installed app version before any routing happens.
        const val EXPECT_VERSION = "expect_version"
        // The action codes from here down are passed only to backToMainTab and
        // applyNavigationFlag. applyNavigationFlag maps each one to its own integer for the
        // activity's transition call.
        const val ACTION_BACK_TO_MAIN = "SR"
        const val ACTION_SWITCH_TO_BOTTOM = "SBI"
        const val ACTION_SWITCH_TO_BOTTOM_RIGHT = "SRT"
        const val ACTION_SWITCH_TO_BOTTOM_ROOT = "SBIT"
        const val ACTION_NO_ANIM_FINISH = "SBO"
        const val ACTION_NO_ANIM_FINISH_ROOT = "SBOT"
        const val ACTION_ONLY_FINISH = "SL"
        const val ACTION_SLIDE_LEFT_ONLY = "SLT"
        // Opened with ACTION_VIEW from the update dialog's confirm button when the installed
        // version is lower than expect_version.
        const val APP_LINK = "market://details?id=tw.com.fenrilor"
    }

    /**
     * These are broadcast actions sent through BroadcastSender so that main-tab screens can react.
     * Some routes attach extras such as keyword, area, channel_id or forumIntentView.
     */
    private object IntentAction {
        const val CHAT_USER = "ContactUser"
        const val CHAT_COMPANY = "ContactComp"
        const val JOB_LIST = "JobListReLoad"
        const val SETTING_USER = "SettingUser"
        const val SETTING_COMPANY = "SettingComp"
        const val MY_JOB_POST = "PostJobList"
        const val PART_JOB_LIST = "PartJobList"
        const val CASE_JOB = "CaseJobViewPager"
        const val FORUM = "ForumActivity"
    }

    /**
     * These extra keys are the ones the article-detail route uses when it opens
     * ForumReplyMessageActivity.
     */
    private object IntentName {
        const val ARTICLE_ID = "forumData"
        const val REPLY_ID = "forumReplyId"
        const val REPLY_ITEM_ID = "forumReplySubId"
    }

    // 檢查用戶是否已登入
    val isLoggedIn: Boolean
        get() = AppPreferences.instance.loginKey != "" &&
                AppPreferences.instance.mid != ""

    // 返回主頁面
    fun backToMainTab() {
        // FLAG_ACTIVITY_CLEAR_TOP means that if MainTabActivity is already in the task, the
        // activities above it are removed rather than a second copy being stacked.
        val intentMain = Intent().apply {
            setClass(context, MainTabActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // MainTabActivity is started before the current activity finishes, so the task never
        // becomes empty in between.
        context.startActivity(intentMain)

        // A PublicActivity finishes without a transition call, while a BaseActivity also gets
        // ACTION_BACK_TO_MAIN. Any other context must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        when (context) {
            is PublicActivity -> (context as PublicActivity).finish()
            is BaseActivity<*> -> {
                (context as BaseActivity<*>).finish()
                applyNavigationFlag(Constants.ACTION_BACK_TO_MAIN)
            }
            else -> (context as AppCompatActivity).finish()
        }
    }

    // 處理來自 Map 的 DeepLink 參數
    fun openDeepLinkMap(context: Context, parameterHashMap: HashMap<String, String>, isFromBottom: Boolean) {
        // Static flag on PublicActivity, reset before routing. Routes that hand off to the chat
        // room or to a main tab (settings, job posts, chat, case list, forum) set it to true
        // again; most other routes set it to false.
        PublicActivity.finishOnResumeAlt = false
        this.context = context
        // isDirectMode is not touched here, so it keeps its previous value on this object.
        this.isFromBottom = isFromBottom

        // Routing runs on the main thread 100 ms later and reads the context and flag fields at
        // that moment. A second open call inside that window overwrites them before the first
        // runnable runs.
        Handler(Looper.getMainLooper()).postDelayed({
            routeToPage(parameterHashMap)
        }, 100)
    }

    // 處理來自 URL 字串的 DeepLink 參數
    fun openDeepLinkString(context: Context, parameterStr: String, isFromBottom: Boolean, isDirectMode: Boolean = false) {
        PublicActivity.finishOnResumeAlt = false
        this.context = context
        this.isFromBottom = isFromBottom
        // Unlike openDeepLinkMap, this path also records isDirectMode before the string is parsed.
        this.isDirectMode = isDirectMode

        // parseQueryString posts the delayed routeToPage itself, so nothing more is needed here.
        parseQueryString(parameterStr)
    }

    // 解析查詢字串
    fun parseQueryString(parameterStr: String) {
        // Values are kept as raw text; only the url of the web-view route is URL-decoded later.
        // For example, "job_id=12&post_type=2" gives {job_id=12, post_type=2}. A repeated key
        // keeps its last value.
        val parameterHashMap = HashMap<String, String>()
        val splitNum = parameterStr.split("&")

        // Each pair is split on "=" and trailing empty pieces are dropped. So "a=" becomes ["a"],
        // and "a=b=c" becomes ["a","b","c"], which keeps only "b".
        splitNum.forEach { paramOne ->
            val parts = paramOne.split("=".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // A pair with no value, such as "a=" or an empty input string, has no parts[1]. The
            // index exception is caught and the key is left out. An empty input therefore routes
            // with an empty map.
            try {
                parameterHashMap[parts[0]] = parts[1]
            } catch (e: Exception) {
                // 處理無效的查詢參數，不需要任何操作
            }
        }

        // Same 100 ms main-looper delay as openDeepLinkMap, so both entry paths reach routeToPage
        // the same way.
        Handler(Looper.getMainLooper()).postDelayed({
            routeToPage(parameterHashMap)
        }, 100)
    }

    // 路由到目標頁面
    fun routeToPage(parameterHashMap: Map<String, String>) {
        // Snapshot taken before the user_mode parameter is written at the loop below. The toast
        // check compares against it.
        membershipNote = AppPreferences.instance.userMode
        "pageChange:$parameterHashMap"

        // 檢查版本
        if (parameterHashMap.containsKey(Constants.EXPECT_VERSION)) {
            // Dots are removed and the remaining digits parsed as one integer. For example, expect
            // "2.3.1" becomes 231 and installed "2.3.0" becomes 230, so 230 < 231 blocks routing.
            // How non-numeric text compares depends on parseIntOrDefault's fallback.
            parameterHashMap[Constants.EXPECT_VERSION]?.let { expectVersionStr ->
                try {
                    val versionStr = expectVersionStr.replace(".", "")
                    val expectVersion = versionStr.parseIntOrDefault()
                    val currentVersion = AppPreferences.instance.appVersion.replace(".", "").parseIntOrDefault()

                    // An installed version that is too old stops all routing, including event
                    // tracking and user_mode. The update dialog appears only when context is a
                    // PublicActivity; any other context returns without a message.
                    if (currentVersion < expectVersion) {
                        PublicActivity.finishOnResumeAlt = false
                        if (context is PublicActivity) {
                            val listener = object : DialogHelper.CancelActionListener {
                                override fun onConfirm() {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_LINK))
                                    context.startActivity(intent)
                                }

                                // Dismissing the dialog leaves the user on the current screen; the
                                // early return below still skips routing.
                                override fun cancel() {
                                    // 取消時不需要任何操作
                                }
                            }

                            DialogHelper.showAlertDialog(
                                context as PublicActivity, "更新提醒", "請先更新版本才可使用此功能服務哦",
                                "立即更新", "先不用", listener
                            )
                        }
                        // This return leaves routeToPage, not just the let block, so no page is
                        // opened for an outdated app.
                        return
                    }
                } catch (e: Exception) {
                    // A failure during the version check is printed and routing continues as if no
                    // version had been required.
                    e.printStackTrace()
                }
            }
        }

        // 追踪事件
        val eventName = parameterHashMap["event_name"] ?: ""
        // Tracking happens only for a non-empty event_name. trackDeepLinkEvent logs it through the
        // calling activity under "DeepLinkNew".
        if (parameterHashMap.containsKey("event_name") && parameterHashMap["event_name"] != "") {
            if (eventName.isNotEmpty()) {
                trackDeepLinkEvent(eventName)
            }

        }

        // 準備 Bundle
        val bundle = Bundle()
        // bundle collects per-route extras. bundle2 carries every parameter as a string plus
        // fromDeepLink=true, and is handed to Login on several routes that need a signed-in user.
        val bundle2 = Bundle().apply {
            putBoolean("fromDeepLink", true)
        }

        // 遍歷所有參數
        parameterHashMap.keys.forEach { key ->
            bundle2.putString(key, "${parameterHashMap[key]}")

            // The preference is written before the toast check and the route switch. The later
            // userMode reads therefore see the new mode, while the user_mode-based broadcasts read
            // the raw parameter instead.
            if (key == "user_mode") {
                AppPreferences.instance.setUserMode(context, "${parameterHashMap[key]}")
            }
        }

        // 模式切換提示
        if (membershipNote != AppPreferences.instance.userMode) {
            // Only modes "1" and "2" get a toast. Any other new mode changes silently.
            when (AppPreferences.instance.userMode) {
                "1" -> context.showToast("已切換到求職模式")
                "2" -> context.showToast("已切換到刊登模式")
            }
        }

        "${parameterHashMap["target_page"]}"
        // A missing target_page gives null, which does not match the "" branch. Every comparison
        // below uses equality with the PageType value strings.
        val target = parameterHashMap["target_page"]

        // 路由到各個頁面
        when (target) {
            "" -> PublicActivity.finishOnResumeAlt = false

            // Opens Login without bundle2, unlike the login-gated routes, and always applies
            // ACTION_SWITCH_TO_BOTTOM.
            PageType.LoginPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, Login::class.java)
                context.startActivity(intent)
                applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM)
            }

            // A signed-out user goes to Login with the full parameter bundle, and the method
            // returns so the chat screen is never started. A signed-in user reaches
            // ContactInstantDetail with job_id renamed to jobKey.
            PageType.ChatRoomPage.value -> {
                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    return
                }
                PublicActivity.finishOnResumeAlt = true

                intent.setClass(context, ContactInstantDetail::class.java)
                bundle.putString("jobKey", parameterHashMap["job_id"])
                bundle.putString("worker_id", parameterHashMap["worker_id"])
                bundle.putString("target_page", parameterHashMap["target_page"])
                bundle.putString("hirer_id", parameterHashMap["hirer_id"])
                bundle.putString("apply_id", parameterHashMap["apply_id"])
                intent.putExtras(bundle)
                context.startActivity(intent)

                if (isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                } else {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }
            }

            // job_id is first stored as jobId. The loop then copies every parameter under its own
            // key, so the extras hold both jobId and job_id.
            PageType.ApplyPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, ApplyJob::class.java)
                bundle.putString("jobId", parameterHashMap["job_id"])
                parameterHashMap.entries.forEach { entry ->
                    bundle.putString(entry.key, "${parameterHashMap[entry.key]}")
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            // A user_mode of "2" selects the company settings broadcast; any other or missing
            // value selects the user one. The broadcast is sent before backToMainTab.
            PageType.SettingTabPage.value -> {
                PublicActivity.finishOnResumeAlt = true
                val intentPage = if (parameterHashMap["user_mode"] == "2") {
                    Intent(IntentAction.SETTING_COMPANY)
                } else {
                    Intent(IntentAction.SETTING_USER)
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)
                if (!isFromBottom) {
                    backToMainTab()
                }
            }

            // Only this route leaves finishOnResumeAlt as the open method set it. postType is
            // added only when post_type is present and falls back to 1 if it does not parse.
            PageType.JobDetailPage.value -> {
                intent.setClass(context, JobDetailActivity::class.java)
                bundle.putString("jobKey", parameterHashMap["job_id"])

                parameterHashMap["post_type"]?.let {
                    bundle.putInt("postType", it.parseIntOrDefault(1))
                }

                intent.putExtras(bundle)
                context.startActivity(intent)

                if (isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                } else {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }
            }

            // Here backToMainTab runs before the MY_JOB_POST broadcast, the reverse of the
            // settings route.
            PageType.PostJobListTabPage.value -> {
                PublicActivity.finishOnResumeAlt = true
                if (!isFromBottom) {
                    backToMainTab()
                }
                BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.MY_JOB_POST))
            }

            // There are three gates in order: signed in, then verifyStatus equal to "2", then
            // PostJob with postType 1. Only the final branch applies a transition.
            PageType.PostJobPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                } else if (verifyStatus != "2") {
                    ToastHelper.getInstance().showCenteredMessage(context, "驗證手機號碼才能免費刊登喔～")
                    intent.setClass(context, PhoneCheck::class.java)
                    bundle.putBoolean("isFromPostMain", isFromBottom)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else {
                    intent.setClass(context, PostJob::class.java)

                    if (isFromBottom) {
                        bundle.putBoolean("bottom_out", true)
                    }

                    // Unlike the case-posting route, MY_JOB_POST is broadcast only when the link
                    // came from the bottom.
                    bundle.putString("job_id", parameterHashMap["job_id"])
                    bundle.putInt("postType", 1)
                    intent.putExtras(bundle)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM)
                        BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.MY_JOB_POST))
                    } else {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM_ROOT)
                    }
                }
            }

            // The SETTING_COMPANY broadcast at the end is sent whether or not the user is signed
            // in.
            PageType.CompanyVerifyPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                } else {
                    intent.setClass(context, CompanyProfileEditActivity::class.java)
                    intent.putExtra("intentMorePage", true)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                }

                BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.SETTING_COMPANY))
            }

            // A signed-in user reaches ProFileNew with no extras from this route; a signed-out
            // user gets Login with the full parameter bundle.
            PageType.MemberInformationPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                } else {
                    intent.setClass(context, ProFileNew::class.java)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                }
            }

            // bundle is still empty here, so putExtras adds nothing new. The user_mode broadcast
            // is sent after the screen starts.
            PageType.CollectionJobPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, CollectJob::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)

                if (isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                } else {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }

                val intentPage = if (parameterHashMap["user_mode"] == "2") {
                    Intent(IntentAction.SETTING_COMPANY)
                } else {
                    Intent(IntentAction.SETTING_USER)
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)
            }

            // This route chooses between the company and user chat broadcasts by user_mode "2" and
            // starts no screen of its own.
            PageType.ChatRoomTabPage.value -> {
                PublicActivity.finishOnResumeAlt = true
                val intentPage = if (parameterHashMap["user_mode"] == "2") {
                    Intent(IntentAction.CHAT_COMPANY)
                } else {
                    Intent(IntentAction.CHAT_USER)
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)

                if (!isFromBottom) {
                    backToMainTab()
                }
            }

            // Each entry's toString is split on "=". So a value with its own "=", such as
            // keyword=a=b, arrives as "a", and an empty value arrives as "". The same bundle goes
            // onto the reused intent field and onto the broadcast.
            PageType.JobListTabPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                val intentPage = Intent(IntentAction.JOB_LIST)

                for (entry in parameterHashMap.entries) {
                    bundle.putString(
                        entry.toString().split("=")[0],
                        entry.toString().split("=")[1]
                    )
                }

                intent.putExtras(bundle)
                intentPage.putExtras(bundle)

                if (!isFromBottom) {
                    backToMainTab()
                }

                // The JOB_LIST broadcast is posted 100 ms after backToMainTab rather than being
                // sent at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    BroadcastSender.getInstance(context).sendBroadcast(intentPage)
                }, 100)
            }

            // A target of "0" opens the decoded url through ACTION_VIEW. Any other or missing
            // target opens AdView with the decoded url under "Url". A missing url makes
            // URLDecoder.decode throw NullPointerException, and malformed percent escapes throw
            // IllegalArgumentException; both are caught and printed.
            PageType.WebViewPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                try {
                    if (parameterHashMap["target"] == "0") {
                        val i = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                URLDecoder.decode(
                                    parameterHashMap["url"],
                                    "UTF-8"
                                )
                            )
                        )
                        context.startActivity(i)
                    } else {
                        intent.setClass(context, AdView::class.java)
                        bundle.putString("Url", URLDecoder.decode(parameterHashMap["url"], "UTF-8"))
                        intent.putExtras(bundle)
                        context.startActivity(intent)

                        if (!isFromBottom) {
                            applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                        }
                    }
                } catch (ex: ActivityNotFoundException) {
                    "ActivityNotFoundException: ${ex.message}"
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            }

            // isDirectMode chooses InviteJob with job_id, or ContactInstantDetail with jobKey.
            // When target_page equals "13", booking_type is "1" and booking_id comes from
            // interview_id. Otherwise booking_type is "2" and booking_id comes from offer_id.
            PageType.InterviewInvitePage.value, PageType.WorkInvitePage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (isDirectMode) {
                    intent.setClass(context, InviteJob::class.java)
                    bundle.putString("job_id", parameterHashMap["job_id"])
                } else {
                    intent.setClass(context, ContactInstantDetail::class.java)
                    bundle.putString("jobKey", parameterHashMap["job_id"])
                }

                bundle.putString("type", "review")

                if (parameterHashMap["target_page"].equals("13")) {
                    bundle.putString("booking_type", "1")
                    bundle.putString("booking_id", parameterHashMap["interview_id"])
                } else {
                    bundle.putString("booking_type", "2")
                    bundle.putString("booking_id", parameterHashMap["offer_id"])
                }

                bundle.putString("target_page", parameterHashMap["target_page"])
                bundle.putString("worker_id", parameterHashMap["worker_id"])
                bundle.putString("hirer_id", parameterHashMap["hirer_id"])
                bundle.putString("interview_id", parameterHashMap["interview_id"])
                bundle.putString("offer_id", parameterHashMap["offer_id"])
                intent.putExtras(bundle)
                context.startActivity(intent)

                if (isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                } else {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }
            }

            // ContactInstantDetail is opened here without a login check and without a transition
            // call.
            PageType.GeneralInformationPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, ContactInstantDetail::class.java)
                bundle.putString("jobKey", parameterHashMap["job_id"])
                bundle.putString("worker_id", parameterHashMap["worker_id"])
                bundle.putString("hirer_id", parameterHashMap["hirer_id"])
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            PageType.CampaignPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, ActivePage::class.java)
                context.startActivity(intent)
            }

            // Only a PublicActivity context triggers AppConfigPresenter.sendAppCheck; other
            // contexts do nothing on this route.
            PageType.ReportPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                (context as? PublicActivity)?.let {
                    AppConfigPresenter(it).sendAppCheck()
                }
            }

            PageType.PunishmentPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, ArrestDetail::class.java)
                context.startActivity(intent)
            }

            // The mission-center screen starts, and the ACTION_ONLY_FINISH transition is applied
            // only when the link did not come from the bottom.
            PageType.MissionCenterPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, PointMissionCenter::class.java)
                context.startActivity(intent)

                if (!isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }
            }

            PageType.MallPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, PointStore::class.java)
                context.startActivity(intent)

                if (!isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }
            }

            // This route sets neither finishOnResumeAlt nor a transition; it only starts PostWhat.
            PageType.PostChoosePage.value -> {
                intent.setClass(context, PostWhat::class.java)
                context.startActivity(intent)
            }

            // Same three gates as the job-posting route, but with postType 2 and isFromPostWhat.
            // MY_JOB_POST is broadcast whatever isFromBottom is.
            PageType.PostCasePage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                } else if (verifyStatus != "2") {
                    ToastHelper.getInstance().showCenteredMessage(context, "驗證手機號碼才能免費刊登喔～")
                    intent.setClass(context, PhoneCheck::class.java)
                    bundle.putBoolean("isFromPostMain", isFromBottom)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else {
                    intent.setClass(context, PostJob::class.java)
                    bundle.putInt("postType", 2)
                    bundle.putBoolean("isFromPostWhat", true)
                    intent.putExtras(bundle)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM)
                    } else {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM_ROOT)
                    }

                    BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.MY_JOB_POST))
                }
            }

            // backToMainTab runs first. keyword, area and is_address_no_limit are attached only
            // when they are non-blank.
            PageType.CaseListTabPage.value -> {
                PublicActivity.finishOnResumeAlt = true
                if (!isFromBottom) {
                    backToMainTab()
                }

                val keyword = parameterHashMap["keyword"]
                val area = parameterHashMap["area"]
                val isAddressNoLimit = parameterHashMap["is_address_no_limit"]

                val intentPage = Intent(IntentAction.CASE_JOB).apply {
                    if (!keyword.isNullOrBlank()) putExtra("keyword", keyword)
                    if (!area.isNullOrBlank()) putExtra("area", area)
                    if (!isAddressNoLimit.isNullOrBlank()) putExtra(
                        "is_address_no_limit",
                        isAddressNoLimit
                    )
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)
            }

            // Unlike the web-view route, url is not URL-decoded here and goes under "link" only
            // when non-blank. callApi and urlType are always set.
            PageType.PaymentWebPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                try {
                    val url = parameterHashMap["url"]
                    intent.setClass(context, AdView::class.java)
                    bundle.apply {
                        putBoolean("callApi", true)
                        putInt("urlType", WebType.JOBADPAY.type)
                        if (!url.isNullOrBlank()) putString("link", url)
                    }

                    intent.putExtras(bundle)
                    context.startActivity(intent)

                    if (!isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                } catch (ex: ActivityNotFoundException) {
                    "ActivityNotFoundException: ${ex.message}"
                }
            }

            // isDirectMode opens PointStoreItem, and otherwise PointStore. merchandiseId is passed
            // either way. The chat broadcast is sent only when isDirectMode is false.
            PageType.ProductPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, if (isDirectMode) PointStoreItem::class.java else PointStore::class.java)
                bundle.putString("merchandiseId", parameterHashMap["merchandise_id"])
                intent.putExtras(bundle)
                context.startActivity(intent)

                if (!isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }

                if (!isDirectMode) {
                    val intentPage = if (parameterHashMap["user_mode"] == "2") {
                        Intent(IntentAction.CHAT_COMPANY)
                    } else {
                        Intent(IntentAction.CHAT_USER)
                    }

                    BroadcastSender.getInstance(context).sendBroadcast(intentPage)
                }
            }

            // The SETTING_COMPANY broadcast is skipped when isDirectMode is true.
            PageType.ExposureGainPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                intent.setClass(context, JobPlacementPerformanceActivity::class.java)
                context.startActivity(intent)

                if (!isFromBottom) {
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                }

                if (!isDirectMode) {
                    BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.SETTING_COMPANY))
                }
            }

            // forumIntentView is always "forumMainView". channel_id and filter_type are added only
            // when non-blank.
            PageType.ForumTabPage.value -> {
                PublicActivity.finishOnResumeAlt = true
                if (!isFromBottom) {
                    backToMainTab()
                }

                val channelId = parameterHashMap["channel_id"]
                val filterType = parameterHashMap["filter_type"]

                val intentPage = Intent(IntentAction.FORUM).apply {
                    putExtra("forumIntentView", "forumMainView")
                    if (!channelId.isNullOrBlank()) putExtra("channel_id", channelId)
                    if (!filterType.isNullOrBlank()) putExtra("filter_type", filterType)
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)
            }

            // A missing or empty article_id opens no screen, but a bottom-origin link still gets
            // the FORUM broadcast. The reply ids are added only when non-empty.
            PageType.ArticleDetailPage.value -> {
                PublicActivity.finishOnResumeAlt = false
                val articleId = parameterHashMap["article_id"] ?: ""
                val replyId = parameterHashMap["reply_id"]
                val replyItemId = parameterHashMap["sub_reply_id"]

                if (articleId.isNotEmpty()) {
                    intent.setClass(context, ForumReplyMessageActivity::class.java)
                    bundle.putString(IntentName.ARTICLE_ID, articleId)

                    if (!replyId.isNullOrEmpty()) bundle.putString(
                        IntentName.REPLY_ID,
                        replyId
                    )
                    if (!replyItemId.isNullOrEmpty()) bundle.putString(
                        IntentName.REPLY_ITEM_ID,
                        replyItemId
                    )

                    intent.putExtras(bundle)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                }

                if (isFromBottom) {
                    BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.FORUM))
                }
            }

            // Only the signed-out path applies a transition. The signed-in path just starts
            // ForumSecretBaseActivity.
            PageType.SecretBasePage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                } else {
                    intent.setClass(context, ForumSecretBaseActivity::class.java)
                    context.startActivity(intent)
                }

                if (isFromBottom) {
                    BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.FORUM))
                }
            }

            // The extras are built before backToMainTab, and the FORUM broadcast with
            // forumIntentView "forumPostView" is sent afterwards.
            PageType.ForumPostPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                val intentPage = Intent().apply {
                    action = IntentAction.FORUM
                    val channelId = parameterHashMap["channel_id"]
                    val articleTitle = parameterHashMap["articleTitle"]
                    val content = parameterHashMap["content"]

                    putExtra("forumIntentView", "forumPostView")
                    if (!channelId.isNullOrBlank()) putExtra("channel_id", channelId)
                    if (!articleTitle.isNullOrBlank()) putExtra("articleTitle", articleTitle)
                    if (!content.isNullOrBlank()) putExtra("content", content)
                }

                if (!isFromBottom) {
                    backToMainTab()
                }

                BroadcastSender.getInstance(context).sendBroadcast(intentPage)
            }

            // In the signed-in branch, a bottom-origin link applies ACTION_SWITCH_TO_BOTTOM_ROOT
            // and any other applies ACTION_SWITCH_TO_BOTTOM, the opposite pairing from the posting
            // routes.
            PageType.EighteenPage.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                } else {
                    intent.setClass(context, PersonUnderEighteenActivity::class.java)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM_ROOT)
                    } else {
                        applyNavigationFlag(Constants.ACTION_SWITCH_TO_BOTTOM)
                    }
                }

                if (isFromBottom) {
                    BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.PART_JOB_LIST))
                }
            }

            // Like the company-verify route but without the intentMorePage extra. SETTING_COMPANY
            // is broadcast in both branches.
            PageType.CompanyDetailEdit.value -> {
                PublicActivity.finishOnResumeAlt = false

                if (!isLoggedIn) {
                    intent.setClass(context, Login::class.java)
                    intent.putExtras(bundle2)
                    context.startActivity(intent)
                    applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                } else {
                    intent.setClass(context, CompanyProfileEditActivity::class.java)
                    context.startActivity(intent)

                    if (isFromBottom) {
                        applyNavigationFlag(Constants.ACTION_SLIDE_LEFT_ONLY)
                    } else {
                        applyNavigationFlag(Constants.ACTION_ONLY_FINISH)
                    }
                }

                BroadcastSender.getInstance(context).sendBroadcast(Intent(IntentAction.SETTING_COMPANY))
            }

            else -> PublicActivity.finishOnResumeAlt = false
        }
    }

    // 應用過渡動畫
    fun applyNavigationFlag(action: String) {
        // Each action string maps to one integer. A PublicActivity receives it through
        // applyTransition and a BaseActivity through showMessageResource. For example,
        // ACTION_ONLY_FINISH on a PublicActivity calls applyTransition(2). Unknown actions or
        // other context types do nothing, and any exception, including an unset context, is
        // printed.
        try {
            when (action) {
                Constants.ACTION_ONLY_FINISH -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(2)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(2)
                }

                Constants.ACTION_BACK_TO_MAIN -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(1)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(1)
                }

                Constants.ACTION_SWITCH_TO_BOTTOM -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(8)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(8)
                }

                Constants.ACTION_NO_ANIM_FINISH -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(20)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(20)
                }

                Constants.ACTION_SLIDE_LEFT_ONLY -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(21)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(21)
                }

                Constants.ACTION_SWITCH_TO_BOTTOM_RIGHT -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(22)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(22)
                }

                Constants.ACTION_SWITCH_TO_BOTTOM_ROOT -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(23)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(23)
                }

                Constants.ACTION_NO_ANIM_FINISH_ROOT -> when (context) {
                    is PublicActivity -> (context as PublicActivity).applyTransition(24)
                    is BaseActivity<*> -> (context as BaseActivity<*>).showMessageResource(24)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // 追踪 DeepLink 事件
    fun trackDeepLinkEvent(getEvent: String) {
        // A PublicActivity records the event through trackEventWithScreen, while a BaseActivity
        // uses logFirebaseEvent, both with "DeepLinkNew". Other contexts log nothing, and failures
        // are printed rather than stopping routing.
        try {
            when (context) {
                is PublicActivity -> (context as PublicActivity).trackEventWithScreen(
                    getEvent,
                    "DeepLinkNew"
                )

                is BaseActivity<*> -> context.logFirebaseEvent(getEvent, "DeepLinkNew")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
