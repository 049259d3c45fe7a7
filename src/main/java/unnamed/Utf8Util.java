package unnamed;

/**
 * Packs the bytes of an unfinished UTF-8 character into the state Utf8Codec.validatePartial returns
 * (-1 when they are already malformed).
 */
public final class Utf8Util {
    public static int stateForTwoBytes(int byte1, int byte2) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int stateForThreeBytes(int byte1, int byte2, int byte3) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                ? -1
                : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /**
     * The character begins at bytes[index - 1]; bytes[index, limit) holds the rest that came.
     */
    public static int stateForTail(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xF4 ? -1 : byte1;
            case 1:
                return stateForTwoBytes(byte1, bytes[index]);
            case 2:
                return stateForThreeBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
