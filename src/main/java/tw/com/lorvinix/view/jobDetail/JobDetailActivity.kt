/*
 * Shows one job or case posting in detail and handles the actions on it: applying, asking,
 * collecting, sharing, reporting, editing and submitting a draft for review. onCreate reads the
 * intent extras, sets up the header and recycler, registers the LiveData observers and may start a
 * fetch. onJobDetailLoaded then stores the first result in jobDetailResult and passes it on to the
 * presenter, the bottom menu and the banners. Collect, status-change and similar-job results come
 * back through the observers in observeAll, and point popups arrive either with a collect result
 * or through a local broadcast. Most decisions read shared state: postType, isPost, sourcePage,
 * jobCode, collectId, contactSent and the user mode in AppPreferences.
 */
package tw.com.lorvinix.view.jobDetail

import unnamed.AppUtils2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import tw.com.lorvinix.model.data.callApiParameter.request.BooleanType
import tw.com.lorvinix.model.data.callApiParameter.request.ErrorMsgType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.caseJobList.PointPopupData
import tw.com.lorvinix.model.data.callApiResult.caseJobList.PopupModel
import tw.com.lorvinix.model.data.callApiResult.jobDetail.AuditStatus
import tw.com.lorvinix.model.data.callApiResult.jobDetail.HintStatus
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobStatus
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobStatusResult
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.lorvinix.view.ApplyJob.ApplyJob
import tw.com.lorvinix.view.companyDetail.CompanyDetailActivity
import tw.com.lorvinix.view.personUnderEighteen.PersonUnderEighteenActivity
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PostJob
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.ReplyInterview
import unnamed.AppPreferences
import unnamed.CaseJobListViewModel
import unnamed.CollectJobEvent
import unnamed.DialogHelper
import unnamed.PopupDialog
import unnamed.DialogUtils
import unnamed.ErrorModel
import unnamed.EventLogViewModel
import unnamed.JobDetailAdapter
import unnamed.JobDetailCallback
import unnamed.JobDetailDescription
import unnamed.JobDetailPresenter
import unnamed.JobDetailSimilarAdapter
import unnamed.JobDetailSimilarCallback
import unnamed.JobDetailViewHolder
import unnamed.JobDetailViewModel
import unnamed.PointPopup
import unnamed.PostJobListViewModel
import unnamed.ItemCallback
import unnamed.ResourceIds
import unnamed.StatusCode
import unnamed.ToastHelper
import unnamed.VerifyBanner
import unnamed.ViewAnimator
import unnamed.getScreenWidth
import unnamed.setClickableLinks
import unnamed.showToast

