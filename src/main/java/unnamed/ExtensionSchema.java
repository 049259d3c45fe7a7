/*
 * Abstract contract for a message's extensions: find, attach, get mutable, clear or test an
 * ExtensionFieldSet, read an entry's extension number, and serialize one entry through a
 * ProtoFieldWriter; subclasses supply every operation.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract ExtensionFieldSet<T> findExtension(Object message);

    public abstract void setExtension(Object message, ExtensionFieldSet<T> extensions);

    public abstract void serializeExtension(ProtoFieldWriter writer, Map.Entry<?, ?> entry) throws zzbn.zzc;

    public abstract ExtensionFieldSet<T> getExtensionMutable(Object message);

    public abstract void clearExtension(Object message);

    public abstract boolean hasExtensions(ProtoMessage message);
}
