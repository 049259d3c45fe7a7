/*
 * Shows a paged, pull-to-refresh list of the user's posted jobs, and lets each row be opened,
 * edited, closed, reopened, deleted, re-sorted or promoted through a popup menu on that row.
 * Requests go out through two injected view models. Their LiveData results come back to handlers
 * registered in observeViewModels, which mostly dismiss the progress dialog, show a toast and call
 * refreshJobs to reload page one. Paging state lives in pageNum and loadType: the loading listener
 * sets them before a request, and the load and failure handlers read them to pick the indicator to
 * stop and to decide whether rows are replaced or appended. getPostJobList casts the host activity
 * to PostJobListMain, which supplies progress dialogs, tracking and screen transitions.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.ErrorMsgType
import tw.com.lorvinix.model.data.callApiParameter.request.PublishStatus
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.PopupModel
import tw.com.lorvinix.model.data.callApiResult.jobAd.JobTopExposureResult
import tw.com.lorvinix.model.data.callApiResult.other.WebType
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobSortingResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobStatusResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterDataItem
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterResult
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.fenrilor.AdView
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.ModelItem.ContactInstantItem
import tw.com.fenrilor.PostJob
import tw.com.fenrilor.PostJobListMain
import tw.com.fenrilor.PublicActivity
import tw.com.beldelix.RecyclerViewAtViewPager2

/**
 * Also serves as the confirm listener for the top-exposure count dialog, through onConfirm and
 * cancel.
 */
