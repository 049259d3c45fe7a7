package unnamed;

import java.security.MessageDigest;

/**
 * Something that writes itself into a cache key digest (Options).
 */
public interface CacheKey {
    void updateCacheKey(MessageDigest messageDigest);
}
