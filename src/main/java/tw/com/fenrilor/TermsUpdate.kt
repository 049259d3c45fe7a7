/*
 * Shows an updated-terms notice that the user must accept before the page closes. Two phrases in
 * the notice text become tappable links that open AdView with a URL and a title. A tappable row
 * toggles the agreed flag and restyles the checkbox and button to match. Once agreed, the button
 * posts an announcement_read request, and only its success closes the activity. The setup methods
 * all look views up by id, so onCreate gives setupPage the layout before calling them.
 */
package tw.com.fenrilor

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent

import java.util.HashMap

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.ApiRequest
import unnamed.ApiUrls
import androidx.core.content.ContextCompat
import android.text.style.ClickableSpan
import unnamed.ViewIds

class TermsUpdate : PublicActivity(), View.OnClickListener {
    /**
     * Starts false, so the agree button does nothing until the row has been tapped an odd number
     * of times.
     */
    var agreed = false

    // index 0 opens the terms of service page, index 1 the privacy statement page
    class LinkClickSpan(index: Int, context: TermsUpdate) : ClickableSpan() {
        var index = 0
        /**
         * Set in init and used on click to start the page and call applyTransition on the owning
         * screen.
         */
        var activity: TermsUpdate? = null

        init {
            this.index = index
            activity = context
        }

        /**
         * Both branches put the URL under the key Url and a title under the key title, and an
         * index other than 0 or 1 makes the click do nothing.
         */
        override fun onClick(widget: View) {
            if (index == 0) {
                val it = Intent()
                it.setClass(ChickPt.appContext, AdView::class.java)
                val bundle = Bundle()
                bundle.putString("Url", ApiUrls.serviceUrl)
                bundle.putString("title", "服務條款")
                it.putExtras(bundle)
                activity!!.startActivity(it)
                activity!!.applyTransition(2)
            } else if (index == 1) {
                val it = Intent()
                it.setClass(activity!!.applicationContext, AdView::class.java)
                val bundle = Bundle()
                bundle.putString("Url", ApiUrls.privacyUrl)
                bundle.putString("title", "隱私權聲明")
                it.putExtras(bundle)
                activity!!.startActivity(it)
                activity!!.applyTransition(2)
            }
        }
    }

    fun createLinkSpan(index: Int): ClickableSpan {
        return LinkClickSpan(index, this)
    }

    /**
     * Each phrase is coloured and linked at its first occurrence in the string resource. The
     * resource must contain both phrases, because a missing one makes indexOf return -1 and
     * setSpan rejects the negative range. Setting LinkMovementMethod is what makes the
     * ClickableSpans react to taps.
     */
    fun setupAgreementText() {
        val text =  getString(R.string.terms_upadate);
        val span = SpannableString(text)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.link_text)),
                text.indexOf("服務條款"), text.indexOf("服務條款") + "服務條款".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(createLinkSpan(0), text.indexOf("服務條款"), text.indexOf("服務條款") + "服務條款".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.link_text)), text.indexOf("隱私權聲明"), text.indexOf("隱私權聲明") + "隱私權聲明".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(createLinkSpan(1), text.indexOf("隱私權聲明"), text.indexOf("隱私權聲明") + "隱私權聲明".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(ViewIds.txtv_terms_update_text).text = span
        findViewById<TextView>(ViewIds.txtv_terms_update_text).movementMethod = LinkMovementMethod.getInstance()
    }

    fun setupAgreeViews() {
        // The button and the row share this activity as their listener, and onClick tells them
        // apart by comparing the view with a fresh lookup.
        findViewById<Button>(ViewIds.btn_terms_update_i_agree).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.lin_terms_update_i_agree_text).setOnClickListener(this)
    }

    fun markAnnouncementRead() {
        val map = HashMap<String, String>()
        map["anno_id"] = "6"
        // On failure nothing changes, so the user stays on this page and can tap the button again.
        ApiRequest(this, map, "announcement_read", "post", object : ApiCallback {
            override fun onSuccess(jsonObj: JSONObject) {
                finish()
                applyTransition(20)
            }

            override fun onFailure(jsonObj: JSONObject) {
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == findViewById<Button>(ViewIds.btn_terms_update_i_agree)) {
            if (agreed) {
                markAnnouncementRead()
            }
        } else if (v == findViewById<LinearLayout>(ViewIds.lin_terms_update_i_agree_text)) {
            // The flag flips first, then the branch for its new value restyles the checkbox and
            // button.
            agreed = !agreed
            if (agreed) {
                findViewById<ImageView>(ViewIds.img_terms_update_check_box).setImageResource(R.drawable.img_chick_round_s_f)
                findViewById<Button>(ViewIds.btn_terms_update_i_agree).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<Button>(ViewIds.btn_terms_update_i_agree).setBackgroundResource(R.drawable.btn_red_round_bg)
            } else {
                findViewById<ImageView>(ViewIds.img_terms_update_check_box).setImageResource(R.drawable.img_chick_round_s)
                findViewById<Button>(ViewIds.btn_terms_update_i_agree).setBackgroundResource(R.drawable.btn_gray_bg)
                findViewById<Button>(ViewIds.btn_terms_update_i_agree).setTextColor(ContextCompat.getColor(this, R.color.midgray))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.act_terms_update)
        setupAgreementText()
        setupAgreeViews()
        headerLayout.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so back cannot close this page, and within this
        // class only the success callback calls finish.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // disable back button for this activity
            true
        } else super.onKeyDown(keyCode, event)
    }
}
