/*
 * An empty abstract class, generic over a ResultBase subtype, that declares no members.
 */
package unnamed;

public abstract class ResultHolder<R extends ResultBase> {
}
