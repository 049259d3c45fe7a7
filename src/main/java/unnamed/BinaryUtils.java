/*
 * Static helpers for null checks, hashing of byte arrays, booleans and longs, UTF-8 conversion,
 * and merging one ProtoMessage into another.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class BinaryUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    public static <T> T checkNotNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    public static int hashBytes(byte[] bytes){
      int length = bytes.length;
      // The seed is the array length. For {1, 2} the seed is 2, then 2*31+1 = 63, then 63*31+2 =
      // 1955. A result of 0 is returned as 1, so this method never yields 0.
      int result = hashBytesWithSeed(length, bytes, 0, length);
      if (result == 0) {
        return 1;
      }
      return result;
    }

    public static int hashBytesWithSeed(int seed, byte[] bytes, int offset, int length) {
      for (int i = offset; i < offset + length; ++i) {
        // Bytes are signed, so values above 0x7F add a negative amount. Overflow wraps silently in
        // int arithmetic.
        seed = seed * 31 + bytes[i];
      }
      return seed;
    }

    public static Object mergeObjects(Object obj, Object obj2) {
        // Returns a new message: a copy of obj with obj2 merged into it. Either argument that is
        // not a ProtoMessage throws ClassCastException.
        return ((ProtoMessage) obj).toBuilder().mergeFrom((ProtoMessage) obj2).build();
    }

    public static <T> T checkNotNullWithMessage(T obj, String str) {
        Objects.requireNonNull(obj, str);
        return obj;
    }

    public static int hashBoolean(boolean z) {
        // These are the same constants that Boolean.hashCode uses.
        return z ? 1231 : 1237;
    }

    public static boolean isNotMutable(ProtoMessage message) {
      return false;
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode does.
        return (int) (j ^ (j >>> 32));
    }

    public static boolean isValidUtf8(byte[] bArr) {
        return Utf8.isValidUtf8(bArr);
    }

    public static String toUtf8String(byte[] bArr) {
        return new String(bArr, UTF_8);
    }

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteUtils.wrapBytes(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }
}
