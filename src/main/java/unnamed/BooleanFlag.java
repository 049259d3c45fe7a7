/*
 * Boolean-typed ConfigFlag that hands both constructor arguments to its parent unchanged.
 */
package unnamed;

public final class BooleanFlag extends ConfigFlag<Boolean> {
    public BooleanFlag(String s, Boolean b) {
        super(s, b);
    }
}
