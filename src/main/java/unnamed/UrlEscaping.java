package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Undoes URL escaping: "%XX" sequences (UTF-8) and "+" for a space.
 */
public final class UrlEscaping {
    public static String decode(String escaped) {
        try {
            return URLDecoder.decode(escaped, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
