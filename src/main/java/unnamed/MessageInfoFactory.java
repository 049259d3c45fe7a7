package unnamed;

/**
 * Gives the MessageInfo of the message classes it supports.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageClass);

    MessageInfo messageInfoFor(Class<?> messageClass);
}
