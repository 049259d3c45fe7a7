/*
 * RecyclerView adapter that lists forum tags, one ForumTagViewHolder per tag, each bound with the
 * shared listener. Assigning a new list to `tags` goes through TagsChangeObserver, which posts
 * diff and full-refresh notifications, so callers replace the list rather than notifying the
 * adapter themselves.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.fenrilor.databinding.ItemPostKeywordTagBinding

class ForumTagAdapter(private val listener: ForumTagListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffUpdateHelper {

     /**
      * Only assigning a new list fires the delegate. The list starts empty.
      */
     var tags: List<ForumTagModel> by TagsChangeObserver(mutableListOf(), this)

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumTagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its static inflate method, looked up by name.
        val binding = ItemPostKeywordTagBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemPostKeywordTagBinding
        // The inflated binding is wrapped in a BindingViewHolder before ForumTagViewHolder
        // receives it.
        return ForumTagViewHolder(BindingViewHolder(binding))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        if (holder is ForumTagViewHolder)
            holder.bind(tags[position], listener)
    }
}
