package unnamed;

import java.security.MessageDigest;

/**
 * The key of one option in Options: its default and how its value goes into the cache key.
 */
public interface OptionKey<T> {
    T defaultValue();

    void updateDigest(T value, MessageDigest messageDigest);
}
