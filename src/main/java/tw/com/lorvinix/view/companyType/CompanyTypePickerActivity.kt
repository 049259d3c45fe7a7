/*
 * Lets the user pick a company industry in two levels and returns the choice to the caller. The
 * presenter parses the incoming companyType and publishes industries and sub industries through
 * LiveData, which fill the classification list and a two-column profession grid. In
 * onTextSelected, the grid's current list is saved in presenter.subIndustryMap under the previous
 * key before the new key's items are loaded. When onLocationReceived fires, the chosen model is
 * returned as JSON together with the caller's position.
 */
package tw.com.lorvinix.view.companyType

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ClickTextListener
import tw.com.fenrilor.databinding.CompanyTypePickerBinding
import unnamed.CompanyTypePickerPresenter
import unnamed.LocationCallback
import unnamed.LocationListAdapter
import unnamed.LocationSelectAdapter
import unnamed.lazyIntentExtra

class CompanyTypePickerActivity : BaseActivity<CompanyTypePickerBinding>(), LocationCallback, ClickTextListener {
    /**
     * This is the column count of the profession grid, and it is also the format argument of the
     * toast in onLocationUnavailable.
     */
    private val spanCount = 2
    private val presenter  by lazy { CompanyTypePickerPresenter(this) }
    private val position by lazyIntentExtra("position", -1)
    private val companyType by lazyIntentExtra("companyType", "")
    private val locationAdapter by lazy { LocationListAdapter(binding.rvCompanyTypePickerClassification, this, autoSelect = false) }
    /**
     * The profession grid allows only a single selection.
     */
    private val professionAdapter by lazy { LocationSelectAdapter(binding.rvCompanyTypePickerProfession, this, spanCount, multiSelect = false) }

    override fun initExtras(extra: Bundle?) { }

    override fun initIntentData() { }

    override fun initViews() {
        binding.topBar.titleTextView.text = getString(2131820821)
        binding.rvCompanyTypePickerClassification.adapter = locationAdapter
        binding.rvCompanyTypePickerProfession.adapter = professionAdapter

        observeLiveData()
        // The observers are attached before the presenter parses companyType and publishes the
        // lists.
        presenter.dataParseTwo(companyType)
    }

    override fun initListeners() {
        binding.topBar.backButton.setOnClickListener {
            finish()
            showMessageResource(1)
        }
    }

    override fun initState() {
        checkPermissions()
    }

    // region LiveData Observers
    private fun observeLiveData() {
        presenter.industryLiveData.observe(this) { industries ->
            onIndustryListLoaded(industries)
        }

        presenter.subIndustryLiveData.observe(this) { subIndustries ->
            onSubIndustryListLoaded(subIndustries)
        }
    }

    private fun onIndustryListLoaded(industries: List<LocationModel>) {
        locationAdapter.data = industries
    }

    private fun onSubIndustryListLoaded(items: List<LocationModel>) {
        professionAdapter.data = items
    }
    // endregion

    // region LocationCallback Interface Implementation
    override fun onLocationReceived(type: Int, model: LocationModel) {
        returnResult(model)
    }

    override fun onLocationUnavailable() {
        Toast.makeText(this, getString(2131821369, spanCount), Toast.LENGTH_SHORT).show()
    }

    private fun returnResult(model: LocationModel) {
        val result = Intent().apply {
            // The whole model is sent back as JSON, so the caller has to parse it into a
            // LocationModel again.
            putExtra("companyType", Gson().toJson(model))
            putExtra("position", position)
        }
        setResult(RESULT_OK, result)
        finish()
    }
    // endregion

    // region Click Listener Implementation
    override fun onTextSelected(cityKey: String) {
        // Keep the current sub industries under the previously selected industry
        presenter.selectedIndustry?.let { old ->
            if (old.isNotEmpty()) {
                // This keeps the list shown for the old industry so it can be restored later; a
                // null or empty previous key saves nothing.
                presenter.subIndustryMap[old] = professionAdapter.data
            }
        }

        // Show the sub industries of the newly selected industry
        presenter.selectedIndustry = cityKey
        // The new key is stored before getSelectedItems runs, and its result replaces the grid's
        // data.
        val items = presenter.getSelectedItems()
        professionAdapter.data = items
    }
    // endregion
}
