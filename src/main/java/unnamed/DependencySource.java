package unnamed;

import java.util.Set;

/**
 * Something that lists the dependencies it needs (EmptyDependencySource).
 */
public interface DependencySource {
    Set<Dependency> getDependencies();
}
