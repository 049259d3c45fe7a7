// Stands in for the seed reader RandomSeedSupplier returns the value of (measurement-base's readers are
// shortened `zzoj` methods that no name here ties to one): a random seed drawn once per process.
package unnamed;

import java.security.SecureRandom;

public final class SeedValues {
    private static final long SEED = new SecureRandom().nextLong();

    public static long current() {
        return SEED;
    }
}
