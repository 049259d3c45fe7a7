// Stands in for the tag-manager evaluation context that JsValue methods are called in; no file or served library holds it.
package unnamed;

public class EvalContext {
}
