/*
 * Shows forum articles in a RecyclerView through ListAdapter. Each item's type chooses between an
 * article layout and a reply layout. DiffUtil compares submitted lists first by id, then by full
 * equality. Both holder kinds bind with the shared ForumActionListener and their position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

class ForumArticleAdapter2(
    callBack: ForumActionListener,
    mRv: RecyclerView
) :
    ListAdapter<ForumArticleModel, RecyclerView.ViewHolder>(diffCallback) {
    private var callback: ForumActionListener = callBack

    companion object {
        val diffCallback = ForumArticleDiffCallback()
    }

    /**
     * An item's own type field becomes its view type; 0 is used when the item is null.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: 0

    fun inflateItemView(setLayout: Int, viewGroup: ViewGroup): View =
        LayoutInflater.from(viewGroup.context).inflate(setLayout, viewGroup, false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            holder.bind(callback, getItem(position), position)
        } else if (holder is ForumReplyViewHolder) {
            holder.bind(callback, getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 1 builds an ArticleViewHolder; any other type, 0 included, builds a
        // ForumReplyViewHolder.
        return if (viewType == 1) {
            ArticleViewHolder(inflateItemView(R.layout.item_forum_article, parent))
        } else {
            ForumReplyViewHolder(inflateItemView(R.layout.item_forum_reply, parent))
        }
    }

    class ForumArticleDiffCallback : DiffUtil.ItemCallback<ForumArticleModel>() {
        override fun areItemsTheSame(oldItem: ForumArticleModel, newItem: ForumArticleModel): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses ForumArticleModel equality, so an item with the same id but changed contents is
         * rebound rather than removed and reinserted.
         */
        override fun areContentsTheSame(oldItem: ForumArticleModel, newItem: ForumArticleModel): Boolean =
            oldItem == newItem
    }
}
