/*
 * Parameter holder for job_id and message, plus three question strings that default to empty.
 */
package tw.com.lorvinix.model.data.callApiParameter.applyJob

data class ApplyJobApplyResume(
    var job_id: String, //職缺id
    var content: String, //附帶訊息
    var question1: String = "",
    var question2:String = "",
    var question3:String = ""
)
