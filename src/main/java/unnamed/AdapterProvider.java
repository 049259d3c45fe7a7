/*
 * A lookup that returns an Adapter typed to the requested class.
 */
package unnamed;

public interface AdapterProvider {
    <T> Adapter<T> getAdapter(Class<T> type);
}
