/*
 * Shows JobFeaturesModel items in a RecyclerView, inflating each row from item_job_features_list
 * into a JobFeaturesViewHolder. Each row is bound with its item, its position, a last-row flag and
 * the shared selection callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel

class JobFeaturesAdapter(private val callbackListener: SelectionCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

    /**
     * Only reassigning this property refreshes the list; changing the list in place does not.
     */
    var features: List<JobFeaturesModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_job_features_list, parent, false)
        return JobFeaturesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JobFeaturesViewHolder) {
            // With 5 items, only position 4 gets true as the last-row flag.
            holder.bind(features[position], position, itemCount - 1 == position, callbackListener)
        }
    }
}
