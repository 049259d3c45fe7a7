// Stands in for the tag-manager script value `undefined` (JsValue.UNDEFINED, which RemoteConfigFunction
// returns); no file or served library holds it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements JsValue {
    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toStringValue() {
        return "undefined";
    }

    @Override
    public Boolean booleanValue() {
        return false;
    }

    @Override
    public JsValue duplicate() {
        return this;
    }

    @Override
    public JsValue invokeMethod(String name, EvalContext context, List<JsValue> args) {
        throw new IllegalStateException(String.format("Cannot read property %s of undefined", name));
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
