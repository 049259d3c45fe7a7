/*
 * View helpers for margins, audit status labels, EditText input types and switch colours.
 * getAuditStatusText picks the label, and setAuditStatusText reuses it while colouring the text
 * from the same status code.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_URI
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import tw.com.lorvinix.model.data.callApiParameter.request.AuditStatusType
import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType

/**
 * The method for the set view margins.
 *
 * [left] is the left margin.
 * [top] is the top margin.
 * [right] is the right margin.
 * [bottom] is the bottom margin.
 *
 * This method needs the function dpToPixel
 *
 */
fun View.setViewMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Arguments are dp values converted to pixels. The cast throws when the view's layout
        // params are not MarginLayoutParams, and assigning layoutParams back makes the view
        // request a new layout.
        setMargins(left.dpToPx(context),
                top.dpToPx(context),
                right.dpToPx(context),
                bottom.dpToPx(context))
    }.also { layoutParams = it }
}

fun Context.getAuditStatusText(auditStatus:String?, text: String? = null): String {
    // A non-blank text wins over the status code. For example, text "  " is blank, so a passed
    // code still yields the passed string.
    return text.takeIf { !it.isNullOrBlank() } ?: run {
        // Null or unrecognised codes fall through to the noVerify string.
        when (auditStatus) {
            AuditStatusType.AuditReviewing.code -> getString(R.string.reviewing)
            AuditStatusType.AuditPassed.code -> getString(R.string.passed)
            AuditStatusType.AuditFail.code -> getString(R.string.failed)
            else -> getString(R.string.noVerify)
        }
    }
}

fun TextView.setAuditStatusText(auditStatus: String?, statusText: String?) {
    text = context.getAuditStatusText(auditStatus, statusText)
    // Colour depends on auditStatus alone, so a custom statusText keeps the colour of its code.
    when (auditStatus) {
        AuditStatusType.AuditReviewing.code -> this.setTextColorRes(R.color.gray_80)
        AuditStatusType.AuditPassed.code -> this.setTextColorRes(R.color.common_primary_green)
        AuditStatusType.AuditFail.code -> this.setTextColorRes(R.color.common_red)
        else -> this.setTextColorRes(R.color.common_primary_green)
    }

}

fun EditText.setInputType(type: EditTextInputType?) {
    // Class and variation flags are combined with or; a null or unlisted type gives plain text.
    inputType = when(type) {
        EditTextInputType.NUMBER -> TYPE_CLASS_NUMBER
        EditTextInputType.URI -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_URI
        EditTextInputType.PHONE -> TYPE_CLASS_PHONE
        EditTextInputType.EMAIL -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The password variation makes the field mask its characters.
        EditTextInputType.PASSWORD -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
        else -> TYPE_CLASS_TEXT
    }
}

/**
 * 為 SwitchCompat 設置自定義顏色
 * @param thumbChecked 選中時滑塊顏色 (默認: common_white)
 * @param thumbUnchecked 未選中時滑塊顏色 (默認: common_grey_300)
 * @param trackChecked 選中時軌道顏色 (默認: primary_green)
 * @param trackUnchecked 未選中時軌道顏色 (默認: common_grey_100)
 */
fun SwitchCompat.setSwitchColors(
    @ColorRes thumbChecked: Int = R.color.common_white,
    @ColorRes thumbUnchecked: Int = R.color.common_grey_300,
    @ColorRes trackChecked: Int = R.color.primary_green,
    @ColorRes trackUnchecked: Int = R.color.common_grey_100
) {
    // getColorCompat turns the resource ids into colour ints before the state lists are built.
    val thumbCheckedColor = context.getColorCompat(thumbChecked)
    val trackCheckedColor = context.getColorCompat(trackChecked)
    val thumbUncheckedColor = context.getColorCompat(thumbUnchecked)
    val trackUncheckedColor = context.getColorCompat(trackUnchecked)
    
    // ColorStateList takes the first matching state set, and the empty set matches every state.
    // The checked entry must therefore come first, leaving the empty one as the unchecked
    // fallback.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )
    
    // 設置滑塊顏色
    DrawableCompat.setTintList(
        thumbDrawable,
        ColorStateList(
            states,
            intArrayOf(thumbCheckedColor, thumbUncheckedColor)
        )
    )
    
    // 設置軌道顏色
    DrawableCompat.setTintList(
        trackDrawable,
        ColorStateList(
            states,
            intArrayOf(trackCheckedColor, trackUncheckedColor)
        )
    )
}
