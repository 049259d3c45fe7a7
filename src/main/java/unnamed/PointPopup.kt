/*
 * Shows a custom Snackbar built from a Meta object's point popup data. showPointPopup gathers the
 * title, button text, display flag and link, serializes the bold keywords through Gson into a
 * JSONArray, converts the bottom padding from dp to pixels, and passes it all to showSnackbar.
 * showSnackbar hides the stock text and inflates snack_content_layout with the message in white
 * and the keywords in bold. It then wires the button to dismiss the bar, send a "SettingUser"
 * broadcast for certain hosts, and open the link as a deep link.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.R
import java.util.LinkedHashMap
import org.json.JSONArray
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta

class PointPopup {
    fun showPointPopup(parentLayout: View?, activityContext: Activity, meta: Meta?, bottomPadding: Int) {
        if(meta == null)
            return
        var dataArr: JSONArray = JSONArray()

        val gson = Gson()

        // 將其轉換為 JSON 字串
        var keywordsJson = meta.pointPopupData?.popupBoldKeywords?.let { gson.toJson(it) } ?: ""
        var title = meta.pointPopupData?.popupTitle ?: ""
        var btnText = meta.pointPopupData?.popupBtnText ?: ""
        var btnDisplay = meta.pointPopupData?.popupBtnDisplayStatus ?: false
        var btnLink = meta.pointPopupData?.popupBtnActionLink ?: ""

        // The JSON string round trip yields a JSONArray; with no keywords the empty array remains
        // and nothing is bolded.
        if (keywordsJson.isNotEmpty()) {
            val dataRaw = JSONArray(keywordsJson)
            dataArr = dataRaw
        }
        showSnackbar(parentLayout, activityContext, title, btnText, btnDisplay == true, btnLink, dataArr, AppUtils2.dpToPxForActivity(activityContext, bottomPadding))
    }
    fun showSnackbar(parentLayout: View?, activityContext: Activity, message: String?, bntText: String, btnStatus: Boolean, btnLink: String, keyString: JSONArray, bottomPadding: Int) {
        // An empty title or a missing parent view shows nothing.
        if (message.isNullOrEmpty() || parentLayout == null) return
        // 3000 is a custom duration in milliseconds; the text is empty because the message goes
        // into the inflated view.
        val snackbar = Snackbar.make(parentLayout, "", 3000)
        val snackbarLayout = snackbar.view  as Snackbar.SnackbarLayout
        // Left and right get 16dp each. The bottom gets the caller's padding, already in pixels,
        // plus 8dp; for example, 50 passed to showPointPopup gives the pixels for 50dp plus the
        // pixels for 8dp.
        snackbarLayout.setPadding(
            AppUtils2.dpToPxForActivity(
                activityContext,
                16
            ),
            0,
            AppUtils2.dpToPxForActivity(
                activityContext,
                16
            ),
            bottomPadding + AppUtils2.dpToPxForActivity(activityContext, 8)
        )
        snackbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    activityContext,
                    R.color.point_snackbarTheme_color
                )
            )
        val snackbarText = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        // The stock text is hidden rather than removed, so it keeps its layout space.
        snackbarText.visibility = View.INVISIBLE
        val snackView = LayoutInflater.from(activityContext).inflate(R.layout.snack_content_layout, null)
        val contentTextView = snackView.findViewById<TextView>(R.id.message_textView)
        val spannableStr = SpannableString(message)
        // 將關鍵字設為粗體
        if (keyString.length() > 0) {
            val strSize = keyString.length()
            if (strSize > 0) {
                for (j in 0 until strSize) {
                    val tempIndex = message.indexOf(keyString.optString(j))
                    var index = 0
                    var i = 0
                    while (i < tempIndex) {
                        index = message.indexOf(keyString.optString(j), i)
                        spannableStr.setSpan(
                            StyleSpan(Typeface.BOLD),
                            index, index + keyString.optString(j).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        i = index + 1
                    }
                }
            }
        }
        contentTextView.text = spannableStr
        contentTextView.setTextColor(Color.WHITE)
        val actionButton = snackView.findViewById<Button>(R.id.snackGoButton)
        // When the display flag is false the button is hidden, but it still receives its text and
        // listener.
        if(btnStatus == false) {
            actionButton.visibility = View.GONE
        }
        actionButton.text = bntText
        actionButton.setOnClickListener { view ->
            snackbar.dismiss()
            // The host is recognized by its toString containing one of two names; this decides
            // whether the SettingUser broadcast is sent before the link opens.
            val atacheToActivity = activityContext.toString()
            val isAttachtoMainWithWon = atacheToActivity.contains("PartJobList") ||atacheToActivity.contains("ContextMainNew")
            val user_data: MutableMap<String, String> = LinkedHashMap<String, String>()
            if (isAttachtoMainWithWon) {
                user_data.put("user_mode", "1")
                val loc = Intent("SettingUser")
                BroadcastSender.getInstance(activityContext).sendBroadcast(loc)
            }
            // isFromBottom is true only when the host matched one of the two names above.
            DeepLinkHandler().openDeepLinkString(
                (activityContext as Activity), btnLink,
                isFromBottom = isAttachtoMainWithWon, isDirectMode = false
            )
        }
        // Index 0 places the custom view first in the snackbar layout, ahead of the stock content.
        snackbarLayout.addView(snackView, 0)
        snackbar.show()
    }
}
