package unnamed;

/**
 * A protocol message; ExtensionHolder names it as the type that carries an extension.
 */
public interface ProtoMessage {
}
