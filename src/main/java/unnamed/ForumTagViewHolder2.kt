/*
 * Shows a forum tag's name and passes taps on the row to the listener with the bound tag.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

/**
 * Reads the binding through itemBinding, which is the same binding passed to the superclass.
 */
class ForumTagViewHolder2(val itemBinding: BindingViewHolder<ForumTagItemBinding>) : BindingViewHolder<ForumTagItemBinding>(itemBinding.binding) {

     fun bind(forumTagModel: ForumTagModel, listener: ForumTagListener) {
         itemBinding.binding.tvTagName.text = forumTagModel.name

        //設置點擊事件
        itemView.setOnClickListener {
            listener.onForumTagSelected(forumTagModel)
        }
    }

}
