// Stands in for the Play-services response handler that CallbackForwarder passes responses to; no file or served library holds it.
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseHandler {
    void onResponse(String url, int statusCode, Throwable error, byte[] responseBody, Map<String, List<String>> headers);
}
