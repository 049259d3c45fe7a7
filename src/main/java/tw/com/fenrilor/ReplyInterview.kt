/*
 * Lists the interviews still waiting for a reply and lets the user accept, decline or open each
 * one. onCreate loads them once. parseInterviews then fills items with a header entry at index 0
 * followed by one entry per record, and setupList builds the adapter and attaches the listeners.
 * Row buttons confirm through a dialog whose callback calls updateBookingStatus. A row tap opens
 * InviteJob, and onActivityResult drops the row it reports back. Both removal paths end in
 * onItemRemoved, which updates the title count and, once only the header remains, sets a result
 * and closes the page.
 */
package tw.com.fenrilor

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tw.com.fenrilor.ModelItem.ReplyInterviewItem
import unnamed.ApiCallback
import unnamed.ApiRequest
import unnamed.DialogHelper
import unnamed.ReplyInterviewAdapter
import unnamed.ResourceIds
import unnamed.ToastHelper
import java.util.ArrayList
import java.util.HashMap

class ReplyInterview : PublicActivity(), View.OnClickListener, AbsListView.OnScrollListener {

    private val activityInstance by lazy { this }
    /**
     * Index 0 holds the header added by parseInterviews, so a row's adapter position is also its
     * index here, and the interview count is size minus one.
     */
    val items = ArrayList<ReplyInterviewItem>()
    lateinit var recycleAdapterReplyInterviewKT: ReplyInterviewAdapter
    /**
     * Set by onActivityResult before its removal; read and cleared by onItemRemoved to pick the
     * 800 ms close delay instead of 500 ms.
     */
    private var resultPending = false

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_reply_interview)
        backButton.setImageResource(R.drawable.img_arrow_back)

        loadUnrepliedInterviews()

    }

    /**
     * Sends no parameters. The failure handler is empty, so after a failed load neither the list
     * nor the back-button listener is set up.
     */
    fun loadUnrepliedInterviews() {
        val params = HashMap<String, String>()
        ApiRequest(this, params, "interviews_unreplied", "get", object : ApiCallback {
            override fun onFailure(j: JSONObject) {}

            override fun onSuccess(j: JSONObject) {
                parseInterviews(j)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only back_button is handled. setupList attaches this listener to backButton, so it works
     * only after a successful load, while the back key works through onKeyDown at any time.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId != null) {
            if (viewId == R.id.back_button) {
                finishPage()
            }
        }
    }

    fun finishPage() {
        finish()
        applyTransition(20)
    }

    fun setupList(adaptees: ArrayList<ReplyInterviewItem>) {
        recycleAdapterReplyInterviewKT = ReplyInterviewAdapter(this, adaptees).apply {
            setOnClickListener2(createItemListener())
        }
        findViewById<RecyclerView>(ResourceIds.list_interview_not_reply).apply {
            layoutManager = LinearLayoutManager(this@ReplyInterview)
            adapter = recycleAdapterReplyInterviewKT
        }

        backButton.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id. Accept and decline only open a confirmation dialog
     * carrying the position; the booking id is looked up when the user confirms. A row tap opens
     * InviteJob for request 45 with the booking id and pos, which onActivityResult uses to remove
     * that row.
     */
    fun createItemListener(): ItemClickListener {
        return object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent()
                val bundle = Bundle()
                when (view.id) {
                    R.id.back_button -> {
                        finishPage()
                    }
                    R.id.btn_reply_interview_not_accept -> {// 拒絕
                        DialogHelper.showAlertDialogCancelable(
                            context as PublicActivity,
                            "確定不要面試嗎？",
                            "有禮貌回應，雇主會諒解的",
                            "確定不要", "我再想想",
                            DeclineConfirmCallback(this@ReplyInterview, position),
                            true
                        )
                    }
                    R.id.btn_reply_interview_accept -> {// 接受
                        DialogHelper.showAlertDialogCancelable(
                            context as PublicActivity,
                            "確定接受面試嗎？",
                            "如果接受後無法前往，記得回來取消喔",
                            "確定接受", "我再想想",
                            AcceptConfirmCallback(this@ReplyInterview, position),
                            true
                        )
                    }
                    R.id.lin_reply_interview_main -> {
                        intent.setClass(context as PublicActivity, InviteJob::class.java)
                        bundle.putBoolean("fromReplyInterview", true)
                        bundle.putString("booking_id", recycleAdapterReplyInterviewKT.getItem(position).interview_id)
                        bundle.putString("type", "review")
                        bundle.putString("worker_id", memberId)
                        bundle.putInt("pos", position)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 45)
                        applyTransition(2)
                    }
                }
            }
        }
    }

    /**
     * status is "2" from AcceptConfirmCallback and "3" from DeclineConfirmCallback, and only "2"
     * gets the accepted message. On success the row is removed from items at once with
     * notifyItemRemoved. 500 ms later the whole list is rebound and onItemRemoved updates the
     * count. For items [header, A, B], accepting position 1 leaves [header, B] and a count of 1. A
     * failure only shows a toast and leaves the row in place.
     */
    fun updateBookingStatus(status: String, interview_id: String, position: Int) {
        showMessage("送出中")
        val params = HashMap<String, String>()
        params["booking_id"] = interview_id
        params["booking_type"] = "1"
        params["booking_status"] = status
        params["query_page"] = "1"
        ApiRequest(this, params, "booking_status", "patch", object : ApiCallback {
            override fun onFailure(j: JSONObject) {
                ToastHelper.instance.showCenteredMessage(context, "送出失敗，請稍後再試")
            }

            override fun onSuccess(j: JSONObject) {
                items.removeAt(position)
                if (status == "2") {
                    ToastHelper.instance.showCenteredMessage(context, "面試已接受")
                } else {
                    ToastHelper.instance.showCenteredMessage(context, "面試已婉拒")
                }
                recycleAdapterReplyInterviewKT.notifyItemRemoved(position)
                val handler = Handler()
                handler.postDelayed({
                    recycleAdapterReplyInterviewKT.notifyDataSetChanged()
                    onItemRemoved() }, 500)
            }
        })
    }

    fun onItemRemoved() {
        // The count excludes the header: with [header, B] left, size 2 gives 1.
        setCountText((items.size - 1).toString())
        // Only the header item is left, so there is nothing more to reply to
        if (items.size == 1) {
            val intent = Intent()
            val bundle = Bundle().apply {
                putBoolean("is_needed_for_reply", false)
            }
            intent.putExtras(bundle)
            setResult(45, intent)
            // A return from InviteJob waits 800 ms before closing, while a confirmed dialog reply
            // waits 500 ms.
            if (resultPending) {
                val handler = Handler()
                handler.postDelayed({ finishPage() }, 800)
            } else {
                val handler = Handler()
                handler.postDelayed({ finishPage() }, 500)
            }
        }
        // Cleared on every call, so a later dialog reply uses the shorter delay again.
        resultPending = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 45 matches the request started from the row click (lin_reply_interview_main). "pos" is read back
        // from the returned extras.
        if (requestCode == 45 && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                val position = bundle.getInt("pos")
                // Must run before onItemRemoved, which reads this flag and then clears it; this
                // path removes the row with a full rebind and no animated removal.
                setResultPending(true)
                items.removeAt(position)
                recycleAdapterReplyInterviewKT.notifyDataSetChanged()
                onItemRemoved()
            }
        }
    }

    // API
    fun parseInterviews(j: JSONObject?) {
        // The header goes in first so that record rows start at position 1; each call appends to
        // items without clearing it.
        items.add(ReplyInterviewItem(is_header = 1))
        // The title shows the server's total rather than the number of records received; j must be
        // non-null and contain a data object.
        val total = j!!.optJSONObject("data").optString("total")
        setCountText(total)
        val ds = j.optJSONObject("data").optJSONArray("records")
        // An empty records array gives the empty range 0..-1, so only the header is listed.
        for (i in 0..ds.length() - 1) {
            val d = ds.optJSONObject(i)
            val interview_jobtitle = d.optString("job_title")
            val interview_company = d.optString("company_name")
            val interview_datetime = d.optString("interview_datetime")
            val interview_id = d.optString("interview_id")
            items.add(
                ReplyInterviewItem(
                    interview_jobtitle,
                    interview_company,
                    interview_datetime,
                    interview_id
                )
            )
        }
        setupList(items)
    }

    fun setResultPending(isPending: Boolean) {
        this.resultPending = isPending
    }

    fun setCountText(total: String) {
        titleView.text = total + "筆未回覆面試"
    }

}
