/*
 * Turns a job-detail API result into an ordered list of JobDetailDescription rows, publishes that
 * list through LiveData, sets the title, report and share views, and shows a bottom toast that
 * fades out. reBuildJobDetailList builds the list on an IO coroutine. It picks the mission builder
 * when postType is 2 and the job builder otherwise, then adds contact rows or a placeholder and an
 * optional questions row, and sets the LiveData on the main dispatcher. The toast is a chain: show
 * animation, a 3 second delay, fade animation, then GONE. bindShareTips reads the share button's
 * visibility, so it only shows an open job's tip if bindTitle has already run.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.lorvinix.model.data.callApiResult.jobDetail.AuditStatus
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobStatus
import tw.com.lorvinix.model.data.callApiResult.jobDetail.ProfileAuditStatus

/**
 * Holds the Context used for string arrays, strings and animations; fadeOutToast is also reached
 * through this context from ToastRepeatListener.
 */
class JobDetailPresenter(val mContext: Context) {
    /**
     * The only writer shown is reBuildJobDetailList, which replaces the whole list at once rather
     * than changing it in place.
     */
    private val itemsLiveData = MutableLiveData<MutableList<JobDetailDescription>>()

    /**
     * Exposes the same MutableLiveData object, not a read-only LiveData, so observers could also
     * set values.
     */
    val items: MutableLiveData<MutableList<JobDetailDescription>>
        get() = itemsLiveData

    /**
     * 案件詳情不隱藏聯絡訊息時
     * 有聯絡訊息，顯示直線
     */
    fun buildContactItems(
        data: JobDetailResultData?,
        shouldShowContactInfo: Boolean
    ): MutableList<JobDetailDescription> {
        // Stays empty when data is null, so callers always get a list back.
        val items = mutableListOf<JobDetailDescription>()

        data?.let {
            //聯絡資訊文字
            val contactTitleArray = mContext.resources.getStringArray(R.array.jobDetailProfileList).toMutableList()
            // Post-incremented inside the when, so the first title matches branch 0.
            var i = 0
            contactTitleArray.forEach {
                when(i++) {
                    0 -> {
                        if (!data.jobContactName.isNullOrEmpty()) {
                            //有問題選項時，隱藏其餘2個聯絡資訊後再顯示直線
                            val showLine = shouldShowContactInfo && data.jobContactEmail.isNullOrEmpty() && data.jobContactMobile.isNullOrEmpty() && !data.jobQuestions.isNullOrEmpty()
                            items.add(
                                JobDetailDescription(
                                    isShowLine = showLine,
                                    title = it,
                                    titleIcon = R.drawable.person,
                                    content = data.jobContactName
                                )
                            )
                        }
                    }

                    1 -> {
                        if (!data.jobContactEmail.isNullOrEmpty()) {
                            //有問題選項時，隱藏下個聯絡資訊後再顯示直線
                            val showLine = shouldShowContactInfo && data.jobContactMobile.isNullOrEmpty() && !data.jobQuestions.isNullOrEmpty()
                            items.add(
                                JobDetailDescription(
                                    isShowLine = showLine,
                                    title = it,
                                    titleIcon = R.drawable.mail,
                                    content = data.jobContactEmail,
                                    contentType = "mail"
                                )
                            )
                        }
                    }

                    2 -> {
                        if (!data.jobContactMobile.isNullOrEmpty()) {
                            //有問題選項時，顯示直線
                            val showLine = shouldShowContactInfo && !data.jobQuestions.isNullOrEmpty()
                            items.add(
                                JobDetailDescription(
                                    isShowLine = showLine,
                                    title = it,
                                    titleIcon = R.drawable.vector_phone,
                                    content = data.jobContactMobile,
                                    contentType = "phone"
                                )
                            )
                        }
                    }
                }
            }
        }

        return items
    }

    /**
     * 案件詳情隱藏聯絡訊息時，顯示隱藏後續清單內容
     */
    fun createEmptyItem(): JobDetailDescription {
        // A uiType 4 row with no other data; reBuildJobDetailList adds it in place of the contact
        // rows when they are hidden.
        return JobDetailDescription(uiType = 4)
    }

