package unnamed;

import java.util.Arrays;
import java.util.List;

// 包裝 Java 的 Arrays.asList() 方法
public class ArrayUtils2 {
    /**
     * The returned list is fixed-size and backed by the array. Add and remove throw.
     */
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
