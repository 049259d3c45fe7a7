/*
 * Year-and-month picker dialog built on two WheelView wheels. It is opened through newInstance,
 * which stores the initial year, month and end-picker flag as arguments and keeps the listener in
 * a field. On each onStart the wheels are rebuilt from those arguments, selection listeners track
 * the current year and month strings, and the confirm text reports them through
 * StringPairListener. In end-picker mode the year list gains a trailing today entry; choosing it
 * hides the month wheel and reports an empty month.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Locale
import tw.com.beldelix.customDatePickerView.WheelView
import tw.com.fenrilor.databinding.DatePickerBinding
import unnamed.BundleUtils.pairsToBundle

class DatePickerDialogFragment : BaseBindingDialogFragment<DatePickerBinding>() {

    /**
     * Read once when the fragment is constructed, so the current year and month stay fixed for the
     * fragment's lifetime.
     */
    private val calendar: Calendar = Calendar.getInstance()
    //年份
    private val currentYear = calendar.get(Calendar.YEAR)
    //月份
    private val currentMonth = calendar.get(Calendar.MONTH) + 1
    /**
     * Hold raw wheel text: the year can be the today label, and the month can be a single digit
     * such as "3" when it comes from the calendar default.
     */
    private var selectedYear: String? = null
    private var selectedMonth: String? = null

    private val todayString by lazy { getString(R.string.postJob_today) }
    /**
     * Set only in newInstance and kept outside the arguments bundle; when it is null, confirming
     * just dismisses the dialog.
     */
    private var dialogListener: StringPairListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the dialog window draw behind the system bars; the check limits this to
            // Lollipop and later, where the flag exists.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this same instance in its own transaction before showing; any exception is
            // only printed, so a failed show does not crash the caller.
            val ft = manager.beginTransaction()
            ft.remove(this)
            ft.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindEndPickerScroll(list: List<String>) {
        // Only in end-picker mode does the year wheel get a listener that hides the month wheel
        // with a 300 ms animation when the today entry is selected and shows it again for any real
        // year.
        val isEndPicker = arguments?.getBoolean(
            IS_END_PICKER,
            false
        ) == true
        binding.apply {
            if (isEndPicker) {
                wheelDialogSlideDateYear.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
                    override fun onWheelSelected(position: Int) {
                        // getOrNull returns null for a position outside the list, so such a
                        // position counts as not today.
                        if (list.getOrNull(position) == todayString) {
                            ViewAnimator().hide(wheelDialogSlideDateMonth, 300)
                        } else {
                            ViewAnimator().show(wheelDialogSlideDateMonth, 300)
                        }
                    }

                    override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {}
                    override fun onWheelScroll(scrollOffset: Int) {}
                    override fun onWheelScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    private fun bindSelectionListeners() {
        // Keeps selectedMonth and selectedYear in step with the wheels; the confirm click reads
        // these fields.
        binding.wheelDialogSlideDateMonth.setOnItemSelectedListener { _, item, _ ->
            selectedMonth = item.toString()
        }

        binding.wheelDialogSlideDateYear.setOnItemSelectedListener { _, item, _ ->
            selectedYear = item.toString()
        }
    }

    private fun setupWheels() {
        val years = buildYearList()
        val months = buildMonthList()
        // buildYearList must run first because it sets selectedYear from the arguments; a year
        // outside the listed 100-year range gives -1, and the wheel stays at its default position.
        val currentYearIndex = years.indexOfFirst { it == selectedYear.toString() }
        // Converts the month text to a zero-based index, with currentMonth as the fallback value
        // for parseIntOrDefault; for example, "03" gives 2.
        val selectedMonthIndex = selectedMonth?.parseIntOrDefault(currentMonth)?.minus(1) ?: -1

        binding.apply {
            val toDayIndex = years.getOrNull(currentYearIndex)
            // If the starting year is the today label, the month wheel starts invisible to match
            // what the scroll listener does.
            if (toDayIndex == todayString) {
                wheelDialogSlideDateMonth.visibility = View.INVISIBLE
            }
            setupWheel(wheelDialogSlideDateYear, years, currentYearIndex)
            setupWheel(wheelDialogSlideDateMonth, months, selectedMonthIndex)

            // 当选择结束时间时, 检测如果年份滚轮选择了today, 月份滚轮设置为隐藏
            bindEndPickerScroll(years)
        }
    }

    private fun setupWheel(view: WheelView<*>, list: List<String>, selectedIndex: Int) {
        view.apply {
            setData(list)
            setShowDivider(true)
            setDividerHeight(2f, true)
            setLineSpacing(8f, true)
            setDividerColor(ContextCompat.getColor(requireContext(), R.color.colorBoxStroke))
            setTextSize(16f, true)
            setSelectedTextSize(17f, true)

            // A negative index skips the call, so the wheel keeps its default position.
            if (selectedIndex >= 0) {
                setSelectedItemPosition(selectedIndex)
            }
        }
    }

    private fun buildYearList(): List<String> {

        // A missing or empty year argument falls back to the current year; this resets
        // selectedYear on every onStart.
        selectedYear = arguments?.getString("year")?.takeIf { it.isNotEmpty() }
            ?: currentYear.toString()

        return buildList {
            // With current year Y this adds Y-100 through Y, which is 101 entries with the oldest
            // first.
            for (year in currentYear - 100..currentYear) {
                add(year.toString())
            }

            if (arguments?.getBoolean(IS_END_PICKER, false) == true) {
                // In end-picker mode only, the today label goes last, after the current year.
                add(todayString)
            }
        }
    }


    private fun buildMonthList(): List<String> {
        return buildList {
            // Sets selectedMonth as a side effect, from the argument or else the unpadded current
            // month, such as "7".
            selectedMonth = arguments?.getString("month")?.takeIf {
                it.isNotEmpty()
            } ?: currentMonth.toString()

            for (month in 1..12) {
                // Labels are zero-padded, so 1 becomes "01" and index i stands for month i+1.
                add(String.format(Locale.getDefault(), "%02d", month)
                )
            }
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            // The start text dismisses the dialog without calling the listener.
            startYearText.setOnClickListener {
                dismissDialogSafely()
            }

            endYearText.setOnClickListener {
                val selectedYear = selectedYear
                // When the today year is chosen, the month is sent as empty no matter where the
                // month wheel sits.
                val selectedMonth =
                    if (selectedYear == todayString)
                        ""
                    else {
                        (makeMonth(selectedMonth))
                    }
                dialogListener?.onPairReceived(
                    selectedYear.orEmpty(), selectedMonth
                )
                dismissDialogSafely()
            }
        }
    }

    /**
     * Pads a single digit, so "7" becomes "07"; null becomes "", and longer strings pass through
     * unchanged.
     */
    private fun makeMonth(month: String?): String {
        val length = month?.length ?: 0
        return if (length == 1) {
            "0$month"
        } else {
            month ?: ""
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the dialog rebuilds the wheels from the arguments
        // and drops any choices scrolled earlier.
        setupWheels()
        bindSelectionListeners()
        bindClickListeners()
    }

    companion object {
        /**
         * This argument key is used by newInstance, bindEndPickerScroll and buildYearList.
         */
        const val IS_END_PICKER: String = "isEndPicker"

        fun newInstance(
            y: String?,
            m: String?,
            isEndPicker: Boolean,
            slideDatePickerInterface: StringPairListener,
        ): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment().apply {
                dialogListener = slideDatePickerInterface

                // Packs the nullable year and month strings and the end-picker flag into the
                // arguments read by buildYearList and buildMonthList.
                val args = pairsToBundle(
                    "year" to y,
                    "month" to m,
                    IS_END_PICKER to isEndPicker
                )
                arguments = args
            }
            return fragment
        }
    }
}
