// Stands in for the shaded HTTP response (google-http-client's HttpResponse) that HttpResponseError is made
// from; no file or served library holds it.
package unnamed;

import com.google.android.gms.internal.firebase_ml.c0;

import java.io.IOException;

public interface ServerResponse {
    int getStatusCode();

    String getStatusMessage();

    c0 getHeaders();

    /**
     * The body as text.
     */
    String readContent() throws IOException;
}
