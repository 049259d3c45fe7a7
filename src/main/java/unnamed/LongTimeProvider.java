/*
 * Supplies LongSetting's current value on every get() call, through the shared instance.
 */
package unnamed;

public final class LongTimeProvider
    implements Supplier {

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return LongSetting.value();
  }

  public static final Supplier instance = new LongTimeProvider();

}
