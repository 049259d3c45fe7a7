package unnamed;

/**
 * One dependency a DependencySource lists.
 */
public interface Dependency {
}
