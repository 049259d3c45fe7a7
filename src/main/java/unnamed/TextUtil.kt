package unnamed

object TextUtil {
    /**
     * Makes a message fit the one-line preview of the chat list: line breaks become spaces and
     * the ends are trimmed, so "Hi\nsee you\n" gives "Hi see you".
     */
    @JvmStatic
    fun clean(text: String?): String = text.orEmpty().replace(Regex("\\s*[\\r\\n]+\\s*"), " ").trim()
}
