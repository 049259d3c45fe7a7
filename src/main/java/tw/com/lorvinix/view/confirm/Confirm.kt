/*
 * Shows an agreement page where the user must tick a checkbox before the agree button submits
 * anything. onCreate reads the extras, wires the checkbox and button, builds a notice whose three
 * underlined ranges open documents, and then observes the view model's result. Tapping the
 * checkbox flips agreed and repaints through updateAgreeState. The agree button calls
 * model.submit(type) only while agreed. Any result the model emits triggers an app check, an
 * optional phone check screen, and finish.
 */
package tw.com.lorvinix.view.confirm

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import tw.com.lorvinix.view.specification.SpecificationActivity
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.ApiUrls
import unnamed.AppConfigPresenter
import unnamed.AppPreferences
import unnamed.ConfirmViewModel
import unnamed.ToastHelper
import unnamed.ViewIds

class Confirm : PublicActivity(), View.OnClickListener {

    /**
     * Starts false, so the updateAgreeState call in setupNoticeText first paints the unchecked
     * state; only a checkbox click changes it.
     */
    private var agreed = false
    /**
     * Passed to model.submit; it stays 0 when the launching intent carries no type extra.
     */
    private var type = 0
    var bundle = Bundle()
    private val model: ConfirmViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm)

        // Runs before the listeners are set, so type is already read by the time a click can reach
        // model.submit.
        getExtras()
        setClickListeners()
        setupNoticeText()
        observeResult()
    }

    private fun getExtras() {
        // When the intent has no extras, bundle keeps its empty default.
        intent?.extras?.let { extras ->
            bundle = extras
            if (extras.containsKey("type")) {
                type = extras.getInt("type")
            }
        }
    }

    private fun setupNoticeText() {
        // The header's back button is hidden, so the page shows no back control of its own;
        // onKeyDown also handles the back key.
        findViewById<View>(ViewIds.confirm_inc_header).findViewById<ImageButton>(ViewIds.btn_back).visibility = View.GONE
        updateAgreeState()
        val notice1 = getString(R.string.confirm_notice)
        val ss = SpannableString(notice1)

        run {
            // Hard-coded character indices into the confirm_notice string; with
            // exclusive-exclusive spans, 12 to 16 covers indices 12 through 15, four characters.
            // Editing that string or a translation without moving these numbers shifts the links,
            // and an end past the string's length makes setSpan throw.
            val start0 = 12
            val end0 = 16
            ss.setSpan(UnderlineSpan(), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Position 1 maps to the service terms document in LinkClickSpan.
            ss.setSpan(createLinkSpan(1), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.confirm_txtv_gray)), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        run {
            val start1 = 17
            val end1 = 21
            ss.setSpan(UnderlineSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Position 2 opens SpecificationActivity instead of a web document.
            ss.setSpan(createLinkSpan(2), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.confirm_txtv_gray)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        run {
            val start2 = 22
            val end2 = 27
            ss.setSpan(UnderlineSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Position 3 maps to the privacy document.
            ss.setSpan(createLinkSpan(3), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.confirm_txtv_gray)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        findViewById<TextView>(ViewIds.confirm_txtv_notice_text).text = ss
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        findViewById<TextView>(ViewIds.confirm_txtv_notice_text).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(ViewIds.confirm_img_check).setOnClickListener(this)
        findViewById<Button>(ViewIds.confirm_btn_agree).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view) {
                // Views are matched by equality against fresh findViewById lookups, so each branch
                // fires only for that exact view.
                findViewById<Button>(ViewIds.confirm_btn_agree) -> {
                    if (agreed) {
                        model.submit(type)
                    } else {
                        // While unticked, the agree button only shows a centered toast and submits
                        // nothing.
                        ToastHelper.getInstance().showCenteredMessage(this, "請先勾選同意")
                    }
                }
                findViewById<ImageView>(ViewIds.confirm_img_check) -> {
                    agreed = !agreed
                    updateAgreeState()
                }
            }
        }
    }

    private fun updateAgreeState() {
        if (agreed) {
            findViewById<ImageView>(ViewIds.confirm_img_check).setImageResource(R.drawable.confirm_check_ok)
            findViewById<ImageView>(ViewIds.confirm_img_img).setImageResource(R.drawable.confirm_on)
            findViewById<Button>(ViewIds.confirm_btn_agree).setBackgroundResource(R.drawable.confirm_btnblue)
            findViewById<Button>(ViewIds.confirm_btn_agree).setTextColor(ContextCompat.getColor(this, R.color.shop_off_btn))
        } else if (!agreed) {
            findViewById<ImageView>(ViewIds.confirm_img_check).setImageResource(R.drawable.confirm_check)
            findViewById<ImageView>(ViewIds.confirm_img_img).setImageResource(R.drawable.confirm_off)
            findViewById<Button>(ViewIds.confirm_btn_agree).setBackgroundResource(R.drawable.confirm_btnuncheck)
            findViewById<Button>(ViewIds.confirm_btn_agree).setTextColor(ContextCompat.getColor(this, R.color.dk_black_1))
        }

    }

    private fun observeResult() {
        // The emitted value is ignored; any emission ends the page.
        model.result.observe(this) { _ ->
            AppConfigPresenter(this@Confirm).sendAppCheck()
            val it = Intent()
            // PhoneCheck opens only when the shared static userMode is "1" and the stored
            // preference is "2"; in every case the activity then finishes.
            if (PublicActivity.userMode == "1" && AppPreferences.instance.userMode == "2") {
                it.setClass(
                    this@Confirm,
                    PhoneCheck::class.java
                )
                startActivity(it)
            }
            finish()
            applyTransition(1)
        }

    }

    private fun createLinkSpan(position: Int) = LinkClickSpan(position, this)

    /**
     * Holds the activity so it can start screens from it; a position other than 1, 2 or 3 does
     * nothing.
     */
    private class LinkClickSpan(private val position: Int, private val confirm: Confirm) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (position) {
                1 -> {
                    confirm.openDocument(ApiUrls.serviceUrl, "服務條款")
                }
                2 -> {
                    val intent = Intent()
                    intent.setClass(confirm.context, SpecificationActivity::class.java)
                    confirm.startActivity(intent)
                    confirm.applyTransition(2)
                }
                3 -> {
                    confirm.openDocument(ApiUrls.privacyUrl, "隱私權聲明")
                }
            }
        }
    }

    /**
     * AdView receives the URL under the key Url and the heading under the key title.
     */
    private fun openDocument(url: String, title: String){
        val it = Intent()
        it.setClass(this, AdView::class.java)
        var bund = Bundle()
        bund.putString("Url", url)
        bund.putString("title", title)
        it.putExtras(bund)
        startActivity(it)
        applyTransition(2)
    }

    override fun onResume() {
        super.onResume()
        // isNavigating is true only between onResume and onPause.
        isNavigating = true
    }

    override fun onPause() {
        super.onPause()
        isNavigating = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key returns false without calling super, so Activity's own onKeyDown handling
        // is skipped for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
