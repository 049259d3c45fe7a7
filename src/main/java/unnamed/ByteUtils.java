package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Byte-range helpers for the protocol-message code (BinaryUtils).
 */
public final class ByteUtils {
    /**
     * A buffer over bytes[offset, offset + length): the bytes themselves when the caller won't change
     * them (immutable), else a copy.
     */
    public static ByteBuffer wrapBytes(byte[] bytes, int offset, int length, boolean immutable) {
        if (immutable) {
            return ByteBuffer.wrap(bytes, offset, length).slice();
        }
        return ByteBuffer.wrap(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
