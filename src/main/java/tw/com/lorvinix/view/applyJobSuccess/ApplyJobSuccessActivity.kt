/*
 * Shows the screen that follows a successful job application, with a list of similar jobs and an
 * optional point popup. initIntentData reads the job key, an optional JSON list of similar jobs
 * and an optional popup Meta from the launching intent, and initViews relies on those fields
 * already being filled. When the intent carried no similar jobs, JobDetailViewModel fetches them
 * by job key, and the screen closes if there is no key. Collect requests from the rows go to
 * CaseJobListViewModel, whose LiveData results update the collect ids, refresh the adapter and may
 * show a popup.
 */
package tw.com.lorvinix.view.applyJobSuccess

import android.content.Intent
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.BooleanType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ActivityBinding
import unnamed.AppUtils
import unnamed.CaseJobListViewModel
import unnamed.CollectJobEvent
import unnamed.ErrorModel
import unnamed.EventListener
import com.google.gson.Gson
import unnamed.JobDetailSimilarAdapter
import unnamed.JobDetailSimilarCallback
import unnamed.JobDetailViewModel
import unnamed.PointPopup
import unnamed.StatusCode
import unnamed.ToastHelper
import com.google.gson.reflect.TypeToken
import unnamed.logFirebaseEvent

/**
 * 應徵成功後續頁面
 */
class ApplyJobSuccessActivity : BaseActivity<ActivityBinding>(), EventListener, JobDetailSimilarCallback {

    /**
     * Built on first use with this activity as its callback, so row taps come back through
     * onItemRangeChanged and onCollectJob.
     */
    private val adapter by lazy { JobDetailSimilarAdapter(this) }
    private val jobViewModel by viewModel<JobDetailViewModel>()
    private val applyViewModel by viewModel<CaseJobListViewModel>()

    /**
     * Stays empty when the intent has no "jobKey", and loadSimilarJobs then closes the screen.
     */
    private var jobKey: String = ""
    /**
     * When this list is non-empty, loadSimilarJobs shows it without a network fetch.
     */
    private var similarJobs: List<JobDetailResultData>? = null
    private var popupInfo: Meta? = null

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    // The done button behaves exactly like the close button
    private fun onDoneClick(view: View) {
        // Goes through the close button's listener, so both buttons end in closeScreen.
        binding.closeButton.performClick()
    }

