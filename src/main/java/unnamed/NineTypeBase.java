/*
 * An abstract BaseType whose getTypeCode returns 9 for every subclass that does not override it.
 */
package unnamed;

public abstract class NineTypeBase extends BaseType {
  @Override
  public int getTypeCode() {
    return 9;
  }
}
