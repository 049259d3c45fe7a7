package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The current cycle (a calendar month) as it is stored, e.g. "2024-03". */
fun currentCycleDate(): String = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())

/** True when the stored cycle is blank or an earlier one. */
fun isNewCycle(cycleDate: String): Boolean = cycleDate.isBlank() || cycleDate < currentCycleDate()
