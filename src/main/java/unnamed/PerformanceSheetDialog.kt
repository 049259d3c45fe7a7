/*
 * Shows a bottom sheet explaining four topics, salary, benefits, work time and environment photos,
 * each drawn in a base colour with its key phrases marked in a highlight colour by highlightText.
 * The dialog is set to resize for the soft keyboard, the layout is inflated in onCreateView, and
 * setupContent runs on every onStart, when the view exists inside the sheet container, to colour
 * the texts and stretch the sheet.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.fenrilor.R

class PerformanceSheetDialog() : BottomSheetDialogFragment() {
    /**
     * SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the keyboard opens;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        return dialog
    }

    override fun getTheme() = R.style.RoundBottomSheetDialog

    /**
     * Queues a removal of this fragment before super.show adds it again; any exception from the
     * transaction or from show is printed and swallowed, so the caller never sees a failure.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Remove this fragment from the manager before showing it again
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_performence, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * By onStart the dialog has its content set, so the view's parent is the sheet container that
     * the parent cast and BottomSheetBehavior.from in setupContent rely on.
     */
    override fun onStart() {
        super.onStart()
        setupContent()
    }

    fun setupContent() {
        // Returns early when the fragment has no view, such as before onCreateView or after the
        // view is destroyed.
        val view = this.view ?: return
        val activeColor = ContextCompat.getColor(requireContext(), R.color.color_2FCEA1)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.color_636366)

        // Each text is given the base colour first, then highlightText gets the full string, the
        // phrases to mark and the highlight colour; the final true flag is passed through for
        // highlightText to interpret.
        view.findViewById<TextView>(ViewIds.tvPerformanceSalary).apply { setTextColor(normalColor) }.highlightText(
            getString(R.string.performanceSheetDialogSalary),
            arrayListOf(getString(R.string.performanceSheetDialogSalaryHighLight)),
            activeColor,
            true
        )
        view.findViewById<TextView>(ViewIds.tvPerformanceBenefits).apply { setTextColor(normalColor) }.highlightText(
            getString(R.string.performanceSheetDialogBenefits),
            arrayListOf(getString(R.string.performanceSheetDialogBenefitsHighLight)),
            activeColor,
            true
        )

        // Work time is the only text with two phrases to highlight.
        view.findViewById<TextView>(ViewIds.tvPerformanceWorkTime).apply { setTextColor(normalColor) }.highlightText(
            getString(R.string.performanceSheetDialogWorkTime),
            arrayListOf(
                getString(R.string.performanceSheetDialogWorkTimeHighLightFirst),
                getString(R.string.performanceSheetDialogWorkTimeHighLightSecond)
            ),
            activeColor,
            true
        )

        view.findViewById<TextView>(ViewIds.tvPerformanceEnvPhoto).apply { setTextColor(normalColor) }.highlightText(
            getString(R.string.performanceSheetDialogEnvPhoto),
            arrayListOf(getString(R.string.performanceSheetDialogEnvPhotoHighLight)),
            activeColor,
            true
        )
        // Size the sheet to 96% of the screen height
        val bottomSheet = view.parent as View
        // BottomSheetBehavior.from throws when the view it is given carries no
        // BottomSheetBehavior, so this relies on the parent being the sheet container.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = view.layoutParams
        // On a screen 2000 px tall the content height and the peek height both become 1920 px, so
        // the sheet opens almost fully expanded rather than at a shorter default peek.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.96).toInt()
        view.layoutParams = layoutParams
        behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.96).toInt()
    }
}
