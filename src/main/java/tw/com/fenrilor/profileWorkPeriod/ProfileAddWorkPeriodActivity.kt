/*
 * Lets the user choose work days for weekday and holiday shifts in two grids and write a short
 * description, then returns the choices to the caller as a result. The incoming extras are parsed
 * into two WorkPeriodAdapter lists, and the same strings are kept as the baseline for change
 * detection. Saving reads each adapter's selected items back into comma-joined codes. Leaving
 * through back first compares the current state with that baseline and asks before discarding
 * edits.
 */
package tw.com.fenrilor.profileWorkPeriod

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.DensityUtils
import unnamed.DialogUtils
import unnamed.GridSpacingItemDecoration
import unnamed.ProfileAddWorkPeriodBinding
import unnamed.ShowDialogModel
import unnamed.WorkPeriodAdapter
import unnamed.WorkPeriodParser
import unnamed.setTextColorRes
import unnamed.setThrottledClickListener

class ProfileAddWorkPeriodActivity : BaseActivity<ProfileAddWorkPeriodBinding>() {

    /**
     * Original values from the launching intent; they stay unchanged so hasUnsavedChanges can
     * compare edits against them.
     */
    private var weekdayWorkShift: String? = null
    private var holidayWorkShift: String? = null
    private var workShiftDescription: String? = null
    private val weekdayAdapter by lazy { WorkPeriodAdapter() }
    private val holidayAdapter by lazy { WorkPeriodAdapter() }
    private val spanCount = 2
    /**
     * Passed to the discard dialog; when the dialog invokes it, the screen closes without setting
     * a result.
     */
    private val discardCallback = { _: ShowDialogModel -> closeScreen() }

    override fun initState() {
        // do nothing
    }

    override fun initExtras(extras: Bundle?) {
        // do nothing
    }

    /**
     * The fields set here are read by initViews (restoreDescription and both list setups), so the
     * extras must be read first or the screen opens empty.
     */
    override fun initIntentData() {
        weekdayWorkShift = intent.extras?.getString(WEEKDAY_WORK_SHIFT_VALUE)
        holidayWorkShift = intent.extras?.getString(HOLIDAY_WORK_SHIFT_VALUE)
        workShiftDescription = intent.extras?.getString(WORK_SHIFT_DESCRIPTION)
    }

    override fun initViews() {
        restoreDescription()
        updateDescriptionCount()
        setupWeekdayList()
        setupHolidayList()
    }

    override fun initListeners() {
        bindClickListeners()
        addDescriptionWatcher()
    }

    /**
     * True as soon as either grid has one selected item; an empty list counts as nothing selected.
     */
    private fun hasAnySelectedDay(): Boolean {
        val weekdaySelected = weekdayAdapter.currentList.firstOrNull { it.isSelected() } != null
        val holidaySelected = holidayAdapter.currentList.firstOrNull { it.isSelected() } != null
        return weekdaySelected || holidaySelected
    }

    /**
     * Compares two comma lists as sets of codes, since map equality ignores key order and repeated
     * keys collapse: "1,3" equals "3,1", and "1,1" equals "1".
     */
    private fun isSameShiftValue(first: String, second: String): Boolean {
        val firstCodes = linkedMapOf<String, String>()
        val secondCodes = linkedMapOf<String, String>()
        first.split(",").forEach { firstCodes[it] = it }
        second.split(",").forEach { secondCodes[it] = it }
        return firstCodes == secondCodes
    }

    /**
     * Joins the codes of selected items that have a type, in adapter order: selected types with
     * codes 1 and 3 give "1,3". Returns null when nothing qualifies, so callers use orEmpty to get
     * a comparable string.
     */
    private fun buildWorkShiftValue(isHoliday: Boolean): String? {
        val adapter = if (isHoliday) holidayAdapter else weekdayAdapter
        val codes = adapter.currentList.filter { it.isSelected() && it.type != null }.toList()
        return if (codes.isEmpty()) {
            null
        } else {
            codes.joinToString(",") { it.type?.code.orEmpty() }
        }
    }

    private fun closeScreen() {
        finish()
        showMessageResource(1)
    }

