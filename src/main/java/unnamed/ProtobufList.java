package unnamed;

import java.util.List;

/**
 * A list field of a protocol message, copied when it must grow past a frozen original.
 */
public interface ProtobufList extends List {
    ProtobufList mutableCopyWithCapacity(int capacity);
}
