// Stands in for the JSON message base (google-http-client's GenericJson) that the ML Kit request and
// response copies extend; no file holds it.
package unnamed;

import com.google.android.gms.internal.firebase_ml.f0;

public class BaseMessageBuilder extends f0 {
    public BaseMessageBuilder setParameterAs(String name, Object value) {
        return (BaseMessageBuilder) super.c(name, value);
    }

    public BaseMessageBuilder copyBuilder() {
        return (BaseMessageBuilder) super.g();
    }
}
