// Stands in for the tag-manager script object that hands the measurement request (a SnapshotHistory) to
// the callbacks CallbackRegistry runs; no file or served library holds it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RequestWrapper implements JsValue {
    public final SnapshotHistory history;

    public RequestWrapper(SnapshotHistory history) {
        this.history = history;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toStringValue() {
        return "[object Object]";
    }

    @Override
    public Boolean booleanValue() {
        return true;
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
        throw new IllegalArgumentException(String.format("%s is not a function.", name));
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }
}
