/*
 * Shows a bottom sheet that previews a company profile passed in as a JSON string. newInstance
 * stores the string in the arguments. On view creation the sheet sizes itself, attaches the
 * adapter and observer, and then parses the JSON with Gson. The parsed list goes to the view
 * model, whose LiveData output is submitted to the adapter. Through StringCallback the adapter
 * hands back strings that the sheet opens as URLs.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel

class CompanyProfilePreviewSheet :
    BaseBottomSheetFragment<CompanyProfilePreviewBinding>(),
    StringCallback {

    private val adapter by lazy { CompanyDetailAdapter(this) }

    private val viewModel: CompanyDetailViewModel by viewModel()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * On API 21 and later the dialog window draws the system bar backgrounds itself, so the sheet
     * theme can style them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSheet()
    }

    /**
     * Null or blank strings are ignored; any other string is opened as a URL from the hosting
     * activity.
     */
    override fun accept(data: String?) {
        data?.takeIf { it.isNotBlank() }?.let {
            AppUtils.openUrl(requireActivity(), it)
        }
    }

    /**
     * Commits a removal of this fragment before showing it, so a copy already added to the manager
     * is cleared first. Any exception from either step is printed and not rethrown, so a failed
     * show leaves the caller running.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(currentContent: String): CompanyProfilePreviewSheet {
            return CompanyProfilePreviewSheet().apply {
                // The key must match the one read in loadPreviewData, or the sheet finds no data
                // and shows nothing.
                arguments = bundleOf(("companyProfilePreviewData" to currentContent))
            }
        }
    }

    /**
     * A missing argument becomes an empty string, and a blank string skips parsing, so the view
     * model is never called with no data.
     */
    private fun loadPreviewData() {
        val data = arguments?.getString("companyProfilePreviewData").orEmpty()

        if (data.isNotBlank()) {
            val companyDataList: List<CompanyProfileDescriptionModel> =
                Gson().fromJson(data, CompanyProfileListToken().type)

            viewModel.buildDescriptionPreview(companyDataList)
        }
    }

    /**
     * The parent is the bottom sheet container that BottomSheetBehavior controls. Setting the peek
     * height to the view height makes the sheet open at full size. The recycler and observer are
     * set up before the data is loaded, so the adapter is in place before any list is submitted.
     */
    private fun setupSheet() {
        view?.let { view ->
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            val layoutParams = view.layoutParams

            // The sheet takes 96% of the screen height
            val targetHeight = (resources.displayMetrics.heightPixels * 0.96).toInt()

            layoutParams.height = targetHeight
            view.layoutParams = layoutParams

            behavior.peekHeight = targetHeight
        }

        setupRecycler()
        observeData()
        loadPreviewData()
    }

    private fun setupRecycler() {
        binding.recyclerView.adapter = adapter
    }

    private fun observeData() {
        viewModel.companyDetailListLiveData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    /**
     * The subclass keeps the full List<CompanyProfileDescriptionModel> type at runtime, so Gson
     * builds model objects rather than generic maps.
     */
    private class CompanyProfileListToken : TypeToken<List<CompanyProfileDescriptionModel>>()
}
