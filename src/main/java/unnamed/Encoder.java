package unnamed;

import java.io.IOException;

/**
 * An interface for an object to do a custom encoding.
 */
public interface Encoder<TValue, TContext> {
    /**
     * Encode the value.
     *
     * @param value   The value to encode.
     * @param context used to write to
     */
    void encode(TValue value, TContext context) throws IOException;
}
