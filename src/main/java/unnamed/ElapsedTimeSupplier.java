package unnamed;

public final class ElapsedTimeSupplier implements Supplier {
  public static final Supplier INSTANCE = new ElapsedTimeSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure its holder class is initialised
    FlagDefinition<Long> flag = FlagRegistry.longFlag;
    return ElapsedTimeValues.current();
  }
}