    /**
     * Handles collectJobUpdateLiveData. For the screen's own job it records the id and resets the
     * collect state without touching the list. For another job it checks the id case-sensitively
     * against collectIds, then refreshes the whole adapter so the row's state is redrawn.
     */
    private fun onCancelCollectResult(event: CollectJobEvent) {
        when (event) {
            is CollectJobEvent.JobCollectSuccess -> {
                if (jobKey == event.data.jobId) {
                    addCollectId(event.data.jobId)
                    resetCollectState()
                } else {
                    if (collectIds.contains(
                            event.data.jobId, ignoreCase = false)
                    ) {
                        addCollectId(event.data.jobId)
                        resetCollectState()
                    } else {
                        addCollectId(event.data.jobId)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                // Any event other than JobCollectSuccess shows the cancel-collect failure message.
                ToastHelper.getInstance()
                    .showCenteredMessage(this,
                        getString(
                            R.string.jobDetailCancelCollectFail)
                    )
            }
        }
    }

    private fun onSimilarJobsLoaded(model: SuccessResponseModel<List<JobDetailResultData>>) {
        // Only the success status code is acted on. Other codes, and null or empty data, leave the
        // current list as it is.
        when (model.status_code) {
            StatusCode.Success.statusCode -> {
                if (!model.data.isNullOrEmpty()) {
                    adapter.submitList(model.data)
                }
            }
        }
    }

    private fun onCollectResult(event: CollectJobEvent) {
        when (event) {
            is CollectJobEvent.JobCollectSuccess -> {
                // Uses the same id bookkeeping as onCancelCollectResult, and adds a popup
                // afterwards.
                if (jobKey == event.data.jobId) {
                    addCollectId(event.data.jobId)
                    resetCollectState()
                } else {
                    if (collectIds.contains(
                            event.data.jobId, ignoreCase = false)
                    ) {
                        addCollectId(event.data.jobId)
                        resetCollectState()
                    } else {
                        addCollectId(event.data.jobId)
                    }
                    adapter.notifyDataSetChanged()
                }
                // The popup appears only after a successful collect that returned meta.
                val popup = event.data.meta
                if (popup != null) {
                    showPopup(popup)
                }
            }

            else -> {
                ToastHelper.getInstance().showCenteredMessage(
                    this, getString(R.string.jobDetailCollectFail))
            }
        }
    }

    private fun loadSimilarJobs() {
        // With jobKey "abc" and no "jobSimilar" extra, the jobs are fetched for "abc". With both
        // extras missing, the screen closes instead.
        if (similarJobs.isNullOrEmpty()) {
            if (jobKey.isBlank()) {
                closeScreen()
            } else {
                jobViewModel.fetchSimilarJobs(jobKey)
            }
        } else {
            adapter.submitList(similarJobs)
        }
    }

    private fun closeScreen() {
        finish()
        // Runs after finish() has been called, so the message is shown as the screen leaves.
        showMessageResource(20)
    }

    private fun setupRecyclerView() {
        binding.similarJobsList.apply {
            adapter = this@ApplyJobSuccessActivity.adapter
        }
    }

    private fun observeViewModels() {
        // Each observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        jobViewModel.similarDataLiveData.observe(
            this) { onSimilarJobsLoaded(it) }

        jobViewModel.errorLiveData.observe(
            this) { ignoreResult(it) }

        applyViewModel.collectJobLiveData.observe(
            this) { onCollectResult(it) }

        applyViewModel.collectJobUpdateLiveData.observe(
            this) { onCancelCollectResult(it) }
    }

    private fun showPopup(meta: Meta?) {
        // A null meta shows nothing.
        meta?.let { PointPopup().showPointPopup(binding.popupContainer, this, it, 68) }
    }

    // The similar-job rows report through JobDetailSimilarCallback: a heart collects, a row opens.
    override fun onCollectJob(jobId: String?) = onError(jobId)

    override fun onSimilarItemRangeChanged(itemId: String, itemClickSource: Int, itemCount: Int) =
        onItemRangeChanged(itemId, itemClickSource, itemCount)

    /**
     * Also reached from onSimilarItemRangeChanged. It records the job in history and logs the
     * click before opening its detail screen.
     */
    override fun onItemRangeChanged(jobId: String?, postType: Int, itemCount: Int) {
        AppUtils.addHistory(jobId)
        logFirebaseEvent("apply_similar_job_click")
        Intent().apply {
            setClass(this@ApplyJobSuccessActivity, JobDetailActivity::class.java)
            putExtra(
                "jobKey", jobId
            )
            putExtra(
                "postType", postType
            )
            putExtra(
                "isFromRecommend", BooleanType.YES.code
            )
            startActivity(this)
        }
    }

    override fun initListeners() {
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        binding.doneButton.setOnClickListener { onDoneClick(it) }
    }

    override fun initViews() {
        // Shows the popup passed in the intent, if there was one, as soon as the views are set up.
        showPopup(popupInfo)
        setupRecyclerView()
        observeViewModels()
        AppUtils.shouldShowRatingDialog(this)
        loadSimilarJobs()
        logFirebaseEvent("apply_similar_job_view")
    }

    override fun initIntentData() {
        // A missing extra becomes "", which counts as blank in loadSimilarJobs.
        jobKey = intent.extras?.getString("jobKey") ?: ""
        // Blank or missing JSON is skipped, so similarJobs keeps its null value.
        intent.extras?.getString("jobSimilar")?.takeIf { it.isNotBlank() }
            ?.let {
                similarJobs = Gson().fromJson(it, object : TypeToken<List<JobDetailResultData>>() {}.type)
            }
        intent.extras?.getString("targetPopupInfo")?.takeIf { it.isNotBlank() }
            ?.let {
                popupInfo =
                    Gson().fromJson(it, object : TypeToken<Meta>() {}.type)
            }
    }

    override fun initState() {
        clearPermissions()
    }

    override fun onError(code: String?) {
        // A null or empty id is ignored. Any other id is sent as a collect request, and its result
        // arrives in onCollectResult.
        code?.takeIf { it.isNotEmpty() }?.let { applyViewModel.collectJob(it) }
    }

    private fun ignoreResult(error: ErrorModel) {

    }

}
