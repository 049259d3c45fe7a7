/*
 * Supplies Clock's elapsed seconds, narrowed from long to int, through one shared instance.
 */
package unnamed;

public final class ElapsedSecondsSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ElapsedSecondsSupplier();

    @Override
    public final Object get() {
        TypedFlag<Long> option = TaskOption.longOption;
        return (int) Clock.elapsedSeconds();
    }
}
