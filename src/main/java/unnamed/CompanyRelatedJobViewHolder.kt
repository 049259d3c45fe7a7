/*
 * Binds one related-job item to a list row. bind fills the text views, picks the collect icon from
 * the ids stored in AppPreferences, and picks the background colour from a browsing-history string
 * in SharedPreferences. It sends icon and row clicks to the EventListener along with the holder's
 * current layoutPosition. formatTags turns the tag list into one display string.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

//公司相關職缺 ViewHolder
class CompanyRelatedJobViewHolder(itemBinding: BindingViewHolder<ItemCompanyRelatedJobBinding>) : BindingViewHolder<ItemCompanyRelatedJobBinding>(itemBinding.binding) {

    fun bind(data: JobDetailResultData?, callback: EventListener) :View{
        val content = itemView.context

        // The minimum height is set before the null check, so a null item still gives a sized,
        // empty row.
        itemView.minimumHeight = 107.dpToPx(content)

        data?.let {
            binding.apply {
                tvItemCompanyRelatedJobTitle.text = data.jobTitle
                tvItemCompanyRelatedJobCompany.text = data.jobSalary
                tvItemCompanyRelatedJobTag.text = data.jobTag.formatTags()
                tvItemCompanyRelatedJobTime.text = data.dateTime

                data.id?.let { id ->
                    // 判斷是否有收藏
                    if (AppPreferences.instance.collectId.contains(id)) {
                        ivItemCompanyRelatedJobCollect.setImageResource(R.drawable.ic_love_on)
                    } else {
                        ivItemCompanyRelatedJobCollect.setImageResource(R.drawable.ic_love_off)
                    }
                } ?: kotlin.run {
                    ivItemCompanyRelatedJobCollect.setImageResource(R.drawable.ic_love_off)
                }

                // History is one stored string under key "list" in the "history" preferences. A
                // missing value becomes "".
                val history = content.getSharedPreferences("history", Context.MODE_PRIVATE).getString("list", "") ?: ""

                // 判断是否有浏览记录
                if (history.contains(data.id ?: "")) {
                    clItemCompanyRelatedJobMain.setBackgroundColor(ContextCompat.getColor(content, R.color.white_clicked))
                } else {
                    clItemCompanyRelatedJobMain.setBackgroundColor(ContextCompat.getColor(content, R.color.white))
                }

                ivItemCompanyRelatedJobCollect.setOnClickListener {
                    callback.onItemSelected(data.id, layoutPosition)
                }

                itemView.setOnClickListener {
                    // The row is tinted at once, before the callback runs. A null caseType is sent
                    // as 1.
                    clItemCompanyRelatedJobMain.setBackgroundColor(ContextCompat.getColor(content, R.color.white_clicked))
                    callback.onItemRangeChanged(data.id, data.caseType ?: 1, layoutPosition)
                }
            }
        }

        return itemView
    }

    /**
     * Example: ["A", "B"] gives "#A  #B", joined by two spaces. Null or empty input gives "".
     */
    fun List<String>?.formatTags(): String {
        var tags = ""
        this?.let {
            if (this.isNotEmpty()) {
                val s = mutableListOf<String>()
                s.addAll(this.map { "#$it" })
                tags = s.joinToString("  ")
            }
        }
        return tags
    }

}
