/*
 * Runs the job application screen for the job in `jobId`. It shows the applicant's resume summary,
 * a self-recommendation field and up to three employer questions, then submits the texts through
 * ApplyJobViewModel. onCreate reads the extras, wires views and listeners, and starts observing
 * LiveData before it requests data, so every result arrives at an observer that is already bound.
 * A successful submit triggers a similar-jobs request on JobDetailViewModel. If that returns data,
 * ApplyJobSuccessActivity opens; otherwise the screen finishes with result 40 after broadcasting a
 * point popup. The self-recommendation is persisted through contentReview, which is both the
 * prefill and the baseline for the unsaved-change check.
 */
package tw.com.lorvinix.view.ApplyJob

import com.bumptech.glide.Glide
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONArray
import org.json.JSONException

import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobActionResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobApiData
import tw.com.lorvinix.model.data.callApiResult.applyJob.QuestionError
import tw.com.lorvinix.view.applyJobSuccess.ApplyJobSuccessActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.ContactMainNew
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

import unnamed.ApiCallback
import unnamed.ApplyJobViewModel
import unnamed.DialogHelper
import unnamed.JobDetailViewModel
import unnamed.PointPopup
import unnamed.PreferenceProperty
import unnamed.ResumeBottomSheetController
import unnamed.StatusCode
import unnamed.ToastHelper
import unnamed.getScreenHeight
import unnamed.setThrottledClickListener

/**
 * onClick tells the edit-resume, resume-review and header back buttons apart by comparing the
 * clicked view with fresh findViewById lookups, because all three share this one listener.
 */
