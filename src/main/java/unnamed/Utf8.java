package unnamed;

/**
 * UTF-8 checks for the protocol-message code (BinaryUtils), done by Utf8Codec.
 */
public final class Utf8 {
    private static final Utf8Processor PROCESSOR = new Utf8Codec();

    /**
     * Whether the bytes are well-formed UTF-8 that ends on a whole character.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        return PROCESSOR.validatePartial(0, bytes, 0, bytes.length) == 0;
    }
}