class JobDetailActivity() : JobDetailBase(), JobDetailCallback, JobDetailSimilarCallback {
  /**
   * This ViewModel and the three below are resolved through Koin's getViewModel on first access
   * and then cached; SYNCHRONIZED makes that first resolution happen once even if two threads
   * reach it together.
   */
  private val jobDetailViewModel: JobDetailViewModel by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<JobDetailViewModel>()
  }

  private val eventLogViewModel: EventLogViewModel by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<EventLogViewModel>()
  }

  private val postJobListViewModel: PostJobListViewModel by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<PostJobListViewModel>()
  }

  private val caseJobListViewModel: CaseJobListViewModel by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<CaseJobListViewModel>()
  }

  /**
   * The presenter and both adapters receive this activity, which implements JobDetailCallback and
   * JobDetailSimilarCallback; the overrides further down are what they can call back into.
   */
  private val jobDetailListPresenter: JobDetailPresenter by
      lazy { JobDetailPresenter(this) }

  private val jobDetailAdapter: JobDetailAdapter by
      lazy { JobDetailAdapter(this, this) }

  private val similarAdapter: JobDetailSimilarAdapter by lazy { JobDetailSimilarAdapter(this) }

  /**
   * Passed on to fetchJobData. readIntentExtras replaces it with getInt, which yields 0 when the
   * extra is absent.
   */
  @kotlin.jvm.JvmField
  public var isFromRecommend: Int = BooleanType.NO.code

  /**
   * Request code used by onSimilarItemRangeChanged when it opens a similar job in a new
   * JobDetailActivity.
   */
  @kotlin.jvm.JvmField
  public final val requestSimilar: Int = 100

  /**
   * A value of 2 selects the case path (header texts, fetchCaseData, changeCaseJobStatus,
   * "mission"); any other value takes the job path. readIntentExtras overwrites this default with
   * getInt, so a missing extra gives 0. That value follows the job path everywhere except
   * updateCollectButton, whose postType == 1 test then picks the alternate label.
   */
  @kotlin.jvm.JvmField
  public var postType: Int = 1

  /**
   * Slides the report message strip in from onReportClick and out again in hideMessage.
   */
  private var viewAnimator: ViewAnimator = ViewAnimator()

  /**
   * Posted 5000 ms after the report callback shows the message strip, so the strip hides itself.
   */
  private final val hideMessageRunnable: Runnable = Runnable { hideMessage() }

  /**
   * Attached to searchButton in bindClickListeners, so a tap on that button runs onShareClick.
   */
  private final val clickListener: android.view.View.OnClickListener = View.OnClickListener { onShareClick() }

  /**
   * Lets each JobDetailViewHolder run onRecycled when the RecyclerView recycles its view; other
   * holder types are ignored.
   */
  private final val recyclerListener: RecyclerView.RecyclerListener = RecyclerView.RecyclerListener { holder: RecyclerView.ViewHolder ->
    if (holder is JobDetailViewHolder) {
      holder.onRecycled()
    }
  }

  /**
   * Shared by the three bottom-menu views in bindTouchListeners, so onMenuTouch receives every
   * touch event they get.
   */
  protected val touchListener: android.view.View.OnTouchListener = View.OnTouchListener { view, event -> onMenuTouch(view, event) }

  /**
   * Read from the "isPost" extra. When true, updateMenuVisibility shows the post layout instead of
   * the seeker menu, and the back button reopens PostJob.
   */
  protected var isPost: kotlin.Boolean = false

  /**
   * Read from the "newJob" extra; submitForReview then also sets the postjob showPopup preference.
   */
  protected var isNewJob: kotlin.Boolean = false

  // A signed-in user's job loads on resume while a reload is pending: on the first resume and on
  // the return from the login screen (pendingLogin).
  private var reloadNeeded: Boolean = true

  private fun isReloadNeeded(): Boolean = reloadNeeded || pendingLogin

  /**
   * Writes both flags together, so clearing the reload also clears the pending login. onResume
   * calls this with false at the end of every resume.
   */
  private fun setReloadNeeded(needed: Boolean) {
    reloadNeeded = needed
    pendingLogin = needed
  }

  /**
   * Taken from the loaded data, then overwritten by the "is_needed_for_reply" extra that comes
   * back under request code 45. While it is true, both menu branches in onMenuTouch open
   * ReplyInterview instead of continuing.
   */
  protected var isNeededForReply: Boolean = false

  /**
   * Null until the first load succeeds. Readers go through ?. with empty-string, 0 or false
   * fallbacks, so the listeners wired in onCreate still work before data arrives.
   */
  protected var jobDetailResult: JobDetailResultData? = null

  /**
   * Kept so that unregisterBroadcast can remove the same receiver instance in onDestroy.
   */
  private var jobDetailReceiver: android.content.BroadcastReceiver? = null

  /**
   * Guards hideMessage. It is set when the report message strip is shown and cleared on the first
   * hide.
   */
  protected var messageShown: kotlin.Boolean = false

  /**
   * Makes the presenter's showBottomToast run at most once per activity; later focus texts only
   * replace the text.
   */
  protected var focusTextShown: kotlin.Boolean = false

  // Handles press feedback and clicks for the bottom menu (collect, ask, apply).
  private fun onMenuTouch(view: View, event: MotionEvent): Boolean {
    // The action values follow MotionEvent: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
    // ACTION_CANCEL. On down, only the view with id 2131298824 gives tvBottomMenuCollect a pressed
    // background, which up and cancel reset. The method always returns true, so it consumes every
    // event, and the views react only through performClick and the id switch on ACTION_UP.
    val action: Int = event.getAction()
    if (action == 0) {
      if (view.getId() == 2131298824) {
        findViewById<AppCompatTextView>(ResourceIds.tvBottomMenuCollect).setBackgroundResource(2131100112)
      }
    } else if (action == 1) {
      view.performClick()
      when (view.getId()) {
        // Checks run in order and the first match wins. A logged-out user goes to login; otherwise
        // the nonage agreement, a pending reply and the apply ban are checked, and
        // openContactInstantDetail runs last.
        2131296607 -> {
          if (isLoggedIn()) {
            if (jobDetailResult?.isNeedNonageAgreement == true) {
              goToPersonUnderEighteen()
            } else if (isNeededForReply) {
              val intent = Intent()
              intent.setClass(this, ReplyInterview::class.java)
              startActivityForResult(intent, 45)
              applyTransition(8)
            } else if (jobDetailResult?.isBanedToApply == true) {
              ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821052))
            } else {
              openContactInstantDetail(jobDetailResult)
            }
          } else {
            goToLogin()
          }
        }
        2131296608 -> {
          if (isLoggedIn()) {
            // The same pattern with more gates. A socialStatus of "1" swallows the tap; then the
            // nonage agreement, an already sent contact, a block, a pending reply and the ban are
            // checked before navigateToApplyJob.
            if (jobDetailResult?.socialStatus == "1") {
              // Nothing to do for this social status.
            } else if (jobDetailResult?.isNeedNonageAgreement == true) {
              goToPersonUnderEighteen()
            } else if (contactSent) {
              ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821049))
            } else if (jobDetailResult?.isBlocked != 0) {
              ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821059))
            } else if (isNeededForReply) {
              val intent = Intent()
              intent.setClass(this, ReplyInterview::class.java)
              startActivityForResult(intent, 45)
              applyTransition(8)
            } else if (jobDetailResult?.isBanedToApply == true) {
              ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821073))
            } else {
              navigateToApplyJob()
            }
          } else {
            goToLogin()
          }
        }
        2131298824 -> {
          findViewById<AppCompatTextView>(ResourceIds.tvBottomMenuCollect).setBackgroundResource(2131100110)
          if (isLoggedIn()) {
            // Login is required here. toggleCollect also needs the network, and it chooses between
            // the two collect calls.
            toggleCollect()
          } else {
            goToLogin()
          }
        }
        else -> {
        }
      }
    } else if (action == 3 && view.getId() == 2131298824) {
      findViewById<AppCompatTextView>(ResourceIds.tvBottomMenuCollect).setBackgroundResource(2131100110)
    }
    return true
  }

  private fun onShareClick() {
    findViewById<AppCompatTextView>(ResourceIds.tvJobDetailShareTips).setVisibility(8)
    // An empty member id is logged as "0".
    eventLogViewModel.shareJob(jobCode, if (getMemberId().isEmpty()) "0" else getMemberId())
    // A missing title or company name falls back to an empty string; the id is passed unchanged
    // and is null before data loads.
    AppUtils2.shareJob(this, jobDetailResult?.id, jobDetailResult?.jobTitle ?: "", jobDetailResult?.companyName ?: "")
  }

  /**
   * Order matters. observeAll registers every observer before updateFooterLayout can start a
   * fetch. updateSubmitButton runs here while jobDetailResult is still null, so only contactSent
   * decides the first styling.
   */
  private fun initAll() {
    updateHeader()
    setupRecycler()
    observeAll()
    updateFooterLayout()
    updateMenuVisibility()
    updateSubmitButton()
    logBannerView()
  }

  private fun updateHeader() {
    // postType 2 uses the case strings for the title, the submit tip and the submit button; any
    // other value uses the job strings. searchButton is hidden afterwards, so bindViewsFromIds
    // must already have run.
    if (postType == 2) {
      (findViewById<TextView>(ResourceIds.txtv_card_title)).setText(getString(2131821074))
      (findViewById<AppCompatTextView>(ResourceIds.tvBottomPostSubmitTip)).setText(getString(2131821555))
      (findViewById<AppCompatButton>(ResourceIds.buttonBottomPostSubmit)).setText(getString(2131821068))
    } else {
      (findViewById<TextView>(ResourceIds.txtv_card_title)).setText(getString(2131821071))
      (findViewById<AppCompatTextView>(ResourceIds.tvBottomPostSubmitTip)).setText(getString(2131821070))
      (findViewById<AppCompatButton>(ResourceIds.buttonBottomPostSubmit)).setText(getString(2131821067))
    }

    setTabBackground(findViewById(ResourceIds.partialJobDetailHeader), postType)
    searchButton.setVisibility(8)
  }

  private fun setupRecycler() {
    val recycler: RecyclerView? = findViewById(ResourceIds.rvJobDetail)
    if ((recycler) != null) {
      var layoutManager: LinearLayoutManager = LinearLayoutManager(this)
      // 1 is LinearLayoutManager.VERTICAL.
      layoutManager.setOrientation(1)
      recycler.setLayoutManager(layoutManager)
      recycler.setAdapter(jobDetailAdapter)
      recycler.addRecyclerListener(recyclerListener)
    }

    findViewById<RecyclerView>(ResourceIds.rvJobDetailSimilar).setAdapter(similarAdapter)
  }

  private fun observeAll() {
    // Job and case fetches both end in onJobDetailLoaded. Similar jobs, fetch errors, presenter
    // items, the two collect streams and the job and case status changes each have their own
    // handler. All observers are tied to this activity's lifecycle.
    jobDetailViewModel.jobDataLiveData.observe(this) { list -> onJobDetailLoaded(list) }
    jobDetailViewModel.caseDataLiveData.observe(this) { list -> onJobDetailLoaded(list) }
    jobDetailViewModel.similarDataLiveData.observe(this) { model -> onSimilarJobsLoaded(model) }
    jobDetailViewModel.errorExceptionLiveData.observe(this) { error -> onJobDetailError(error) }
    jobDetailViewModel.similarDataErrorLiveData.observe(this) { error -> onSimilarJobsError(error) }
    jobDetailListPresenter.items.observe(this) { list -> onDetailItemsLoaded(list) }
    caseJobListViewModel.collectJobLiveData.observe(this) { result -> onCollectResult(result) }
    caseJobListViewModel.collectJobUpdateLiveData.observe(this) { result -> onCancelCollectResult(result) }
    postJobListViewModel.getChangeJobStatusResult().observe(this) { result -> onJobStatusChanged(result) }
    postJobListViewModel.getChangeCaseJobStatusResult().observe(this) { result -> onJobStatusChanged(result) }
    postJobListViewModel.getErrorBodyResult().observe(this) { error -> onChangeStatusError(error) }
  }

  /**
   * Any event other than JobCollectSuccess shows the failure toast. For the current job the id is
   * added and the bottom button redrawn. For any other id, such as a similar job, its membership
   * in collectId is flipped and the similar list redrawn.
   */
  private fun onCollectResult(result: CollectJobEvent) {
    if (result is CollectJobEvent.JobCollectSuccess) {
      val collectData = result.data
      if (jobCode == collectData.jobId) {
        appendCollectId(collectData.jobId)
        setCollectId(collectId)
        refreshCollectButton()
      } else {
        if (collectId.contains(collectData.jobId)) {
          removeCollectId(collectData.jobId)
          setCollectId(collectId)
        } else {
          appendCollectId(collectData.jobId)
        }
        similarAdapter.notifyDataSetChanged()
      }

      val meta: Meta? = collectData.meta
      if (meta != null) {
        val pointPopupData: PointPopupData? = meta.pointPopupData
        if (pointPopupData != null) {
          val emptyArray = JSONArray()
          // Bold keywords are serialised with Gson and parsed back into a JSONArray. When
          // popupBoldKeywords is null, the string stays empty and the empty array is used. A
          // JSONException from that parse propagates out of this observer.
          val keywords: String = pointPopupData.popupBoldKeywords?.let { Gson().toJson(it) } ?: ""
          val title = pointPopupData.popupTitle
          val buttonText = pointPopupData.popupBtnText
          val buttonDisplay: Boolean = pointPopupData.popupBtnDisplayStatus
          val actionLink = pointPopupData.popupBtnActionLink
          val array: JSONArray = if (keywords.length > 0) JSONArray(keywords) else emptyArray
          val popup = PointPopup()
          // The footer reports a height of 0 until it has been laid out, so the popup offset falls
          // back to pendingCount. That value is set in onCreate before any data can load.
          val h: Int = if (findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).getHeight() == 0) pendingCount else findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).getHeight()
          popup.showSnackbar(findViewById<NestedScrollView>(ResourceIds.vsJobDetailMain), this, title, buttonText, buttonDisplay, actionLink, array, h)
        }
      }
    } else {
      ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821054))
    }
  }

  /**
   * Mirrors onCollectResult for the update stream. The current job's id is removed instead of
   * added, any other id is flipped the same way, and no point popup is shown.
   */
  private fun onCancelCollectResult(result: CollectJobEvent) {
    if (result is CollectJobEvent.JobCollectSuccess) {
      val collectData = result.data
      if (jobCode == collectData.jobId) {
        removeCollectId(collectData.jobId)
        setCollectId(collectId)
        refreshCollectButton()
      } else {
        if (collectId.contains(collectData.jobId)) {
          removeCollectId(collectData.jobId)
          setCollectId(collectId)
        } else {
          appendCollectId(collectData.jobId)
        }
        similarAdapter.notifyDataSetChanged()
      }
    } else {
      ToastHelper.Holder.getInstance().showCenteredMessage(this, getString(2131821053))
    }
  }

  private fun onChangeStatusError(error: ErrorModel) {
    val msgType: Int? = error.msgType
    // A missing msgType counts as 0. A DIALOG error shows a remind dialog only when popupData is
    // present; every other type shows error.message as a toast.
    if ((msgType ?: 0) == ErrorMsgType.DIALOG.code) {
      val model: BasicPopupDataModel? = error.popupData
      if (model != null) {
        val manager: FragmentManager = supportFragmentManager
        DialogUtils.showRemindNormalDialog(manager, model)
      }
    } else {
      showToast(error.message)
    }
  }

  private fun onSimilarJobsLoaded(model: SuccessResponseModel<*>) {
    val statusCode: Int? = model.status_code
    val successCode: Int = StatusCode.Success.statusCode
    // Nothing changes unless status_code equals the success code. data is cast to a collection to
    // test for emptiness, then to List<JobDetailResultData> for the adapter. A null or empty list
    // hides the similar group and gives the report link 24 dp of bottom padding instead.
    if (statusCode != null && statusCode == successCode) {
      val similarJobs = model.data as Collection<*>?
      if (!similarJobs.isNullOrEmpty()) {
        findViewById<Group>(ResourceIds.groupJobDetailSimilar).setVisibility(0)
        findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setPadding(0, 0, 0, 0)
        similarAdapter.submitList(model.data as List<JobDetailResultData>)
      } else {
        findViewById<Group>(ResourceIds.groupJobDetailSimilar).setVisibility(8)
        findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setPadding(0, 0, 0, AppUtils2.dpToPx(this, 24))
      }
    }
  }

  private fun onJobDetailError(error: ErrorModel) {
    // Hides the loading bar and the footer, shows the close view and a toast when the message is
    // not blank, then finishes 500 ms later unless the activity is already finishing. Handler()
    // takes the calling thread's looper, here the main thread on which LiveData delivers.
    dismissProgress()
    findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(8)
    findViewById<View>(ResourceIds.partialJobDetailClose).setVisibility(0)
    findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).setVisibility(8)
    val message: String? = error.message
    if (!message.isNullOrBlank()) {
      ToastHelper.Holder.getInstance().showMessage(this, message, false)
    }
    Handler().postDelayed({
      if (!isFinishing) {
        finish()
        applyTransition(1)
      }
    }, 500L)
  }

  private fun onSimilarJobsError(error: ErrorModel) {
    // A failed similar-job request leaves the group as it is and only adds the 24 dp bottom
    // padding, as an empty list does.
    findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setPadding(0, 0, 0, AppUtils2.dpToPx(this, 24))
  }

  /**
   * Reached through the presenter's items LiveData; the main content becomes visible only once the
   * item list is set.
   */
  private fun onDetailItemsLoaded(list: List<JobDetailDescription>) {
    jobDetailAdapter.setItems(list)
    hideLoadingAndShowContent()
  }

  private fun updateMenuVisibility() {
    // The branches are ordered: isPost wins over an InviteJob source, which wins over user mode
    // "2". Only the last branch shows the seeker menu, the report link and btn_map2. btn_map,
    // which opens the editor, is visible only in user mode "2".
    if (isPost) {
      findViewById<View>(ResourceIds.partialJobDetailMenu).setVisibility(8)
      findViewById<View>(ResourceIds.partialJobDetailPost).setVisibility(0)
      findViewById<AppCompatTextView>(ResourceIds.tvBottomPostSubmitTip).setVisibility(0)
      findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setVisibility(8)
      findViewById<ImageButton>(ResourceIds.btn_map2).setVisibility(8)
      findViewById<ImageButton>(ResourceIds.btn_map).setVisibility(8)
    } else if (sourcePage.contains("InviteJob")) {
      findViewById<ImageButton>(ResourceIds.btn_map2).setVisibility(8)
      findViewById<ImageButton>(ResourceIds.btn_map).setVisibility(8)
      findViewById<View>(ResourceIds.partialJobDetailMenu).setVisibility(8)
      findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setVisibility(8)
    } else if (AppPreferences.lazyInstance.userMode == "2") {
      findViewById<ImageButton>(ResourceIds.btn_map).setVisibility(0)
      findViewById<ImageButton>(ResourceIds.btn_map2).setVisibility(8)
      findViewById<View>(ResourceIds.partialJobDetailMenu).setVisibility(8)
      findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setVisibility(8)
    } else {
      findViewById<View>(ResourceIds.partialJobDetailMenu).setVisibility(0)
      findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport).setVisibility(0)
      findViewById<ImageButton>(ResourceIds.btn_map2).setVisibility(0)
      findViewById<ImageButton>(ResourceIds.btn_map).setVisibility(8)
    }
  }

  private fun updateSubmitButton() {
    val buttonBottomMenuSubmit = findViewById<AppCompatButton>(ResourceIds.buttonBottomMenuSubmit)
    // Three states: socialStatus "1", contactSent, or the default. Before any data arrives
    // jobDetailResult is null, so contactSent alone decides.
    if ((jobDetailResult)?.socialStatus == "1") {
      buttonBottomMenuSubmit.setText(getString(2131821079))
      buttonBottomMenuSubmit.setBackgroundResource(2131230945)
      buttonBottomMenuSubmit.setTextColor(ContextCompat.getColor(this, 2131099840))
    } else {
      if (contactSent) {
        buttonBottomMenuSubmit.setText(getString(2131821048))
        buttonBottomMenuSubmit.setBackgroundResource(2131230945)
        buttonBottomMenuSubmit.setTextColor(ContextCompat.getColor(this, 2131099840))
      } else {
        buttonBottomMenuSubmit.setText(getString(2131821050))
        buttonBottomMenuSubmit.setBackgroundResource(2131230949)
        buttonBottomMenuSubmit.setTextColor(ContextCompat.getColor(this, 2131099690))
      }

    }

  }

  private fun onNoJobData() {
    // Reached for an empty list or a null first element; showMessageAndFinish is inherited.
    showMessageAndFinish()
    findViewById<ImageButton>(ResourceIds.btn_map2).setVisibility(8)
  }

  protected fun hideNothingState() {
    findViewById<NestedScrollView>(ResourceIds.vsJobDetailMain).setVisibility(8)
    hideNoInternet()
  }

  private fun updateFooterLayout() {
    // checkNetworkAndNotify(true) gates everything. Only a logged-out user fetches here. A
    // logged-in user's fetch starts in onResume, because reloadNeeded starts true, so each path
    // fetches once on launch.
    if (checkNetworkAndNotify(true)) {
      if (!isLoggedIn()) {
        findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(0)
        hideNothingState()
        fetchJobByType()
      } else {
        findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(8)
      }
    } else {
      showNoInternet()
    }
  }

  private fun updateWarningBanner() {
    // Runs after updateSubmitButton in onJobDetailLoaded, so for a banned job these labels replace
    // the submit text set there. A job that is not banned leaves both buttons untouched.
    if ((jobDetailResult)?.isBanedToApply == true) {
      val buttonBottomMenuAsk = findViewById<AppCompatButton>(ResourceIds.buttonBottomMenuAsk)
      buttonBottomMenuAsk.setText(getString(2131821051))
      buttonBottomMenuAsk.setTextColor(ContextCompat.getColor(this, 2131099840))
      val buttonBottomMenuSubmit = findViewById<AppCompatButton>(ResourceIds.buttonBottomMenuSubmit)
      buttonBottomMenuSubmit.setText(getString(2131821057))
      buttonBottomMenuSubmit.setTextColor(ContextCompat.getColor(this, 2131099840))
    }

  }

  private fun updateCollectButton() {
    // With no "jobKey" extra jobCode stays empty, and both the button and contactSent are left
    // untouched.
    if (jobCode.length > 0) {
      val tvBottomMenuCollect = findViewById<AppCompatTextView>(ResourceIds.tvBottomMenuCollect)
      // The contact-sent flag follows whether the job is among the applied ones (isInMessages, as
      // the job list's 已應徵), each time this runs.
      contactSent = isInMessages(jobCode)
      if (collectId.contains(jobCode)) {
        tvBottomMenuCollect.setCompoundDrawablesWithIntrinsicBounds(0, 2131231362, 0, 0)
        tvBottomMenuCollect.setText(getString(2131821080))
      } else {
        tvBottomMenuCollect.setCompoundDrawablesWithIntrinsicBounds(0, 2131231361, 0, 0)
        // The label for a job not yet collected is formatted with one of two strings, chosen by
        // postType == 1.
        tvBottomMenuCollect.setText(getString(2131821055, getString(if (postType == 1) 2131821043 else 2131821195)))
      }

      tvBottomMenuCollect.setTextColor(ContextCompat.getColor(this, 2131099890))
    }

  }

  private fun refreshCollectButton() {
    updateCollectButton()
  }

  private fun fetchJobByType() {
    // Case posts (postType 2) use fetchCaseData; all others use fetchJobData with isFromRecommend.
    // Both results reach onJobDetailLoaded through the observers.
    if (postType == 2) {
      jobDetailViewModel.fetchCaseData(jobCode)
    } else {
      jobDetailViewModel.fetchJobData(jobCode, isFromRecommend)
    }

  }

  private fun readIntentExtras() {
    // Without an extras bundle every field keeps its default. Otherwise a missing string becomes
    // empty, a missing boolean false and a missing int 0.
    var extras: android.os.Bundle? = getIntent().getExtras()
    if ((extras) != null) {
      sourcePage = extras.getString("from") ?: ""
      isPost = extras.getBoolean("isPost")
      jobCode = extras.getString("jobKey") ?: ""
      extras.getBoolean("isReview")
      isNewJob = extras.getBoolean("newJob")
      postType = extras.getInt("postType")
      isFromRecommend = extras.getInt("isFromRecommend")
    }

  }

  private fun logBannerView() {
    // Logs the view only in user mode "1", outside the post layout and not for an InviteJob
    // source.
    if (AppPreferences.lazyInstance.userMode == "1" && !isPost &&
        !sourcePage.contains("InviteJob")) {
      trackScreenWithTitle("job_info_view", true)
    }

  }

  protected fun showLoadingAndFetch() {
    // Shows a blocking progress dialog, which hideLoadingAndShowContent or onJobDetailError
    // dismisses.
    showProgress(this, getString(2131821673))
    fetchJobByType()
  }

  private fun registerBroadcast() {
    var filter: IntentFilter = IntentFilter()
    // Either action shows a point popup built from the broadcast's extras.
    filter.addAction("showPointTip")
    filter.addAction("showPointTipJobDetail")
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent): Unit {
        try {
          val bundle: Bundle? = intent.getExtras()
          // A broadcast without extras is ignored. Each missing string extra becomes empty and a
          // missing boolean becomes false.
          if ((bundle) == null) {
            return
          }

          var array: JSONArray = JSONArray()
          var multiple: String? = bundle.getString("popup_bold_keywords")
          if ((multiple) == null) {
            multiple = ""
          }

          var title: String? = bundle.getString("popup_title")
          if ((title) == null) {
            title = ""
          }

          var buttonText: String? = bundle.getString("popup_btn_text")
          if ((buttonText) == null) {
            buttonText = ""
          }

          val buttonDisplay: Boolean = bundle.getBoolean("popup_btn_display_status")
          var actionLink: String? = bundle.getString("popup_btn_action_link")
          if ((actionLink) == null) {
            actionLink = ""
          }

          // An empty keyword string keeps the empty array. A string that does not parse as an
          // array throws JSONException, which is caught below, so no popup is shown.
          if (multiple.length > 0) {
            array = JSONArray(multiple)
          }

          var popup: PointPopup = PointPopup()
          val rootView: NestedScrollView = findViewById(ResourceIds.vsJobDetailMain)
          // Same footer-height fallback as in onCollectResult.
          val h: Int = if (findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).getHeight() == 0) pendingCount else findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).getHeight()
          popup.showSnackbar(rootView, this@JobDetailActivity, title, buttonText, buttonDisplay, actionLink, array, h)
        } catch (e1: JSONException) {
          e1.printStackTrace()
        }

      }
    }
    jobDetailReceiver = receiver
    // Registered with LocalBroadcastManager in onCreate and removed in onDestroy, so only
    // in-process broadcasts reach this screen while it exists.
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
  }

  private fun unregisterBroadcast() {
    val receiver = jobDetailReceiver
    if ((receiver) != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

  }

  private fun updateCaseBanner() {
    // The banner is built only in user mode "2", outside the post layout and not for InviteJob.
    // Null fields become empty strings, and isExpired defaults to 0 before it is turned into a
    // string. The VerifyBanner instance is not kept.
    if (!isPost && AppPreferences.lazyInstance.userMode == "2" &&
        !sourcePage.contains("InviteJob")) {
      VerifyBanner(this, findViewById(ResourceIds.partialJobDetailBanner), (jobDetailResult)?.auditStatus ?: "", (jobDetailResult)?.auditedContent ?: "", ((jobDetailResult)?.isExpired ?: 0).toString(), (jobDetailResult)?.jobStatus ?: "", (jobDetailResult)?.bannerDateAt ?: "", jobCode, postType)
    }

  }

  private fun updateHintBanner() {
    var hintId: String = (jobDetailResult)?.hintId ?: ""
    var hintText: String = (jobDetailResult)?.hintText ?: ""
    val partialJobDetailTopHintTips = findViewById<View>(ResourceIds.partialJobDetailTopHintTips)
    // Each of the two hint types shows the strip with its own icon and colours; any other hintId
    // hides it.
    if (hintId == HintStatus.WARNINGMESSAGE.type) {
      val tvPartialHintTipText = findViewById<AppCompatTextView>(ResourceIds.tvPartialHintTipText)
      partialJobDetailTopHintTips.setVisibility(0)
      tvPartialHintTipText.setText(hintText)
      findViewById<AppCompatImageView>(ResourceIds.ivPartialHintTipIcon).setImageResource(2131231536)
      tvPartialHintTipText.setTextColor(ContextCompat.getColor(this, 2131099858))
      partialJobDetailTopHintTips.setBackgroundColor(ContextCompat.getColor(this, 2131100116))
    } else if (hintId == HintStatus.OVERLIMITMESSAGE.type) {
      val tvPartialHintTipText = findViewById<AppCompatTextView>(ResourceIds.tvPartialHintTipText)
      partialJobDetailTopHintTips.setVisibility(0)
      tvPartialHintTipText.setText(hintText)
      findViewById<AppCompatImageView>(ResourceIds.ivPartialHintTipIcon).setImageResource(2131231537)
      tvPartialHintTipText.setTextColor(ContextCompat.getColor(this, 2131100110))
      partialJobDetailTopHintTips.setBackgroundColor(ContextCompat.getColor(this, 2131099754))
    } else {
      partialJobDetailTopHintTips.setVisibility(8)
    }

  }

  private fun hideMessage() {
    // Does nothing unless the strip is showing, so a late hideMessageRunnable after an earlier
    // hide has no effect.
    if (messageShown) {
      messageShown = false
      val messageView: View = findViewById(ResourceIds.partialJobDetailMessage)
      viewAnimator.animateSlideUp(false, messageView, this)
      findViewById<View>(ResourceIds.partialJobDetailMessage).setVisibility(8)
    }
  }

  private fun toggleCollect() {
    // isCollectContaining decides the call. When it is true, collectJob is used; otherwise the
    // collect event is logged and collectJobAtPosition is used. Offline, the tap only triggers the
    // network notice.
    if (checkNetworkAndNotify(true)) {
      if (isCollectContaining(jobCode)) {
        caseJobListViewModel.collectJob(jobCode)
      } else {
        logScreenView("collect_job", "fb_mobile_add_to_cart", "收藏工作")
        caseJobListViewModel.collectJobAtPosition(jobCode)
      }
    }
  }

  private fun initDimensions() {
    // Footer-height fallback for popups, scaled from the screen width. For a 1080 px width: 1080 *
    // 66 = 71280, and 71280 / 640 truncates to 111.
    pendingCount = getScreenWidth() * 66 / 640
  }

  private fun bindViewsFromIds() {
    // These inherited fields must be bound before initAll, because updateHeader and
    // bindClickListeners use them.
    backButton = findViewById(2131296497)
    searchButton = findViewById(2131296563)
    menuButton = findViewById(2131296562)
    titleView = findViewById(ResourceIds.txtv_card_title)
  }

  /**
   * Back-button handler with three exits. PublicActivity.isPendingRefresh is cleared when the job
   * being left is the last posted one. With isPost, PostJob is reopened with postType, job status
   * and id. From the own job list, result 34 is returned. Otherwise result 39 is returned and
   * MainTabActivity is started.
   */
  private fun navigateToPostJob() {
    var intent: Intent? = null
    var bundle: Bundle? = null
    var transition: Int = 0
    if (PublicActivity.lastPostJobId == jobCode) {
      PublicActivity.isPendingRefresh = false
    }
    if (isPost) {
      intent = Intent()
      bundle = android.os.Bundle()
      intent.setClass(this, PostJob::class.java)
      bundle.putInt("postType", postType)
      bundle.putString("job_status", (jobDetailResult)?.jobStatus ?: "")
      bundle.putString("job_id", jobCode)
      intent.putExtras(bundle)
      startActivity(intent)
      finish()
      transition = 1
      applyTransition(transition)
    } else if (PublicActivity.isFromMyJobList) {
      setResult(34)
      finish()
      transition = 1
      applyTransition(transition)
    } else {
      setResult(39)
      finish()
      transition = 1
      applyTransition(transition)
      startActivity(Intent().setClass(this, MainTabActivity::class.java))
    }

  }

  private fun navigateToApplyJob() {
    // Skipped while finishing. ApplyJob receives this screen's logTag as "from" plus the job id,
    // under request code 40.
    if (!isFinishing) {
      var intent: Intent = Intent()
      var bundle: Bundle = android.os.Bundle()
      intent.setClass(this, ApplyJob::class.java)
      bundle.putString("from", logTag)
      bundle.putString("jobId", jobCode)
      intent.putExtras(bundle)
      startActivityForResult(intent, 40)
      applyTransition(8)
    }

  }

  private fun navigateToEditJob() {
    // Opens PostJob with audit status, job status, job id, postType and from=jobDetail, then
    // finishes this screen at once.
    var intent: Intent = Intent()
    var bundle: Bundle = android.os.Bundle()
    intent.setClass(this, PostJob::class.java)
    bundle.putString("audit_status", (jobDetailResult)?.auditStatus ?: "")
    bundle.putString("job_status", (jobDetailResult)?.jobStatus ?: "")
    bundle.putString("job_id", jobCode)
    bundle.putString("from", "jobDetail")
    bundle.putInt("postType", postType)
    intent.putExtras(bundle)
    startActivityForResult(intent, 33)
    finish()
    applyTransition(2)
  }

  protected fun goToPersonUnderEighteen() {
    if (!isFinishing) {
      var intent: Intent = Intent()
      intent.setClass(this, PersonUnderEighteenActivity::class.java)
      startActivity(intent)
      applyTransition(8)
    }

  }

  protected fun showNoInternet() {
    // Shows the no-internet panel and hides both the loading bar and the main content.
    // hideNoInternet reverses only the panel and its text.
    findViewById<View>(ResourceIds.partialJobDetailNothing).setVisibility(0)
    findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(8)
    findViewById<NestedScrollView>(ResourceIds.vsJobDetailMain).setVisibility(8)
    findViewById<AppCompatTextView>(ResourceIds.tvNoInternetNothing).setText(getString(2131821226))
  }

  protected fun hideNoInternet() {
    findViewById<View>(ResourceIds.partialJobDetailNothing).setVisibility(8)
    findViewById<AppCompatTextView>(ResourceIds.tvNoInternetNothing).setText("")
  }

  private fun updateBottomToast(text: String?) {
    // The bottom toast appears only for non-empty text in user mode "1", outside the post layout
    // and not for InviteJob. Null text or any other case hides the view.
    if (text != null) {
      if (text.length > 0 && AppPreferences.lazyInstance.userMode == "1" && !isPost && !sourcePage.contains("InviteJob")) {
        findViewById<AppCompatTextView>(ResourceIds.tvJobDetailBottomToast).setText(text)
        if (!focusTextShown) {
          focusTextShown = true
          val toastView: AppCompatTextView = findViewById(ResourceIds.tvJobDetailBottomToast)
          jobDetailListPresenter.showBottomToast(toastView)
        }

      } else {
        findViewById<AppCompatTextView>(ResourceIds.tvJobDetailBottomToast).setVisibility(8)
      }
    } else {
      findViewById<AppCompatTextView>(ResourceIds.tvJobDetailBottomToast).setVisibility(8)
    }
  }

  /**
   * Only the first list element is used. Similar jobs are requested only in user mode "1" when the
   * source is neither ContactInstantDetail nor InviteJob; otherwise the bottom spacer is shown.
   * The presenter rebuilds the description list, whose items arrive later in onDetailItemsLoaded.
   */
  private fun onJobDetailLoaded(list: List<JobDetailResultData>) {
    findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(8)
    if (!list.isEmpty()) {
      val data: JobDetailResultData? = list.firstOrNull()
      jobDetailResult = data
      if (data != null) {
        val preferences = AppPreferences.lazyInstance
        if (preferences.userMode == "1" && sourcePage != "ContactInstantDetail" && sourcePage != "InviteJob") {
          findViewById<FrameLayout>(ResourceIds.flJobDetailBottomSpace).setVisibility(8)
          jobDetailViewModel.fetchSimilarJobs(jobCode)
        } else {
          findViewById<FrameLayout>(ResourceIds.flJobDetailBottomSpace).setVisibility(0)
        }
        findViewById<ConstraintLayout>(ResourceIds.clJobDetailFooter).setVisibility(0)
        isNeededForReply = data.isNeededForReply ?: false
        jobDetailListPresenter.reBuildJobDetailList(jobDetailResult, postType, isLoggedIn(), preferences.userMode == "2")
        updateBottomToast(data.focusText)
        jobDetailListPresenter.bindTitle(data, sourcePage, isPost, postType,
            findViewById<TextView>(ResourceIds.txtv_card_title),
            findViewById<AppCompatTextView>(ResourceIds.tvJobDetailReport),
            findViewById<ImageButton>(ResourceIds.btn_map2))
        jobDetailListPresenter.bindShareTips(data,
            findViewById<ImageButton>(ResourceIds.btn_map2),
            findViewById<AppCompatTextView>(ResourceIds.tvJobDetailShareTips))
        // refreshCollectButton sets contactSent, which the submit button's style follows.
        refreshCollectButton()
        updateSubmitButton()
        hideNoInternet()
        // Runs after updateSubmitButton, so the banned labels override its submit text.
        updateWarningBanner()
        updateCaseBanner()
        updateHintBanner()
      } else {
        onNoJobData()
      }
    } else {
      onNoJobData()
    }
  }

  override fun bindCaseTitle(tvItemJobDetailBasicContent: AppCompatTextView, mData: JobDetailDescription) {
    // Content type and text fall back to empty strings. LinkMovementMethod makes links in the
    // returned text respond to taps.
    tvItemJobDetailBasicContent.setText(AppUtils2.createContactText(this, mData.contentType ?: "", mData.content ?: "", jobCode))
    tvItemJobDetailBasicContent.setMovementMethod(LinkMovementMethod.getInstance())
  }

  override fun onCollectClick(itemData: JobDetailDescription) {
    // Opens CompanyDetailActivity with hirerId as "hirerKey"; a null or blank hirerId does
    // nothing.
    var trim: String? = jobDetailResult?.hirerId
    if (trim != null && !trim.isBlank()) {
      var intent: Intent = Intent()
      intent.setClass(this, CompanyDetailActivity::class.java)
      intent.putExtra("hirerKey", trim)
      startActivity(intent)
      applyTransition(2)
    }

  }

  override fun onCollectJob(jobId: String?) {
    // Null or empty ids are ignored; the result returns through the collect observers.
    if (jobId != null && jobId.length > 0) {
      caseJobListViewModel.collectJob(jobId)
    }
  }

  override fun onSimilarItemRangeChanged(itemId: String, itemClickSource: Int, itemCount: Int): Unit {
    // Records the id in history, logs the click and opens another JobDetailActivity for it. Only
    // jobKey and postType are passed, so that screen starts with isPost false and an empty
    // sourcePage.
    addHistory(itemId)
    trackScreenWithTitle("similar_job_click", true)
    var secondIntent: Intent = Intent(this, JobDetailActivity::class.java)
    var secondBundle: Bundle = android.os.Bundle()
    secondBundle.putString("jobKey", itemId)
    secondBundle.putInt("postType", itemClickSource)
    secondIntent.putExtras(secondBundle)
    startActivityForResult(secondIntent, requestSimilar)
  }

  override fun onRefresh(): Unit {
    goToLogin()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Unit {
    super.onActivityResult(requestCode, resultCode, data)
    // The resultCode branches are checked first, so a result of 40 or 100 is handled whatever the
    // request code; request codes 45 and 98 are checked only after that. For result 40,
    // checkPushSetting runs once while PublicActivity.isExiting is false and no login is pending.
    if (resultCode == 40) {
      if (pendingLogin === false) {
        if (PublicActivity.isExiting === false) {
          PublicActivity.isExiting = true
          checkPushSetting("gcm_4")
        }

      }

    } else if (resultCode == 100) {
      // Marks the agreement as needed on the loaded data, if any, and opens the under-eighteen
      // screen.
      jobDetailResult?.isNeedNonageAgreement = true
      goToPersonUnderEighteen()
    } else if (requestCode == 45) {
      if ((data) != null) {
        var extras: android.os.Bundle? = data.getExtras()
        if ((extras) != null) {
          val feed: Boolean = extras.getBoolean("is_needed_for_reply", false)
          isNeededForReply = feed
        }

      }

    } else if (requestCode == 98) {
      if ((data) != null) {
        var extras: android.os.Bundle? = data.getExtras()
        if ((extras) != null) {
          // A true "finish" extra closes this screen as well.
          val finished: Boolean = extras.getBoolean("finish", false)
          if (finished) {
            finish()
          }

        }

      }

    }

  }

  /**
   * Order matters here. Dimensions and view fields must exist before initAll, because updateHeader
   * touches searchButton and popups read pendingCount. Intent extras must be read first too, since
   * initAll uses postType, jobCode and sourcePage.
   */
  override fun onCreate(savedInstanceState: android.os.Bundle?): Unit {
    super.onCreate(savedInstanceState)
    // The layout must be set before any findViewById in the steps below.
    setContentView(2131492935)
    initDimensions()
    bindViewsFromIds()
    readIntentExtras()
    trackPushIfPending()
    initAll()
    bindTouchListeners()
    registerBroadcast()
  }

  /**
   * Unregistering after super.onDestroy still finds the receiver in jobDetailReceiver.
   */
  override fun onDestroy(): Unit {
    super.onDestroy()
    unregisterBroadcast()
  }

  override fun onResume() {
    super.onResume()
    // Offline, the no-internet panel is shown. Online, a pending reload for a logged-in user hides
    // the content and refetches; otherwise only the collect and submit buttons are redrawn,
    // re-reading collectId and isInMessages. setReloadNeeded(false) runs in every branch, so an
    // offline resume also drops the pending reload, and the retry button is then left to fetch.
    if (isNetworkConnected()) {
      if (isReloadNeeded() && isLoggedIn()) {
        hideNothingState()
        showLoadingAndFetch()
      } else {
        updateCollectButton()
        updateSubmitButton()
      }
    } else {
      showNoInternet()
    }
    setReloadNeeded(false)
  }

  /**
   * Undoes the loading state by dismissing the progress dialog and showing the main content;
   * onDetailItemsLoaded calls it.
   */
  fun hideLoadingAndShowContent(): Unit {
    dismissProgress()
    findViewById<ProgressBar>(ResourceIds.pbJobDetailLoading).setVisibility(8)
    findViewById<NestedScrollView>(ResourceIds.vsJobDetailMain).setVisibility(0)
  }

  private fun bindTouchListeners() {
    // All three bottom views share touchListener, so their taps go through onMenuTouch.
    findViewById<AppCompatTextView>(ResourceIds.tvBottomMenuCollect).setOnTouchListener(touchListener)
    findViewById<AppCompatButton>(ResourceIds.buttonBottomMenuAsk).setOnTouchListener(touchListener)
    findViewById<AppCompatButton>(ResourceIds.buttonBottomMenuSubmit).setOnTouchListener(touchListener)
    bindClickListeners()
  }

  private fun bindClickListeners() {
    val reportView: AppCompatTextView = findViewById(ResourceIds.tvJobDetailReport)
    reportView.setClickableLinks(ContextCompat.getColor(this, 2131099754), false, false,
        Pair(getString(2131821076), View.OnClickListener { onReportClick() }))
    // Back runs navigateToPostJob, and searchButton shares through clickListener.
    backButton.setOnClickListener { navigateToPostJob() }
    searchButton.setOnClickListener(clickListener)
    findViewById<AppCompatButton>(ResourceIds.tvNoInternetRefresh).setOnClickListener {
      // A retry is attempted only while checkNetworkAndNotify(true) holds.
      if (checkNetworkAndNotify(true)) {
        showLoadingAndFetch()
      }
    }
    findViewById<AppCompatButton>(ResourceIds.buttonBottomPostSubmit).setOnClickListener { submitForReview() }
    // The later button stores the pageChagne preference before closing.
    findViewById<AppCompatButton>(ResourceIds.buttonBottomPostLater).setOnClickListener {
      putBooleanPref("pageChagne", "curryPos", true)
      finish()
      applyTransition(1)
    }
    findViewById<ImageButton>(ResourceIds.btn_map).setOnClickListener {
      // A job with isOnTop first asks for confirmation in a popup whose action opens the editor;
      // otherwise the editor opens at once.
      if (jobDetailResult?.isOnTop ?: false) {
        PopupDialog.showPopup(this, toString(), 8,
            PopupModel(getString(2131821378), getString(2131821377))) { navigateToEditJob() }
      } else {
        navigateToEditJob()
      }
    }
  }

  private fun onReportClick() {
    if (!isFinishing) {
      // Only onVisibilityChanged shows the message strip, which hides 5000 ms later through
      // hideMessageRunnable whatever the value of success. onError only sets the text of
      // tvTopBlackTipMessage.
      DialogHelper.showJobReport(this, jobCode, jobDetailResult?.jobTitle ?: "", object : ItemCallback {
        override fun onError(msg: String) {
          findViewById<AppCompatTextView>(ResourceIds.tvTopBlackTipMessage).setText(msg)
        }

        override fun onVisibilityChanged(success: Boolean) {
          val messageView: View = findViewById(ResourceIds.partialJobDetailMessage)
          viewAnimator.animateSlideUp(true, messageView, this@JobDetailActivity)
          findViewById<View>(ResourceIds.partialJobDetailMessage).setVisibility(0)
          messageShown = true
          Handler(Looper.getMainLooper()).postDelayed(hideMessageRunnable, 5000L)
        }

        override fun onAdClick(index: Int) {
        }
      })
    }
  }

  private fun submitForReview() {
    // Writes the reload and post-type preferences, plus the popup preference for new jobs, before
    // the request. It then asks for the status change with JobStatus.CLOSE and
    // AuditStatus.REVIEWING; the outcome reaches onJobStatusChanged or onChangeStatusError.
    showProgress(this, "送審中")
    putStringPref("joblist", "relo", "yes")
    putStringPref("lastPostType", "postType", if (postType == 2) "mission" else "job")
    if (isNewJob) {
      putStringPref("postjob", "showPopup", "true")
    }
    logScreenView("post_case", "Donate", "送審即時任務")
    if (postType == 2) {
      postJobListViewModel.changeCaseJobStatus(jobCode, JobStatus.CLOSE.type, AuditStatus.REVIEWING.type)
    } else {
      postJobListViewModel.changeJobStatus(jobCode, JobStatus.CLOSE.type, AuditStatus.REVIEWING.type)
    }
  }

  private fun onJobStatusChanged(result: ChangeJobStatusResult) {
    // Always records the post flag, postType and job id under "Back" first, and always dismisses
    // progress and finishes at the end.
    putBooleanPref("Back", "post", true)
    putIntPref("Back", "postType", postType)
    putStringPref("Back", "post_job_id", jobCode)
    var bundle: Bundle
    // A PublicActivity status of "1" or "4" (auditStatus for jobs, caseProfileStatus for cases)
    // returns a result to the caller instead of showing the success toast.
    if ((postType == 1 && (PublicActivity.auditStatus == "1" || PublicActivity.auditStatus == "4")) || (postType == 2 && (PublicActivity.caseProfileStatus == "1" || PublicActivity.caseProfileStatus == "4"))) {
      bundle = android.os.Bundle()
      // Either status being "4" counts here, whatever postType is. For example, postType 1 with
      // auditStatus "1", caseProfileStatus "4" and isPost gives result 30; without isPost the
      // result is 98 with finish set.
      if (isPost && (PublicActivity.auditStatus == "4" || PublicActivity.caseProfileStatus == "4")) {
        bundle.putBoolean("isPost", true)
        getIntent().putExtras(bundle)
        setResult(30, getIntent())
      } else {
        bundle.putBoolean("finish", true)
        getIntent().putExtras(bundle)
        setResult(98, getIntent())
      }

    } else {
      // For any other status the job is marked as posted, the popup timer is reset and the success
      // toast is shown; the showPopup preference is set when the server reports a new job.
      AppPreferences.lazyInstance.isPostjob = true
      logScreenView("post_job", "fb_mobile_initiated_checkout", "送審職缺")
      AppPreferences.lazyInstance.resetPopupTime()
      ToastHelper.Holder.getInstance().showCenteredMessage(cont, getString(2131821078))
      putStringPref("jobdetail", "ok", "yes")
      if (result.is_new_job) {
        putStringPref("postjob", "showPopup", "true")
      }

    }

    dismissProgress()
    finish()
    applyTransition(1)
  }
}
