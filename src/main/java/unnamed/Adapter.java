package unnamed;

/**
 * An adapter for values of type T, as AdapterProvider hands it out.
 */
public interface Adapter<T> {
}
