/*
 * Binds one survey question to a row with a title, a subtitle and a three-column answer grid. bind
 * colours the title by selection and builds the subtitle from the first sub-question, adding its
 * error message when the question is flagged. It then fills the grid through initRecyclerView and
 * shows the grid group only for selected questions. A row click hands the position, title and
 * group to the ItemClickCallback.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion
import tw.com.lorvinix.model.data.callApiResult.survey.SurveySubAnswerModel
import tw.com.lorvinix.model.data.callApiResult.survey.SurveySubQuestionModel

class SurveyCheckBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvItemTitle: AppCompatTextView = view.findViewById(ViewIds.surveyCheckBox_txt_itemTitle)
    private val tvItemSubTitle: AppCompatTextView = view.findViewById(ViewIds.surveyCheckBox_txt_itemSubTitle)
    private val ivSelected: AppCompatImageView = view.findViewById(ViewIds.surveyCheckBox_img_itemCheck)
    private val rvItemList: RecyclerView = view.findViewById(ViewIds.surveyCheckBox_txt_timePickList)
    private val groupView: Group = view.findViewById(ViewIds.surveyCheckBox_group)


    fun getGroupView(): Group {
        return groupView
    }

    fun getRvItemList(): RecyclerView {
        return rvItemList
    }

    fun getTvItemSubTitle(): AppCompatTextView {
        return tvItemSubTitle
    }

    fun getTvItemTitle(): AppCompatTextView {
        return tvItemTitle
    }


    fun bind(
        data: SurveyQuestion, position: Int,
        itemClickInterface: ItemClickCallback
    ): View =
        with(itemView) {
            getTvItemTitle().apply {
                text = data.value
                val colorState =
                    if (data.isSelected)
                        ContextCompat.getColor(this@with.context, R.color.black)
                    else ContextCompat.getColor(this@with.context, R.color.gray_80)
                setTextColor(colorState)
            }
            // A question without sub-questions gets a fresh SurveySubQuestionModel, so bind
            // continues without null checks, and null answers become an empty list.
            val item = data.sub_question?.firstOrNull() ?: SurveySubQuestionModel()
            getTvItemSubTitle().text =
                if (data.showErrorMessage)
                    // Missing parts print as empty text, so an error with no message still shows
                    // the sub-question through the text_combine format.
                    context.getString(R.string.text_combine, "${item.subQuestion ?: ""}", "${item.errorMsg?: ""}" )
                else item.subQuestion

            getTvItemSubTitle().apply {
                val colorState =
                if (data.showErrorMessage)
                    ContextCompat.getColor(this@with.context, R.color.active_error)
                else ContextCompat.getColor(this@with.context, R.color.gray_b3)
                setTextColor(colorState)
            }


            initRecyclerView(context, getRvItemList(), item.answers ?: arrayListOf())
            getGroupView().visibility = if (data.isSelected) View.VISIBLE else View.GONE
            // The listener captures the position known at bind time; a row that moves without
            // being rebound reports its old position.
            setOnClickListener {
                itemClickInterface.bindItem(position, getTvItemTitle(), getGroupView())
            }
            this
        }

    fun initRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        dataList: List<SurveySubAnswerModel>
    ) {
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
        // 防止重複添加 ItemDecoration
        if (recyclerView.itemDecorationCount == 0) {
            // Must match the GridLayoutManager span count above, or the spacing is computed for
            // the wrong column count.
            val spanCount = 3
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = spanCount,
                    spacing = DensityUtils.dpToPx(context, 12f), // 項目間距
                    includeEdge = false // 不包含內邊距
                )
            )
        }
        // A new TimePickerAdapter is created on every bind, so the grid never keeps answers from
        // the row this holder showed before.
        recyclerView.adapter = TimePickerAdapter(context, recyclerView, dataList)
    }

}
