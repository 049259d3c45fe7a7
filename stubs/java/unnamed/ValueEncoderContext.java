// Stands in for the Firebase encoders value context that ValueEncoder writes into; no file or served library holds it.
package unnamed;

public interface ValueEncoderContext {
}