    /**
     * The itemDecorationCount check stops repeated setup calls from stacking another 8dp spacing
     * decoration on the same list.
     */
    private fun setupHolidayList() {
        binding.rvHolidayList.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount, DensityUtils.dpToPx(context, 8f), false, 0, 0
                    )
                )
            }
            adapter = holidayAdapter
            // Parses the original holiday string into items, so entries in that string start out
            // selected when the screen opens.
            holidayAdapter.submitList(WorkPeriodParser.parse(context, holidayWorkShift))
        }
    }

    private fun setupWeekdayList() {
        binding.rvWeekdayList.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(spanCount, DensityUtils.dpToPx(context, 8f), false, 0, 0)
                )
            }
            adapter = weekdayAdapter
            weekdayAdapter.submitList(WorkPeriodParser.parse(context, weekdayWorkShift))
        }
    }

    private fun restoreDescription() {
        binding.etProfileWorkScheduleDescription.setText(workShiftDescription.orEmpty())
    }

    /**
     * Both sides go through orEmpty, so a missing original and an empty selection compare as equal
     * and do not count as a change.
     */
    private fun hasUnsavedChanges(): Boolean {
        val weekdayValue = buildWorkShiftValue(false).orEmpty()
        val holidayValue = buildWorkShiftValue(true).orEmpty()
        val descriptionValue = binding.etProfileWorkScheduleDescription.text?.toString().orEmpty()

        return !isSameShiftValue(weekdayValue, weekdayWorkShift.orEmpty())
                || !isSameShiftValue(holidayValue, holidayWorkShift.orEmpty())
                || workShiftDescription.orEmpty() != descriptionValue
    }

    private fun updateDescriptionCount() {
        // The counter turns to the error colour at 50 characters: a length of 49 keeps the
        // secondary colour, and 50 switches it.
        val textLength = binding.etProfileWorkScheduleDescription.length()
        binding.tvProfileWorkScheduleDescriptionCount.setTextColorRes(
            if (textLength < 50) R.color.v2_color_text_secondary else R.color.v2_color_error
        )
        binding.tvProfileWorkScheduleDescriptionCount.text =
            getString(R.string.description_count_length, textLength)
    }

    private fun updateShiftHint(hasSelection: Boolean) {
        binding.tvProfileWorkScheduleTip.apply {
            text = getString(
                if (hasSelection) R.string.work_shift_title else R.string.error_need_check_at_least_one
            )
            setTextColorRes(if (hasSelection) 2131099858 else R.color.v2_color_error)
        }
    }

    private fun bindClickListeners() {
        // The back button runs the unsaved-change check rather than closing directly, and
        // onKeyDown sends the hardware back key here too.
        binding.btnBack.setOnClickListener { onSaveButtonClick() }
        binding.btnSave.setThrottledClickListener {
            hideKeyboard()
            setOverlayVisible(true)
            // The hint is updated on every save attempt, so a press with no selected day shows the
            // need-one-day error and keeps the screen open.
            val selected = hasAnySelectedDay()
            updateShiftHint(selected)
            if (selected) {
                val intent = Intent()
                val bundle = Bundle()
                val weekdayWorkShiftValue = buildWorkShiftValue(false).orEmpty()
                val holidayWorkShiftValue = buildWorkShiftValue(true).orEmpty()
                val workShiftDescription = binding.etProfileWorkScheduleDescription.text?.toString().orEmpty()
                // Only non-blank values are put in the bundle, so the caller receives a missing
                // key, not an empty string, for a grid with no selection.
                if (weekdayWorkShiftValue.isNotBlank()) bundle.putString(WEEKDAY_WORK_SHIFT_VALUE, weekdayWorkShiftValue)
                if (holidayWorkShiftValue.isNotBlank()) bundle.putString(HOLIDAY_WORK_SHIFT_VALUE, holidayWorkShiftValue)
                if (workShiftDescription.isNotBlank()) bundle.putString(WORK_SHIFT_DESCRIPTION, workShiftDescription)
                intent.putExtras(bundle)
                // WORK_SHIFT_FLAG (41) is used as the result code, not RESULT_OK, so the caller
                // has to check for this value.
                setResult(WORK_SHIFT_FLAG, intent)
                finish()
                showMessageResource(1)
            }
            // Runs on both branches, so the overlay shown at the start of the save never stays
            // visible after a failed check.
            setOverlayVisible(false)
        }
    }

    private fun addDescriptionWatcher() {
        binding.etProfileWorkScheduleDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does work; the counter is recalculated from the field's
                // full length after each edit.
                updateDescriptionCount()
            }
        })
    }

    private fun setOverlayVisible(isVisible: Boolean) {
        val overlayVisibility = if (isVisible) View.VISIBLE else View.GONE
        binding.loadingOverlay.visibility = overlayVisibility
    }

    private fun onSaveButtonClick() {
        if (hasUnsavedChanges()) {
            showDiscardDialog()
        } else {
            closeScreen()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Clicking btnBack programmatically makes the back key follow the same discard
                // check, and returning true stops the default finish.
                binding.btnBack.performClick()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The callback runs closeScreen, which finishes without calling setResult, so the edits are
     * dropped.
     */
    private fun showDiscardDialog() {
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                title = getString(R.string.discard_edits_title),
                content = getString(R.string.discard_edits_hint),
                leftButtonText = getString(R.string.save),
                rightButtonText = getString(R.string.discard_edits_confirm),
            ),
            discardCallback,
        )
    }

    companion object {
        const val WEEKDAY_WORK_SHIFT_VALUE = "weekdayWorkShiftValue"
        const val HOLIDAY_WORK_SHIFT_VALUE = "holidayWorkShiftValue"
        const val WORK_SHIFT_DESCRIPTION = "workShiftDescription"
        const val WORK_SHIFT_FLAG = 41
    }
}
