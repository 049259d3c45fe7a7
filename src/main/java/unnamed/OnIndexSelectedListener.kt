package unnamed

/**
 * A topic at the given position was tapped.
 */
interface OnIndexSelectedListener {
    fun itemTopicClick(position: Int)
}
