package unnamed;

/**
 * Forwards message-info lookups to its factories in array order. Both methods ask each factory
 * whether it supports the class; messageInfoFor delegates to the first match, and isSupported
 * reports whether any match.
 */
public final class MessageInfoFactoryAggregate implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageClass) {
        MessageInfoFactory[] candidates = this.factories;
        // Only the first two entries are consulted, so the array needs at least two factories or
        // indexing throws.
        for(int i = 0; i < 2; ++i) {
            MessageInfoFactory factory = candidates[i];
            if(factory.isSupported(messageClass)) {
                return factory.messageInfoFor(messageClass);
            }
        }
        // An empty class name gets the message without a name appended.
        if(messageClass.getName().length() != 0) {
            String s = "No factory is available for message type: ";
            String name = messageClass.getName();
            throw new UnsupportedOperationException(s.concat(name));
        }
        throw new UnsupportedOperationException(new String("No factory is available for message type: "));
    }

    @Override
    public final boolean isSupported(Class<?> messageClass) {
        MessageInfoFactory[] candidates = this.factories;
        for(int i = 0; i < 2; ++i) {
            if(candidates[i].isSupported(messageClass)) {
                return true;
            }
        }
        return false;
    }

    public MessageInfoFactoryAggregate(MessageInfoFactory... factories) {
        this.factories = factories;
    }
}
