package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base Dialog
 *
 */
open class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    var _binding: VB? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, since _binding is null
     * there.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Called when the view is created.
     *
     * @param inflater           The layout inflater.
     * @param container          The view container.
     * @param savedInstanceState The saved instance state.
     * @return The created view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater; the inflater and container arguments
        // are not used.
        _binding = ViewBindingUtil.inflate(this, layoutInflater)
        return binding.root
    }

    /**
     * Called when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep references to destroyed views.
        _binding = null
    }

    /**
     * Called when the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        // The dialog can be null, so the window is resized only when present. The width fills the
        // screen and the height wraps the content.
        val dialog: Dialog? = this.dialog
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Dismisses only while showing. Any exception from dismissing is printed and swallowed, never
     * thrown to the caller.
     */
    fun dismissDialogSafely() {
        try {
            val dialog = this.dialog
            val isVisible = dialog != null && dialog.isShowing
            if (isVisible) {
                dismiss()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
}
