/*
 * Delegate behind MissionAdapter.tasks. After each assignment it diffs the old and new lists with
 * autoNotify, matching items by equals through TaskDiffCallback. It then calls
 * notifyDataSetChanged. Changes made inside the list, such as addTasks, never reach it.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem

class TaskChangeObserver(
    initialValue: MutableList<TasksItem>,
    private val adapter: MissionAdapter
)
    : ObservableProperty<MutableList<TasksItem>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: MutableList<TasksItem>,
        newValue: MutableList<TasksItem>
    ) {
        with(adapter) { autoNotify(oldValue, newValue, TaskDiffCallback) }
        adapter.notifyDataSetChanged()
    }
}
