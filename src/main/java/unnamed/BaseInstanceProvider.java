package unnamed;

import java.util.Set;

public abstract class BaseInstanceProvider implements InstanceProvider {

    @Override
    public <T> T get(Class<T> clazz) {
        Provider provider = getProvider(clazz);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> getSet(Class<T> clazz) {
        // Unlike get, there is no null check here, so an absent set provider throws
        // NullPointerException.
        Provider setProvider = getSetProvider(clazz);
        return (Set<T>) setProvider.get();
    }
}
