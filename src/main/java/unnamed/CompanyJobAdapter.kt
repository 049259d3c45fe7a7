/*
 * Shows one hirer's jobs from a paged list. The diff callback lets each newly submitted list
 * update only the rows that changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

/**
 * One hirer's jobs, page by page, in CompanyRelatedJobViewHolder rows; taps go to the listener.
 */
class CompanyJobAdapter(private val listener: EventListener) :
    PagedListAdapter<JobDetailResultData, CompanyRelatedJobViewHolder>(DiffCallback()) {

    /**
     * submitList diffs the new list against the current one off the main thread.
     */
    fun setData(jobs: PagedList<JobDetailResultData>) = submitList(jobs)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CompanyRelatedJobViewHolder(
        BindingViewHolder(ItemCompanyRelatedJobBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    )

    override fun onBindViewHolder(holder: CompanyRelatedJobViewHolder, position: Int) {
        // When placeholders are on, getItem can be null for rows that are not loaded yet. The
        // holder receives that null.
        holder.bind(getItem(position), listener)
    }
}
