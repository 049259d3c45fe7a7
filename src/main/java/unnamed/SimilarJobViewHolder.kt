/*
 * Binds a similar-job row. It fills the text fields, sets a heart icon by whether the job id is
 * among the saved collect ids, and colors rows already viewed. A heart tap reports the id. A row
 * tap marks the row viewed at once, then reports the id, case type and position to the callback.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.fenrilor.R
import tw.com.fenrilor.databinding.ItemJobDetailSimilarJobBinding

class SimilarJobViewHolder(itemBinding: BindingViewHolder<ItemJobDetailSimilarJobBinding>) :
    BindingViewHolder<ItemJobDetailSimilarJobBinding>(itemBinding.binding) {
    /**
     * Kept so the binding can be reached through the original holder.
     */
    private val itemBinding = itemBinding
    fun bind(
        data: JobDetailResultData,
        position: Int,
        callback: JobDetailSimilarCallback
    ): View {
        itemBinding.binding.apply {
            itemView.apply {
                tvItemJobDetailSimilarTitle.text = data.jobTitle
                tvItemJobDetailSimilarCompany.text = data.companyName
                tvItemJobDetailSimilarSalary.text = data.jobSalary
                tvItemJobDetailSimilarArea.text = data.jobAddress
                tvItemJobDetailSimilarTime.text = data.dateTime
                //收藏轉態
                data.id?.let {
                    if (AppPreferences.lazyInstance.collectId.contains(it)) {
                        ivItemJobDetailSimilarCollect.setImageResource(R.drawable.ic_love_on)
                    } else ivItemJobDetailSimilarCollect.setImageResource(R.drawable.ic_love_off)
                } ?: ivItemJobDetailSimilarCollect.setImageResource(R.drawable.ic_love_off)
                //瀏覽過的item轉色
                val tempCase =
                    itemView.context.getSharedPreferences("history", Context.MODE_PRIVATE)
                        .getString("list", "") ?: ""
                // History is one string read from the "history" preferences under key "list"; the
                // row counts as viewed when that string contains the job id.
                if (tempCase.contains(data.id ?: "")) {
                    // Both branches set a color, so the background never carries over from the
                    // previous item.
                    findViewById<ConstraintLayout>(ViewIds.case_list_cons_main).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white_clicked
                        )
                    )
                } else {
                    findViewById<ConstraintLayout>(ViewIds.case_list_cons_main).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
                ivItemJobDetailSimilarCollect.setOnClickListener { callback.onCollectJob(data.id) }
                setOnClickListener {
                    // The row is recolored before the callback runs, so it looks viewed without
                    // waiting for a rebind.
                    findViewById<ConstraintLayout>(ViewIds.case_list_cons_main).setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white_clicked
                        )
                    )
                    // A missing caseType is sent as 1.
                    callback.onSimilarItemRangeChanged(data.id ?: "", data.caseType ?: 1, position)
                }
            }
        }
        return itemView
    }
}
