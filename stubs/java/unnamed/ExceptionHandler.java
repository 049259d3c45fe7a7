// Stands in for the shaded HTTP client's handling of a failure it goes on after (HttpResponseError reading a
// body); no file or served library holds it. It prints the failure.
package unnamed;

public final class ExceptionHandler {
    public static void handle(Throwable failure) {
        failure.printStackTrace();
    }
}
