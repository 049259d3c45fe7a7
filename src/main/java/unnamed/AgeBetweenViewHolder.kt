/*
 * Binds a filter item's minimum and maximum age to two text boxes, writes each edit back into the
 * ContactFilterModel, and tells the callback whether the age range counts as one active selection.
 * Both box listeners share minNeedCount and maxNeedCount. The count goes up by one when a box gets
 * text while both boxes were empty. It goes down by one when a box is cleared while the other box
 * is already empty. clearStatus holds back that decrement while bind itself fills the boxes, and
 * tapping a row's container focuses its box and shows the keyboard.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class AgeBetweenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // 主體內容
    private val mainLayout: ConstraintLayout = view.findViewById(R.id.ageBetween_con_main)
    // 類別名稱
    private val titleView: AppCompatTextView = view.findViewById(R.id.ageBetween_tv_title)
    // 最小年齡/年齡最小值
    private val minAgeLayout: ConstraintLayout = view.findViewById(R.id.ageBetween_con_minAge)
    private val minAgeInput: AppCompatEditText = view.findViewById(R.id.ageBetween_edit_inputMinAge)
    // 最大年齡/年齡最大值
    private val maxAgeLayout: ConstraintLayout = view.findViewById(R.id.ageBetween_con_maxAge)
    private val maxAgeInput: AppCompatEditText = view.findViewById(R.id.ageBetween_edit_inputMaxAge)

    // 最小年齡是否需要被計算
    private var minNeedCount = true
    // 最大年齡是否需要被計算
    private var maxNeedCount = true
    // 是否為初始化清除狀態
    private var clearStatus = true

    // 綁定年齡區間資料，並設定點擊與輸入監聽
    fun bind(
        filterModel: ContactFilterModel,
        position: Int,
        callback: SelectionCallback?
    ): View {
        val view = itemView
        val context = view.context
        // Top padding is given in dp and turned into pixels for the current screen density.
        mainLayout.setPadding(0, DensityUtils.dpToPx(context, 40f), 0, 0)
        titleView.text = filterModel.title

        // 初始化階段，設定文字時不計算數量
        clearStatus = true
        minAgeInput.setText(filterModel.ageStartValue)
        maxAgeInput.setText(filterModel.ageEndValue)
        // clearStatus stays true only across the two setText calls, so a listener that fires for
        // them sends no -1 when restoring empty saved values.
        clearStatus = false

        minAgeLayout.setOnClickListener {
            minAgeInput.requestFocus()

            view.context.showKeyboard(minAgeInput)
        }
        maxAgeLayout.setOnClickListener {
            maxAgeInput.requestFocus()

            view.context.showKeyboard(maxAgeInput)
        }

        minAgeInput.addAfterTextChanged { data ->
            callback?.let { callBack ->
                when {
                    // 數量減"1"
                    data.isEmpty() -> {
                        // A cleared minimum lowers the count only while the maximum is empty
                        // (maxNeedCount true); otherwise the range still counts through the
                        // maximum.
                        if (!clearStatus && maxNeedCount) {
                            callBack.onSelectionCountChanged(-1)
                        }
                        minNeedCount = true
                    }
                    // 數量加"1"
                    minNeedCount && maxNeedCount -> {
                        // Example: both boxes empty and the user types "3", so both flags are
                        // true, +1 is sent and minNeedCount turns false. Typing "5" next falls to
                        // the else branch, so the count stays at 1.
                        minNeedCount = false
                        callBack.onSelectionCountChanged(1)
                    }
                    // 數量不變
                    else -> minNeedCount = false
                }
            }
            // 輸入兩位數後，跳至最大值輸入框
            when(data.length) {
                // Two characters complete the minimum, so focus moves on to the maximum box.
                2 -> {
                    maxAgeInput.requestFocus()
                    context.showKeyboard(minAgeInput)
                }
                else -> {}
            }

            // The raw text, empty string included, is stored so the next bind restores exactly
            // what was typed.
            filterModel.ageStartValue = data
        }
        maxAgeInput.addAfterTextChanged { data ->
            callback?.let { callBack ->
                when {
                    // 數量減"1"
                    data.isEmpty() -> {
                        // This mirrors the minimum listener: clearing the maximum lowers the count
                        // only when the minimum box is also empty.
                        if (!clearStatus && minNeedCount) {
                            callBack.onSelectionCountChanged(-1)
                        }
                        maxNeedCount = true
                    }
                    // 數量加"1"
                    maxNeedCount && minNeedCount -> {
                        maxNeedCount = false
                        callBack.onSelectionCountChanged(1)
                    }
                    // 數量不變
                    else -> maxNeedCount = false
                }
            }

            // 輸入兩位數後，關閉鍵盤
            when(data.length) {
                // Two characters complete the maximum, so the keyboard is closed.
                2 -> context.hideKeyboard(maxAgeInput)
                else -> {}
            }

            filterModel.ageEndValue = data
        }

        return view
    }

    // region 📌Custom method
    private fun Context.hideKeyboard(text: AppCompatEditText) {
        // A NullPointerException while reaching the input method service is printed instead of
        // being thrown out of the listener.
        try {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(text.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun Context.showKeyboard(text: AppCompatEditText) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it, and hiding with HIDE_NOT_ALWAYS
        // leaves a keyboard that the user opened explicitly.
        try {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    // endregion
}
