/*
 * Shows a company's job list in a bottom sheet. newInstance stores the job count and hirer id as
 * arguments. onViewCreated runs setupView, which sizes the sheet, attaches the adapter, subscribes
 * to the view models and then calls loadJobs. The paged list or an error ends the loading spinner.
 * Adapter callbacks either collect a job, which refreshes its row once the result arrives, or open
 * its detail screen.
 */
package unnamed

import android.text.TextUtils
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.paging.PagedList
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.view.jobDetail.JobDetailActivity

class CompanyJobFragment : BaseBottomSheetFragment<CompanyJobBinding>(), EventListener {

    companion object {
        /**
         * These two argument keys must match the ones loadJobs reads back. If an argument is
         * missing, loadJobs falls back to an empty string.
         */
        fun newInstance(countJob: String, hirerId: String) = CompanyJobFragment().apply {
            arguments = BundleUtils.pairsToBundle(
                "companyJobNumber" to countJob,
                "companyHirerId" to hirerId
            )
        }
    }

    override fun getTheme(): Int = R.style.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the transaction or from showing is caught and only printed, so a
        // failed show leaves no sheet and raises nothing to the caller.
        try {
            // Remove this sheet from the manager before showing it
            val ft: FragmentTransaction = manager.beginTransaction().remove(this)
            ft.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemSelected(key: String?, type: Int) {
        // A null or empty key is ignored, so no collect request is sent for it.
        key.takeUnless { it.isNullOrEmpty() }?.let {
            caseJobListViewModel.collectJobAtPosition(it, type)
        }
    }

    /**
     * Despite its name, this opens the job detail screen. It first records the key in history,
     * then logs the click event, then passes jobKey and postType as extras.
     */
    override fun onItemRangeChanged(key: String?, type: Int, currentPos: Int) {
        AppUtils.addHistory(key)
        requireContext().logFirebaseEvent("company_job_click")

        Intent().apply {
            setClass(requireContext(), JobDetailActivity::class.java)
            putExtras(Bundle().apply {
                putString("jobKey", key)
                putInt("postType", type)
            })
        }.run {
            startActivity(this)
        }
    }

    private val adapter by lazy { CompanyJobAdapter(this) }
    private val companyViewModel by viewModel<CompanyJobsViewModel>()
    private val caseJobListViewModel by viewModel<CaseJobListViewModel>()

    private fun loadJobs() {
        val count = arguments?.getString("companyJobNumber").orEmpty()
        val hirerId = arguments?.getString("companyHirerId").orEmpty()
        // A count of "12" gives "（12）" with full-width parentheses. An empty count gives an empty
        // string, which is still passed into the title format.
        val title = if (!TextUtils.isEmpty(count)) {
            "（$count）"
        } else {
            ""
        }

        binding.tvTitle.text = getString(R.string.company_title, title)
        // The spinner stays visible until onJobListData or onLoadError turns it off.
        setLoading(true)
        companyViewModel.loadCompanyJobs(hirerId)
    }

    private fun setupRecycler() {
        binding.recyclerView.adapter = adapter
    }

    private fun onJobListData(jobs: PagedList<JobDetailResultData>) {
        adapter.setData(jobs)
        setLoading(false)
    }

    private fun onCollectResult(result: CollectJobEvent) {
        when (result) {
            is CollectJobEvent.JobCollectSuccess -> {
                AppUtils.toggleCollectId(result.data.jobId)
                // A position inside the list refreshes just that row. Otherwise every row is
                // refreshed. For example, position 5 with 3 items refreshes rows 0 through 2.
                if (result.data.pos in 0 until adapter.itemCount) {
                    adapter.notifyItemChanged(result.data.pos)
                } else {
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
            else -> {
                // Any event other than success shows the same generic toast.
                requireActivity().showToast(getString(R.string.tip_something_wrong))
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.pbCompanyJobLoading.setVisibilityState(isLoading)
    }

    private fun onLoadError(error: ErrorModel) {
        setLoading(false)
    }

    private fun setupView() {
        view?.run {
            // This assumes the fragment's view sits directly inside the bottom sheet container.
            // Any other parent makes BottomSheetBehavior.from fail.
            val bottomSheet = parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Sheet takes 96% of the screen height and peeks at that height
            val newHeight = (this@CompanyJobFragment.resources.displayMetrics.heightPixels * 0.96).toInt()
            layoutParams = layoutParams.apply {
                height = newHeight
            }
            behavior.peekHeight = newHeight
        }
        // The adapter and observers are set up before loading starts, so the results have a place
        // to go.
        setupRecycler()
        observeViewModels()
        loadJobs()
    }

    private fun observeViewModels() {
        with(companyViewModel) {
            jobDetailResultList.observe(viewLifecycleOwner, ::onJobListData)
            // Unlike the other two observers, this one is bound to the fragment's lifecycle, not
            // the view's.
            caseJobListViewModel.collectJobLiveData.observe(this@CompanyJobFragment, ::onCollectResult)
            errorLiveData.observe(viewLifecycleOwner, ::onLoadError)
        }
    }

    override fun onError(message: String?) {
        super<EventListener>.onError(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
