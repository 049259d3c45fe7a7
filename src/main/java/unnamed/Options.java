/*
 * Holds typed option values keyed by OptionKey and serves as a cache key. Equality and hash code
 * come straight from the map, and updateCacheKey feeds each entry, in map order, to its key's own
 * digest routine. Lookups fall back to the key's default value when nothing was set for that key,
 * and set returns this so calls can be chained.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import java.security.MessageDigest;

public final class Options
implements CacheKey {
    public final SimpleArrayMap<OptionKey<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void digestEntry(OptionKey<T> option, Object value, MessageDigest messageDigest) {
        // The unchecked cast relies on each value having been stored under its matching key, which
        // set's type parameter enforces.
        option.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateCacheKey(MessageDigest messageDigest) {
        for (int n = 0; n < this.values.size(); ++n) {
            Options.digestEntry(this.values.keyAt(n), this.values.valueAt(n), messageDigest);
        }
    }

    public <T> T get(OptionKey<T> keyWrapper) {
        boolean bl = this.values.containsKey(keyWrapper);
        if (bl) {
            return (T) this.values.get(keyWrapper);
        }
        // An absent key returns its default without storing it, so equals, hashCode and the digest
        // see only explicitly set values.
        return keyWrapper.defaultValue();
    }

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    public <T> Options set(OptionKey<T> option, T object) {
        this.values.put(option, object);
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Options) {
            Options options = (Options)object;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Options{values=");
        stringBuilder.append(this.values);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
