package unnamed;

/**
 * What every protocol message has: its type's default instance (the message with no field set).
 */
public interface MessageBase {
    ProtoMessage getDefaultInstance();
}
