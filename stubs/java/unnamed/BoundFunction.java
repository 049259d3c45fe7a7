// Stands in for the tag-manager method value RemoteConfigFunction registers as getValue: it passes its
// first argument's text through the transformer and answers the second argument (the default) when the
// transformer has nothing. No file or served library holds it.
package unnamed;

import java.util.List;

public final class BoundFunction extends NativeFunction {
    public final StringTransformer transformer;

    /** owner is the object the method is registered on. */
    public BoundFunction(NativeFunction owner, String name, StringTransformer transformer) {
        super(name);
        this.transformer = transformer;
    }

    @Override
    public JsValue evaluate(EvalContext context, List<JsValue> args) {
        String value = transformer.transform(args.get(0).toStringValue());
        return value != null ? new JsString(value) : args.get(1);
    }
}
