/*
 * The bind method sets the icon, title and divider itself. It then hands the content view, with
 * the data, to the callback's bindCaseTitle to fill.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One titled section of the job page. The host writes the section's text, which may carry links.
 */
class JobBasicInformationViewHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    fun bind(data: JobDetailDescription, jobDetailCallback: JobDetailCallback) {
        // A null icon skips this line, so a recycled row can keep showing the previous section's
        // icon.
        data.titleIcon?.let { itemView.findViewById<AppCompatImageView>(ViewIds.ivItemJobDetailBasicIcon).setImageResource(it) }
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailBasicTitle).text = data.title
        itemView.findViewById<android.view.View>(ViewIds.viewItemJobDetailBasicDivider).setVisibilityState(data.isShowLine)
        jobDetailCallback.bindCaseTitle(itemView.findViewById(ViewIds.tvItemJobDetailBasicContent), data)
    }
}
