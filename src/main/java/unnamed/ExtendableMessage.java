package unnamed;

/**
 * A generated message that can carry extensions.
 */
public abstract class ExtendableMessage extends GeneratedMessage {
}
