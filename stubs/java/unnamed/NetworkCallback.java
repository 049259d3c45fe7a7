// Stands in for the Play-services network callback that CallbackForwarder implements; no file or served library holds it.
package unnamed;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {
    void onCallback(String url, int statusCode, Throwable error, byte[] responseBody, Map<String, List<String>> headers);
}
