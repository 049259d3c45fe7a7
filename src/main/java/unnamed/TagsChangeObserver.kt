/*
 * Delegate behind ForumTagAdapter.tags. After each assignment it runs the adapter's autoNotify
 * with the old and new lists, matching items by id through ForumTagDiffCallback. It then calls
 * notifyDataSetChanged, which rebinds every row anyway.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

class TagsChangeObserver(
    initialValue: List<ForumTagModel>,
    private val adapter: ForumTagAdapter
)
    : ObservableProperty<List<ForumTagModel>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<ForumTagModel>,
        newValue: List<ForumTagModel>
    ) {
        adapter.run { autoNotify(oldValue, newValue, ForumTagDiffCallback) }
        adapter.notifyDataSetChanged()
    }
}
