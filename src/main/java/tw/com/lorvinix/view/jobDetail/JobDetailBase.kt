/*
 * Shared base activity for job-detail screens. It keeps the screen's origin (sourcePage), the job
 * code, and the login and contact flags. It offers actions that leave the screen: closing it,
 * opening Login, or opening the contact chat. goToLogin and openContactInstantDetail both read
 * sourcePage, and openContactInstantDetail also reads jobCode, so these fields need their values
 * before those calls.
 */
package tw.com.lorvinix.view.jobDetail

import android.content.Intent
import android.os.Bundle
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.ContactInstantDetail
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.ToastHelper

open class JobDetailBase : PublicActivity() {
    /**
     * Only this class can reassign it, and it does not, so logResumeEdit always writes to the
     * "JobDetailBase" preference group.
     */
    var logTag: String = "JobDetailBase"
        private set
    var sourcePage: String = ""
    var jobCode: String = ""
    var contactSent: Boolean = false
    private val resumeEditSource: String = "resumeEdit"
    var pendingLogin: Boolean = false

    /**
     * 顯示提示訊息。
     */
    fun showMessageAndFinish() {
        // Shows the job-closed message, then closes this screen with transition 16.
        ToastHelper.getInstance().showToastRes(getContext(), R.string.job_is_closed)
        finish()
        applyTransition(16)
    }

    /**
     * 跳轉至登入頁。
     */
    fun goToLogin() {
        // Raised before Login is launched; this class never resets it.
        this.pendingLogin = true
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(getContext(), Login::class.java)
        bundle.putString("from", getCurrentScreenName())
        bundle.putString("fromTitle", getPageTitle())
        // The origin is stored in the "back"/"where" preference rather than in the bundle, so it
        // stays available after this activity is gone.
        putStringPref("back", "where", this.sourcePage)
        intent.putExtras(bundle)
        startActivity(intent)
        applyTransition(8)
    }

    /**
     * 打開聯絡即時問詳情頁
     */
    fun openContactInstantDetail(jobDetailResultData: JobDetailResultData?) {
        // Does nothing at all when the network check fails.
        if (checkNetworkAndNotify(true)) {
            // When this screen was opened from ContactInstantDetail, it just closes instead of
            // starting another chat screen.
            if (sourcePage == "ContactInstantDetail") {
                finish()
                applyTransition(1)
            } else {
                // Missing data falls back to 0 or empty strings, so a null jobDetailResultData
                // still opens the chat with blank job fields.
                val blockCompany: Int = jobDetailResultData?.isBlocked ?: 0
                val jobName: String = jobDetailResultData?.jobTitle ?: ""
                val enterpriseName: String = jobDetailResultData?.companyName ?: ""
                val enterpriseNo: String = jobDetailResultData?.hirerId ?: ""
                val jobwage: String = jobDetailResultData?.jobSalary ?: ""
                ContactInstantDetail.startChatActivity(
                    this,
                    this.getCurrentScreenName(),
                    this.getPageTitle(),
                    blockCompany,
                    jobName,
                    enterpriseName,
                    "",
                    enterpriseNo,
                    jobwage,
                    this.jobCode,
                    this.getPageId()
                )
                applyTransition(2)
            }
        }
    }

    /**
     * 將編輯履歷的紀錄設為 no
     */
    fun logResumeEdit() {
        putStringPref(logTag, resumeEditSource, "no")
    }

}
