package unnamed;

/**
 * The bytes of a ByteString2 as a ByteSequence.
 */
public final class ByteSequenceImpl implements ByteSequence {
    private final ByteString2 bytes;

    public ByteSequenceImpl(ByteString2 bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.size();
    }

    @Override
    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }
}
