/*
 * Supplies a DependencySource that reports no dependencies, always returning an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyDependencySource implements DependencySource {

        @Override
        public Set<Dependency> getDependencies() {
            return Collections.emptySet();
        }

    }
