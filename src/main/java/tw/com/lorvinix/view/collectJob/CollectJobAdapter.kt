/*
 * The rows are read from CollectJobNew.collectJobList on both the count and the bind, so the two
 * stay in step whatever list the constructor got. Each bind also records the row's heart icon and
 * spinner under its position in boundRows. The heart listener can then call getItem with the
 * position it was given to reach those views.
 */
package tw.com.lorvinix.view.collectJob

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobListActionData
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResultData
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.ItemListener

/**
 * The saved jobs of CollectJobNew, in listitem_job rows. The heart goes to the listener's onDetail
 * with the row; a row tap opens the job. getItem gives a bound row's heart and spinner. The rows
 * are read from CollectJobNew.collectJobList, which the screen replaces on each result, so the list
 * given here only stands for the first.
 */
class CollectJobAdapter(
    private val activity: PublicActivity,
    @Suppress("UNUSED_PARAMETER") jobs: List<CollectJobResultData>
) : RecyclerView.Adapter<CollectJobAdapter.ViewHolder>() {

    /**
     * Stays null until setItemListener is called, so a heart tap before that does nothing.
     */
    private var itemListener: ItemListener? = null
    /**
     * Adapter position to the views of the holder last bound there; a holder's icon sits under one
     * key at most.
     */
    private val boundRows = HashMap<Int, CollectJobListActionData>()

    fun setItemListener(listener: ItemListener) {
        itemListener = listener
    }

    /**
     * Null for a position whose holder has since been rebound to another row.
     */
    fun getItem(position: Int): CollectJobListActionData? = boundRows[position]

    override fun getItemCount() = CollectJobNew.collectJobList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_job, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val job = CollectJobNew.collectJobList[position]
        holder.titleView.text = job.job_name
        holder.companyView.text = job.comp_name
        holder.salaryView.text = job.salary
        holder.areaView.text = job.area
        holder.dateView.text = job.date
        // The heart's state is read from the activity's collection at bind time.
        holder.collectIcon.setImageResource(
            if (activity.isCollectContaining(job.id)) R.drawable.job_icon_collected else R.drawable.job_icon_noncollected)
        // Without this, a holder moved from position 2 to 9 would leave key 2 pointing at views
        // that now show row 9.
        boundRows.entries.removeAll { it.value.imgCollectIcon == holder.collectIcon }
        boundRows[position] = CollectJobListActionData(holder.collectIcon, holder.loadingLayout)
        // Passes the job id and the position captured at this bind.
        holder.collectIcon.setOnClickListener { itemListener?.onDetail(job.id, position) }
        holder.itemView.setOnClickListener {
            // The job is added to the history before its detail screen opens.
            activity.addHistory(job.id)
            activity.startActivity(Intent(activity, JobDetailActivity::class.java)
                .putExtra("jobKey", job.id).putExtra("from", "collectJob"))
            activity.applyTransition(2)
        }
    }

    /**
     * Each row's views are looked up once, when the row is inflated.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.job_name)
        val companyView: TextView = view.findViewById(R.id.comp_name)
        val salaryView: TextView = view.findViewById(R.id.salary)
        val areaView: TextView = view.findViewById(R.id.area)
        val dateView: TextView = view.findViewById(R.id.date)
        val collectIcon: ImageView = view.findViewById(R.id.job_collect)
        val loadingLayout: LinearLayout = view.findViewById(R.id.job_loadingLayout)
    }
}
