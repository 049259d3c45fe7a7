/*
 * Mutable box for a single boolean, so a flag can be shared and changed by reference.
 */
package unnamed;

public final class FlagHolder
{
  public boolean value;
}