    /**
     * 案件詳情有問題選項時，顯示後續內容
     */
    fun createQuestionsItem(data: JobDetailResultData?): JobDetailDescription {
        // jobQuestions may be null here; reBuildJobDetailList drops this row when the list is null
        // or empty.
        return JobDetailDescription(uiType = 5, jobQuestions = data?.jobQuestions)
    }

    fun showBottomToast(tvJobDetailBottomToast: AppCompatTextView) {
        // Made visible first so the show animation is seen; the fade path later checks this same
        // visibility.
        tvJobDetailBottomToast.visibility = View.VISIBLE
        val tipsTextAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_toast_message)

        tvJobDetailBottomToast.startAnimation(tipsTextAnim)
        // When the show animation ends, this listener schedules the fade-out.
        tipsTextAnim.setAnimationListener(ToastRepeatListener(tvJobDetailBottomToast, this))
    }

    /**
     * A nested class, not inner, so it keeps the presenter as an explicit field to reach
     * fadeOutToast.
     */
    class ToastRepeatListener(private val view: AppCompatTextView, private val presenter: JobDetailPresenter) :
        Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // If the toast was hidden meanwhile, no fade is scheduled.
            if (view.visibility == View.VISIBLE) {
                //隱藏toast
                Handler().postDelayed({ hideToastDelayed(presenter, view) }, 3000)
            }
        }

        override fun onAnimationStart(animation: Animation) {
        }

        companion object {
            fun hideToastDelayed(presenter: JobDetailPresenter, tvJobDetailBottomToast: AppCompatTextView) {
                // Passes the presenter's own context as the mContext parameter of fadeOutToast.
                presenter.fadeOutToast(presenter.mContext, tvJobDetailBottomToast)
            }
        }
    }

    /**
     * 隱藏toast動畫
     */
    fun fadeOutToast(mContext: Context, tvJobDetailBottomToast: AppCompatTextView) {
        // Does nothing when the toast is already gone, so a late delayed call after hiding is
        // harmless.
        if (tvJobDetailBottomToast.visibility == View.VISIBLE) {
            val fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hide_delay_message)

            tvJobDetailBottomToast.startAnimation(fadeOutAnimation)
            // The fade ends with the view set to GONE, which is why showBottomToast sets VISIBLE
            // again before each show.
            fadeOutAnimation.setAnimationListener(HideViewListener(tvJobDetailBottomToast))
        }
    }

    class HideViewListener(private val view: AppCompatTextView) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {
        }
    }

    /**
     * 顯示案件分享文字
     */
    fun bindShareTips(
        jobDetailResultData: JobDetailResultData,
        ibShare: ImageButton,
        jobDetailShareTips: AppCompatTextView
    ) {

        // A null tip counts as empty, so the tip view is hidden.
        val jobShareTips = jobDetailResultData.shareTip ?: ""
        // Depends on the share button's visibility at call time; bindTitle sets it VISIBLE only
        // for open jobs.
        if (jobShareTips.isNotEmpty() && ibShare.visibility == View.VISIBLE) {
            jobDetailShareTips.visibility = View.VISIBLE
            jobDetailShareTips.text = jobShareTips
        } else {
            jobDetailShareTips.visibility = View.GONE
        }
    }

    /**
     * 顯示案件狀況
     * 邀請：隱藏
     * 草稿：顯示草稿中
     * 關閉：審核中，在徵件，失效，失敗顯示對應文字
     * 開啟：顯示分享按鈕
     */
    fun bindTitle(
        jobDetailResultData: JobDetailResultData,
        from: String,
        fixTarget: Boolean,
        postType: Int,
        tvTitle: TextView,
        tvJobDetailReport: AppCompatTextView,
        ibShare: ImageButton
    ) {
        //案件詞彙
        val cy = mContext.getString(if (postType == 2) R.string.mission else R.string.job)

        //案件狀況
        val jobStatus = jobDetailResultData.jobStatus ?: ""
        // Null statuses become empty strings so the equality checks below just fail. A null
        // isExpired becomes 0, which selects the closed title.
        val auditStatus = jobDetailResultData.auditStatus ?: ""
        val companyAuditStatus = jobDetailResultData.companyAuditStatus ?: ""
        val caseProfileAuditStatus = jobDetailResultData.caseProfileAuditStatus ?: ""
        val isExpired = jobDetailResultData.isExpired ?: 0

        // Invite flows only hide the report view and leave the title and the share button
        // untouched.
        if (from.startsWith("InviteJob")) {
            tvJobDetailReport.visibility = View.GONE
        } else {
            // The fix-content title replaces any status title, but the share check below still
            // runs.
            if (fixTarget) {
                //修改內容
                tvTitle.text = mContext.getString(R.string.str_fix_message, cy)
            } else {
                if (jobStatus.isNotEmpty() && jobStatus == JobStatus.CLOSE.type) {
                    tvJobDetailReport.visibility = View.GONE
                    // While under review, the title depends on a profile audit that differs by
                    // post type.
                    if (auditStatus.isNotEmpty() && auditStatus == AuditStatus.REVIEWING.type) {
                        // Missions (postType 2) check caseProfileAuditStatus and fall back to
                        // str_auditing.
                        if (postType == 2) {
                            //委託
                            if (caseProfileAuditStatus== ProfileAuditStatus.PASSED.type) {
                                //檔案審核通過，在徵件
                                tvTitle.text = mContext.getString(R.string.str_recruiting, cy)
                            } else {
                                //檔案審核中、失敗、空白
                                tvTitle.text = mContext.getString(R.string.str_auditing, cy)
                            }
                        } else {
                            // Other post types check companyAuditStatus and fall back to
                            // str_auditing2.
                            if (companyAuditStatus == ProfileAuditStatus.PASSED.type) {
                                //檔案審核通過，在徵件
                                tvTitle.text = mContext.getString(R.string.str_recruiting, cy)
                            } else {
                                //檔案審核中、失敗、空白
                                tvTitle.text = mContext.getString(R.string.str_auditing2, cy)
                            }
                        }
                    } else if (auditStatus.isNotEmpty() && auditStatus == AuditStatus.PASSED.type) {
                        // Values other than 0 or 1 leave the title unchanged.
                        when (isExpired) {
                            0 -> {
                                tvTitle.text = mContext.getString(R.string.str_has_closed, cy)
                            }

                            1 -> {
                                tvTitle.text = mContext.getString(R.string.str_expired, cy)
                            }
                        }
                    } else if (auditStatus.isNotEmpty() && auditStatus == AuditStatus.FAIL.type) {
                        // An auditStatus matching none of REVIEWING, PASSED or FAIL leaves the
                        // title as it was.
                        tvTitle.text = mContext.getString(R.string.str_has_ended, cy)
                    }
                } else if (jobStatus.isNotEmpty() && jobStatus == JobStatus.DRAFT.type) {
                    // Drafts hide the report view the same way closed jobs do.
                    tvJobDetailReport.visibility = View.GONE
                    tvTitle.text = mContext.getString(R.string.str_has_draft, cy)
                }
            }

            // Only ever sets VISIBLE, never hides, so a button made visible earlier stays visible
            // for other statuses.
            if (jobStatus == JobStatus.OPEN.type) {
                ibShare.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 建立案件內容清單
     * 文字、地址有內容，環境照片、工作屬性不為空，才顯示內容
     */
    fun buildJobItems(data: JobDetailResultData?): MutableList<JobDetailDescription> {
        // Stays empty when data is null.
        val items = mutableListOf<JobDetailDescription>()

        data?.let {
            // Row order comes from this array's order; each index maps to one field below.
            val jobTitleArray = mContext.resources.getStringArray(R.array.JobDetailJobTitleList).toMutableList()
            var i = 0
            jobTitleArray.forEach {
                // The when yields one row per array entry, and the filter after it decides whether
                // that row is kept.
                val jobItem = when(i++) {
                    0 -> { //案件標題
                        // The header row takes its title from data.jobTitle, not the array entry.
                        // uiType 3 falls into the filter's else branch, so this row is always
                        // kept.
                        JobDetailDescription(uiType = 3, title = data.jobTitle, activeImg = data.activeImg, dateTime = data.dateTime)
                    }

                    1 -> { //工作屬性
                        JobDetailDescription(uiType = 6, title = it, jobTagsList = data.jobTag)
                    }

                    2 -> { //公司名稱
                        // uiType 7 also hits the else branch, so the company row is kept even when
                        // companyName is empty.
                        JobDetailDescription(uiType = 7, title = it, titleIcon = R.drawable.building, content = data.companyName)
                    }

                    3 -> { //薪資範圍
                        // Rows built without uiType take JobDetailDescription's default, and the
                        // filter below uses that value.
                        JobDetailDescription(title = it, titleIcon = R.drawable.money, content = data.jobSalary)
                    }

                    4 -> { //案件說明
                        JobDetailDescription(title = it, titleIcon = R.drawable.job, content = data.jobContent)
                    }

                    5 -> { //工作地址
                        JobDetailDescription(
                            uiType = 1,
                            title = it,
                            titleIcon = R.drawable.map,
                            content = data.jobAddress,
                            mapPoint = data.jobMapPoint
                        )
                    }

                    6 -> { //薪資方式
                        JobDetailDescription(title = it, titleIcon = R.drawable.payment, content = data.paymentMethod)
                    }

                    7 -> { //薪資日期
                        JobDetailDescription(title = it, titleIcon = R.drawable.money, content = data.payDay)
                    }

                    8 -> { //工作時間
                        JobDetailDescription(title = it, titleIcon = R.drawable.schedule, content = data.jobWorkTime)
                    }

                    9 -> { //要求人數
                        JobDetailDescription(
                            isShowLine = data.jobEnvPhotos.isNullOrEmpty(),
                            title = it,
                            titleIcon = R.drawable.people,
                            content = data.jobRequireNum
                        )
                    }

                    10 -> { //環境照片
                        JobDetailDescription(
                            uiType = 2,
                            title = it,
                            titleIcon = R.drawable.camera,
                            jobEnvPhotos = data.jobEnvPhotos
                        )
                    }

                    else -> {
                        // Entries past index 10 become title-only rows and are kept or dropped by
                        // their default uiType.
                        JobDetailDescription(title = it)
                    }
                }

                // uiType 0 and 1 need non-empty content, 2 needs photos, 6 needs tags, and every
                // other type is kept. Example: a null jobAddress drops the address row, and an
                // empty jobTag list drops the tags row.
                when (jobItem.uiType) {
                    0, 1 -> {
                        if (!jobItem.content.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    2 -> {
                        if (!jobItem.jobEnvPhotos.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    6 -> {
                        if (!jobItem.jobTagsList.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    else -> {
                        items.add(jobItem)
                    }
                }
            }
        }

        return items
    }

    /**
     * 建立委託
     * 文字、地址有內容，環境照片、工作屬性不為空，才顯示內容
     */
    fun buildMissionItems(data: JobDetailResultData?): MutableList<JobDetailDescription> {
        val items = mutableListOf<JobDetailDescription>()

        data?.let {
            // Uses a different title array. The company row moves to index 7 with a fixed divider,
            // and index 2 becomes the salary row.
            val jobTitleArray = mContext.resources.getStringArray(R.array.jobDetailMissionTitleList).toMutableList()
            var i = 0
            jobTitleArray.forEach {
                val jobItem = when(i++) {
                    0 -> { //委託標題
                        JobDetailDescription(uiType = 3, title = data.jobTitle, activeImg = data.activeImg, dateTime = data.dateTime)
                    }

                    1 -> { //工作屬性
                        JobDetailDescription(uiType = 6, title = it, jobTagsList = data.jobTag)
                    }

                    2 -> { //薪資範圍
                        // jobTagsList is also set on the salary and content rows, but the filter
                        // keeps them by content, not by tags.
                        JobDetailDescription(title = it, titleIcon = R.drawable.money, content = data.jobSalary, jobTagsList = data.jobTag)
                    }

                    3 -> { //委託內容
                        JobDetailDescription(title = it, titleIcon = R.drawable.job, content = data.jobContent, jobTagsList = data.jobTag)
                    }

                    4 -> { //委託地址
                        JobDetailDescription(
                            uiType = 1,
                            title = it,
                            titleIcon = R.drawable.map,
                            content = data.jobAddress,
                            mapPoint = data.jobMapPoint
                        )
                    }

                    5 -> { //薪資方式
                        JobDetailDescription(title = it, titleIcon = R.drawable.payment, content = data.paymentMethod)
                    }

                    6 -> { //薪資日期
                        JobDetailDescription(title = it, titleIcon = R.drawable.money, content = data.payDay)
                    }

                    7 -> { //委託單位
                        JobDetailDescription(
                            isShowLine = true,
                            title = it,
                            titleIcon = R.drawable.building,
                            content = data.companyName
                        )
                    }

                    8 -> { //委託時間
                        JobDetailDescription(title = it, titleIcon = R.drawable.schedule, content = data.jobWorkTime)
                    }

                    9 -> { //委託件數
                        JobDetailDescription(
                            isShowLine = data.jobEnvPhotos.isNullOrEmpty(),
                            title = it,
                            titleIcon = R.drawable.people,
                            content = data.jobRequireNum
                        )
                    }

                    10 -> { //環境照片
                        JobDetailDescription(
                            uiType = 2,
                            title = it,
                            titleIcon = R.drawable.camera,
                            jobEnvPhotos = data.jobEnvPhotos
                        )
                    }

                    else -> {
                        JobDetailDescription(title = it)
                    }
                }

                // Same keep rules as buildJobItems.
                when (jobItem.uiType) {
                    0, 1 -> {
                        if (!jobItem.content.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    2 -> {
                        if (!jobItem.jobEnvPhotos.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    6 -> {
                        if (!jobItem.jobTagsList.isNullOrEmpty()) {
                            items.add(jobItem)
                        }
                    }
                    else -> {
                        items.add(jobItem)
                    }
                }
            }
        }

        return items
    }

    /**
     * 建立案件詳情內容，放入LiveData觀察，顯示不同ui
     * 案件或是委託內容清單
     * 案件資料
     * 是否顯示聯絡訊息
     * 是否有問題選項
     */
    fun reBuildJobDetailList(jobDetailResultData: JobDetailResultData?, postType: Int, shouldShowContactInfo: Boolean, hasQuestion: Boolean) {
        // Each call starts a new scope that no lifecycle cancels. Overlapping calls each post
        // their own list, and the last to finish wins.
        CoroutineScope(Dispatchers.IO).launch {
            // With null data nothing is posted, and observers keep the previous list.
            jobDetailResultData?.let {
                val items = (if (postType == 2) buildMissionItems(jobDetailResultData) else buildJobItems(jobDetailResultData))

                if (shouldShowContactInfo) {
                    // hasQuestion is passed as buildContactItems' shouldShowContactInfo argument,
                    // so each contact row's divider depends on hasQuestion and on jobQuestions
                    // being non-empty.
                    buildContactItems(jobDetailResultData, hasQuestion).apply {
                        if (this.isNotEmpty()) {
                            items.addAll(this)
                        }
                    }
                } else {
                    // Hidden contact info is replaced by the single uiType 4 placeholder row.
                    items.add(createEmptyItem())
                }

                if (hasQuestion) {
                    createQuestionsItem(jobDetailResultData).apply {
                        // The questions row is added only when hasQuestion is true and the list is
                        // non-empty.
                        if (!this.jobQuestions.isNullOrEmpty()) {
                            items.add(this)
                        }
                    }
                }

                // LiveData.value may only be set on the main thread, hence the switch from the IO
                // dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    itemsLiveData.value = items
                }
            }
        }
    }
}
