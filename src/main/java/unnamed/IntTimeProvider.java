/*
 * Supplies IntSetting's current value cast to int, through the shared instance.
 */
package unnamed;

public final class IntTimeProvider
    implements Supplier {

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return (int) IntSetting.value();
  }

  public static final Supplier instance = new IntTimeProvider();
}
