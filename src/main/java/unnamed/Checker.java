/*
 * Declares three boolean tests that an implementation applies to a Disposable.
 */
package unnamed;

public interface Checker {
    boolean accept(Disposable disposable);

    boolean matches(Disposable disposable);

    boolean reject(Disposable disposable);
}
