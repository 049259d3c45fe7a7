/*
 * Implements ComponentContainer lookups on top of the abstract getProvider and setOfProvider hooks
 * by unwrapping the value of the Provider each returns.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class BaseInstanceProvider implements ComponentContainer {

    @Override
    public <T> T get(Class<T> clazz) {
        Provider provider = getProvider(clazz);
        // When getProvider has nothing for the class, get returns null instead of throwing.
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> setOf(Class<T> clazz) {
        Provider setProvider = setOfProvider(clazz);
        return (Set<T>) setProvider.get();
    }
}
