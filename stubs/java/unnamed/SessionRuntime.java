// Stands in for measurement's runtime as SessionHost reaches it: its flag config, its stored preferences and
// its clock; no served version holds it (measurement-impl's is package-private under a shortened name).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionRuntime {
    private final Config config = new Config();
    private final Preferences preferences = new Preferences();
    private final WallClock clock = new WallClock();

    public Config getConfig() {
        return config;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public WallClock getClock() {
        return clock;
    }

    /** Flag lookups; with no stored overrides a flag has its default. */
    public static class Config {
        public boolean isEnabled(String appId, ConfigFlag<Boolean> flag) {
            return flag.defaultValue;
        }
    }

    /** The stored state SessionTimer clears. */
    public static class Preferences {
        public final AtomicBoolean timerState = new AtomicBoolean();
    }

    /** Wall-clock time in milliseconds. */
    public static class WallClock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
