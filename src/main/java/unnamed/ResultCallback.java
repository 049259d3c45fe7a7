/*
 * Callback that reports either a result or an exception, each returning a boolean.
 */
package unnamed;

public interface ResultCallback {
    public boolean onResult(CallbackResult result);

    public boolean onError(Exception exception);
}
