package unnamed;

/**
 * Filters values of one class (TypeKeyedConfigurer).
 */
public interface ClassFilter<T> {
}
