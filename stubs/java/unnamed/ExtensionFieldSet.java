// Stands in for the clearcut protobuf's set of extension fields on a message (protobuf's package-private
// FieldSet) that ExtensionSchema hands out; no file or served library holds it, and ExtensionSchema calls
// none of its members.
package unnamed;

public final class ExtensionFieldSet<T extends ExtensionDescriptor<T>> {
}
