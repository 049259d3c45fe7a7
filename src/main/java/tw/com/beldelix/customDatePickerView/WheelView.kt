/*
 * Shows a list as a wheel of equal rows. onDraw paints the selected item at the centre and up to
 * three rows on each side, all shifted by scrollOffset. onTouchEvent adds each drag distance to
 * scrollOffset. Whenever the offset passes half a row and there is an item to move to, it steps
 * the selection by one item and takes a row back off the offset. On release the offset is dropped
 * and the position goes to both listeners. With no data, touches are declined.
 */
package tw.com.beldelix.customDatePickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A scroll wheel of items: the selected item sits in the middle between two divider lines, the
 * neighbours above and below. Dragging turns the wheel; on release it settles on the nearest item
 * and reports it.
 */
class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Drag callbacks. onWheelScroll gets the rounded offset after each move, and
     * onWheelItemChanged gets each single step of the selection. DRAGGING comes on touch down;
     * IDLE and onWheelSelected come on release or cancel.
     */
    interface OnWheelChangedListener {
        fun onWheelScroll(scrollOffset: Int)
        fun onWheelItemChanged(oldPosition: Int, newPosition: Int)
        fun onWheelSelected(position: Int)
        fun onWheelScrollStateChanged(state: Int)
    }

    fun interface OnItemSelectedListener<T> {
        fun onItemSelected(wheelView: WheelView<T>, data: T, position: Int)
    }

    private var data: List<T> = emptyList()
    private var selectedPosition = 0
    /**
     * Pixels the rows are shifted from rest, positive when dragged down. moveBy keeps it within
     * half a row of zero, except at either end of the list, where it can grow further.
     */
    private var scrollOffset = 0f
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last one.
     */
    private var lastY = 0f
    private var showDivider = false
    private var dividerHeight = 0f
    private var lineSpacing = 0f
    private var textSize = sp(16f)
    private var selectedTextSize = sp(16f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var wheelChangedListener: OnWheelChangedListener? = null
    private var itemSelectedListener: OnItemSelectedListener<T>? = null

    /**
     * Row height follows the selected text size, not textSize. For example, 16 sp at 2 px per sp
     * (32 px) with 8 px spacing gives 48 px rows.
     */
    private val itemHeight get() = selectedTextSize + lineSpacing * 2

    @Suppress("UNCHECKED_CAST")
    fun setData(list: List<*>) {
        data = list as List<T>
        // Keeps the old selection inside the new list. An empty list gives coerceIn(0, 0), so the
        // selection becomes 0 with no item there.
        selectedPosition = selectedPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun setSelectedItemPosition(position: Int) {
        // Positions outside the list are ignored. Resetting the offset puts the item exactly
        // between the dividers. Listeners are not told.
        if (position !in data.indices) return
        selectedPosition = position
        scrollOffset = 0f
        invalidate()
    }

    fun getSelectedItemPosition() = selectedPosition

    fun setShowDivider(show: Boolean) { showDivider = show; invalidate() }
    fun setDividerHeight(height: Float, isDp: Boolean) { dividerHeight = if (isDp) dp(height) else height; invalidate() }
    fun setDividerColor(color: Int) { dividerPaint.color = color; invalidate() }
    fun setLineSpacing(spacing: Float, isDp: Boolean) { lineSpacing = if (isDp) dp(spacing) else spacing; requestLayout() }
    fun setTextSize(size: Float, isSp: Boolean) { textSize = if (isSp) sp(size) else size; requestLayout() }
    fun setSelectedTextSize(size: Float, isSp: Boolean) { selectedTextSize = if (isSp) sp(size) else size; requestLayout() }

    fun setOnWheelChangedListener(listener: OnWheelChangedListener?) { wheelChangedListener = listener }
    fun setOnItemSelectedListener(listener: OnItemSelectedListener<T>?) { itemSelectedListener = listener }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five rows: the selected one and two on each side.
        val height = resolveSize((itemHeight * VISIBLE_ITEMS).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        // The width is whatever the parent offers; suggestedMinimumWidth is used only under
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val centerX = width / 2f
        // Runs from -3 to 3, one row more than the five visible on each side, so a row sliding in
        // during a drag is already painted. Indices past either end are skipped.
        for (offset in -VISIBLE_ITEMS / 2 - 1..VISIBLE_ITEMS / 2 + 1) {
            val index = selectedPosition + offset
            if (index !in data.indices) continue
            // Example: with 48 px rows, centre 120 and scrollOffset 10, offset -1 is drawn at 82.
            val y = centerY + offset * itemHeight + scrollOffset
            val selected = offset == 0
            paint.textSize = if (selected) selectedTextSize else textSize
            paint.color = if (selected) Color.BLACK else Color.GRAY
            // Subtracting the mean of ascent and descent centres the glyphs on y instead of using
            // y as the baseline.
            canvas.drawText(data[index].toString(), centerX, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
        if (showDivider) {
            val half = itemHeight / 2
            // The two dividers sit inside the central row's band, each dividerHeight thick, one at
            // its top edge and one at its bottom edge.
            canvas.drawRect(0f, centerY - half, width.toFloat(), centerY - half + dividerHeight, dividerPaint)
            canvas.drawRect(0f, centerY + half - dividerHeight, width.toFloat(), centerY + half, dividerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Stops a scrolling parent from taking over the gesture once the drag starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                wheelChangedListener?.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollOffset += event.y - lastY
                lastY = event.y
                // Moving more than half a row down shows the previous item in the middle.
                while (scrollOffset > itemHeight / 2 && selectedPosition > 0) moveBy(-1)
                // A loop rather than one step, so a fast move across several rows catches up. With
                // 48 px rows, an offset of -130 steps three times and leaves 14.
                while (scrollOffset < -itemHeight / 2 && selectedPosition < data.size - 1) moveBy(1)
                wheelChangedListener?.onWheelScroll(scrollOffset.roundToInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // No settling animation. The selection already followed the drag, so only the
                // offset is dropped.
                scrollOffset = 0f
                invalidate()
                wheelChangedListener?.onWheelScrollStateChanged(SCROLL_STATE_IDLE)
                wheelChangedListener?.onWheelSelected(selectedPosition)
                itemSelectedListener?.onItemSelected(this, data[selectedPosition], selectedPosition)
                // CANCEL still reports the selection, but only a real lift counts as a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Each step shifts the offset by one row in the matching direction. The new centre item is
     * then drawn where it already was, so nothing jumps on screen.
     */
    private fun moveBy(step: Int) {
        val old = selectedPosition
        selectedPosition += step
        scrollOffset += step * itemHeight
        wheelChangedListener?.onWheelItemChanged(old, selectedPosition)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        private const val VISIBLE_ITEMS = 5
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
    }
}
