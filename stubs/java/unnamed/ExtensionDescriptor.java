// Stands in for the clearcut protobuf's description of an extension field (protobuf's package-private
// FieldSet.FieldDescriptorLite) that ExtensionSchema is typed by; no file or served library holds it, and
// ExtensionSchema calls none of its members.
package unnamed;

public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> {
}
