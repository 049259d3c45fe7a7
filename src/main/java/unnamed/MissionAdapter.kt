/*
 * RecyclerView adapter with one banner header at position 0 followed by the mission tasks. Each
 * task row's view type depends on its megaPhone ad_id. Adapter positions are shifted by
 * headerCount, so position p shows `tasks[p - 1]`. Assigning a new `tasks` list triggers
 * TaskChangeObserver. Appending through addTasks notifies the adapter directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import tw.com.fenrilor.PublicActivity

class MissionAdapter(
    private var callBack: CaseJobCallback,
    private val publicActivity: PublicActivity,
    private val bannerAd : BannerAdController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

    /**
     * Only assigning a new list fires the delegate. Changing the list in place does not.
     */
    var tasks: MutableList<TasksItem> by TaskChangeObserver(mutableListOf(), this)

    /**
     * The banner row counts as one item, so itemCount is `tasks.size + 1`.
     */
    private var headerCount: Int = 1

    override fun getItemCount(): Int {

        return tasks.size + headerCount
    }

    /**
     * Type 1 is used for position 0. Type 2 is used for a task whose megaPhone has a non-empty
     * ad_id. Type 0 covers everything else, including a null megaPhone or an empty ad_id. For
     * example, position 3 reads `tasks[2]`.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0

        if (position == 0) {
            type = 1//banner
        } else if (tasks[position - headerCount].megaPhone != null) {
            if (tasks[position - headerCount].megaPhone
                    ?.ad_id.orEmpty().isNotEmpty()
            ) {
                type = 2//小廣告佔位圖
            }
        }
        return type
    }

    /**
     * This appends in place, so the property delegate is not triggered. For example, with 4 tasks,
     * adding 2 makes itemCount 7, and the insert is reported at position 6. notifyDataSetChanged
     * then rebinds everything.
     */
    fun addTasks(taskList: List<TasksItem>) {

        tasks.addAll(taskList)
        notifyItemInserted(itemCount - headerCount)
        notifyDataSetChanged()
    }

    fun inflateView(layout: Int, group: ViewGroup): View {
        return (LayoutInflater.from(group.context).inflate(layout, group, false))
    }

    /**
     * Positions are mapped to task indices by subtracting headerCount. The banner is bound with
     * bannerAd and the fixed value 6.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CaseOnlineViewHolder -> holder.bind(
                callBack,
                tasks[position - headerCount],
                publicActivity
            )
            is MegaPhoneViewHolder -> holder.bind(
                tasks[position - headerCount].megaPhone,
                position - headerCount,
                publicActivity,
                callBack
            )
            is BannerViewHolder -> holder.bind(bannerAd,6)
        }
    }

    /**
     * Types 1 and 2 get banner and megaphone holders. Type 0, and any other value, gets a
     * CaseOnlineViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                BannerViewHolder(inflateView(2131493110, parent),publicActivity)
            }
            2 -> {
                MegaPhoneViewHolder(inflateView(2131493198, parent))
            }
            else->{
                CaseOnlineViewHolder(inflateView(2131493217, parent))
            }

        }

    }

}
