/*
 * Treats two tasks as the same item only when equals returns true.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem

val TaskDiffCallback: (old: TasksItem, item: TasksItem) -> Boolean = {
    old, item ->

    old.equals(item)
}
