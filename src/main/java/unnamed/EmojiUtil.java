package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji checks for the chat input, and decoding of chat text whose emoji arrive as numeric
 * character references ("&#128512;" or "&#x1F600;").
 */
public class EmojiUtil {

    private static final Pattern REFERENCE = Pattern.compile("&#(x[0-9a-fA-F]+|[0-9]+);");

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (a surrogate
     * pair, where emoji live) or one of the symbol and dingbat blocks U+2600 to U+27BF.
     */
    public static boolean containsEmoji(String source) {
        if (source == null) return false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /** Replaces each numeric character reference by the character it names; other text stays. */
    public static String decode(String text) {
        if (text == null) return null;
        Matcher m = REFERENCE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String ref = m.group(1);
            int codePoint;
            try {
                codePoint = ref.startsWith("x") ? Integer.parseInt(ref.substring(1), 16) : Integer.parseInt(ref);
            } catch (NumberFormatException e) {
                codePoint = -1;
            }
            String replacement = Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }
}
