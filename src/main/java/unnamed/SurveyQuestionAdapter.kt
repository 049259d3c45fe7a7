/*
 * Shows survey questions in a RecyclerView, picking a row layout from each question's type, and
 * keeps at most one question selected. When a row is tapped, its view holder calls back into
 * bindItem; the adapter then unmarks the previous row, marks the new one, tells the
 * SurveyQuestionListener and scrolls the row to the top. onBindViewHolder stamps each question
 * with its position, so that showErrorAt can later find that question's row and flag it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion

class SurveyQuestionAdapter(val context: Context, mRv: RecyclerView, val listener: SurveyQuestionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickCallback {
    /**
     * Assigning a new list redraws every row, but selectedPosition is kept, so it may point past
     * the new list; the size check in bindItem guards against that.
     */
    var items: List<SurveyQuestion> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * The value -1 means that no question has been selected yet.
     */
    var selectedPosition = -1
    val recyclerView = mRv

    override fun bindItem(position: Int, tvTitle: AppCompatTextView, groupItem: Group) {
        // Only a row that is attached on screen returns a holder here.
        val holder = recyclerView.findViewHolderForLayoutPosition(selectedPosition)

        if (holder != null) {
            when (holder) {
                is SurveyCheckBoxViewHolder -> setItemSelected(false, holder.getTvItemTitle(), holder.getGroupView())
                is SurveyTextViewHolder -> setItemSelected(false, holder.titleText, holder.group)
                is SurveyQuestionViewHolder -> setItemSelected(false, holder.tvItemTitle, holder.groupView)
            }
        } else {
            // When the previous row is off screen, a rebind is requested instead, so the row draws
            // from its cleared isSelected flag when it comes back into view.
            notifyItemChanged(selectedPosition)
        }

        if (selectedPosition != -1 && items.size > selectedPosition) {
            items[selectedPosition].isSelected = false
        }

        //設定選擇項目
        selectedPosition = position
        // The model flag is set as well as the view, so the selection survives when the row is
        // recycled and bound again.
        items[position].isSelected = true
        setItemSelected(true, tvTitle, groupItem)

        //通知Listener項目選取變更
        listener.onSurveyQuestionSelected(items[position], position)
        //將選取的放置可視範圍內
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    fun showErrorAt(surveyQuestion: SurveyQuestion) {
        surveyQuestion?.let {
            // dataPosition is set in onBindViewHolder, so it holds a real row index only for
            // questions that have been bound at least once.
            val errorPosition = surveyQuestion.dataPosition

            if (errorPosition >= 0 && items.size > errorPosition) {
                // Every flag is cleared first, so at most one error shows; for example,
                // dataPosition 2 in a five-item list flags only item 2, and an index out of range
                // changes nothing.
                items.forEachIndexed { index, surveyQuestion ->
                    surveyQuestion.showErrorMessage = false

                    if (index == errorPosition) {
                        surveyQuestion.showErrorMessage = true
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val question = items[position]
        // "radio" and any unknown type both map to 0, so both use the default question layout.
        return when (question.type) {
            "radio" -> {
                0
            }
            "checkbox" -> {
                1
            }
            "text" -> {
                2
            }
            else -> {
                0
            }
        }
    }

    fun setItemSelected(isSelected: Boolean, view: AppCompatTextView, group: Group) {
        group.visibility = if (isSelected) View.VISIBLE else View.GONE
        // A selected row shows its group and uses c_2fa19c for the title, while an unselected row
        // hides the group and uses c_0C1D37.
        view.setTextColor(ContextCompat.getColor(context,  (if (isSelected)  R.color.c_2fa19c else R.color.c_0C1D37) ))
    }

    fun inflateItemView(layout: Int, group: ViewGroup): View {
        val myInflater = LayoutInflater.from(group.context)
        return myInflater.inflate(layout, group, false)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is recorded on every bind, so it follows the row's current place in the
        // list.
        items[position].dataPosition = position
        when (holder) {
            is SurveyCheckBoxViewHolder -> holder.bind(items[position], position, this)
            is SurveyTextViewHolder -> holder.bind(items[position], position, this)
            is SurveyQuestionViewHolder -> holder.bind(items[position], position, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types 1 and 2 match getItemViewType, and every other value falls through to
        // SurveyQuestionViewHolder.
        return when(viewType) {
            1 -> SurveyCheckBoxViewHolder(inflateItemView(R.layout.item_survey_checkbox_question, parent))
            2 -> SurveyTextViewHolder(inflateItemView(R.layout.item_survey_text_question, parent))
            else -> SurveyQuestionViewHolder(inflateItemView(R.layout.item_survey_question, parent))
        }
    }
}
