/*
 * Named typed option whose getValue returns the value stored at construction. Each static factory
 * builds a ConfigFlag from the option name and a value and passes it with a second value to the
 * constructor. The constructor requires the flag to be non-null but keeps only that second value,
 * so the flag has no effect on getValue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ConfigOption<V> {



  public static ConfigOption<Float> floatOption(
      String optionName,
      float defaultValue,
      float configValue) {
    // the passed values are not used; 0.5 is fixed for both
    Float value;
    return new ConfigOption<Float>(
        ConfigFlag.ofFloat(optionName, value = 0.5f), value);
  }

  /**
   * Example: intOption("x", 3, 7) builds the flag with 7, but getValue returns 3; the long, string
   * and boolean factories follow the same pattern.
   */
  public static ConfigOption<Integer> intOption(
      String optionName,
      int defaultValue,
      int configValue) {
    return new ConfigOption<Integer>(
            ConfigFlag.ofInt(optionName, configValue), defaultValue);
  }

  public static ConfigOption<Long> longOption(
      String optionName,
      long defaultValue,
      long configValue) {
    return new ConfigOption<Long>(
            ConfigFlag.ofLong(optionName, configValue), defaultValue);
  }

  public static ConfigOption<String> stringOption(
      String optionName,
      String defaultValue,
      String configValue) {
    return new ConfigOption<String>(
            ConfigFlag.ofString(optionName, configValue), defaultValue);
  }

  public static ConfigOption<Boolean> booleanOption(
      String optionName,
      boolean defaultValue,
      boolean configValue) {
    return new ConfigOption<Boolean>(
            ConfigFlag.ofBoolean(optionName, configValue), defaultValue);
  }

  public final V value;

  public ConfigOption(ConfigFlag<V> proxy, V defaultValue) {
    // A null flag throws at once; a null defaultValue is accepted and later returned as is.
    Preconditions.checkNotNull(proxy);
    this.value = defaultValue;
  }

  public final V getValue() {
    return value;
  }
}
