// Stands in for measurement's service that ResultSetter reads a flag through: its registry holds the flag
// lookup (dispatcher) and the settings with the app's key; no served version holds it (measurement-impl's is
// package-private under a shortened name).
package unnamed;

public class ServiceHost {
    public final Registry registry;

    public ServiceHost(Registry registry) {
        this.registry = registry;
    }

    public static class Registry {
        private final Dispatcher dispatcher = new Dispatcher();
        private final Settings settings;

        public Registry(Settings settings) {
            this.settings = settings;
        }

        public Dispatcher getDispatcher() {
            return dispatcher;
        }

        public Settings getSettings() {
            return settings;
        }
    }

    /** Flag lookups by app key; with no stored overrides a flag has its default. */
    public static class Dispatcher {
        public <T> T dispatch(String key, ConfigFlag<T> flag) {
            return flag.defaultValue;
        }
    }

    public static class Settings {
        private final String key;

        public Settings(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
