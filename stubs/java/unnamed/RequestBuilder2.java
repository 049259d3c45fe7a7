// Stands in for the shaded API client request base (google-api-client's AbstractGoogleClientRequest) that the
// ML Kit request copies extend: it keeps the client and sets a URL parameter by name; no served version holds it.
package unnamed;

import com.google.android.gms.internal.firebase_ml.f0;

public class RequestBuilder2<T> extends f0 {
    private final ClientBase client;

    public RequestBuilder2(ClientBase client) {
        this.client = client;
    }

    public ClientBase getClient() {
        return client;
    }

    public RequestBuilder2 setParameterBuilder(String name, Object value) {
        return (RequestBuilder2) super.c(name, value);
    }
}
