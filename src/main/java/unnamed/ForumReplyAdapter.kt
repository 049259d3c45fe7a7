/*
 * Lists reply articles under one parent, each bound by a ForumResponseViewHolder. Setting data
 * passes the old and new lists to autoNotify, which matches items by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

class ForumReplyAdapter(
    private var parentId: String,
    private var callBack: ForumActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

    var data by Delegates.observable<List<ForumArticleModel>>(
        ArrayList()
    ) { _, old, new ->
        autoNotify(old, new) { oldItem, newItem -> oldItem.id == newItem.id }
    }

    override fun getItemCount() = data.size

    fun setLoadingVisible(isVisible: Boolean) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_forum_reply_responses, parent, false)
        // Every row uses the same layout and holder, and viewType is ignored.
        return ForumResponseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForumResponseViewHolder) {
            // Besides the item, the holder gets the whole list and the parent id, plus a flag that
            // is true only for the last row, for example position 4 of 5.
            holder.bind(
                data,
                callBack,
                parentId,
                data[position],
                position,
                position == itemCount - 1
            )
        }
    }
}
