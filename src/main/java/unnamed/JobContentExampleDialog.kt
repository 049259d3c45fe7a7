/*
 * Bottom-sheet dialog that lists job-experience example texts for one job type and hands the
 * chosen one back through a JobContentCallback. The examples come from a JSON map in shared
 * preferences, keyed by job type, and are loaded into the recycler each time the sheet starts. A
 * pick is delivered at once, or first goes through an overwrite confirmation when the caller
 * passed non-empty current content. The callback lives in a plain field set by newInstance, while
 * the job type and content travel in the arguments bundle.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel
import unnamed.BundleUtils.pairsToBundle

/*
 * 顯示工作經歷範例文的 Dialog
 *
 *
 * */

class JobContentExampleDialog : BaseBottomSheetFragment<JobContentExampleBinding>(),
    ExampleSelectListener {

    /**
     * Null unless set by newInstance; in that case selections reach no one, but the dialog still
     * dismisses.
     */
    private var jobContentCallback: JobContentCallback? = null

    companion object {
        // 職務代號
        private const val JOB_TYPE = "jobType"

        // 目前 EDITTEXT 內容
        private const val JOB_CONTENT = "jobExpContent"

        /**
         * Stores the job type and the current editor text in the arguments, where getExampleList
         * and onExampleSelected read them back.
         */
        fun newInstance(
            jobContentInterface: JobContentCallback,
            currentContent: String,
            jobType: String
        ) : JobContentExampleDialog {
            return JobContentExampleDialog().apply {
                jobContentCallback = jobContentInterface
                arguments = pairsToBundle(
                    JOB_TYPE to jobType,
                    JOB_CONTENT to currentContent
                )
            }
        }
    }

    /**
     * Passed to the confirmation dialog; when invoked, it forwards the example carried on the
     * ShowDialogModel, if any, and dismisses either way.
     */
    private val dialogCallback = { showDialogModel: ShowDialogModel ->
        showDialogModel.jobContentExampleModel?.let {
            jobContentCallback?.onContentSelected(it)
        }
        dismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 讓視窗繪製系統列背景
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    // 先移除已加入的同一個 fragment 再顯示
    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the removal or from show is printed and swallowed, so a failed show
        // throws nothing to the caller.
        try {
            val transaction = manager.beginTransaction()
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty list when the preference is missing or empty, or when the map has no entry
     * for the job type. For example, a job type of "3" with stored {"3":[a,b]} gives [a,b], while
     * {"1":[a]} gives an empty list.
     */
    private fun getExampleList(): List<JobContentExampleModel> {
        // 取得 example
        // Bundle containing parameters passed into the fragment
        val jobType = arguments?.getString(JOB_TYPE) ?: "1"

        return requireActivity().getSharedPreferences("experienceContent", Activity.MODE_PRIVATE)
            .getString("experienceContent", "")?.let { contentText ->
                if (contentText.isNotEmpty()) {
                    Gson().fromJson<Map<String, List<JobContentExampleModel>>>(
                        contentText,
                        JobContentListType().type
                    )[jobType]
                } else {
                    null
                }
            } ?: mutableListOf()
    }

    private fun setupRecycler(){
        binding.recyclerView.apply {
            // 連接 adapter
            JobContentExampleAdapter(this@JobContentExampleDialog).let {
                adapter = it
                // set list, contains example jobExpContent
                it.submitList(getExampleList())
            }
        }
    }

    /**
     * The view must already sit inside its bottom-sheet parent; if the view is null, the sizing is
     * skipped but the recycler is still set up.
     */
    private fun resizeSheet() {
        this@JobContentExampleDialog.view?.let {
            val parent: View = it.parent as View
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from<View>(parent)
            val params: ViewGroup.LayoutParams = it.layoutParams

            // 高度設為螢幕高度的 96%
            val rate = (resources.displayMetrics.heightPixels * .96).toInt()
            params.height = rate
            it.layoutParams = params
            behavior.peekHeight = rate
        }

        // Runs on every onStart, so each start builds a new adapter and rereads the list from
        // preferences.
        setupRecycler()
    }

    private class JobContentListType :
        TypeToken<Map<String, List<JobContentExampleModel>>>()

    override fun getTheme(): Int = R.style.Theme_Transparent

    override fun onStart() {
        super.onStart()

        resizeSheet()
    }

    override fun onExampleSelected(jobContentExampleModel: JobContentExampleModel) {
        // With non-empty current content, the chosen model rides in the ShowDialogModel to
        // dialogCallback after confirmation; otherwise it is delivered and the sheet closed
        // immediately.
        if ((arguments?.getString(JOB_CONTENT) ?: "").isNotEmpty()) {
            DialogUtils.showAskConfirmationDialog(
                requireActivity(),
                ShowDialogModel(
                    title = getString(
                        R.string.resume_job_example_dialog_overwrite_title
                    ),
                    content = getString(
                        R.string.resume_job_example_dialog_overwrite_content
                    ),
                    rightButtonText = getString(
                        R.string.resume_job_example_dialog_overwrite_ok
                    ),
                    leftButtonText = getString(
                        R.string.resume_job_example_dialog_overwrite_cancel
                    ),
                    jobContentExampleModel = jobContentExampleModel
                ),
                dialogCallback
            )
        } else {
            jobContentCallback?.onContentSelected(jobContentExampleModel)
            dismiss()
        }
    }
}
