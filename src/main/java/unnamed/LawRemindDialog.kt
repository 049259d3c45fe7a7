/*
 * Shows a remind dialog whose title and content are loaded from PostJobListViewModel, with a link
 * to the feedback screen. newInstance stores a PopupName in the arguments under "LawRemindType".
 * On each onStart the dialog reads it back, observes the popup result, asks the view model for the
 * popup that matches the type's label, and wires the close and confirm buttons. When a successful
 * result arrives, the title is set and the content is shown with its mark keywords highlighted in
 * bold green.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.fenrilor.FeedBackNew
import tw.com.fenrilor.PublicActivity

class LawRemindDialog : BaseBindingDialogFragment<PopupBinding>() {

    private val viewModel: PostJobListViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            when {
                // Lets the window draw the system bar backgrounds on API 21 and above.
                Build.VERSION.SDK_INT >= 21 -> window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment in its own transaction before showing it; an exception from
            // either step is printed rather than thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setPopupType(type: PopupName) {
        // The type's label names the popup to fetch; for example, JOB sends "job_rule".
        viewModel.getJobKeywordsPopup(type.label)
    }

    private fun setupView() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // Precondition: the arguments must hold a PopupName under this key, as newInstance sets;
        // otherwise the cast throws.
        val type = arguments?.getSerializable("LawRemindType") as PopupName
        observeData()
        setPopupType(type)
        binding.run {
            btnDialogNormalRemindConfirm.text = requireActivity().getString(R.string.point_ok)
            tvDialogNormalRemindContact.apply {
                // Turns the law_feedback text in the contact line into a black clickable span that
                // calls onFeedbackClick.
                setClickableLinks(
                    color = getFragmentColor(R.color.black_01),
                    false,
                    false,
                    Pair(getString(R.string.law_feedback), View.OnClickListener { view -> onFeedbackClick(view) })
                )
            }
        }
    }

    private fun onFeedbackClick(view: View) {
        startActivity(Intent().apply {
            setClass(requireContext(), FeedBackNew::class.java)
        })
        (requireActivity() as PublicActivity).applyTransition(8)
    }

    private fun observeData() {
        viewModel.getBasicPopupResult().observe(viewLifecycleOwner, ::onDataLoaded)
    }

    private fun onDataLoaded(dataModel: SuccessResponseModel<BasicPopupDataModel>) {
        dataModel.run {
            // Any status other than success leaves the title and content as they were.
            if (status_code == StatusCode.Success.statusCode) {
                binding.tvDialogNormalRemindTitle.text = (data as? BasicPopupDataModel)?.title
                (data as? BasicPopupDataModel)?.content?.let {
                    binding.tvDialogNormalRemindContent.highlightText(
                        it,
                        (data as? BasicPopupDataModel)?.markKeywords?: arrayListOf(),
                        getFragmentColor(R.color.green_01),
                        isBold = true
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        binding.run {
            btnDialogNormalRemindClose.setOnClickListener { dismissDialogSafely() }
            btnDialogNormalRemindConfirm.setOnClickListener { dismissDialogSafely() }
        }
    }

    /**
     * Setup runs on every start, so each start sends a fresh popup request and sets the button
     * text and listeners again.
     */
    override fun onStart() {
        super.onStart()
        setupView()
        setupListeners()
    }

    enum class PopupName(val label: String) {
        EMPLOYMENT("employment_low"),
        JOB("job_rule"),
        CASE("case_rule");
        companion object {
            /**
             * Returns the three types in declaration order.
             */
            fun getAll(): Array<PopupName> = arrayOf(EMPLOYMENT, JOB, CASE)
        }
    }

    companion object Factory {
        fun newInstance(type: PopupName): LawRemindDialog {
            val fragment = LawRemindDialog()
            // The enum is stored as a Serializable under the same key that setupView reads back.
            fragment.arguments = bundleOf(
                "LawRemindType" to type
            )
            return fragment
        }
    }
}
