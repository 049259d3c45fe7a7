/*
 * Fills one keyword-tag row from a ForumTagModel: name and describe are shown as given, tagText is
 * hidden when null or empty, and a tap anywhere on the row reports the model to the
 * ForumTagListener.
 */
package unnamed

import android.view.View
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.fenrilor.databinding.ItemPostKeywordTagBinding

class ForumTagViewHolder(
        private val itemBinding: BindingViewHolder<ItemPostKeywordTagBinding>
) : BindingViewHolder<ItemPostKeywordTagBinding>(
        itemBinding.binding
) {

    fun bind(
            forumTagModel: ForumTagModel,
            listener: ForumTagListener
    ) = with(itemBinding.binding) {
        tagName.text = forumTagModel.name
        tagText.apply {
            visibility = if (forumTagModel.tagText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = forumTagModel.tagText
        }
        tagDescribe.text = forumTagModel.describe
        itemView.setOnClickListener { listener.onForumTagSelected(forumTagModel) }
    }
}
