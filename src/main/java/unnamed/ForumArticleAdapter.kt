/*
 * A RecyclerView adapter with one view type that binds each forum article to a
 * ForumArticleViewHolder together with the callback and the article's position. The list is
 * replaced by assigning data. removeItem, updateItem, updateLike and updateCollect edit it in
 * place and then refresh the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

internal class ForumArticleAdapter(var callBack: ForumArticleActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),DiffUpdateHelper {
    /**
     * The observer fires only when a new list is assigned, not when the current list is mutated in
     * place. It runs autoNotify with an id-based comparison and then also a full refresh.
     */
    var data: MutableList<ForumArticleModel> by Delegates.observable(mutableListOf()) { _, old, new ->
        autoNotify(old, new, ItemSameIdCheck)
        notifyDataSetChanged()
    }

    /**
     * Positions at or past the end are ignored.
     */
    fun removeItem(position: Int) {
        if (data.size > position) {
            data.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun inflateView(@LayoutRes setLayout: Int, viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(setLayout, viewGroup, false)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ForumArticleViewHolder(inflateView(R.layout.item_forum_article, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ForumArticleViewHolder -> holder.bind(callBack, data[position], position)
        }
    }

    /**
     * Copies the listed fields onto the existing model instead of replacing it, and content takes
     * the incoming filterContent. Out-of-range positions are ignored.
     */
    fun updateItem(position: Int, forumArticleModel: ForumArticleModel) {
        if (data.size > position) {
            data[position].apply {
                name = forumArticleModel.name
                title = forumArticleModel.title
                content = forumArticleModel.filterContent
                channel = forumArticleModel.channel
                isLike = forumArticleModel.isLike
                likeNum = forumArticleModel.likeNum
                isCollect = forumArticleModel.isCollect
                collectNum = forumArticleModel.collectNum
                replyNum = forumArticleModel.replyNum
                headLink = forumArticleModel.headLink
            }
            notifyDataSetChanged()
        }
    }

    /**
     * A null like becomes false and a null count becomes "0". An out-of-range position changes
     * nothing, but the list is still refreshed.
     */
    fun updateLike(
        position: Int,
        like: Boolean?,
        likeNum: String?
    ) {
        data.getOrNull(position)?.apply {
            isLike = like ?: false
        }
        data.getOrNull(position)?.apply {
            this.likeNum = likeNum ?: "0"
        }
        notifyDataSetChanged()
    }

    /**
     * The same as updateLike, but for the collect flag and the collect count.
     */
    fun updateCollect(
        position: Int,
        collect: Boolean?,
        collectNum: String?
    ) {
        data.getOrNull(position)?.apply {
            isCollect = collect ?: false
        }
        data.getOrNull(position)?.apply {
            this.collectNum = collectNum ?: "0"
        }
        notifyDataSetChanged()
    }
}
