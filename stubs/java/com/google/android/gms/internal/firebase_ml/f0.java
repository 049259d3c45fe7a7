// Stands in for the shaded JSON data map (google-http-client's GenericData) that the ML Kit request and
// response copies extend: c sets a value by name, g copies; no served version holds it.
package com.google.android.gms.internal.firebase_ml;

import java.util.HashMap;
import java.util.Map;

public class f0 implements Cloneable {
    private Map<String, Object> values = new HashMap<>();

    public f0 c(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public f0 g() {
        try {
            f0 copy = (f0) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
