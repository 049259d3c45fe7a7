// Stands in for the clearcut protobuf's field writer (protobuf's package-private Writer) that
// ExtensionSchema.serializeExtension writes through; no file or served library holds it, and ExtensionSchema
// calls none of its members.
package unnamed;

public interface ProtoFieldWriter {
}
