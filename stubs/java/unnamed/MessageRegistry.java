// Stands in for the ML Kit protobuf's extension registry that LazyValue loads before use; no file or served
// library holds it. It holds no extensions.
package unnamed;

public final class MessageRegistry {
    private static final MessageRegistry EMPTY = new MessageRegistry();

    public static MessageRegistry registry() {
        return EMPTY;
    }
}
