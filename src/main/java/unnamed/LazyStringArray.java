package unnamed;

/**
 * A LazyStrings read by index as strings.
 */
public interface LazyStringArray extends LazyStrings {
    String get(int index);
}
