package unnamed

/** The mission list's actions: check in to a task, switch the check-in reminder, open a task's link. */
interface MissionClickListener {
    fun onCheckIn(taskId: String)
    fun onRemindToggle(shared: Boolean)
    fun openActionLink(url: String)
}
