package unnamed;

/**
 * A protocol message; ExtensionHolder names it as the type that carries an extension.
 */
public interface ProtoMessage extends MessageBase {
    /**
     * The message serialized.
     */
    ByteString2 toBytes();

    int getSerializedSize();

    /**
     * A builder that starts from this message's fields.
     */
    Builder toBuilder();

    /**
     * Builds a message; mergeFrom takes over the fields another message sets.
     */
    interface Builder {
        Builder mergeFrom(ProtoMessage other);

        ProtoMessage build();
    }
}
