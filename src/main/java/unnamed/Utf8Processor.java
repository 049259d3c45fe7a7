package unnamed;

/**
 * Checks and writes UTF-8 (Utf8Codec is the one in use).
 */
public abstract class Utf8Processor {
    /**
     * Goes on checking bytes[index, limit) from the state a previous call left: 0 when they end on
     * a whole character, -1 when malformed, else the state of an unfinished character.
     */
    public abstract int validatePartial(int state, byte[] bytes, int index, int limit);

    /**
     * Writes in as UTF-8 into out[off, off + len) and returns the index just past the last byte.
     */
    public abstract int encodeUtf8(CharSequence in, byte[] out, int off, int len);
}
