// Stands in for the Play-services flag (name and default) that BooleanFlag extends and ConfigOption makes;
// no file or served library holds it.
package unnamed;

public class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ConfigFlag<Float> ofFloat(String name, Float defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }

    public static ConfigFlag<Integer> ofInt(String name, int defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }

    public static ConfigFlag<Long> ofLong(String name, long defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }

    public static ConfigFlag<String> ofString(String name, String defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }

    public static ConfigFlag<Boolean> ofBoolean(String name, boolean defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }
}
