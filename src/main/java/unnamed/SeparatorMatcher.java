package unnamed;

/**
 * Decides which characters separate the pieces a TextSplitter cuts text into.
 */
public abstract class SeparatorMatcher {
    /**
     * The first index at or after start whose character matches, or -1.
     */
    public abstract int indexIn(CharSequence sequence, int start);

    public abstract boolean matches(char c);
}
