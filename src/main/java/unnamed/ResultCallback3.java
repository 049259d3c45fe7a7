/*
 * Callback contract whose single method receives a ResultHolder2 of the same type.
 */
package unnamed;

public interface ResultCallback3<S> {
  void register(ResultHolder2<S> resultHolder);
}
