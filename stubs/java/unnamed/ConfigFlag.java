// Stands in for the Play-services flag (name and default) that BooleanFlag extends; no file or served library holds it.
package unnamed;

public class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
