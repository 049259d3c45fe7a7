/*
 * Immutable holder for an int index and a start and an end float, all set once in the constructor.
 */
package unnamed;

public class IndexedFloatPair {
    public final int index;
    public final float startValue;
    public final float endValue;
    public IndexedFloatPair(int index, float startValue, float endValue) {
        this.index = index;
        this.startValue = startValue;
        this.endValue = endValue;
    }

}
