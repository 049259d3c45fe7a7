/*
 * Callbacks over a message type T for copying, empty and equality checks, hashing, reset,
 * serialization and size.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzwq;

public interface ElementOps<T> {
    void copyInto(T target, T source);

    boolean isEmpty(T message);

    boolean isSame(T message, T other);

    int hashOf(T message);

    void reset(T message);

    void writeTo(T message, ByteWriter writer) throws zzwq.zzb;

    int sizeOf(T message);
}
