/*
 * Native function registered under a fixed internal name that exposes one bound "getValue" member;
 * calling the function itself returns undefined.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigFunction extends NativeFunction {
    public RemoteConfigFunction(String name, StringTransformer transformer) {
        super("internal.remoteConfig");
        String configName = "getValue";
        // The bound entry shares this function and the given transformer.
        functions.put(configName, new BoundFunction(this, configName, transformer));
    }

    @Override
    public final JsValue evaluate(EvalContext context, List<JsValue> args) {
        return JsValue.UNDEFINED;
    }
}
