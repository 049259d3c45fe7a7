/*
 * Holds one interview reply row; every field has a default, so a no-argument constructor exists.
 */
package tw.com.fenrilor.ModelItem

data class ReplyInterviewItem (
    var job_name : String = "",
    var comp_name : String = "",
    var interview_date : String = "",
    var interview_id : String = "",
    var is_header : Int = 0,
    var done : Boolean = false) {
}
