package unnamed;

/**
 * Thrown by Utf8Codec.encodeUtf8 for a surrogate that has no partner.
 */
public final class MalformedUtf8Exception extends IllegalArgumentException {
    public MalformedUtf8Exception(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
