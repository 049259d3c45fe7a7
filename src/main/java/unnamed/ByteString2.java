package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable string of bytes, as protocol messages hold them (LazyValue's serialized form,
 * TextFormatPrinter's bytes fields).
 */
public final class ByteString2 implements ByteSequence {
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);

    private final byte[] bytes;

    private ByteString2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString2 copyFromUtf8(String text) {
        return new ByteString2(text.getBytes(StandardCharsets.UTF_8));
    }

    public String toString(Charset charset) {
        return new String(bytes, charset);
    }

    /**
     * Whether the bytes are well-formed UTF-8 (LazyStringArrayList keeps only those decoded).
     */
    public boolean isValidUtf8() {
        return Utf8.isValidUtf8(bytes);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString2 && Arrays.equals(bytes, ((ByteString2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
