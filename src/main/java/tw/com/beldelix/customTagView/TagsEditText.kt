/*
 * Splits the text on single spaces after every change. Each non-empty word before the last space
 * becomes a tag with a light grey background span; the trailing word is kept as a Tag with isSpan
 * false. rebuild recomputes the model and the spans from scratch and, when asked, calls the
 * listener only if the tag list differs. The updating flag keeps setTags's own setText from
 * triggering a second rebuild.
 */
package tw.com.beldelix.customTagView

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * An EditText whose space-separated words become tags: each word followed by a space is a tag
 * (shown on a tinted background), the text after the last space is the word still being typed.
 */
class TagsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface TagsEditListener {
        fun onTagsChanged(tags: Collection<String>)
        fun onEditingFinished()
        fun showMessage(message: String)
    }

    class Tag(val source: String, val isSpan: Boolean)

    private var listener: TagsEditListener? = null
    private var updating = false

    var tagModelList: List<Tag> = emptyList()
        private set

    /**
     * A new list on each read, so changes to it don't reach the view.
     */
    val tags: MutableList<String>
        get() = tagModelList.filter { it.isSpan }.map { it.source }.toMutableList()

    val tagSize: Int
        get() = tagModelList.count { it.isSpan }

    init {
        doAfterTextChanged { if (!updating) rebuild(it.toString(), true) }
    }

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        listener?.onEditingFinished()
    }

    fun setTagsListener(listener: TagsEditListener) {
        this.listener = listener
    }

    /** Replaces the text with the given tags; notify tells whether the listener hears of it. */
    fun setTags(tags: Collection<String>?, notify: Boolean) {
        val text = tags.orEmpty().joinToString("") { "$it " }
        updating = true
        setText(text)
        setSelection(text.length)
        updating = false
        rebuild(text, notify)
    }

    private fun rebuild(text: String, notify: Boolean) {
        // Read before the model is replaced, so the comparison below sees the old tags.
        val before = tags
        // split keeps empty pieces. "a  b " gives [a, "", b, ""]: the empty words are dropped from
        // the model but still move the span start, so b is tinted at 3..4.
        val words = text.split(" ")
        tagModelList = words.dropLast(1).filter { it.isNotEmpty() }.map { Tag(it, true) } +
            words.last().let { if (it.isEmpty()) emptyList() else listOf(Tag(it, false)) }
        // Without an editable text the model is still updated, but no spans are set and the
        // listener is not told.
        val editable = editableText ?: return
        // Old spans go first, so a word that lost its trailing space also loses its tint.
        editable.getSpans(0, editable.length, BackgroundColorSpan::class.java).forEach { editable.removeSpan(it) }
        var start = 0
        words.dropLast(1).forEach { word ->
            if (word.isNotEmpty()) {
                editable.setSpan(BackgroundColorSpan(Color.LTGRAY), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start += word.length + 1
        }
        if (notify && before != tags) listener?.onTagsChanged(tags)
    }
}
