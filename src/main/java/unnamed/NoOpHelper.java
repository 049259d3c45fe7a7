/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public class NoOpHelper {

    public static void noOp() {
    }
}
