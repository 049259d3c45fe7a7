package unnamed;

/**
 * Anything that can report whether it is currently enabled.
 */
public interface Toggleable {

  /** Returns {@code true} if the object's current state is enabled. */
  boolean isEnabled();
}
