// Stands in for the tag-manager script number that CallbackRegistry reads a callback's answer from; no file or
// served library holds it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NumberValue implements JsValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public Double toNumber() {
        return value;
    }

    @Override
    public String toStringValue() {
        return value.toString();
    }

    @Override
    public Boolean booleanValue() {
        return !value.isNaN() && value != 0.0;
    }

    @Override
    public JsValue duplicate() {
        return this;
    }

    @Override
    public JsValue invokeMethod(String name, EvalContext context, List<JsValue> args) {
        if ("toString".equals(name)) {
            return new JsString(toStringValue());
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", toStringValue(), name));
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }
}
