package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Passes every network callback unchanged to the wrapped ResponseHandler, keeping argument order
 * and count.
 */
public final class CallbackForwarder implements NetworkCallback {
  public final ResponseHandler target;

  public CallbackForwarder(ResponseHandler target) {
    this.target = target;
  }

  @Override
  public final void onCallback(String url, int statusCode, Throwable error, byte[] responseBody, Map<String, List<String>> headers) {
    target.onResponse(url, statusCode, error, responseBody, headers);
  }
}
