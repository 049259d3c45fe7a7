/*
 * Wraps a Java boolean as a script value. It converts to 1.0 or 0.0 as a number, to the text true
 * or false as a string, and to itself as a boolean. Equality and hashing use only that boolean.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements JsValue {
    public final boolean value;

    public BooleanValue(Boolean boolVal) {
        // A null Boolean is stored as false rather than rejected.
        if (boolVal == null) {
            this.value = false;
        } else {
            this.value = boolVal;
        }
    }

    @Override
    public Double toNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String toStringValue() {
        return Boolean.toString(value);
    }

    @Override
    public Boolean booleanValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanValue) {
            return value == ((BooleanValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public JsValue duplicate() {
        return new BooleanValue(this.value);
    }

    @Override
    public JsValue invokeMethod(String str, EvalContext evalContext, List<JsValue> list) {
        if ("toString".equals(str)) {
            return new JsString(Boolean.toString(this.value));
        }
        // Any other method name fails; for the value false and the name foo, the message reads
        // false.foo is not a function.
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", new Object[]{Boolean.toString(this.value), str}));
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }
}
