package unnamed;

/**
 * An encoder that writes a value into a {@link ValueEncoderContext}.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
