/*
 * Turns a JSON array of interview records into list items, shows them in the RecyclerView, and
 * reports attendance to the server from the user's choices. loadItems must run first, since it
 * creates the lateinit adapter that onResult and logAttendanceRead read from. Each choice in
 * onResult becomes a PATCH with an attendance status. StatusReplyCallback then shows a matching
 * toast on success and triggers the reload callback.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import tw.com.fenrilor.ModelItem.InterviewResultItem
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

class InterviewResultPresenter(var publicActivity: PublicActivity, var recyclerView: RecyclerView, var jsonArray: JSONArray, val reload: ActionCallback): IndexedTextListener, ApiCallback {

    // region 物件/參數
    lateinit var recycleAdapterInterviewResult: InterviewResultAdapter
    /**
     * Filled only by parseInterviewResults and passed to the adapter in setupAdapter.
     */
    private var interviewResults = ArrayList<InterviewResultItem>()
    // endregion

    fun loadItems() {
        // With an empty array nothing is parsed and the adapter stays uninitialized.
        if (jsonArray.length() > 0) {
            parseInterviewResults()
            setupAdapter()
        }
    }

    private fun setupAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(publicActivity)
        recycleAdapterInterviewResult = InterviewResultAdapter(publicActivity, interviewResults, this)
        recyclerView.adapter = recycleAdapterInterviewResult
    }

    private fun parseInterviewResults() {
        val jsonArrayLength = jsonArray.length()
        // Any index whose value is not a JSON object is skipped by the continue below, and keys
        // missing from an entry become empty strings through optString.
        for (i in 0..jsonArrayLength) {
            // region 解析面試結果
            val jsonObject = jsonArray.optJSONObject(i) ?: continue

            val photoId = jsonArray.optJSONObject(i).optString("photo_id")
            val workerName = jsonArray.optJSONObject(i).optString("worker_name")
            val jobTitle = jsonArray.optJSONObject(i).optString("job_title")
            // The stored datetime carries the question suffix, so the item holds display text
            // rather than a bare timestamp.
            val interviewDatetime = "${jsonArray.optJSONObject(i).optString("interview_datetime")} 有面試嗎？"
            val workerId = jsonArray.optJSONObject(i).optString("worker_id")
            val applyId = jsonArray.optJSONObject(i).optString("apply_id")
            val interviewId = jsonArray.optJSONObject(i).optString("interview_id")

            val interviewResult = InterviewResultItem(photoId, workerName, jobTitle, interviewDatetime, workerId, applyId, interviewId)
            interviewResults.add(interviewResult)
            // endregion
        }
    }

    /**
     * Shows a sending message, then PATCHes interview_attendance with the status. The reply goes
     * to a new StatusReplyCallback that remembers the status for its toast.
     */
    private fun patchAttendanceStatus(status: String, interviewId: String) {
        publicActivity.showMessage("送出中...")
        val params = HashMap<String, String>()
        params["attendance_status"] = status // 出席狀態
        params["interview_id"] = interviewId
        params["source_page"] = "2" // 來源頁面
        ApiRequest(publicActivity, params, "interview_attendance", "patch", StatusReplyCallback(status, this))

    }

    fun logAttendanceRead() {
        try {
            // If loadItems never built the adapter, this lateinit access throws, and the catch
            // below only prints the trace.
            if (recycleAdapterInterviewResult.itemCount > 0) {
                val params = HashMap<String, String>()
                // All ids the adapter reports go out in this single request rather than one
                // request per item.
                params["interview_id"] = recycleAdapterInterviewResult.getInterviewResultIds()
                params["source_page"] = "2"
                ApiRequest(publicActivity, params, "interview_attendance_read_log", "post", this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 回報處理
    override fun onResult(position: Int, status: String) {
        // Status "0" opens a list sheet for the worker and application, and "1" reports attendance
        // as "2". Status "2" asks whether the interview was cancelled early, sending "4" for yes
        // or "5" for a no-show. Other values do nothing.
        when(status) {
            "0" -> {
                DialogHelper.showBottomSheetList(
                    publicActivity,
                    recycleAdapterInterviewResult.getInterviewResultAt(position).worker_id,
                    recycleAdapterInterviewResult.getInterviewResultAt(position).apply_id)
            }
            "1" -> {
                // 更改出席狀態
                patchAttendanceStatus("2", recycleAdapterInterviewResult.getInterviewResultAt(position).interview_result_id)
            }
            "2" -> {
                // 彈窗詢問是否提前取消面試
                DialogHelper.showActionSheet(
                    publicActivity, true, "請問他有提前取消面試嗎？",
                    true, true, false, false,
                    "有，已提前取消", "沒，他無故放鳥" ,"", "",
                    R.drawable.icon_eye_close, R.drawable.icon_close_circle_gray,
                    0, 0, object : DialogHelper.SheetActionListener {
                        override fun onFirstAction() {
                            patchAttendanceStatus("4", recycleAdapterInterviewResult.getInterviewResultAt(position).interview_result_id)
                        }

                        override fun onSecondAction() {
                            patchAttendanceStatus("5", recycleAdapterInterviewResult.getInterviewResultAt(position).interview_result_id)
                        }

                        override fun onThirdAction() {}

                        override fun onFourthAction() {}
                    }
                )
            }
        }
    }
    /**
     * Keeps the sent status so the toast can match it. Example: onResult with "1" sends "2", which
     * falls to the last branch and shows the attendance toast.
     */
    class StatusReplyCallback(val status: String, val presenter: InterviewResultPresenter) : ApiCallback {
        override fun onSuccess(jsonObj: JSONObject) {
            if (status == "5")
                ToastHelper.getInstance().showCenteredMessage(presenter.publicActivity, "感謝回報\n我們將勸導他")
            else if (status == "4")
                ToastHelper.getInstance().showCenteredMessage(presenter.publicActivity, "已回報取消")
            else
                ToastHelper.getInstance().showCenteredMessage(presenter.publicActivity, "已回報出席")

            // Reload runs only on success; onError leaves the list as it is.
            presenter.reload.onAction()
        }

        override fun onError(jsonObj: JSONObject) {

        }
    }

    /**
     * Replies to the read-log request from logAttendanceRead land here and are ignored.
     */
    override fun onSuccess(jsonObj: JSONObject) {
    }

    override fun onError(jsonObj: JSONObject) {
    }
}
