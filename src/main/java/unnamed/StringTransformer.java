package unnamed;

/**
 * An interface for transforming a {@link String} to another.
 */
public interface StringTransformer {
    /**
     * Transforms an input string to an output string.
     */
    String transform(String input);
}
