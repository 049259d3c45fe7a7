// Stands in for the tag-manager native function value that RemoteConfigFunction extends: a script object
// whose methods are the functions in its table. No file or served library holds it.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class NativeFunction implements JsValue {
    public final String name;
    public final Map<String, NativeFunction> functions = new HashMap<>();

    public NativeFunction(String name) {
        this.name = name;
    }

    public abstract JsValue evaluate(EvalContext context, List<JsValue> args);

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toStringValue() {
        return name;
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
    public JsValue invokeMethod(String method, EvalContext context, List<JsValue> args) {
        if ("toString".equals(method)) {
            return new JsString(name);
        }
        NativeFunction function = functions.get(method);
        if (function == null) {
            throw new IllegalArgumentException(String.format("%s.%s is not a function.", name, method));
        }
        return function.evaluate(context, args);
    }

    @Override
    public Iterator<JsValue> iterator() {
        return null;
    }
}
