package unnamed;

public final class RandomSeedSupplier implements Supplier {
  public static final Supplier INSTANCE = new RandomSeedSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure its holder class is initialised
    FlagDefinition<Long> flag = FlagRegistry.longFlag;
    // The cast means callers always receive a boxed Integer.
    return (int) SeedValues.current();
  }
}
