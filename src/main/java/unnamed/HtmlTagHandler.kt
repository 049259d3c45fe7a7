/*
 * Adds spans for `font` and `del` tags while HTML is parsed into an `Editable`. When a tag opens,
 * the current output length is pushed as its start position. A `font` tag also pushes its size and
 * color attributes. When the tag closes, the handler pops those values and spans the text from the
 * recorded start to the current end. Both tags share the `startPositions` stack, so pops match
 * pushes in nesting order.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import java.util.Stack
import org.xml.sax.Attributes

class HtmlTagHandler(private val mContext: Context) : HtmlParser.TagHandler {

    /**
     * The stacks are created lazily on the first opening tag, so they stay null until a matching
     * tag appears.
     */
    private var startPositions: Stack<Int>? = null
    private var fontSizes: Stack<String>? = null
    private var colors: Stack<String>? = null

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean {
        if(opening) {
            startTag(tag, output, attributes)
        } else {
            endTag(tag, output)
        }
        // Returns true only for `del`, whether the tag is opening or closing. It returns false for
        // `font` and for any other tag.
        return isDelTag(tag)
    }

    private fun isDelTag(tag: String?): Boolean {
        return tag.equals("del", true)
    }

    private fun applyStrikethrough(output: Editable?) {
        if(startPositions == null || output == null) {
            return
        }
        val color = StrikethroughSpan()
        // Pops the most recent start position, which belongs to the innermost open tag.
        val startPosition: Int = startPositions!!.pop()
        val endPosition = output.length
        output.setSpan(color, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyFont(output: Editable?) {
        // fontSizes stack
        if(!isEmptyCollection(fontSizes)) {
            try {
                // A missing or non-numeric size gives null, so no size span is added.
                val size = fontSizes?.pop()?.toIntOrNull()
                if(size != null) {
                    val startPosition = startPositions?.pop()
                    if(startPosition != null && output != null) {
                        // The size is converted with `dpToSp` and applied as absolute pixels. For
                        // example, with a scaled density of 2, "14" becomes 28 px.
                        output.setSpan(AbsoluteSizeSpan(dpToSp(mContext, size.toFloat())), startPosition, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // colors stack
        if(!isEmptyCollection(colors)) {
            try {
                // A missing or unparseable color throws. The exception is caught and printed, so
                // no color span is added.
                val color = Color.parseColor(colors?.pop())
                val startPosition: Int = startPositions?.pop()?: return
                val endPosition = output?.length?: return
                output.setSpan(ForegroundColorSpan(color), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun endTag(tag: String?, output: Editable?) {
        when {
            tag.equals("font", true) -> {
                applyFont(output)
            }

            tag.equals("del", true) -> {
                applyStrikethrough(output)
            }
        }
    }

    private fun startStrike(output: Editable?) {
        if(startPositions == null) {
            startPositions = Stack()
        }
        startPositions?.push(output?.length)
    }

    private fun startFont(output: Editable?, attrs: Attributes?) {
        if(startPositions == null) {
            startPositions = Stack()
        }
        startPositions?.push(output?.length)

        if(fontSizes == null) {
            fontSizes = Stack()
        }

        if(colors == null) {
            colors = Stack()
        }

        // The size and color are pushed even when absent, keeping both stacks in step with each
        // `font` tag.
        fontSizes?.push(attrs?.let { HtmlParser.getValue(it, "font-size") })
        colors?.push(attrs?.let { HtmlParser.getValue(it, "color") })
    }

    private fun startTag(tag: String?, output: Editable?, attrs: Attributes?) {
        when {
            tag.equals("font", true) -> {
                startFont(output, attrs)
            }

            tag.equals("del", true) -> {
                startStrike(output)
            }
        }
    }

    companion object HtmlTagHandlerUtils {

        fun isEmptyCollection(list: Collection<*>?): Boolean {
            // A null collection counts as empty.
            return list == null || list.isEmpty()
        }

        /**
         * Converts using SP units and rounds to the nearest pixel by adding 0.5 before truncating.
         * For example, 14 at scale 1.5 gives 21.0 + 0.5, which truncates to 21.
         */
        fun dpToSp(context: Context, dp: Float): Int {
            return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                dp, context.resources.displayMetrics) + 0.5F).toInt()
        }
    }
}
