/*
 * Lets a caller's handler see every element that HtmlCompat.fromHtml parses. Html hands the
 * unknown leading tag to Interceptor's Html.TagHandler side. Interceptor then swaps itself in as
 * the XMLReader's content handler. From then on it forwards each SAX event to the saved handler,
 * offering start and end elements to the caller first. getValue helps that handler read one
 * attribute.
 */
package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * HtmlCompat.fromHtml with a tag handler that sees every tag with its attributes (Html's own
 * TagHandler only gets unknown tags, without attributes). A handler returning true takes the tag
 * over; otherwise Html handles it as usual.
 */
object HtmlParser {

    interface TagHandler {
        fun handleTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean
    }

    fun fromHtml(htmlText: String, tagHandler: TagHandler): Spanned =
        // The leading empty tag reaches Html's TagHandler first, which then puts itself between
        // the XML parser and Html's content handler.
        HtmlCompat.fromHtml("<inject/>$htmlText", HtmlCompat.FROM_HTML_MODE_LEGACY, null, Interceptor(tagHandler))

    /**
     * Only local names are compared, so a namespaced attribute matches by its bare name. The first
     * match wins, and null means the attribute is absent.
     */
    fun getValue(attributes: Attributes, name: String): String? {
        for (i in 0 until attributes.length) {
            if (name == attributes.getLocalName(i)) return attributes.getValue(i)
        }
        return null
    }

    private class Interceptor(private val handler: TagHandler) : Html.TagHandler, ContentHandler {
        private var wrapped: ContentHandler? = null
        private var output: Editable? = null

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            // Only the first call installs the interceptor. Later unknown tags arrive here again
            // and are ignored, since the caller's handler has already seen them in startElement.
            if (wrapped == null) {
                // This is the Editable Html builds into, kept so the caller's handler can add text
                // or spans to it.
                this.output = output
                wrapped = xmlReader.contentHandler
                xmlReader.contentHandler = this
            }
        }

        override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
            // Returning true hides the opening tag from Html entirely. The caller should then also
            // return true for the matching end tag.
            if (!handler.handleTag(true, localName, output, atts)) wrapped?.startElement(uri, localName, qName, atts)
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            // SAX end events carry no attributes, so null is passed.
            if (!handler.handleTag(false, localName, output, null)) wrapped?.endElement(uri, localName, qName)
        }

        /**
         * The remaining events go straight to Html's handler. characters in particular must reach
         * it, or the text would not appear.
         */
        override fun setDocumentLocator(locator: Locator?) { wrapped?.setDocumentLocator(locator) }
        override fun startDocument() { wrapped?.startDocument() }
        override fun endDocument() { wrapped?.endDocument() }
        override fun startPrefixMapping(prefix: String?, uri: String?) { wrapped?.startPrefixMapping(prefix, uri) }
        override fun endPrefixMapping(prefix: String?) { wrapped?.endPrefixMapping(prefix) }
        override fun characters(ch: CharArray?, start: Int, length: Int) { wrapped?.characters(ch, start, length) }
        override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) { wrapped?.ignorableWhitespace(ch, start, length) }
        override fun processingInstruction(target: String?, data: String?) { wrapped?.processingInstruction(target, data) }
        override fun skippedEntity(name: String?) { wrapped?.skippedEntity(name) }
    }
}
