package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

/**
 * The forum's horizontal block strips (channels, sort orders): one block is selected at a time and
 * a tap selects it, scrolls it into view and tells the listener.
 */
class ForumBlockAdapter(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val items: List<ResultBlockModel>,
    private val listener: OnBlockClickListener
) : RecyclerView.Adapter<TopicViewHolder>(), OnIndexSelectedListener {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_topic, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(items[position], position, this)
    }

    override fun itemTopicClick(position: Int) {
        setDefaultPosition(position)
        listener.onBlockClick(items[position])
    }

    /** Selects the block at position (others cleared) without telling the listener. */
    fun setDefaultPosition(position: Int) {
        if (position !in items.indices) return
        items.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
    }
}
