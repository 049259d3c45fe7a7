/*
 * The bind method sets the title and date, then runs bindCount twice: once for the browse figures
 * and once for the apply figures, each with its own four view ids.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel

/**
 * One exposure-performance row: the job, its period, and the browse and apply counts with their
 * change. A count that is missing shows the no-data text instead of the count and its trend.
 */
class JobPlacementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(data: JobPlacementModel) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobPlacementTitle).text = data.jobTitle
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobPlacementDate).text = data.dateText
        bindCount(
            data.viewText, data.viewDeviation, data.viewFlag,
            ViewIds.tvItemJobPlacementBrowseCount, ViewIds.tvItemJobPlacementBrowseTrend,
            ViewIds.ivItemJobPlacementBrowseTrend, ViewIds.tvItemJobPlacementBrowseNoData
        )
        bindCount(
            data.applyText, data.applyDeviation, data.applyFlag,
            ViewIds.tvItemJobPlacementApplyCount, ViewIds.tvItemJobPlacementApplyTrend,
            ViewIds.ivItemJobPlacementApplyTrend, ViewIds.tvItemJobPlacementApplyNoData
        )
    }

    /**
     * The count decides the row. A null or empty count hides the count, trend text and trend icon,
     * and shows the no-data text. With a count, the trend text shows only for a non-empty
     * deviation, and the icon only for a non-empty flag. The flag's value never picks the image.
     * Example: count "12", deviation "", flag "up" shows the count and icon and hides the trend
     * text and no-data text.
     */
    private fun bindCount(count: String?, deviation: String?, flag: String?, countId: Int, trendId: Int, trendIconId: Int, noDataId: Int) {
        val hasData = !count.isNullOrEmpty()
        itemView.findViewById<AppCompatTextView>(countId).apply {
            text = count
            // Visibility is set both ways on every bind, so a recycled row does not keep the last
            // job's state.
            setVisibilityState(hasData)
        }
        itemView.findViewById<AppCompatTextView>(trendId).apply {
            text = deviation
            setVisibilityState(hasData && !deviation.isNullOrEmpty())
        }
        itemView.findViewById<AppCompatImageView>(trendIconId).setVisibilityState(hasData && !flag.isNullOrEmpty())
        itemView.findViewById<AppCompatTextView>(noDataId).setVisibilityState(!hasData)
    }
}
