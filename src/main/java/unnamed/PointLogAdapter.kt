/*
 * Lists point log entries in a RecyclerView, choosing each row's layout from the entry's viewStyle
 * and filling rows according to the adapter's type string. A viewStyle of 50 gives an empty
 * placeholder row. Any other value gives a mission-list row with the title, date and points set
 * and the action button hidden. Type "0" shows the entry image in the icon view, type "1" shows it
 * in the used frame, and any other type leaves both views as inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointLogs
import tw.com.fenrilor.PublicActivity

class PointLogAdapter(private val activity: PublicActivity, private var items: ArrayList<PointLogs>, private val type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's viewStyle becomes the view type that onCreateViewHolder receives; for
        // example, 50 selects the nothing-used layout.
        val viewType = items[position].viewStyle
        return viewType
    }
    /**
     * The list is replaced without any notify call, so the caller must notify the adapter for the
     * rows to update.
     */
    fun setItems(items: ArrayList<PointLogs>){
        this.items = items
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is PointLogViewHolder -> {
                holder.actionButton.visibility = View.GONE
                holder.titleView.text = items[position].title
                holder.contentView.text = items[position].date
                holder.pointsView.text = items[position].points.toString()

                // Both branches set the visibility of both views, so a recycled row does not keep
                // the other mode's view showing.
                if(type == "0") {
                    holder.iconView.visibility = View.VISIBLE
                    holder.usedFrame.visibility = View.GONE
                    // The same image_url goes into iconView here and into usedIcon in the "1"
                    // branch.
                    ImageLoader2.with(activity).load(items[position].image_url).into(holder.iconView)
                } else if(type == "1"){
                    holder.iconView.visibility = View.GONE
                    holder.usedFrame.visibility = View.VISIBLE
                    ImageLoader2.with(activity).load(items[position].image_url).into(holder.usedIcon)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Style 0 and every other style except 50 share the mission-list layout and
        // PointLogViewHolder.
        when (viewType) {
            50 -> {
                val v = inflater.inflate(R.layout.item_point_mine_nothing_used, parent, false)
                return NothingUsedViewHolder(v)
            }
            0 -> {
                val normalView = inflater.inflate(R.layout.item_point_center_mission_list, parent, false)
                return PointLogViewHolder(normalView)
            }
            else -> {
                val normalView = inflater.inflate(R.layout.item_point_center_mission_list, parent, false)
                return PointLogViewHolder(normalView)
            }
        }
    }

    /**
     * Holds no view references, because onBindViewHolder binds nothing for this placeholder row.
     */
    class NothingUsedViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    class PointLogViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        var iconView: ImageView =
            itemView.findViewById(ViewIds.point_center_mission_list_img_icon)
        var titleView: TextView =
            itemView.findViewById(ViewIds.point_center_mission_list_txtv_title)
        var contentView: TextView =
            itemView.findViewById(ViewIds.point_center_mission_list_txtv_content)
        var pointsView: TextView =
            itemView.findViewById(ViewIds.point_center_mission_list_txtv_points)
        var actionButton: Button =
            itemView.findViewById(ViewIds.point_center_mission_list_btm_action)
        var usedFrame: FrameLayout = itemView.findViewById(ViewIds.point_center_mission_used_frame_photo)
        var usedIcon: ImageView = itemView.findViewById(ViewIds.point_center_mission_used_img_icon)
    }

}
