/*
 * Shows a full-screen popup built from a TargetPopupInfoModel, which travels as Gson JSON in the
 * fragment arguments and is parsed and bound on each onStart. The buttons, the content area and
 * the back key funnel into three handlers. Confirm and cancel notify the listener and dismiss; the
 * content area dismisses unless the model forbids it. The dialog is made non-cancelable, so
 * closing goes through these handlers, and a missing model dismisses it at once.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.fenrilor.databinding.DialogLayoutBinding
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel

class TargetPopupDialog : BaseBindingDialogFragment<DialogLayoutBinding>() {

    companion object {
        fun newInstance(
            listener: PopupActionListener?,
            targetPopupInfoModel: TargetPopupInfoModel,
        ): TargetPopupDialog {
            return TargetPopupDialog().apply {
                // The listener is kept only in a field, not in the arguments, so a copy re-created
                // by the system has none and its callbacks are skipped.
                setListener(listener)
                arguments = bundleOf(
                    "targetPopupInfo" to Gson().toJson(targetPopupInfoModel),
                )
            }
        }
    }

    interface PopupActionListener {
        /**
         * onConfirm has an empty default; onCancel must be implemented.
         */
        fun onConfirm() {}
        fun onCancel()
    }
    private var listener: PopupActionListener? = null

    private var popupInfo: TargetPopupInfoModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        dialog.setOnKeyListener(keyListener)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes any earlier add of this instance first; an exception from either step is
            // printed and not rethrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // readArguments must run before bindModelOrDismiss, which dismisses when no model was
        // parsed; click listeners are still attached in that case.
        readArguments()
        setupWindow()
        bindModelOrDismiss()
        setupClickListeners()
    }

    override fun onDestroyView() {
        dialog?.setOnKeyListener(null)
        super.onDestroyView()
    }

    fun setListener(listener: PopupActionListener?) {
        this.listener = listener
    }

    private fun handleKeyEvent(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back maps to the close button, whose listener runs onCancelClick; returning true for
            // every key means the dialog consumes all key events.
            binding.closeButton.performClick()
        }
        return true
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Dismisses unless isDialogCancelable is exactly false, so a null model or a null flag
        // still dismisses.
        if (!(popupInfo?.isDialogCancelable == false)) {
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun performCloseClick(v: DialogLayoutBinding, view: View) {
        v.closeButton.performClick()
    }

    private val keyListener =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            handleKeyEvent(dialog, keyCode, event)
        }

    private fun readArguments() {
        arguments?.getString("targetPopupInfo")?.let { json ->
            popupInfo =
                Gson().fromJson<TargetPopupInfoModel>(
                    json,
                    object : TypeToken<TargetPopupInfoModel>() {}.type,
                )
        }
    }

    private fun bindModelOrDismiss() {
        popupInfo?.let { model ->
            bindPopupInfo(model)
        } ?: dismiss()
    }

    private fun bindPopupInfo(model: TargetPopupInfoModel) {
        binding.run {
            // A null confirm label falls back to a string resource, and an empty or null cancel
            // label hides the primary button.
            secondaryButton.text = model.confirmButtonText ?: getString(R.string.notice_big_winner_detail_check_ticket)
            if (model.cancelButtonText.isNullOrEmpty()) {
                primaryButton.visibility = View.GONE
            } else {
                primaryButton.visibility = View.VISIBLE
                primaryButton.text = model.cancelButtonText
            }
            // INVISIBLE rather than GONE, so the close button keeps its space in the layout.
            closeButton.visibility = if (popupInfo?.isCloseShow == false) View.INVISIBLE else View.VISIBLE
            avatar.setImageResource(model.icon ?: R.drawable.targetpopup_image1)
            subtitleText.text = model.title
            txtvMessage.setHtmlText(model.content)
        }
    }

    private fun setupClickListeners() {
        binding.run {
            secondaryButton.setOnClickListener {
                onConfirmClick(it)
            }
            contentLayout.setOnClickListener {
                onCloseClick(it)
            }
            closeButton.setOnClickListener {
                onCancelClick(it)
            }
            primaryButton.setOnClickListener {
                // The primary button forwards to the close button, so it also ends in
                // onCancelClick.
                performCloseClick(binding, it)
            }
        }
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.PopupAnimation)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // This sets the DialogFragment flag, not a window property; outside touches no longer
            // dismiss, leaving the click and key handlers in charge.
            isCancelable = false
        }
    }
}
