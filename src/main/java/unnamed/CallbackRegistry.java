/*
 * Keeps two priority-ordered sets of script callbacks, one for "edit" and one for "create", and
 * runs them against a wrapped request history. registerCallback files each callback by its status
 * and priority. runCallbacks first runs every edit callback in ascending priority, and each one
 * can roll back the history's previous snapshot. It then runs every create callback in the same
 * order and ignores their results.
 */
package unnamed;

import java.util.Collections;
import java.util.TreeMap;

public final class CallbackRegistry {

    // callbacks keyed and sorted by priority
    public final TreeMap<Integer, NativeFunction> editCallbacks = new TreeMap<Integer, NativeFunction>();

    public final TreeMap<Integer, NativeFunction> createCallbacks = new TreeMap<Integer, NativeFunction>();

    /**
     * Calls the callback with the request as its only argument. A numeric result is converted to
     * an int, and any other kind of result yields -1.
     */
    public static final int evaluateCallback(
            EvalContext ctx,
            NativeFunction callback,
            JsValue request) {
        JsValue result = callback.evaluate(ctx, Collections.<JsValue>singletonList(request));
        return (result instanceof NumberValue) ? TypeCoercion.toInt(result.toNumber()) : -1;
    }

    public final void registerCallback(
            String callbackName,
            int priority,
            NativeFunction callback,
            String status) {
        TreeMap<Integer, NativeFunction> cache;
        if ("create".equals(status)) {
            cache = this.createCallbacks;
        } else if ("edit".equals(status)) {
            cache = this.editCallbacks;
        } else {
            throw new IllegalStateException("Unknown callback type: " + status);
        }

        // on a priority clash, place the callback after the highest priority.
        if (cache.containsKey(priority))  {
            priority = cache.lastKey() + 1;
        }
        cache.put(priority, callback);
    }

    public final void runCallbacks(EvalContext ctx, SnapshotHistory history) {
        RequestWrapper request = new RequestWrapper(history);
        for (Integer evaluation : this.editCallbacks.keySet()) {
            // The snapshot is cloned before each callback, so a result of 2 or -1 undoes only that
            // callback's changes.
            RequestSnapshot snapshot = history.getPrevious().clone();
            NativeFunction predicate = this.editCallbacks.get(evaluation);
            int behavior = evaluateCallback(ctx, predicate, request);

            // restore the snapshot on 2 or on a non-numeric result
            if (behavior == 2 || behavior == -1) {
                history.setPrevious(snapshot);
            }
        }

        for (Integer evaluation : this.createCallbacks.keySet()) {
            NativeFunction predicate = this.createCallbacks.get(evaluation);
            evaluateCallback(ctx, predicate, request);
        }
    }
}