class PostJobListFragment : Fragment(), DialogHelper.CancelActionListener {
    /**
     * The JvmName renames the generated getter so it does not clash with the explicit
     * getPostViewModel() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("getPostViewModelDelegate") private val postViewModel: JobAdViewModel by inject()
    private val jobViewModel: PostJobListViewModel by inject()
    /**
     * List type sent to getJobCenter on every load; it is also compared with
     * PublishStatus.UnPublished.code to set the delete button's visibility. It defaults to 1 when
     * no argument is given.
     */
    private var intentType: Int = 1
    /**
     * A value of 1 makes readArguments load at once, and 0 allows the first-page announcement
     * dialog. The value is also passed to the adapter and compared with PostJobListMain.listType()
     * before the banner resumes.
     */
    private var intentPage: Int = 0
    /**
     * Page most recently requested. While it is 1, showJobList replaces the rows; above 1 it
     * appends them.
     */
    private var pageNum = 1
    /**
     * Set to 1 by load-more and 2 by pull-to-refresh, and read by the response handlers to
     * complete the matching indicator.
     */
    private var loadType = 0
    private var postJobList: PostJobListMain? = null
    /**
     * Assigned in setupRecyclerView; reading it through getJobAdapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postJobListPageAdapter: PostJobAdapter
    /**
     * Created on first use by getBannerAd.
     */
    private var bannerAd: BannerAdController? = null
    /**
     * Replaced by a new window on each showItemPopup call; the button handlers dismiss whichever
     * window is current.
     */
    private var popupWindow: PopupWindow = PopupWindow()
    /**
     * Shared by openJobDetail and openEditJob, which each put their keys into the shared bundle
     * before starting the activity.
     */
    private var intent: Intent = Intent();
    private var bundle: Bundle = Bundle()
    private var jobListRelo by PreferenceProperty("joblist", "relo", "")
    /**
     * Preference-backed flag. While it reads "true", onResume skips the badge update; onResume
     * then writes "false".
     */
    var tabFirst by PreferenceProperty("tab", "first", "")
    /**
     * True while the first visible row position is 0 or 1. onResume resumes the banner only when
     * this is true, and the scroll listener reloads ads when it flips from false back to true.
     */
    private var refreshEnabled = true
    /**
     * Set in onPause when pendingJobKey is non-empty; onResume then shows the unread badge and
     * clears the matching contact's unread count.
     */
    private var jobKeyPending = false
    private var pendingJobKey = ""
    /**
     * Searched in onResume for the entry whose jobKey equals pendingJobKey.
     */
    private var contactList = ArrayList<ContactInstantItem>()
    /**
     * The listener is this fragment, so confirming the dialog calls onConfirm(), which submits the
     * top exposure. Cancel does nothing.
     */
    private val sharedListener: DialogHelper.CancelActionListener by lazy { this }
    /**
     * Only inflates the layout. attachToRoot is false because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_post_job, container, false)
    }

    /**
     * The view already exists at this point, which setupRecyclerView needs for its view!! lookups.
     * The list is wired before the observers are registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
        observeViewModels()
    }

    /**
     * Missing arguments fall back to type 1 and page 0. Only intentPage 1 starts a load here;
     * onResume calls refreshJobs on each resume regardless.
     */
    private fun readArguments() {
        intentType = arguments?.getInt("intentType", 1) ?: 1
        intentPage = arguments?.getInt("intentPage", 0) ?: 0
        postJobList = getPostJobList()
        bannerAd = getBannerAd()
        setupRecyclerView()
        if (intentPage == 1) {
            refreshJobs() //載⼊⼯作列表
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none fire after the view is destroyed.
     * Status and sorting successes trigger a reload, a delete success removes one row, and the
     * top-exposure count opens either a confirm dialog or the purchase page.
     */
    private fun observeViewModels() {
        jobViewModel.getChangeJobSortingResult().observe(viewLifecycleOwner) { result ->
            onJobSortingChanged(result)
        }
        jobViewModel.getChangeJobStatusResult().observe(viewLifecycleOwner) { result ->
            onJobStatusChanged(result)
        }
        jobViewModel.getDeleteJobResult().observe(viewLifecycleOwner) { result ->
            onDataPositionResult(result)
        }
        jobViewModel.getErrorBodyResult().observe(viewLifecycleOwner) { error ->
            onJobStatusError(error)
        }
        jobViewModel.getChangeCaseJobStatusResult().observe(viewLifecycleOwner) { result ->
            onJobStatusUpdated(result)
        }
        jobViewModel.getJobCenterResult().observe(viewLifecycleOwner) { result ->
            onJobListLoaded(result)
        }
        jobViewModel.getErrorJobCenterExceptionResult().observe(viewLifecycleOwner) { error ->
            onJobListFailed(error)
        }
        postViewModel.jobAdAvailableCountLiveData.observe(viewLifecycleOwner) { result ->
            onTopExposureResult(result)
        }
        postViewModel.jobAdPostResultLiveData.observe(viewLifecycleOwner) { result ->
            onStatusCodeResult(result)
        }
        postViewModel.errorExceptionLiveData.observe(viewLifecycleOwner) { error ->
            onAdPayError(error)
        }
        jobViewModel.errorExceptionLiveData.observe(viewLifecycleOwner) { error ->
            onJobError(error)
        }
    }

    /**
     * Hides the shimmer placeholder, stops the indicator that matches loadType, and hands the rows
     * to showJobList. When loadType is 0, no indicator is stopped.
     */
    private fun onJobListLoaded(result: JobCenterResult) {
        view!!.findViewById<ShimmerFrameLayout>(R.id.frag_post_shimmer_list_loading).visibility =
            View.GONE
        if (loadType == 1) {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .loadMoreComplete() //上拉
        } else if (loadType == 2) {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .refreshComplete() //下拉
        }


        // Uses the server's current_page rather than pageNum. For example, a response with
        // current_page 1, intentPage 0 and anno_id "57" fetches that announcement, while anno_id
        // "0" skips it.
        if (result.meta.pagination.current_page == 1 && intentPage == 0) {
            if (result.anno_id != "0") {
                DialogHelper.fetchResumeData(getPostJobList(), result.anno_id, null, null, null)
            }
        }

        showJobList(result)
    }

    /**
     * Handles the case-job status result, which changeJobStatus requests for every postType other
     * than 1. The handling matches onJobStatusChanged.
     */
    private fun onJobStatusUpdated(result: ChangeJobStatusResult) {
        hideLoading()
        showToast(result.showMessage)
        refreshJobs()
    }

    private fun onJobListFailed(error: ErrorModel) {
        // A failed load-more completes its indicator and steps pageNum back; other failures run
        // refreshComplete.
        val isLoadMore = loadType == 1 && pageNum > 1
        if (isLoadMore) {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .loadMoreComplete()
            pageNum--
        } else {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .refreshComplete()
        }
        view!!.findViewById<ShimmerFrameLayout>(R.id.frag_post_shimmer_list_loading).visibility =
            View.GONE
        // A 400 on a first load or refresh is shown as an empty list rather than an error. The
        // list holds a viewType 3 row, preceded at index 0 by a viewType 2 row when pageNum is 1
        // and isCostExposure is set.
        if (error.statusCode == 400 && !isLoadMore) {
            val emptyResult = JobCenterResult()

            if (pageNum == 1 && AppPreferences.instance.isCostExposure) {
                emptyResult.data.add(
                    0,
                    JobCenterDataItem(viewType = 2)
                )
            }

            emptyResult.data.add(
                JobCenterDataItem(viewType = 3)
            )

            showJobList(emptyResult)
        }
    }


    /**
     * Sets a vertical linear layout and an adapter that starts with an empty list, which
     * showJobList fills later.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
            .setLayoutManager(layoutManager)
        setJobAdapter(
            PostJobAdapter(
                getPostJobList(),
                ArrayList(),
                createItemListener(),
                getBannerAd(),
                intentPage,
                PostJobListMain.listType()
            )
        )
        view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
            .setAdapter(getJobAdapter())
    }

    /**
     * Maps row events as follows. A detail tap opens the detail screen. An ad-text tap requests
     * the available top-exposure count, whose answer arrives in onTopExposureResult. A row-menu
     * tap opens the popup anchored to the tapped view.
     */
    private fun createItemListener(): ItemClickListener {
        return object : ItemClickListener {
            override fun onItemDetailSelected(jobId: String?, auditStatus: String?, jobStatus: String?, postType: Int) {
                // Null ids and statuses become empty strings before the detail screen is opened.
                openJobDetail(jobId.orEmpty(), auditStatus.orEmpty(), jobStatus.orEmpty(), postType)
            }

            override fun onTextSelected(jobKey: String?) {
                postViewModel.loadJobAdAvailableCount(jobKey.orEmpty())
                getPostJobList().trackScreenWithTitle("job_AD_manage_click", true)
            }

            override fun onItemClick(view: View?, position: Int) {
                showItemPopup(view!!, position)
            }
        }
    }

    /**
     * Requests a page without touching pageNum, so the caller must set pageNum first; onLoadMore
     * does this.
     */
    private fun loadJobs(page: Int) {
        jobViewModel.getJobCenter(page, intentType)
    }

    /**
     * Resetting pageNum to 1 makes the next showJobList replace the rows rather than append to
     * them.
     */
    fun refreshJobs() {
        pageNum = 1
        jobViewModel.getJobCenter(1, intentType)
    }

    /**
     * These setters and getters let the anonymous loading and scroll listeners in showJobList
     * reach the fragment's paging and refresh state.
     */
    fun setLoadType(value: Int) {
        loadType = value
    }


    fun setPageNum(value: Int) {
        pageNum = value
    }

    fun setJobAdapter(value: PostJobAdapter) {
        postJobListPageAdapter = value
    }

    fun setRefreshEnabled(value: Boolean) {
        refreshEnabled = value
    }

    fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    /**
     * The first call creates the controller with the host activity; later calls return the same
     * instance.
     */
    fun getBannerAd(): BannerAdController {
        if (bannerAd == null) {
            bannerAd = BannerAdController(getPostJobList())
        }
        return bannerAd as BannerAdController
    }

    /**
     * Shows a toast, then reloads page one so the list shows the re-sorted order.
     */
    private fun onJobSortingChanged(result: ChangeJobSortingResult) {
        ToastHelper.getInstance().showCenteredMessage(requireContext(), "職缺更新成功")
        refreshJobs()
    }


    fun getPostViewModel(): JobAdViewModel {
        return postViewModel
    }

    fun getLoadType(): Int {
        return loadType;
    }

    fun getPageNum(): Int {
        return pageNum;
    }

    /**
     * Caches the host activity on first call. The cast throws when there is no host activity or
     * when the host is some other type.
     */
    fun getPostJobList(): PostJobListMain {
        return postJobList ?: run {
            val ac = activity as PostJobListMain
            postJobList = ac
            ac
        }
    }

    fun getPopupWindow(): PopupWindow {
        return popupWindow;
    }


    fun getJobAdapter(): PostJobAdapter {
        return postJobListPageAdapter;
    }


    /**
     * Builds a fresh menu for the row at position, hides buttons according to the row's statuses,
     * shows the menu, and then wires each button to its request.
     */
    private fun showItemPopup(view: View, position: Int) {
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_menu, null, false)

        // job_status "0" hides close and "1" hides open. "2" branches further on audit_status, and
        // any other value leaves every button visible at this stage.
        when (getJobAdapter().mData[position].job_status) {
            "0" -> {
                popupView.findViewById<Button>(R.id.btn_close).visibility = View.GONE
            }

            "1" -> {  // 上架中邏輯隱藏上架按钮
                popupView.findViewById<Button>(R.id.btn_open).visibility = View.GONE
            }

            "2" -> {
                // Under job_status "2": audit_status "1" hides close, delete and open; "2" hides
                // close; "3" hides close and open.
                when (getJobAdapter().mData[position].audit_status) {
                    "1" -> {
                        popupView.findViewById<Button>(R.id.btn_close).visibility = View.GONE
                        popupView.findViewById<Button>(R.id.btn_delete).visibility = View.GONE
                        popupView.findViewById<Button>(R.id.btn_open).visibility = View.GONE
                    }

                    "2" -> {
                        popupView.findViewById<Button>(R.id.btn_close).visibility = View.GONE
                    }

                    "3" -> {
                        popupView.findViewById<Button>(R.id.btn_close).visibility =
                            View.GONE
                        popupView.findViewById<Button>(R.id.btn_open).visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }

        // Delete is tied to whether this list is the unpublished one, and update to the row's
        // showUpdatedBtn flag.
        popupView.findViewById<Button>(R.id.btn_delete).setVisibilityState(intentType == PublishStatus.UnPublished.code)

        popupView.findViewById<Button>(R.id.btn_update).setVisibilityState(getJobAdapter().mData[position].showUpdatedBtn)


        // Gating by global status: postType 1 reads auditStatus and postType 2 reads
        // caseProfileStatus. A value of "1" or "4" hides the open button. Any other postType skips
        // this check.
        when (getJobAdapter().mData[position].postType) {
            1 -> {
                if (PublicActivity.auditStatus == "1" || PublicActivity.auditStatus == "4") {
                    popupView.findViewById<Button>(R.id.btn_open).visibility = View.GONE
                }
            }

            2 -> {
                if (PublicActivity.caseProfileStatus == "1" || PublicActivity.caseProfileStatus == "4") {
                    popupView.findViewById<Button>(R.id.btn_open).visibility = View.GONE
                }
            }
        }

        // Holds the row's isOnTop flag. When it is true, edit and close first show a guide dialog
        // and run their action only from that dialog's callback.
        val expired: Boolean = getJobAdapter().mData[position].isOnTop
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.setTouchable(true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The offsets pull the popup left by the anchor width minus 40 and up by the anchor height
        // minus 30. For example, a 100×60 anchor gives offsets of -60 and -30, placing the menu
        // over the anchor.
        popupWindow.showAsDropDown(view, -view.width + 40, -view.height + 30)

        // When expired is true, the popup closes before the guide dialog (type 8) opens. Otherwise
        // the edit screen opens and the popup is dismissed afterwards.
        popupView.findViewById<Button>(R.id.btn_edit).setOnClickListener {
            if (expired) {
                popupWindow.dismiss()
                DialogHelper.showGuideDialogWithData(
                    getPostJobList(),
                    requireContext().toString(),
                    8,
                    PopupModel(
                        title = getString(R.string.hint_top_get_editTitle),
                        content = getString(R.string.hint_top_get_editContent)
                    )
                ) {
                    editJob(this, position)
                }

                return@setOnClickListener
            } else {
                editJob(this, position)
                popupWindow.dismiss()
            }
        }

        // The non-expired path sends job_status "2" with audit_status "2" and opens the survey
        // sheet at once. The expired path does the same through closeJob, but only after the type
        // 7 guide dialog's callback runs.
        popupView.findViewById<Button>(R.id.btn_close).setOnClickListener {
            if (expired) {
                popupWindow.dismiss()
                DialogHelper.showGuideDialogWithData(
                    getPostJobList(),
                    requireContext().toString(),
                    7,
                    PopupModel(
                        title = getString(R.string.hint_top_close_Title),
                        content = getString(R.string.hint_top_close_Content)
                    )
                ) {
                    closeJob(this, position)
                }
            } else {
                changeJobStatus(
                    getJobAdapter().mData[position].postType,
                    getJobAdapter().mData[position].id,
                    "2",
                    "2"
                )
                popupWindow.dismiss();
                showBottomSheet(getJobAdapter().mData[position])
            }
        }

        // The dialog carries both the job id and the list position, so the row can be removed
        // after the delete succeeds.
        popupView.findViewById<Button>(R.id.btn_delete).setOnClickListener {
            showDeleteDialog(getJobAdapter().mData[position].id, position)
            popupWindow.dismiss()
        }

        // Requests a re-sort for this job; success arrives in onJobSortingChanged, which reloads
        // the list.
        popupView.findViewById<Button>(R.id.btn_update).setOnClickListener {
            jobViewModel.changeJobSorting(getJobAdapter().mData[position].id)
            getPostJobList().trackEvent("click_update_job", "更新職缺");
            popupWindow.dismiss()
        }

        // getOrNull skips the request when position is out of range. A row with is_expired 1 only
        // shows a toast; any other row is submitted with job_status "2" and audit_status "1".
        popupView.findViewById<Button>(R.id.btn_open).setOnClickListener {
            getPostJobList().logScreenView("post_case", "Donate", "送審即時任務")

            getJobAdapter().mData.getOrNull(position)?.let { item ->
                if (item.is_expired == 1) {
                    ToastHelper.getInstance().showCenteredMessage(requireContext(), "刊登期間已經過期，請先編輯調整喔")
                } else {
                    changeJobStatus(
                        post_type = item.postType,
                        job_id = item.id,
                        to_job_status = "2",
                        to_audit_status = "1"
                    )
                }
            }
            popupWindow.dismiss()
        }
    }

    /**
     * Reads the row at position from the adapter when called, so the values come from whatever the
     * list holds at that moment.
     */
    private fun editJob(fragment: PostJobListFragment, position: Int) {
        fragment.openEditJob(
            fragment.getJobAdapter().mData[position].id,
            fragment.getJobAdapter().mData[position].audit_status,
            fragment.getJobAdapter().mData[position].job_status,
            fragment.getJobAdapter().mData[position].postType
        )
    }

    /**
     * Sends the same close request as the non-expired close path, then opens the survey sheet for
     * that row.
     */
    private fun closeJob(fragment: PostJobListFragment, position: Int) {
        fragment.changeJobStatus(
            fragment.getJobAdapter().mData[position].postType,
            fragment.getJobAdapter().mData[position].id,
            "2",
            "2"
        )
        fragment.showBottomSheet(fragment.getJobAdapter().mData[position])
    }

    /**
     * Starts the detail screen in review mode with the job key and postType, then applies
     * transition 21 on the host.
     */
    fun openJobDetail(jobID: String, auditStatus: String, jobStatus: String, postType: Int) {
        intent.setClass(requireContext(), JobDetailActivity::class.java)
        bundle.putBoolean("isReview", true)
        bundle.putString("jobKey", jobID)
        bundle.putInt("postType", postType)
        intent.putExtras(bundle)
        startActivity(intent)
        getPostJobList().applyTransition(21);
    }

    /**
     * Uses its own Intent and Bundle. If transition 21 throws, the method falls back to transition
     * 2, and in either case it records the purchase click.
     */
    fun openAdPurchase(urlType: Int) {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(requireContext(), AdView::class.java)
        bundle.putBoolean("callApi", true)
        bundle.putInt("urlType", urlType)
        intent.putExtras(bundle)
        startActivity(intent)
        try {
            getPostJobList().applyTransition(21);
        } catch (e: Exception) {
            getPostJobList().applyTransition(2);
            e.printStackTrace()
        }
        getPostJobList().trackScreenWithTitle("job_AD_buy_click", true)
    }

    /**
     * Puts job_id, both statuses and postType into the shared bundle, so the edit screen opens for
     * that job.
     */
    fun openEditJob(jobID: String, auditStatus: String, jobStatus: String, postType: Int) {
        intent.setClass(requireContext(), PostJob::class.java)
        bundle.putString("job_id", jobID)
        bundle.putString("audit_status", auditStatus)
        bundle.putString("job_status", jobStatus)
        bundle.putInt("postType", postType)
        intent.putExtras(bundle)
        startActivity(intent)
        getPostJobList().applyTransition(21);
    }

    /**
     * The progress dialog shown here is dismissed by hideLoading in the success handlers and in
     * onJobStatusError. postType 1 goes to changeJobStatus; any other value goes to
     * changeCaseJobStatus.
     */
    fun changeJobStatus(
        post_type: Int,
        job_id: String,
        to_job_status: String,
        to_audit_status: String
    ) {
        getPostJobList().showProgress(getPostJobList(), "讀取中")
        if (post_type == 1) {
            jobViewModel.changeJobStatus(
                job_id,
                to_job_status,
                to_audit_status
            )
        } else {
            jobViewModel.changeCaseJobStatus(
                jobId = job_id,
                jobStatus = to_job_status,
                auditStatus = to_audit_status
            )
        }
    }

    fun hideLoading() {
        getPostJobList().dismissProgress()
    }

    private fun onJobStatusChanged(result: ChangeJobStatusResult) {
        hideLoading()
        showToast(result.showMessage)
        refreshJobs()
    }

    /**
     * Result of a delete request. Only a success status shows the toast and removes the row at the
     * returned dataPosition; the list is not reloaded.
     */
    private fun onDataPositionResult(result: SuccessResponseModel<*>) {
        if (result.status_code == StatusCode.Success.statusCode) {
            showToast(getString(R.string.hint_cancel_permission))
            result.dataPosition?.let { position ->
                getJobAdapter().removeItem(position.toInt())
            }
        }
    }


    /**
     * A null msgType counts as 0. The DIALOG type shows the remind dialog only when popupData is
     * present; any other type shows the message as a toast.
     */
    private fun onJobStatusError(error: ErrorModel) {
        hideLoading()
        if ((error.msgType ?: 0) == ErrorMsgType.DIALOG.code) {
            error.popupData?.let { dialogData ->
                DialogUtils.showRemindNormalDialog(
                    requireActivity().supportFragmentManager,
                    dialogData

                )
            }
        } else {
            showToast(error.message)
        }
    }

    /**
     * Errors from the ad view model are only shown as a toast; the progress dialog is left as it
     * is.
     */
    private fun onAdPayError(error: ErrorModel) {
        showToast(error.message)
    }

    /**
     * General errors from the job list view model are only shown as a toast.
     */
    private fun onJobError(error: ErrorModel) {
        showToast(error.message)
    }


    /**
     * A missing payload counts as 10 available, so the confirm dialog opens. For example,
     * availableCount 3 shows the dialog with 3, whose confirm reaches onConfirm, while 0 opens the
     * job ad purchase page.
     */
    private fun onTopExposureResult(result: SuccessResponseModel<*>) {
        val data = result.data as JobTopExposureResult?
        val count = data?.availableCount ?: 10
        if (count > 0) {
            DialogHelper.showCountConfirm(
                requireActivity(),
                count.toInt(),
                sharedListener
            )
        } else {
            openAdPurchase(WebType.JOBADPAY.type)
        }
    }

    /**
     * Result of posting the top exposure. Only status 200 reloads the list and shows the toast;
     * other codes are ignored here.
     */
    private fun onStatusCodeResult(result: SuccessResponseModel<*>) {
        if (result.status_code == 200) {
            refreshJobs()
            showToast(getString(R.string.hint_closeJob_Toast))
        }
    }

    fun showToast(message: String?) {
        requireContext().showToast(message)
    }


    /**
     * Passes the row to the survey sheet as a JSON string under "JobDataItem". Nothing is shown
     * when the fragment has no activity.
     */
    fun showBottomSheet(item: JobCenterDataItem) {
        val bottomSheetDialogFragment = SurveyBottomSheet()
        val bundle = Bundle().apply {
            putString("JobDataItem", Gson().toJson(item))
        }
        bottomSheetDialogFragment.arguments = bundle
        activity?.supportFragmentManager?.let {
            bottomSheetDialogFragment.show(it, "MyBottomSheetDialogFragment")
        }
    }

    /**
     * Stores the job key in name and the position in rank, so showDialogCallback gets both back on
     * confirm.
     */
    fun showDeleteDialog(jobKey: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            requireActivity(),
            ShowDialogModel(
                title = getString(R.string.delete_job_title),
                content = getString(R.string.delete_job_message),
                leftButtonText = getString(R.string.delete_job_lefttext),
                rightButtonText = getString(R.string.delete_job_righttext),
                name = jobKey,
                rank = position
            ),
            showDialogCallback
        )

    }

    /**
     * Deletes only when name is non-null and non-empty, and passes the stored position along with
     * the key.
     */
    private val showDialogCallback: (ShowDialogModel) -> Unit = { model ->
        val jobKeys = arrayOf(model.name)
        if (jobKeys.all { s -> s != null }) {
            val jobKey = jobKeys.filterNotNull()[0]
            if (jobKey.isNotEmpty())
                jobViewModel.deleteJob(jobKey, model.rank)
        }
    }

    /**
     * Reloads only while the host activity is not finishing; any exception is caught and the
     * reload is skipped.
     */
    fun reloadPage() {
        try {

            if (!getPostJobList().isFinishing) { //如果被清掉了
                refreshJobs()
            }

        } catch (e: java.lang.Exception) {
            " reloadPage error:" + e
        }
    }

    /**
     * Replaces the rows when pageNum is 1 and appends them otherwise. Load-more stays on while the
     * row count is below pagination.total: with a total of 25, it is on after 10 rows and off
     * after 25.
     */
    fun showJobList(jobCenterResult: JobCenterResult) {
        if (pageNum == 1) {
            getJobAdapter().mData.clear()
            getJobAdapter().mData.addAll(jobCenterResult.data)
            getJobAdapter().notifyDataSetChanged()
        } else {
            getJobAdapter().mData.addAll(jobCenterResult.data)
            getJobAdapter().notifyDataSetChanged()

        }
        if (getJobAdapter().mData.size >= jobCenterResult.meta.pagination.total) {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .setLoadingMoreEnabled(false)
        } else {
            view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
                .setLoadingMoreEnabled(true)
        }

        // The banner resumes only on the page whose intentPage matches the main screen's list
        // type.
        if (intentPage == PostJobListMain.listType()) {
            getBannerAd().resume()
        }

        // The loading listener and the scroll listener are attached again on each call.
        view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
            .setLoadingListener(object : XRecyclerView.LoadingListener {
                // Advances pageNum before requesting. A failed load-more steps pageNum back in
                // onJobListFailed.
                override fun onLoadMore() {
                    setLoadType(1)
                    setPageNum(getPageNum() + 1)
                    loadJobs(getPageNum())
                }

                // Marks the load as a pull-refresh, so the response stops the refresh indicator,
                // then reloads page one.
                override fun onRefresh() {
                    setLoadType(2)
                    refreshJobs()
                }
            });

        view!!.findViewById<RecyclerViewAtViewPager2>(R.id.frag_post_recycler_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    onScrolled(firstVisibleItemPosition)

                    // Positions 0 and 1 count as the top of the list. Returning there from further
                    // down reloads banner ads and turns refreshEnabled back on.
                    if (firstVisibleItemPosition <= 1) {
                        if(!isRefreshEnabled()) {
                            getBannerAd().loadAds()
                        }
                        setRefreshEnabled(true)
                    } else {
                        setRefreshEnabled(false)
                    }
                }
            });

    }

    fun onScrolled(firstVisibleItemPosition: Int) {
        // No extra handling for the first visible position.
    }

    /**
     * Stores both values under the same keys that readArguments reads.
     */
    companion object {
        fun newInstance(intentType: Int, intentPage: Int): PostJobListFragment {
            val fragment = PostJobListFragment()
            val args = Bundle().apply {
                putInt("intentType", intentType)
                putInt("intentPage", intentPage)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs when the top-exposure count dialog is confirmed. The post result arrives in
     * onStatusCodeResult.
     */
    override fun onConfirm() {
        postViewModel.postJobAd()
    }

    /**
     * Pauses the banner. If a job key is waiting, flags it so the next onResume shows the badge.
     */
    override fun onPause() {
        super.onPause()
        getBannerAd().pause()
        if (pendingJobKey != "") {
            jobKeyPending = true
        }
    }


    override fun cancel() {

    }


    /**
     * Reloads page one on each resume and puts the banner in list mode, resuming it only when the
     * list is scrolled to the top.
     */
    override fun onResume() {
        super.onResume()
        refreshJobs()
        getBannerAd().setListMode(true)
        if (refreshEnabled) {
            getBannerAd().resume()
        }
        // The badge is changed only when the host is MainTabActivity, and not while tabFirst reads
        // "true".
        if (tabFirst != "true") {
            activity?.let {
                if (it is MainTabActivity) {
                    if (jobKeyPending) {
                        it.showUnreadBadge()

                    } else {
                        it.hideUnreadBadge()
                    }
                }
            }

        }
        tabFirst = "false"
        // Clears the unread count of the first contact whose jobKey matches, then empties
        // pendingJobKey. An exception on one entry is swallowed and the loop moves on to the next.
        if (jobKeyPending == true && pendingJobKey != "") {
            if (contactList.size > 0) {
                for (obj in contactList) {
                    try {
                        if ((obj as ContactInstantItem).jobKey == pendingJobKey) {
                            (obj as ContactInstantItem).not_read_num = "0"
                            break
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
            pendingJobKey = ""
        }
    }

}
