/*
 * One resume view cell with an editable title, integer type and field name, plus fixed optional
 * apply-job data, questions or work experience, each null unless passed.
 */
package tw.com.fenrilor.ModelItem

import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobQuestion
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData
import tw.com.lorvinix.model.data.callApiResult.applyJob.WorkExpModel

data class ResumeViewCell (
        var title: String,
        var type: Int, var field_name: String,
        val applyJobResultData: ApplyJobResultData? = null,
        val questions: ApplyJobQuestion? = null,
        val workExpList: List<WorkExpModel>? = null,
    ) {
}
