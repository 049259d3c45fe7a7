package unnamed

/**
 * Something that lets go of what it holds (KeyboardVisibilityCleaner).
 */
internal interface Releasable {
    fun release()
}
