package unnamed

import android.content.Context
import tw.com.lorvinix.model.data.callApiParameter.request.WorkPeriodType

/**
 * The work-period picker's rows: one per WorkPeriodType, in its order, each selected when its code
 * is in the comma list the screen was given (for example "1,3"). A null list selects none.
 */
object WorkPeriodParser {
    fun parse(context: Context, codes: String?): List<WorkPeriodItem> {
        val selected = codes.orEmpty().split(",")
        val names = context.resources.getStringArray(R.array.work_period_names)
        val hours = context.resources.getStringArray(R.array.work_period_hours)
        return WorkPeriodType.values().mapIndexed { i, type ->
            WorkPeriodItem(names[i], hours[i], type).apply { isSelected = type.code in selected }
        }
    }
}
