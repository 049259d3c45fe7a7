// Stands in for the Base64 helper (google-http-client's Base64.encodeBase64String) that ImageRequest encodes
// its image bytes with; no file holds it.
package unnamed;

public final class ByteEncoder {
    public static String encode(byte[] bytes) {
        return bytes == null ? null : java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
