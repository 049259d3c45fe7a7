/*
 * Shows a suspension or exile notice, chosen by the "mode" extra. The activity fetches
 * announcements for that mode from the AnnouncementViewModel. The first announcement in a
 * status-200 reply is stored and bound by the view's mode. The contact button then uses the stored
 * announcement's target info to choose between opening a feedback screen and opening the related
 * job contact screen. The hardware back key is consumed, so the user leaves only through those
 * buttons.
 */
package tw.com.fenrilor

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.announcement.AnnouncementModel
import tw.com.lorvinix.utils.NoticeType
import unnamed.AnnouncementViewModel
import unnamed.AppUtils2

class Arrest : PublicActivity(), View.OnClickListener {
    /**
     * Taken from the "mode" extra, 0 when absent. It is sent as a string in the fetch and matched
     * against the NoticeType values when binding.
     */
    private var mode = 0

    @get:JvmName("getViewModelDelegate") private val viewModel: AnnouncementViewModel by viewModel()

    /**
     * Stays null until the first announcement arrives, so the contact button then takes the
     * feedback path.
     */
    private var announcement: AnnouncementModel? = null

    fun getExtras() {
        intent.extras?.let { extras ->
            mode = extras.getInt("mode")
        }
    }

    override fun onClick(v: View?) {
        var intent = Intent()
        var bundle = Bundle()
        when (v) {
            findViewById<TextView>(R.id.txtv_arrest_see_rule) -> {
                intent.setClass(this, ArrestDetail::class.java)
                startActivity(intent)
            }

            findViewById<AppCompatButton>(R.id.btn_arrest_contact_us) -> {
                // A job id present means the notice is tied to a job. The user is sent to that
                // job's contact screen with its worker and hirer ids, and this screen closes.
                // Without a job id, feedback opens with "not_innocent" and this screen stays
                // underneath.
                val isSuspension = announcement?.targetInfoModel?.jobId
                if (isSuspension.isNullOrEmpty()) {
                    intent.setClass(this, FeedBackNew::class.java)
                    bundle.putBoolean("not_innocent", true)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(2)
                } else {
                    val workerId = announcement?.targetInfoModel?.workerId
                    val hirerId = announcement?.targetInfoModel?.hirerId
                    intent.setClass(this, ContactInstantDetail::class.java)
                    bundle.putString("jobKey", isSuspension)
                    bundle.putString("worker_id", workerId)
                    bundle.putString("hirer_id", hirerId)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(2)
                    this.finish()
                }
            }
        }
    }

    private fun requestAnnouncement() {
        viewModel.fetchAnnouncement(mode.toString())
    }

    private fun observeAnnouncement() {
        getViewModel().announcementLiveData.observe(this,{
            onAnnouncementResult(this,it)
        })
    }

    /**
     * Modes other than Suspension and Exile bind nothing, so lin_arrest_main is never made visible
     * by this code.
     */
    private fun bindByMode(announcement: AnnouncementModel) {
        when(mode){
            NoticeType.Suspension.value -> {
                bindSuspension(announcement)
            }
            NoticeType.Exile.value->{
                bindExile(announcement)
            }
        }
    }

    private fun bindSuspension(announcement: AnnouncementModel) {
        findViewById<TextView>(R.id.txtv_arrest_title).text = announcement.title
        findViewById<TextView>(R.id.txtv_arrest_text).text = announcement.content1
        findViewById<LinearLayout>(R.id.lin_arrest_main).visibility = View.VISIBLE
        var isDisplayed = false
        // Each entry's text is searched for in the original content2 and every occurrence is
        // replaced with its value. The span covers the first occurrence, and its start is
        // unchanged because the text before it is untouched. For example, "Suspended for {d} days"
        // with text "{d}" and value "7" gives "Suspended for 7 days", with bold 24 dp colour on
        // 14..15. Each match rebuilds from content2 and overwrites txtv_arrest_day, so only the
        // last matching entry is shown.
        val paraArr = announcement.paraArr ?: arrayListOf()
        if (paraArr.isNotEmpty()) {
            var size = paraArr.size
            if (size > 0) {
                repeat(size) {
                    val value = paraArr[it].text ?: ""
                    val txt = paraArr[it].value ?: ""

                    val html = announcement.content2
                    if (html?.contains(value) == true) {
                        val start = html?.indexOf(value)

                        val str = html?.replace(value, txt)
                        val spannable = SpannableString(str)
                        if (start != null && start >= 0) {
                            spannable.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor)),
                                start,
                                start + (txt.length),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(
                                AbsoluteSizeSpan(AppUtils2.dpToPx(this, 24)),
                                start,
                                start + (txt.length),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + (txt.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        findViewById<TextView>(R.id.txtv_arrest_day).text = spannable
                        isDisplayed = true
                    }
                }
            }
        }

        // When no entry matches, or paraArr is null or empty, the raw content2 is shown unstyled.
        if (!isDisplayed) {
            findViewById<TextView>(R.id.txtv_arrest_day).text = announcement.content2
        }

        findViewById<ImageView>(R.id.img_arrest_icon).setImageResource(R.drawable.black_card)
    }

    /**
     * The exile notice has no day text, so that view is hidden.
     */
    private fun bindExile(announcement: AnnouncementModel) {
        findViewById<TextView>(R.id.txtv_arrest_title).text = announcement.title
        findViewById<TextView>(R.id.txtv_arrest_text).text = announcement.content1
        findViewById<TextView>(R.id.txtv_arrest_day).visibility = View.GONE
        findViewById<ImageView>(R.id.img_arrest_icon).setImageResource(R.drawable.red_black_card)
        findViewById<LinearLayout>(R.id.lin_arrest_main).visibility = View.VISIBLE
    }

    private fun getViewModel() = viewModel
    /**
     * Observation is set up before the fetch is started; the layout must exist before the buttons
     * are wired and the bottom bar is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_arrest)
        hideBottomBar()
        getExtras()
        setupButtons()
        observeAnnouncement()
        requestAnnouncement()
    }

    private fun hideBottomBar() {
        // hide bottom menu bar
        bottomMenuBar.visibility = View.GONE
    }

    private fun setupButtons() {
        this.findViewById<View>(R.id.btn_arrest_contact_us).setOnClickListener(this)
        this.findViewById<View>(R.id.txtv_arrest_see_rule).setOnClickListener(this)
    }


    /**
     * Returns true for back so the key does nothing here; other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode){
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * Non-200 replies, null data and empty lists leave the screen unbound and announcement
         * null.
         */
        private fun onAnnouncementResult(activity: Arrest, it: SuccessResponseModel<List<AnnouncementModel>>) {
            val code = it.status_code
            if(code != null && code == 200){
                val data = it.data as List<AnnouncementModel>? ?: return

                if(data.isNotEmpty()){
                    activity.announcement = data[0]
                    activity.bindByMode(data[0])
                }
            }
        }
    }
}
