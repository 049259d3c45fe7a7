package unnamed;

/**
 * Bytes read one at a time by index, as StringEscaper escapes them.
 */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
