package unnamed;

public class UnicodeEscaper extends CharEscaper {
    public UnicodeEscaper(int safeMin, int safeMax, boolean unsafeReplacement) {
        super(safeMin, safeMax, unsafeReplacement);
    }

    /**
     * Creates a {@link UnicodeEscaper} for the given code point range.
     *
     * @param codePointLow the low end of the range
     * @param codePointHigh the high end of the range
     * @return an escaper for the given range
     */
    public static UnicodeEscaper create(int codePointLow, int codePointHigh) {
        return new UnicodeEscaper(codePointLow, codePointHigh, false);
    }

    /**
     * Writes the code point as its two UTF-16 surrogates, each as a {@code \\u} escape.
     */
    @Override
    public String escapeCodePoint(int cp) {
        // Only valid for supplementary code points, since a BMP value gives one char and
        // surrogates[1] throws. U+1F600 gives the surrogates D83D and DE00.
        char[] surrogates = Character.toChars(cp);
        return "\\u" + HexUtils.toHex(surrogates[0])
                + "\\u" + HexUtils.toHex(surrogates[1]);
    }
}
