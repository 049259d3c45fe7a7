package unnamed;

/**
 * Escapes code points outside the safe range [safeMin, safeMax] (UnicodeEscaper).
 */
public abstract class CharEscaper {
    public final int safeMin;
    public final int safeMax;
    public final boolean unsafeReplacement;

    public CharEscaper(int safeMin, int safeMax, boolean unsafeReplacement) {
        this.safeMin = safeMin;
        this.safeMax = safeMax;
        this.unsafeReplacement = unsafeReplacement;
    }

    public abstract String escapeCodePoint(int cp);
}
