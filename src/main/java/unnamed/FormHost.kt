package unnamed

import android.content.Intent
import android.view.View
import tw.com.fenrilor.ModelItem.PublicItems

/**
 * The screen a PublicItemsFormBuilder form is built into: it holds the rows, hears about changed
 * rows and opens the pickers and pages a row asks for.
 */
interface FormHost {
    fun addView(view: View)
    fun clearForm()
    fun onItemChanged(item: PublicItems)
    fun updateItem(item: PublicItems)
    fun onTitleActionClick()
    fun showJobTypePicker(type: String)
    fun startActivityForItem(intent: Intent, item: PublicItems)
    fun requestSalaryTips(
        itemSalary: PublicItems?, jobType: String, salaryType: String, salary: String, jobArea: String,
        workTimeBlock: MutableMap<String, String>
    )
}
