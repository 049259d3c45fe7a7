package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.regex.Pattern

fun Context.showToast(message: String?, isLong: Boolean = true, gravity: Int = Gravity.CENTER) {
    // Null or blank messages show nothing.
    if (message == null || message.isBlank()) return

    ToastHelper.showToast(
        context = this,
        content = message.orEmpty(),
        isShort = !isLong,
        gravity = gravity
    )
}

/**
 * Khởi tạo 1 text có thể click
 * @param color màu của link
 * @param isUnderline có gạch chân không?
 * @param isBold <=> textStyle = bold
 * @param links: TextView.setClickableLinks(Color.RED, true, false,
 * "Text 1" to View.OnClickListener { /* do something */ },
 * "Text 2" to View.OnClickListener { /* do something */ },
 * "Text 3" to View.OnClickListener { /* do something */ },
 * "Text 4" to View.OnClickListener { /* do something */ })
 */
fun TextView.setClickableLinks(
    @ColorInt color: Int,
    isUnderline: Boolean,
    isBold: Boolean,
    vararg links: Pair<String, View.OnClickListener>
) {
    val spanTxt = SpannableString(text)
    links.forEach { (linkText, listener) ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                with((v as TextView)) {
                    // Clears the selection so the tapped link does not stay highlighted. The cast
                    // holds because the text is set as SPANNABLE below.
                    Selection.setSelection((text as Spannable), 0)
                    invalidate()
                    listener.onClick(v)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                with(ds) {
                    // The bare color is the function parameter, which takes precedence over the
                    // receiver's property; this.color is the paint's.
                    this.color = color
                    typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    isUnderlineText = isUnderline
                }
            }
        }
        // Only the first occurrence of each link text gets a span; a link text that the text lacks gets none.
        val startIndexOfLink = text.toString().indexOf(linkText)
        if (startIndexOfLink < 0) return@forEach
        spanTxt.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // ClickableSpan only receives taps when this movement method is set.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spanTxt, TextView.BufferType.SPANNABLE)
}

/**
 * @param highLightText: list text cần highlight [Ví dụ]
 * Text: Trung Quoc, Viet nam
 * Có thể highlight danh sách text lên
 * Highlight: [Viet nam]
 * @param isBold : có in đậm chữ hay ko ?
 * @param color: màu cần set vào text cần highlight
 */
