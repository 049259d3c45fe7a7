// Stands in for the protobuf field writer that ElementOps writes a message to; no file or served library holds it.
package unnamed;

public interface ByteWriter {
}
