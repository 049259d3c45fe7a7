// Stands in for the tag-manager string value that ChainedStringIterator hands out and BooleanValue returns;
// no file or served library holds it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public class JsString implements JsValue {
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        if (value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String toStringValue() {
        return value;
    }

    @Override
    public Boolean booleanValue() {
        return !value.isEmpty();
    }

    @Override
    public JsValue duplicate() {
        return new JsString(value);
    }

    @Override
    public JsValue invokeMethod(String name, EvalContext context, List<JsValue> args) {
        if ("toString".equals(name)) {
            return new JsString(value);
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", value, name));
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
