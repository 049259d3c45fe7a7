/*
 * An empty generic type that ties a ProtoMessage containing type to a value type.
 */
package unnamed;

public class ExtensionHolder<ContainingType extends ProtoMessage, Type> {
}
