/*
 * Lifecycle callbacks, plus a nested listener that is notified with a changed boolean value.
 */
package unnamed;

public interface BooleanCallbacks extends LifecycleCallbacks {

	public interface BooleanListener {
		void onValueChanged(boolean value);
	}
}
