/*
 * Events a job detail screen reports: collecting, binding a title and refreshing.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView

interface JobDetailCallback {
    fun onCollectClick(item: JobDetailDescription)
    fun bindCaseTitle(textView: AppCompatTextView, item: JobDetailDescription)
    fun onRefresh()
}
