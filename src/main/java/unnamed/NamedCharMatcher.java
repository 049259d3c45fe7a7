package unnamed;

/**
 * A separator matcher that carries the description it was made with.
 */
public abstract class NamedCharMatcher extends SeparatorMatcher {
    public final String description;

    public NamedCharMatcher(String description) {
        this.description = description;
    }
}