fun TextView.highlightText(
    fullText: String,
    highLightText: List<String>,
    @ColorInt color: Int,
    isBold: Boolean
) {
    val spannable = SpannableStringBuilder(fullText)

    // Only the first occurrence of each entry is styled.
    highLightText.forEach {
        val start = fullText.indexOf(it)
        if (start < 0) return@forEach
        val end = start + it.length

        // set Color
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // set Bold
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    text = spannable
}

/**
 * Bắt sự kiện hành động người dùng khi click ở bàn phím xong
 * @param actionId IME Option (VD: EditorInfo.IME_ACTION_SEARCH)
 */
fun EditText.setOnEditorAction(
    actionId: Int,
    runAction: () -> Unit
) {
    setOnEditorActionListener { v, i, event ->
        when (i) {
            // Returns true only for the given action; other actions keep the default handling.
            actionId -> {
                runAction()
                true
            }
            else -> false
        }
    }
}

/**
 * @param highLightText: list text cần highlight [Ví dụ]
 * Text: Trung Quoc, Viet nam
 * Có thể highlight danh sách text lên
 * Highlight: [Viet nam]
 * @param bold : có in đậm chữ hay ko ?
 * @param backgroundColor: màu nền của text cần highlight
 * @param textColor: màu chữ của text cần highlight
 */
fun TextView.highlightKeywords(
    fullText: String,
    highLightText: List<String>,
    @ColorInt backgroundColor: Int,
    @ColorInt textColor: Int,
    bold: Boolean = false,
    paddingHorizontal: Int = 0,
    paddingVertical: Int = 0,
    cornerRadius: Float? = null
) {
    val spannableString = SpannableStringBuilder(fullText)

    highLightText.forEach { keyword ->
        val startIndex = fullText.indexOf(keyword)
        val endIndex = startIndex + keyword.length
        // Keywords missing from the text are skipped, and only their first occurrence is marked.
        if (startIndex >= 0 && endIndex <= fullText.length) {
            spannableString.setSpan(
                TextBackgroundSpan(
                    backgroundColor,
                    textColor,
                    bold,
                    paddingHorizontal,
                    paddingVertical,
                    cornerRadius
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    text = spannableString
}

fun TextView.setHtmlText(html: String?) {
    // Null html clears the text.
    text = (html?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } ?: "")
}


fun TextView.setHtmlTextWithImages(html: String?, context: Context?) {
    // If either context or html is null, the text is cleared.
    text = (context?.let { ctx ->
        html?.let {
            HtmlParser.fromHtml(
                htmlText = it,
                tagHandler = HtmlTagHandler(ctx)
            )
        }
    } ?: SpannableString(""))
}

private var <T : View> T.lastClickTime: Long
    get() = if (getTag(R.id.last_click_time) != null) getTag(R.id.last_click_time) as Long else 0L
    set(value) = setTag(R.id.last_click_time, value)

/**
 * The -1 default lets every click through on a view that never set an interval, since the elapsed
 * time is never below -1.
 */
private var <T : View> T.clickInterval: Long
    get() = if (getTag(R.id.click_interval) != null) getTag(R.id.click_interval) as Long else -1L
    set(value) = setTag(R.id.click_interval, value)

/**
 * Every call records the current time, even a rejected one, so rapid taps keep pushing the window
 * out. With an interval of 500, taps at 0, 300 and 700 give allowed, blocked, blocked, since 700 -
 * 300 = 400.
 */
fun <T : View> T.isClickAllowed(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = lastClickTime
    val lastClickInterval = clickInterval
    val isAllowed = currentTime - lastClickTime >= lastClickInterval
    this.lastClickTime = currentTime
    return isAllowed
}

fun <T : View> T.setThrottledClickListener(
    clickInterval: Long = 500L,
    block: (View) -> Unit
) {
    this.clickInterval = clickInterval
    setOnClickListener {
        if (this.isClickAllowed()) {
            block(it)
        }
    }
}

fun <T> Activity.lazyIntentExtra(name: String, defaultValue: T) = lazy {
    // The type of the default selects the getter, and any other type throws on first access. The
    // extra is read lazily from the intent current at that time.
    when (defaultValue) {
        is String ->
            intent.getStringExtra(name) ?: defaultValue
        is Boolean ->
            intent.getBooleanExtra(name, defaultValue)
        is Int ->
            intent.getIntExtra(name, defaultValue)
        else ->
            throw RuntimeException()
    } as T
}

fun String?.orDefault(value: String): String? {
    if (this == null || this.isBlank()) {
        return value
    }

    return this
}


/**
 * version hiện tại vd: ( 7.8.1 )
 * compare verison vd: ( 7.8.2 )
 * 7.8.1 < 7.8.2 : -1
 */
fun String.compareToBaseVersion(): Int {
    val regex = Pattern.compile("[^0-9]")
    val baseVersion = "7.8.1".split(regex) //sẽ bóc tách được ("7", "8", "1")
    val compareVersion = this.split(regex) //sẽ bóc tách được ("7", "8", "1")
    // Segments are compared numerically by position, so "7.10" is above "7.8.1". Base segments
    // past the end count as 0, and non-numeric segments are skipped.
    compareVersion.forEachIndexed { index, element ->
        (element as String)
            .toIntOrNull()?.let {
                val compareWith = if (index < baseVersion.size) {
                    (baseVersion[index] as String).toIntOrNull() ?: 0
                } else {
                    0
                }

                if (it.compareTo(compareWith) != 0) {
                    return it.compareTo(compareWith)
                }
            }
    }
    // Reached only when every numeric segment matches. This is a plain string comparison, so the
    // result is not limited to -1, 0 or 1: "7.8" gives -2.
    return compareTo("7.8.1")
}


fun Int.formatTwoDigits(): String {
    // Pads to two digits, so 5 gives "05" and 123 stays "123". The digits follow the default
    // locale.
    return String.format(Locale.getDefault(), "%02d", this)
}

fun Context.logFirebaseEvent(
    action: String,
    screenName: String? = this@logFirebaseEvent.toString(),
    bundle: Bundle = Bundle()
) {
    try {
        // Writes into the caller's bundle and replaces any existing screen_name. Any failure is
        // only printed.
        bundle.apply { putString("screen_name", screenName) }
        FirebaseAnalytics.getInstance(this)
            .logEvent(action, bundle)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Chuyển chuỗi sang Double
 * Trả về default nếu chuỗi không chứa chữ số hoặc không parse được
 */
fun String.parseDoubleOrDefault(default: Double = 0.0): Double {
    return try {
        val value = this.filter {
            it.isDigit()
        }

        if (value.isNotEmpty()) {
            // The digit check only rejects strings with no digits at all. The whole string is then
            // parsed, so "1,5" or "12abc" falls back to the default.
            this.toDouble()
        } else {
            default
        }
    } catch (exception: NumberFormatException) {
        default
    }
}

/**
 * Chuyển chuỗi sang Int
 * Trả về default nếu chuỗi không chứa chữ số hoặc không parse được
 */
fun String.parseIntOrDefault(default: Int = 0): Int {
    return try {
        val value = this.filter {
            it.isDigit()
        }

        if (value.isNotEmpty()) {
            // A value outside Int range, such as "99999999999", throws and returns the default.
            this.toInt()
        } else {
            default
        }
    } catch (exception: NumberFormatException) {
        default
    }
}

/**
 * Chuyển chữ sang số
 * Trả về default nếu chuỗi không chứa chữ số hoặc không parse được
 */
fun String.parseLongOrDefault(default: Long = 0L): Long {
    return try {
        val value = this.filter {
            it.isDigit()
        }

        if (value.isNotEmpty()) {
            this.toLong()
        } else {
            default
        }
    } catch (exception: NumberFormatException) {
        default
    }
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColorCompat(colorRes))
}

fun Fragment.getFragmentColor(@ColorRes colorRes: Int) = requireActivity().getColorCompat(colorRes)

fun Activity.getScreenWidth(): Int {
    val size = Point()
    // From R onward the real display size is read, while older versions read the app-usable size,
    // so results can differ. A null display leaves 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.getRealSize(size)
    } else {
        windowManager.defaultDisplay.getSize(size)
    }
    return size.x
}

fun Activity.getScreenHeight(): Int {
    val size = Point()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.getRealSize(size)
    } else {
        windowManager.defaultDisplay.getSize(size)
    }
    return size.y
}

fun View.getViewString(@StringRes stringResId: Int) = resources.getString(stringResId)

fun Int.dpToPx(context: Context): Int {
    // The result is truncated: 10dp at density 2.625 is 26.25, so 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )
        .toInt()
}

fun View.setVisibilityState(isVisible: Boolean, gone: Boolean = true) {
    // With gone false the view stays INVISIBLE and keeps its layout space.
    visibility = if (isVisible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

inline fun EditText.addAfterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as the string "null".
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

inline fun TextView.addAfterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
