/*
 * Renders a list of job detail descriptions in a RecyclerView, choosing one of eight row holders
 * for each item from its uiType. setItems swaps in the whole list and redraws every row.
 * getItemViewType passes uiType through unchanged, so onCreateViewHolder maps the numbers 1 to 7
 * to their holders and sends any other value to the basic-information holder. onBindViewHolder
 * then dispatches on the holder's class rather than the view type, and hands jobDetailCallback to
 * the three holders that take it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import tw.com.fenrilor.R
import tw.com.fenrilor.databinding.ItemJobDetailBasicInformationBinding
import tw.com.fenrilor.databinding.ItemJobDetailNextPageBinding
import tw.com.fenrilor.databinding.ItemJobDetailPhotoEnvBinding
import tw.com.fenrilor.databinding.ItemJobDetailTagsBinding

/**
 * The context given here is used only by JobHeaderViewHolder; every other holder inflates from
 * parent.context.
 */
class JobDetailAdapter(private val context: Context, val jobDetailCallback: JobDetailCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 and nothing is drawn until setItems is called.
     */
    private var items: List<JobDetailDescription> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * uiType is returned as is, so a new value must get its own case in onCreateViewHolder or it
     * falls to the else branch.
     */
    override fun getItemViewType(position: Int) = items[position].uiType

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params resolve.
     */
    private fun inflateItemView(@LayoutRes layout: Int, parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

    fun setItems(items: List<JobDetailDescription>) {
        this.items = items
        // Rebinds every visible row with no item animations, whatever part of the list changed.
        notifyDataSetChanged()
    }


    // view types are the uiType values of JobDetailData
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, uiType 6 gives a JobTagsViewHolder, while 0 or 8 reach else and get a
        // JobBasicInformationViewHolder.
        return when (viewType) {
            1 -> {
                val view = inflateItemView(R.layout.item_cv_basic_information, parent)
                JobHeaderViewHolder(view = view, context = context)
            }
            3 -> {
                JobDetailHeaderViewHolder(inflateItemView(R.layout.item_company_detail_header, parent))
            }
            4 -> {
                JobDetailViewHolder(inflateItemView(R.layout.item_job_detail, parent))
            }
            6 -> JobTagsViewHolder(BindingViewHolder(ItemJobDetailTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
            5 -> JobDetailQuestionViewHolder(inflateItemView(R.layout.item_resume_questionnaire, parent))

            2 -> CompanyPhotoHolder(BindingViewHolder(ItemJobDetailPhotoEnvBinding.inflate(LayoutInflater.from(parent.context), parent, false)))

            7 -> JobDetailViewHolder2(BindingViewHolder(ItemJobDetailNextPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)))

            else -> JobBasicInformationViewHolder(BindingViewHolder(ItemJobDetailBasicInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class built in onCreateViewHolder has a branch here, so every row is bound
        // to the item at its own position.
        when (holder) {
            is JobHeaderViewHolder -> {
                (holder).bind(data = items[position], position = position)
            }
            is JobDetailQuestionViewHolder -> {
                holder.bindQuestions(items[position], position)
            }
            is JobDetailViewHolder -> {
                holder.bind(items[position], position, jobDetailCallback)
            }
            is JobDetailHeaderViewHolder -> {
                holder.bind(items[position], position)
            }
            is JobTagsViewHolder -> {
                holder.bindTags(items[position])
            }
            is CompanyPhotoHolder -> holder.bind(data = items[position])
            is JobBasicInformationViewHolder -> holder.bind(data = items[position], jobDetailCallback = jobDetailCallback)
            is JobDetailViewHolder2 -> holder.bind(items[position], jobDetailCallback)
        }
    }
}
