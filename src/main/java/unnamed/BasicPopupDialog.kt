/*
 * Shows a popup dialog whose title, content and confirm-button text come from a model passed in
 * when it is created. `newInstance` turns the model into JSON with Gson and stores it in the
 * fragment arguments. On each resume the dialog reads that JSON back, fills the text views and
 * wires both buttons. Either button dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel

class BasicPopupDialog : BaseBindingDialogFragment<PopupBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The flag only exists from API 21 on, so the window draws its system bar backgrounds only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    /**
     * Before showing, any existing transaction for this fragment is removed. Exceptions from
     * either step are printed and swallowed, so a failed show leaves no dialog instead of crashing
     * the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindPopupData() {
        // color resource id
        dialog?.window?.setBackgroundDrawableResource(2131100107)
        val basicPopupDataModelJson = arguments?.getString(KEY_BASIC_POPUP_DATA) ?: ""
        // An empty or missing argument skips all binding, so the layout keeps its own default
        // texts.
        if (basicPopupDataModelJson.isNotEmpty()) {
            val basicPopupDataModel: BasicPopupDataModel =
                Gson().fromJson(
                    basicPopupDataModelJson,
                    object : TypeToken<BasicPopupDataModel>() {}.type
                )

            binding.tvTitle.text = basicPopupDataModel.title
            binding.tvContent.text = basicPopupDataModel.content
            binding.btnConfirm.text = basicPopupDataModel.btnText
        }
    }

    private fun bindButtons() {
        binding.btnClose.setOnClickListener(this::onCloseClick)
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismissDialogSafely()
    }

    private fun onConfirmClick(view: View) {
        dismissDialogSafely()
    }

    override fun onResume() {
        super.onResume()
        // Binding runs on every resume rather than once, so the arguments are decoded again each
        // time the dialog comes back to the foreground.
        bindPopupData()
        bindButtons()
    }

    companion object {
        private const val KEY_BASIC_POPUP_DATA = "popupData"

        fun newInstance(basicPopupDataModel: BasicPopupDataModel): BasicPopupDialog {
            val dialog = BasicPopupDialog()
            // The model is stored as a JSON string under the same key that `bindPopupData` reads,
            // so the two must change together.
            val args = bundleOf(KEY_BASIC_POPUP_DATA to Gson().toJson(basicPopupDataModel))
            dialog.arguments = args
            return dialog
        }
    }
}
