/*
 * Shows a company's detail list for the hirer key passed in the intent, with a footer button that
 * opens a bottom sheet of that company's jobs. Hooks from BaseActivity drive it: initIntentData
 * closes the screen when the key is empty, and initViews sets up the header and footer, binds the
 * adapter, registers the observers and starts loading. The list LiveData fills the adapter, the
 * error streams toast their messages, and both hide the progress bar. The vacancies value is
 * stored in companyId and labels the footer button.
 */
package tw.com.lorvinix.view.companyDetail

import tw.com.lorvinix.model.data.callApiParameter.request.UserModeType
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.CompanyDetailAdapter
import unnamed.CompanyDetailBinding
import unnamed.CompanyDetailViewModel
import unnamed.CompanyJobFragment
import unnamed.StringCallback
import unnamed.getViewString
import unnamed.lazyIntentExtra
import unnamed.logFirebaseEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setVisibilityState
import unnamed.showMessage
import unnamed.showToast

class CompanyDetailActivity : BaseActivity<CompanyDetailBinding>(), StringCallback {
    /**
     * Read from the intent on first use, defaulting to an empty string.
     */
    private val hirerKey: String by lazyIntentExtra("hirerKey", "")
    private val companyDetailViewModel: CompanyDetailViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CompanyDetailViewModel>()
    }
    private val companyAdapter: CompanyDetailAdapter by lazy { CompanyDetailAdapter(this) }
    /**
     * Holds the value from companyVacanciesLiveData, which is also shown on the footer button.
     */
    var companyId: String? = null

    fun getViewModel() = companyDetailViewModel

    fun getHirerId() = hirerKey

    fun getAdapter() = companyAdapter

    fun showLoading(isLoading: Boolean) {
        binding.pbCompanyDetailLoading.setVisibilityState(isLoading)
    }

    fun finishWithResult() {
        finish()
        showMessage(this, 1)
    }

    fun initFooter() = binding.run {
        partialCompanyDetailHeader.tvHeaderTitle.text = getString(2131820795)
        partialCompanyDetailHeader.ivHeaderIcon.setImageResource(2131231160)
        partialCompanyDetailFooter.btnFooterPublishPreview.setVisibilityState(false)
        // Called with the default "" so the button starts disabled until the vacancies value
        // arrives.
        updateFooterButton()
    }

    fun updateFooterButton(s: String = "") {
        // Enabled only for a non-blank value other than "0". For example, "" or "0" gives a
        // disabled button with the plain label, while "3" gives an enabled button whose label is
        // formatted with 3.
        val isEnabled = !s.isBlank() && s != "0"
        binding.partialCompanyDetailFooter.btnFooterPublish.run {
            this.isEnabled = isEnabled
            text = if (isEnabled) getString(2131820794, s) else this.getViewString(2131820787)
        }
    }

    fun setupRecyclerView() {
        binding.rvCompanyDetail.adapter = getAdapter()
    }

    private fun observeViewModel() = getViewModel().run {
        // A list arriving ends the loading state that loadCompanyDetail started.
        companyDetailListLiveData.observe(this@CompanyDetailActivity) {
            getAdapter().submitList(it)
            showLoading(false)
        }
        errorCompanyDetailLiveData.observe(this@CompanyDetailActivity) {
            showLoading(false)
            showToast(it.message)
        }
        errorLiveData.observe(this@CompanyDetailActivity) {
            showLoading(false)
            showToast(it.message)
        }
        companyVacanciesLiveData.observe(this@CompanyDetailActivity) {
            // The same string is kept for the dialog and shown on the button.
            companyId = it
            updateFooterButton(it)
        }
    }

    private fun loadCompanyDetail() {
        showLoading(true)
        getViewModel().loadCompanyDetail(getHirerId())
    }

    private fun showRelatedJobDialog() {
        // A null companyId is passed as an empty string.
        CompanyJobFragment.newInstance(companyId.orEmpty(), getHirerId())
            .show(supportFragmentManager, "CompanyRelatedJobBottomDialog")
    }

    override fun initIntentData() { if (getHirerId().isEmpty()) finishWithResult() }

    override fun initState() {
        checkPermissions()
    }

    /**
     * The footer is set up first, the adapter is attached before the observers can submit lists,
     * and loading starts last.
     */
    override fun initViews() = initFooter().also { setupRecyclerView(); observeViewModel(); loadCompanyDetail() }

    override fun accept(string: String?) {
        // Null or blank strings are ignored.
        val url = string ?: return
        if (!url.isBlank()) AppUtils.openUrl(this, url)
    }

    override fun initListeners() = binding.run {
        partialCompanyDetailHeader.ivHeaderIcon.setOnClickListener { finishWithResult() }
        partialCompanyDetailFooter.btnFooterPublish.setOnClickListener {
            logFirebaseEvent("company_job_btn_click")
            showRelatedJobDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view event is logged only when the stored user mode equals the part-time mode code.
        if (AppPreferences.lazyInstance.userMode == UserModeType.PartTimeJobMode.code)
            logFirebaseEvent("company_info_view")
    }
}
