/*
 * Fills one job row of a case list from a CaseListData and wires its taps. Text comes straight
 * from the data. Colours, the new-post badge, the collect heart and the visited background come
 * from the job status and from the lists kept by PublicActivity. Taps are reported to
 * CaseJobCallback, and a row tap also records the id in PublicActivity's history.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseListData
import tw.com.fenrilor.PublicActivity

class CaseListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each if below sets the property in both branches, because a recycled holder would otherwise
     * keep the previous row's colours, icons and background. Returns the bound itemView.
     */
    fun bind(data: CaseListData, position: Int, callback: CaseJobCallback, publicActivity: PublicActivity): View = itemView.apply {
        findViewById<TextView>(R.id.case_list_txtv_job_title).text = data.job_title
        findViewById<TextView>(R.id.case_list_txtv_company_name).text = data.company_name
        findViewById<TextView>(R.id.case_list_txtv_salary).text = data.job_salary
        findViewById<TextView>(R.id.case_list_txtv_area).text = data.job_area
        findViewById<TextView>(R.id.case_list_txtv_tags).text = data.work_time
        // Status "1" is an open job; any other status is shown grayed out
        if (data.job_status == "1") {
            findViewById<TextView>(R.id.case_list_txtv_job_title).setTextColor(ContextCompat.getColor(context, R.color.green_2))
            findViewById<TextView>(R.id.case_list_txtv_company_name).setTextColor(ContextCompat.getColor(context, R.color.gray_b3))
            findViewById<TextView>(R.id.case_list_txtv_salary).setTextColor(ContextCompat.getColor(context, R.color.orang_light))
            findViewById<TextView>(R.id.case_list_txtv_area).setTextColor(ContextCompat.getColor(context, R.color.orang_light))
        } else {
            findViewById<TextView>(R.id.case_list_txtv_job_title).setTextColor(ContextCompat.getColor(context, R.color.gray_4c))
            findViewById<TextView>(R.id.case_list_txtv_company_name).setTextColor(ContextCompat.getColor(context, R.color.gray_4c))
            findViewById<TextView>(R.id.case_list_txtv_salary).setTextColor(ContextCompat.getColor(context, R.color.gray_4c))
            findViewById<TextView>(R.id.case_list_txtv_area).setTextColor(ContextCompat.getColor(context, R.color.gray_4c))
        }
        // When userMode is "1" and the job id is among PublicActivity's messages, a fixed label
        // replaces the date. Otherwise date_time is shown as is.
        findViewById<TextView>(R.id.case_list_txtv_date_time).text = if (AppPreferences.instance.userMode == "1" && publicActivity.isInMessages(data.id)) {
            "已應徵"
        } else {
            data.date_time
        }
        if (data.is_new_job) {
            findViewById<ImageView>(R.id.case_list_img_new_post).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout is the same
            // either way.
            findViewById<ImageView>(R.id.case_list_img_new_post).visibility = View.INVISIBLE
        }
        if (publicActivity.collectId.contains(data.id)) {
            findViewById<ImageView>(R.id.case_list_img_collect).setImageResource(R.drawable.ic_love_on)
        } else {
            findViewById<ImageView>(R.id.case_list_img_collect).setImageResource(R.drawable.ic_love_off)
        }
        // Visited jobs get a flat colour, and others get the drawable background resource.
        if (publicActivity.historyList.contains(data.id)) {
            findViewById<ConstraintLayout>(R.id.case_list_cons_main)
                .setBackgroundColor(ContextCompat.getColor(publicActivity, R.color.white_clicked))
        } else {
            findViewById<ConstraintLayout>(R.id.case_list_cons_main).setBackgroundResource(R.drawable.onclick_btn_white)
        }
        findViewById<ImageView>(R.id.case_list_img_collect).setOnClickListener {
            // The heart tap only passes the id on. The icon changes only when the row is bound
            // again with an updated collectId.
            callback.onLoadError(data.id)
        }
        findViewById<ConstraintLayout>(R.id.case_list_cons_main).setOnClickListener {
            // The id is added to history before the callback runs. Position is the value captured
            // when the row was bound.
            publicActivity.addHistory(data.id)
            callback.onItemChanged(data.id, position)
        }
    }
}
