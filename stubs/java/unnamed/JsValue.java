// Stands in for the tag-manager script value that BooleanValue implements; no file or served library holds it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface JsValue {
    JsValue UNDEFINED = new UndefinedValue();

    Double toNumber();

    String toStringValue();

    Boolean booleanValue();

    JsValue duplicate();

    JsValue invokeMethod(String name, EvalContext context, List<JsValue> args);

    Iterator<JsValue> iterator();
}
