// Stands in for the shaded HTTP client's text constants (google-http-client's StringUtils) that
// HttpResponseError uses; no file or served library holds it.
package unnamed;

public final class TextConstants {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