class ApplyJob
    : PublicActivity(),
    View.OnClickListener {
    // Assigned in initViews during onCreate. The back-key handling and the resume bottom sheet
    // both read it, so it must be set before either can run.
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    // Holds the latest load result set by bindApplyJobData. hasUnsavedChanges reads its questions
    // as the baseline; while it is null, only the introduction is compared.
    private var applyJobData : ApplyJobApiData?=null
    // Set only when a submit succeeds. The similar-jobs observer and finishWithPointPopup both
    // read its meta afterwards.
    private var actionResult : ApplyJobActionResult?= null
    // Registered near the end of onCreate and unregistered in onDestroy, which relies on it having
    // been assigned.
    lateinit var broadcastReceiver: BroadcastReceiver
    // Maintained by the global layout listener in setupKeyboardListener from the height difference
    // between the root view and the observed view.
    var isKeyboardVisible = false
    private var keyboardWasShown = false
    // Filled by AnswerTextWatcher under "question_1" to "question_3" and "apply_content", then
    // handed to ResumeBottomSheetController as its question map.
    val answers = HashMap<String, String>()
    // Both values come from the launch extras and stay "" when absent. `from` only decides which
    // broadcast action finishWithPointPopup uses.
    var jobId = ""
    var from = ""
    // Backed by PreferenceProperty, so the value outlives this activity. It is written on every
    // submit tap and read to prefill the introduction and to detect edits.
    var contentReview: String by PreferenceProperty("apply_job", "content", "")

    // Resolved on first access, which is observeViewModels during onCreate. Both view models are
    // created with getViewModel on this activity.
    private val viewModel: ApplyJobViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<ApplyJobViewModel>()
    }
    private val submitViewModel: JobDetailViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<JobDetailViewModel>()
    }

    // Multiplies before dividing so integer division truncates only once. For a 1920 px screen:
    // 1920 × 91 = 174720, and 174720 / 640 = 273. The result serves as the snackbar offset when
    // the go-next bar has no measured height yet.
    private fun setDefaultHeight(){
        pendingCount = (getScreenHeight() * 91) / 640
    }
    // Result code 39 with an empty intent is returned both by the back key and by the header back
    // button once discarding is confirmed or nothing changed.
    private fun finishWithDiscard() {
        setResult(39, Intent())

        finish()
        applyTransition(20)
    }
    // Listens on local broadcasts for "apply_job" and "showPointTip". The extras carry the popup
    // title, button text, button visibility, action link and bold keywords, and together they
    // produce a PointPopup snackbar over contentView.
    private fun registerPointReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                var bundle: Bundle? = null
                if (intent!= null){
                    bundle=intent.getExtras()
                }
                if (bundle != null) {
                    try {
                        var popupBoldKeywordsStr = bundle.getString("popup_bold_keywords", "")
                        var popupTitle = bundle.getString("popup_title", "")
                        var popupBtnText = bundle.getString("popup_btn_text", "")
                        val popupBtnDisplayStatus = bundle.getBoolean("popup_btn_display_status", false)
                        var popupBtnActionLink = bundle.getString("popup_btn_action_link", "")
                        // A non-empty keyword string is parsed as a JSON array. Malformed text
                        // throws JSONException, which the catch below absorbs, so no snackbar is
                        // shown for that broadcast.
                        var popupBoldKeywords = if (popupBoldKeywordsStr.length > 0) {
                            JSONArray(popupBoldKeywordsStr)
                        } else {
                            JSONArray()
                        }
                        // The snackbar offset uses the go-next bar's height, falling back to
                        // pendingCount when the bar reports 0, for example before it has been laid
                        // out.
                        var pointPopup = PointPopup()
                        // 顯示 Snackbar
                        var height = if(findViewById<LinearLayout>(R.id.apply_job_lin_go_next).height == 0) {
                            pendingCount
                        }else{
                            findViewById<LinearLayout>(R.id.apply_job_lin_go_next).height
                        }
                        pointPopup.showSnackbar(
                            contentView, getContext() as PublicActivity,
                            popupTitle,
                            popupBtnText,
                            popupBtnDisplayStatus, popupBtnActionLink, popupBoldKeywords,
                            height)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("apply_job")
        intentFilter.addAction("showPointTip")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
    }
    companion object {

    }

    // Broadcasts the popup data from a successful submit, when present, and then always finishes
    // with result 40. The bold keywords go out as a JSON array string, the same shape
    // registerPointReceiver parses.
    private fun finishWithPointPopup() {
        actionResult?.meta?.pointPopupData?.let { popupData ->
            val intent = Intent()
            val bundle = Bundle()

            // A `from` such as "JobDetailActivity" selects "showPointTipJobDetail"; any other
            // value, including "", selects "showPointTipTalk". Neither action is in this
            // activity's own filter, so it does not receive its own broadcast.
            if(from.contains("JobDetail")) {
                intent.action = "showPointTipJobDetail"
            } else {
                intent.action = "showPointTipTalk"
            }
            bundle.putString("popup_title", popupData.popupTitle)
            bundle.putString("popup_btn_text", popupData.popupBtnText)
            bundle.putBoolean("popup_btn_display_status", popupData.popupBtnDisplayStatus)
            bundle.putString("popup_btn_action_link", popupData.popupBtnActionLink)
            var jsonList = JSONArray()
            popupData.popupBoldKeywords.forEach { jsonList.put(it) }
            bundle.putString("popup_bold_keywords", jsonList.toString())
            intent.putExtras(bundle)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        // 設定回 JobDetail/Talk 後的對應動作
        setResult(40, Intent())
        this.finish()
        applyTransition(20)
    }

    // The order here matters. getExtras must run before fetchApplyJobData so the request carries
    // jobId, and observeViewModels must run before the fetch so the first result is observed.
    // contentView is assigned last, after the receiver exists.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492893)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Must run after setContentView, because it looks up a view from the inflated layout.
        setupKeyboardListener()

        setDefaultHeight()

        getExtras()

        initViews()
        bindClickListeners()
        observeViewModels()

        fetchApplyJobData()

        registerPointReceiver()

        contentView = findViewById<CoordinatorLayout>(R.id.sliding_layout)
    }
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }
    // jobId falls back to "" when the key is missing. `from` is only overwritten when its key
    // exists, so otherwise it keeps its initial "".
    private fun getExtras() {
        intent?.extras?.let { bundle ->
            jobId = bundle.getString("jobId", "")
            if (bundle.containsKey("from")) {
                from = bundle.getString("from", "")
            }
        }
    }
    // Prepares the static parts of the layout before any data arrives: the header icon and title,
    // the hidden tag rows, the visible edit-resume row, a hidden bottom sheet and an introduction
    // count of "0".
    private fun initViews() { // 設定現有履歷
        findViewById<View>(R.id.apply_job_header).findViewById<ImageButton>(R.id.btn_back).setImageResource(2131231233)
        findViewById<View>(R.id.apply_job_header).findViewById<TextView>(R.id.txtv_card_title).setText("立即應徵")
        findViewById<LinearLayout>(R.id.resume_review_card_profile_tag_main).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.resume_review_card_profile_tag_sub).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.resume_review_card_profile_lin_edit_resume).setVisibility(View.VISIBLE)

        // 設定bottomDialog
        // 設定shit圖層
        bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById(R.id.bottom_sheet1))
        // Hideable must be enabled before STATE_HIDDEN is requested. A peek height of 0 means the
        // sheet shows nothing until it is expanded programmatically.
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior.setPeekHeight(0)
        // The container itself is made visible while the behavior keeps the sheet in its hidden
        // position.
        findViewById<ConstraintLayout>(R.id.bottom_sheet1).visibility = View.VISIBLE


        // 自我推薦 字數顯示
        findViewById<View>(R.id.apply_job_introduction).findViewById<TextView>(R.id.resume_review_input_txtv_count).visibility = View.VISIBLE
        findViewById<View>(R.id.apply_job_introduction).findViewById<TextView>(R.id.resume_review_input_txtv_count).text = "0"

    }

    // Request code 34 matches the ProFileNew launch in onClick. If the returned flag asks for a
    // nonage agreement, it is passed up with result 100 and this screen closes. Otherwise,
    // including when data is null, the page reloads so edited resume details appear.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34) {
            val isNeedNonageAgreement = data?.getBooleanExtra("isNeedNonageAgreement", false) ?: false
            if(isNeedNonageAgreement){
                // 關閉當前頁面
                val intent = Intent()
                intent.putExtra("isNeedNonageAgreement", isNeedNonageAgreement)
                setResult(100, intent)
                finish()
            }else{
                // 重新讀取資料
                fetchApplyJobData()
            }
        }
    }
    // Reacts only to hardware-keyboard changes, showing a short toast for each state.
    // Soft-keyboard tracking is done separately in setupKeyboardListener.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show()
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show()
        }
    }
    // Runs on every resume, including after returning from ProFileNew or the login screen.
    override fun onResume() {
        super.onResume()
        checkVerifyAndPermission(2, 1)
    }
    // The back key first collapses an expanded sheet. In every other sheet state it discards
    // immediately, without the unsaved-changes dialog the header back button shows. super is
    // skipped for back, so default back handling does not also run.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            } else {
                finishWithDiscard()
            }
            return false
        }else{
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick(view: View?) {
        if (view == findViewById<Button>(R.id.resume_review_card_profile_btn_edit_resume)) {
            val mBundle =
                Bundle()
            val mIntent =
                Intent()
            mBundle.putBoolean("isFromApply", true)
            mIntent.putExtras(mBundle)
            mIntent.setClass(getContext(), ProFileNew::class.java)
            // Launched for a result with request code 34, which onActivityResult handles.
            startActivityForResult(mIntent, 34)
            applyTransition(8)
        } else if (view == findViewById<Button>(R.id.apply_job_btn_resume_review)) {
            // 顯示 bottom sheet
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_list_slide_up_resume)
            recyclerView.layoutManager = linearLayoutManager
            ResumeBottomSheetController(
                this,
                recyclerView,
                bottomSheetBehavior,
                searchJobType = jobId,
                question = answers
            ).setupBottomSheet()

        } else if (view == findViewById<View>(R.id.apply_job_header).findViewById<ImageButton>(R.id.btn_back)) {
            // Only this path asks for confirmation. Confirming discards with result 39; cancelling
            // leaves the screen as it is.
            if (hasUnsavedChanges()) {
                DialogHelper.showAlertDialog(
                    this,
                    "提醒您",
                    "要捨棄編輯中的內容嗎?",
                    "捨棄",
                    "取消",
                    object : DialogHelper.CancelActionListener {
                        override fun onConfirm() {
                            finishWithDiscard()
                        }

                        override fun cancel() {
                        }
                    }
                )
            } else {
                finishWithDiscard()
            }
        }
    }



    // The introduction is compared with the stored contentReview. Each question is matched by
    // sortNum and compared with the server's answer. For example, a question with sortNum "2" is
    // checked against the second field, and any sortNum other than "1" to "3" is ignored. The
    // first difference returns true.
    private fun hasUnsavedChanges(): Boolean {
        // 比較當前內容與 contentReview 或 applyJobData 中的預設值
        val currentIntroduction = findViewById<View>(R.id.apply_job_introduction)
            .findViewById<EditText>(R.id.resume_review_input_edit_text)
            .text.toString()

        if (currentIntroduction != contentReview) {
            return true
        }

        val questions = applyJobData?.listData?.questions
        if (!questions.isNullOrEmpty()) {
            for (question in questions) {
                when (question.sortNum) {
                    "1" -> {
                        val current = findViewById<View>(R.id.apply_job_question_1)
                            .findViewById<EditText>(R.id.resume_review_input_edit_text)
                            .text.toString()
                        if (current != question.answer) return true
                    }
                    "2" -> {
                        val current = findViewById<View>(R.id.apply_job_question_2)
                            .findViewById<EditText>(R.id.resume_review_input_edit_text)
                            .text.toString()
                        if (current != question.answer) return true
                    }
                    "3" -> {
                        val current = findViewById<View>(R.id.apply_job_question_3)
                            .findViewById<EditText>(R.id.resume_review_input_edit_text)
                            .text.toString()
                        if (current != question.answer) return true
                    }
                }
            }
        }

        return false
    }

    // The three shared-listener buttons are routed to onClick. Submit has its own handler, which
    // reads the four EditTexts directly instead of the answers map.
    private fun bindClickListeners() {
        findViewById<Button>(R.id.resume_review_card_profile_btn_edit_resume).setOnClickListener(this)

        findViewById<Button>(R.id.apply_job_btn_resume_review).setOnClickListener(this)
        findViewById<View>(R.id.apply_job_header).findViewById<ImageButton>(R.id.btn_back).setOnClickListener(this)

        findViewById<Button>(R.id.apply_job_btn_apply_job).setThrottledClickListener(1000L) {
            // Shows the loading child. It is switched back by the submit-result observer or the
            // loading observer.
            setLoadingState(true)
            // Saved before sending, so the typed introduction survives as the prefill even if the
            // submit fails or the screen is left.
            contentReview = findViewById<View>(R.id.apply_job_introduction)
                .findViewById<EditText>(R.id.resume_review_input_edit_text)
                .text.toString()
            viewModel.sendApplyJobResume(
                jobId,
                findViewById<View>(R.id.apply_job_introduction)
                    .findViewById<EditText>(R.id.resume_review_input_edit_text)
                    .text.toString(),
                findViewById<View>(R.id.apply_job_question_1)
                    .findViewById<EditText>(R.id.resume_review_input_edit_text)
                    .text.toString(),
                findViewById<View>(R.id.apply_job_question_2)
                    .findViewById<EditText>(R.id.resume_review_input_edit_text)
                    .text.toString(),
                findViewById<View>(R.id.apply_job_question_3)
                    .findViewById<EditText>(R.id.resume_review_input_edit_text)
                    .text.toString()
            )
        }
    }


    // Treats a height gap of more than 300 px between the root view and the observed view as an
    // open soft keyboard. For example, 2000 − 1200 = 800 counts as shown, while a gap of 150 from
    // system bars does not.
    private fun setupKeyboardListener() {
        val activityRootView = findViewById<View>(2131296433)

        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            if (activityRootView.rootView.height - activityRootView.height > 300) { // 閾值：大於 300 表示鍵盤很可能可見
                keyboardWasShown = true
                if(!isKeyboardVisible) {
                    isKeyboardVisible = true
                }
            } else {
                // isKeyboardVisible is cleared only on a transition from shown to hidden.
                // keyboardWasShown is reset on every hidden layout pass, so repeated hidden passes
                // do nothing.
                if (keyboardWasShown) { // 只有在鍵盤曾經顯示後再消失才觸發 setKeyboardVisible(false)
                    isKeyboardVisible = false
                }
                keyboardWasShown = false
            }
        }
    }
    // Shows a progress message that bindApplyJobData dismisses when the result arrives through
    // getApplyJobResult. Called from onCreate and after a resume edit.
    private fun fetchApplyJobData() {
        showMessage("讀取中")
        viewModel.fetchApplyJobData(jobId)
    }
    // Child 1 is the loading view and child 0 is the content.
    private fun setLoadingState(isLoading: Boolean) {
        val viewSwitcher = findViewById<ViewSwitcher>(R.id.vsApplyJobMain)
        viewSwitcher.displayedChild = if (isLoading) 1 else 0
    }

    private fun observeViewModels() {
        viewModel.getApplyJobResult().observe(this){ result ->
            bindApplyJobData(result)
        }
        // Question titles are restored before any error handling, so red error titles from an
        // earlier attempt are cleared before new errors are shown.
        viewModel.getApplyJobApplyResume().observe(this){ result ->
            setLoadingState(false)
            // 設定標題
            if(!viewModel.getListData()?.questions.isNullOrEmpty()) {
                setQuestionTitles()
            }

            // Failures are routed in a fixed order: annoId "1" opens the "Rule" profile dialog;
            // resume-data messages open the incomplete-resume dialog; re-login messages open
            // Login; announcement messages show a toast. Everything else is treated as
            // per-question errors.
            if (result.statusCode != StatusCode.Success.statusCode) {
                // Show error message or handle failure
                if(result.annoId == "1") {
                    val a = getContext() as PublicActivity;
                    DialogHelper.fetchProfileData(
                        a,
                        "Rule",
                        object : ApiCallback {
                            override fun onResult(id: String, text: String) {
                            }
                        },
                    )
                }else{
                    // "填寫履歷基本資料" does not contain "履歷資料", so only that message finishes this
                    // screen on cancel or after opening ProFileNew. A "履歷資料" message keeps the
                    // screen open.
                    if (result.message.contains("填寫履歷基本資料", ignoreCase = false) || result.message.contains("履歷資料", ignoreCase = false)) {
                        val a = getContext() as PublicActivity;
                        DialogHelper.showResumeIncompleteDialog(a,1,object : DialogHelper.CancelActionListener{
                            override fun cancel() {
                                if (!result.message.contains("履歷資料", ignoreCase = false)) {
                                    finish()
                                    applyTransition(1)
                                }
                            }
                            override fun onConfirm() {
                                val mIntent = Intent()
                                val a = getContext() as PublicActivity;
                                mIntent.setClass(a, ProFileNew::class.java)
                                startActivity(mIntent)
                                if (!result.message.toString().contains("履歷資料", ignoreCase = false)) {
                                    finish()
                                }
                                applyTransition(2)
                            }
                        })
                    } else if (result.message.contains("重新登入", ignoreCase = false) && !Login.Resumed) {
                        Login.Resumed = true
                        logout()
                        val intent = Intent()
                        val bundle = Bundle()
                        intent.setClass(getContext(), Login::class.java)
                        bundle.putString("from", "${getContext()}")
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else if (result.message.contains("相關公告", ignoreCase = false)) {
                        ToastHelper.getInstance().showCenteredMessage(this, result.message)
                    }else {
                        showQuestionErrors(result)
                    }
                }
            } else {
                // actionResult is stored before fetchSimilarJobs because the similar-jobs observer
                // and finishWithPointPopup both read its meta.
                ContactMainNew.pendingReload = true
                appendActiveId(jobId)

                actionResult = result
                logScreenView("apply_job", "fb_mobile_achievement_unlocked", "主動應徵")
                submitViewModel.fetchSimilarJobs(jobId)


            }
        }
        // A successful response with non-empty data opens the success screen. It carries the job
        // key, the similar jobs as JSON and, when present, the action meta as JSON, and this
        // screen finishes. Any other response falls back to finishWithPointPopup.
        submitViewModel.similarDataLiveData.observe(this) { response ->
            if(response.status_code == StatusCode.Success.statusCode && !response.data.isNullOrEmpty()){
                val intent = Intent()
                intent.setClass(this@ApplyJob, ApplyJobSuccessActivity::class.java)
                intent.putExtra("jobKey", jobId)
                response.data?.let {
                    intent.putExtra("jobSimilar", Gson().toJson(it))
                }
                actionResult?.meta?.let {
                    intent.putExtra("targetPopupInfo", Gson().toJson(it))
                }
                startActivity(intent)
                applyTransition(8)
                finish()
            }else{
                finishWithPointPopup()
            }
        }
        // A failed similar-jobs request still ends the flow through finishWithPointPopup; the
        // message itself is not shown.
        submitViewModel.errorExceptionLiveData.observe(this) { message ->
            // Handle error
            finishWithPointPopup()
        }
        // Every emission switches to the content child, whatever the value carried.
        viewModel.loading.observe(this){ loading ->
            setLoadingState(false)
        }
    }

    // Assigns titles by list position (0, 1, 2) rather than by sortNum, resetting each title's
    // color as well as its text. Questions past the third are ignored.
    fun setQuestionTitles() {
       for ((index, question) in viewModel.getListData()?.questions.orEmpty().withIndex()) {
           when(index) {
               0-> {
                   findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                       ContextCompat.getColor(this, 2131099858))
                   findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title).text=question.question.orEmpty()
               }
               1-> {
                   findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                       ContextCompat.getColor(this, 2131099858))
                   findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_title).text=question.question.orEmpty()
               }
               2-> {
                   findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                       ContextCompat.getColor(this, 2131099858))
                   findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_title).text= question.question.orEmpty()
               }
           }
        }
    }

    private fun bindApplyJobData(listData: ApplyJobApiData) {
        // Stored first, so hasUnsavedChanges has its baseline as soon as a result has arrived.
        applyJobData=listData
        try {
            if(listData.message != ""){
                ToastHelper.getInstance().showCenteredMessage(getContext(), listData.message)
            }
            // The 150-character filter applies only to question fields. The introduction gets a
            // watcher here but no length filter.
            val maxLength = 150
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            // 更新 UI 顯示數據
            val data=listData.listData
            Glide.with(this).load(data.photo).into(findViewById<CircleImageView>(R.id.img_resume_view_photo))
            findViewById<TextView>(R.id.txtv_resume_review_name).text = data.name
            findViewById<TextView>(R.id.txtv_resume_review_age).text = data.age
            if (data.gender == "男") {
                findViewById<ImageView>(R.id.img_resume_view_gender).setImageResource(2131231365)
            } else {
                findViewById<ImageView>(R.id.img_resume_view_gender).setImageResource(2131231264)
            }
            findViewById<TextView>(R.id.txtv_resume_review_live).text = data.liveArea

            // 自我推薦 字數顯示
            findViewById<View>(R.id.apply_job_introduction).findViewById<TextView>(R.id.resume_review_input_txtv_tips).visibility = View.VISIBLE
            findViewById<View>(R.id.apply_job_introduction).findViewById<TextView>(R.id.resume_review_input_txtv_title).text = "自我推薦（選填）"
            findViewById<View>(R.id.apply_job_introduction).findViewById<EditText>(R.id.resume_review_input_edit_text).addTextChangedListener(
                createTextWatcher(findViewById<View>(R.id.apply_job_introduction))
            )
            // 頂部資訊要求
            if (listData.metaData.topBar.isDisplay) {
                // The top tip row is only ever made visible here, never hidden again.
                findViewById<LinearLayout>(R.id.apply_job_lin_top_tip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.apply_job_txtv_top_tip).text=listData.metaData.topBar.title
            }
            // 公司方問題
            if (!data.questions.isNullOrEmpty()) {
                // Each question fills the field that matches its sortNum and makes that field
                // visible. Fields with no matching question stay as the layout defines them.
                for (question in data.questions!!) {
                    when (question.sortNum) {
                        "1" -> {
                            findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title).text=question.question.orEmpty()
                            findViewById<View>(R.id.apply_job_question_1).findViewById<EditText>(R.id.resume_review_input_edit_text).hint = "認真回答留下好印象吧"
                            findViewById<View>(R.id.apply_job_question_1).findViewById<EditText>(R.id.resume_review_input_edit_text).addTextChangedListener(
                                createTextWatcher(findViewById<View>(R.id.apply_job_question_1))
                            )
                            findViewById<View>(R.id.apply_job_question_1).findViewById<EditText>(R.id.resume_review_input_edit_text).filters =
                                filters
                            findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_count).visibility =
                                View.VISIBLE
                            findViewById<View>(R.id.apply_job_question_1).visibility = View.VISIBLE
                        }
                        "2" -> {
                            findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_title).text=question.question.orEmpty()
                            findViewById<View>(R.id.apply_job_question_2).findViewById<EditText>(R.id.resume_review_input_edit_text).hint = "認真回答留下好印象吧"
                            findViewById<View>(R.id.apply_job_question_2).findViewById<EditText>(R.id.resume_review_input_edit_text).addTextChangedListener(
                                createTextWatcher(findViewById<View>(R.id.apply_job_question_2))
                            )
                            findViewById<View>(R.id.apply_job_question_2).findViewById<EditText>(R.id.resume_review_input_edit_text).filters =
                                filters
                            findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_count).visibility =
                                View.VISIBLE
                            findViewById<View>(R.id.apply_job_question_2).visibility = View.VISIBLE
                        }
                        "3" -> {
                            findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_title).text=question.question.orEmpty()
                            findViewById<View>(R.id.apply_job_question_3).findViewById<EditText>(R.id.resume_review_input_edit_text).hint = "認真回答留下好印象吧"
                            findViewById<View>(R.id.apply_job_question_3).findViewById<EditText>(R.id.resume_review_input_edit_text).addTextChangedListener(
                                createTextWatcher(findViewById<View>(R.id.apply_job_question_3))
                            )
                            findViewById<View>(R.id.apply_job_question_3).findViewById<EditText>(R.id.resume_review_input_edit_text).filters =
                                filters
                            findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_count).visibility =
                                View.VISIBLE
                            findViewById<View>(R.id.apply_job_question_3).visibility = View.VISIBLE
                        }
                    }
                }
            }

            // 沒有輸入內容時帶入先前保存的自我推薦
            val text =
                findViewById<View>(R.id.apply_job_introduction).findViewById<EditText>(R.id.resume_review_input_edit_text).text.toString()
                    .takeIf { it.isNotEmpty() }
                    ?: contentReview
            // setText runs after the watcher is attached, so the count and
            // answers["apply_content"] update for the prefilled text too. The takeIf keeps text
            // the user already typed when the data reloads.
            findViewById<View>(R.id.apply_job_introduction).findViewById<EditText>(R.id.resume_review_input_edit_text)
                .setText(text)
            // Moves the cursor to the end of the prefilled text.
            findViewById<View>(R.id.apply_job_introduction).findViewById<EditText>(R.id.resume_review_input_edit_text).setSelection(
                text.length)
            // Pairs with showMessage in fetchApplyJobData.
            dismissProgress()
            findViewById<LinearLayout>(R.id.apply_job_content_main).visibility = View.VISIBLE
        }catch (e: Exception){
        }

    }

    fun createTextWatcher(view: View): TextWatcher {
        return AnswerTextWatcher(view, this)
    }

    // Identifies which field changed by comparing its view with the activity's lookups. Question
    // fields store the answer, replace every "x" in question_max_length with the length, and turn
    // the count red with a toast once the length reaches 150. Under the length filter, that
    // happens when the 150th character is typed.
    class AnswerTextWatcher(private val view: View, private val job: ApplyJob) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            when (view) {
                job.findViewById<View>(R.id.apply_job_question_1) -> {
                    job.answers["question_1"] = s.toString()
                    view.findViewById<TextView>(R.id.resume_review_input_txtv_count).text =
                        job.getString(R.string.question_max_length).replace("x", (s?.length).toString())
                    s?.let {
                        if (it.length >= 150) {
                            ToastHelper.getInstance().showCenteredMessage(job.getContext(),"最多只能打150個字")
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131100066))
                        } else {
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                        }
                    } ?: run {
                        view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                    }
                }
                job.findViewById<View>(R.id.apply_job_question_2) -> {
                    job.answers["question_2"] = s.toString()
                    view.findViewById<TextView>(R.id.resume_review_input_txtv_count).text =
                        job.getString(R.string.question_max_length).replace("x", (s?.length).toString())
                    s?.let {
                        if (it.length >= 150) {
                            ToastHelper.getInstance().showCenteredMessage(job.getContext(),"最多只能打150個字")
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131100066))
                        } else {
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                        }
                    } ?: run {
                        view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                    }
                }
                job.findViewById<View>(R.id.apply_job_question_3) -> {
                    job.answers["question_3"] = s.toString()
                    view.findViewById<TextView>(R.id.resume_review_input_txtv_count).text =
                        job.getString(R.string.question_max_length).replace("x", (s?.length).toString())
                    s?.let {
                        if (it.length >= 150) {
                            ToastHelper.getInstance().showCenteredMessage(job.getContext(),"最多只能打150個字")
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131100066))
                        } else {
                            view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                        }
                    } ?: run {
                        view.findViewById<TextView>(R.id.resume_review_input_txtv_count).setTextColor(ContextCompat.getColor(job.getContext(), 2131099690))
                    }
                }
                job.findViewById<View>(R.id.apply_job_introduction) -> {
                    // The introduction count is the bare length. Since this field has no filter,
                    // the count is not capped.
                    view.findViewById<TextView>(R.id.resume_review_input_txtv_count).text ="${s?.length}"
                    job.answers["apply_content"] = s.toString()
                }
            }
        }
    }
    // Takes the first entry of messages as a QuestionError. For each non-empty question_N message,
    // the title at the same list position turns red and shows the question text followed by the
    // error.
    private fun showQuestionErrors(result:ApplyJobActionResult) {
        var errorData = result.messages[0] as QuestionError
        val questions = viewModel.getListData()?.questions
        var question= questions?.getOrNull(0)?.question
        if(errorData.question_1!="") {
            findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                ContextCompat.getColor(this, 2131100066))
            findViewById<View>(R.id.apply_job_question_1).findViewById<TextView>(R.id.resume_review_input_txtv_title).setText(question+" "+ errorData.question_1)
        }
        if(errorData.question_2!="") {
            findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                ContextCompat.getColor(this, 2131100066))
            findViewById<View>(R.id.apply_job_question_2).findViewById<TextView>(R.id.resume_review_input_txtv_title).setText(questions?.getOrNull(1)?.question+" "+ errorData.question_2)
        }
        if(errorData.question_3!="") {
            findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_title).setTextColor(
                ContextCompat.getColor(this, 2131100066))
            findViewById<View>(R.id.apply_job_question_3).findViewById<TextView>(R.id.resume_review_input_txtv_title).setText(questions?.getOrNull(2)?.question+" "+ errorData.question_3)
        }
    }
}
