/*
 * Mutable holder for one interview result, carrying the worker, application and result identifiers
 * as strings.
 */
package tw.com.fenrilor.ModelItem

data class InterviewResultItem (
    var photo : String,
    var name : String,
    var job_name : String,
    var content : String,
    var worker_id : String,
    var apply_id : String,
    var interview_result_id : String) {
}
