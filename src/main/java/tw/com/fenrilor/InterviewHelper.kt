/*
 * Shows a help page and reports how long it was open. The layout, the highlighted paragraphs and
 * the title all depend on whether the user mode is "1". onCreate records the opening time in two
 * forms: readAt as a formatted timestamp and startTime in milliseconds. exitPage is reached from
 * both the toolbar back button and the hardware back key, and it sends these times through
 * reportReadTime before finishing. Each of the four paragraphs in the chosen layout goes through
 * highlightKeywords, which styles the bracketed phrase and the 接受面試 phrase in its string.
 */
package tw.com.fenrilor

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.beldelix.BackgroundImageSpan
import unnamed.ApiRequest
import unnamed.AppPreferences as AppHolder
import unnamed.ResourceIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class InterviewHelper : PublicActivity() {

    /**
     * Millisecond clock reading taken in onCreate; reportReadTime subtracts it from the clock at
     * exit to get how long the page was open.
     */
    var startTime: Long = 0
    /**
     * Opening moment formatted as "yyyy-MM-dd HH:mm:ss" in the device's default locale and time
     * zone, sent unchanged as read_at.
     */
    var readAt: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_interview_helper)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        readAt = simpleDateFormat.format(Date())
        startTime = System.currentTimeMillis()
        // Mode "1" gets the worker layout and strings, and any other value gets the hirer ones;
        // the same test picks the title below and the page_id reported on exit.
        if (AppHolder.instance.userMode == "1") {
            val view = LayoutInflater.from(this).inflate(R.layout.page_help_worker, null)
            val txtv_help_worker_change_1_text = getString(R.string.help_worker_1)
            val txtv_help_worker_change_1: TextView = view.findViewById(ResourceIds.txtv_help_worker_change_1)
            highlightKeywords(txtv_help_worker_change_1_text, txtv_help_worker_change_1)
            val txtv_help_worker_change_2_text = getString(R.string.help_worker_2)
            val txtv_help_worker_change_2: TextView = view.findViewById(ResourceIds.txtv_help_worker_change_2)
            highlightKeywords(txtv_help_worker_change_2_text, txtv_help_worker_change_2)
            val txtv_help_worker_change_3_text = getString(R.string.help_worker_3)
            val txtv_help_worker_change_3: TextView = view.findViewById(ResourceIds.txtv_help_worker_change_3)
            highlightKeywords(txtv_help_worker_change_3_text, txtv_help_worker_change_3)
            val txtv_help_worker_change_4_text = getString(R.string.help_worker_4)
            val txtv_help_worker_change_4: TextView = view.findViewById(ResourceIds.txtv_help_worker_change_4)
            highlightKeywords(txtv_help_worker_change_4_text, txtv_help_worker_change_4)
            findViewById<LinearLayout>(ResourceIds.lin_helper_main).addView(view)
        } else {
            val view = LayoutInflater.from(this).inflate(R.layout.page_help_hirer, null)
            val txtv_help_hirer_change_1_text = getString(R.string.help_hirer_1)
            val txtv_help_hirer_change_1: TextView = view.findViewById(ResourceIds.txtv_help_hirer_change_1)
            highlightKeywords(txtv_help_hirer_change_1_text, txtv_help_hirer_change_1)
            val txtv_help_hirer_change_2_text = getString(R.string.help_hirer_2)
            val txtv_help_hirer_change_2: TextView = view.findViewById(ResourceIds.txtv_help_hirer_change_2)
            highlightKeywords(txtv_help_hirer_change_2_text, txtv_help_hirer_change_2)
            val txtv_help_hirer_change_3_text = getString(R.string.help_hirer_3)
            val txtv_help_hirer_change_3: TextView = view.findViewById(ResourceIds.txtv_help_hirer_change_3)
            highlightKeywords(txtv_help_hirer_change_3_text, txtv_help_hirer_change_3)
            val txtv_help_hirer_change_4_text = getString(R.string.help_hirer_4)
            val txtv_help_hirer_change_4: TextView = view.findViewById(ResourceIds.txtv_help_hirer_change_4)
            highlightKeywords(txtv_help_hirer_change_4_text, txtv_help_hirer_change_4)
            findViewById<LinearLayout>(ResourceIds.lin_helper_main).addView(view)
        }
        if (AppHolder.instance.userMode == "1") {
            titleView.text = "約定需知"
        } else {
            titleView.text = "約時間小幫手"
        }
        backButton.setImageResource(R.drawable.img_arrow_back)
        backButton.setOnClickListener { v -> onHelpButtonClick(v) }
    }

    /**
     * Passes no callback to ApiRequest. count_time is the open duration in seconds to one decimal:
     * leaving 12340 ms after startTime gives 12.34, formatted as "12.3". String.format uses the
     * default locale here, so the decimal separator follows that locale.
     */
    fun reportReadTime() {
        val params = HashMap<String, String>()
        if (AppHolder.instance.userMode == "1") {
            params["page_id"] = "1"
        } else {
            params["page_id"] = "2"
        }
        params["read_at"] = readAt
        val endTime: Long = System.currentTimeMillis()
        params["count_time"] = String.format("%.1f", (endTime - startTime).toDouble() / 1000)
        ApiRequest(this, params, "count_read_time", "post")
    }

    private fun onHelpButtonClick(v: View) {
        exitPage()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * reportReadTime runs before finish so the measured duration ends at the moment of leaving;
     * exits that do not pass through this method send no report.
     */
    fun exitPage() {
        reportReadTime()
        finish()
        applyTransition(20)
    }

    /**
     * Only the first occurrence of each marker is styled: white bold text over the orange
     * rectangle background. The bracket span runs from the first ｢ through the first ｣ inclusive,
     * so the text needs both, in that order. In "按下｢確認｣", ｢ is at index 2 and ｣ at 5, giving span
     * 2 to 6. The four-character phrase 接受面試 is styled from its index to that index plus 4.
     */
    fun highlightKeywords(text: String, textView: TextView) {
        val spannableString = SpannableString(text)
        if (text.contains("｢")) {
            val customImageSpan2 = BackgroundImageSpan(R.drawable.bg_rectangle_orange, ContextCompat.getDrawable(this, R.drawable.bg_rectangle_orange))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_white)), text.indexOf("｢"), text.indexOf("｣") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("｢"), text.indexOf("｣") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(customImageSpan2, text.indexOf("｢"), text.indexOf("｣") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (text.contains("接受面試")) {
            val customImageSpan1 = BackgroundImageSpan(R.drawable.bg_rectangle_orange, ContextCompat.getDrawable(this, R.drawable.bg_rectangle_orange))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_white)), text.indexOf("接受面試"), text.indexOf("接受面試") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("接受面試"), text.indexOf("接受面試") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(customImageSpan1, text.indexOf("接受面試"), text.indexOf("接受面試") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannableString
    }

}
