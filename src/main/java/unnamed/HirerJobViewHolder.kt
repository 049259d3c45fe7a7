/*
 * Binds one job row to a data item. The row counts as selected when data.value is a key in
 * mutableMap. The title is shown on one line with an ellipsis, black when selected and gray
 * otherwise. The first match of queryText is coloured deep orange. The selection group is shown or
 * made invisible, and a click passes this bind's position and views to the callback. The method
 * returns itemView.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

class HirerJobViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvItemTitle: AppCompatTextView = view.findViewById(R.id.surveyBasic_txt_itemTitle)
    val groupView: Group = view.findViewById(R.id.surveyBasic_group)

    fun bind(
        data: HirerJobsModel,
        mutableMap: MutableMap<String, HirerJobsModel>,
        position: Int,
        queryText: String?,
        itemClickInterface: ItemClickCallback
    ): View {
        with(itemView) {
            // 設定職務名稱
            tvItemTitle.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                val jobName = data.text ?: ""
                val newJobName: Spannable = SpannableString(jobName)
                // A null data.value is simply looked up as a key, just like any other value.
                val textColor = if (mutableMap.containsKey(data.value)) {
                    R.color.black
                } else {
                    R.color.gray_80
                }
                setTextColor(ContextCompat.getColor(itemView.context, textColor))

                queryText?.let { input ->
                    if (input.isNotBlank()) {
                        // indexOf is case-sensitive and finds only the first match. For example,
                        // in "Cook Cook" the query "Cook" gives index 0, so only characters 0 to 4
                        // are coloured.
                        val index = jobName.indexOf(input)
                        if (index >= 0) {
                            newJobName.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.deep_orange
                                    )
                                ),
                                index,
                                index + input.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }

                // The text is set even when nothing is highlighted, so a row reused from an
                // earlier bind loses its old span.
                text = newJobName
            }

            // 設定選取的樣式
            groupView.visibility =
                if (mutableMap.containsKey(data.value)) View.VISIBLE else View.INVISIBLE

            setOnClickListener {
                itemClickInterface.bindItem(position, tvItemTitle, groupView)
            }
            // Inside with(itemView), this is the row view, not the holder.
            return this
        }
    }
}
