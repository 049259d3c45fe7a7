package unnamed;

/**
 * Hex digits for escapes (UnicodeEscaper).
 */
public final class HexUtils {
    private HexUtils() {
    }

    /** Four upper-case hex digits, e.g. D83D. */
    public static String toHex(char c) {
        return String.format("%04X", (int) c);
    }
}
