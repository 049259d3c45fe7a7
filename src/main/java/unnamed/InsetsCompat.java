/*
 * Immutable left, top, right and bottom insets with value equality. Instances come from the of
 * factory, either directly or through max, a Rect or a platform Insets, and can be turned back
 * into platform Insets. of reuses EMPTY for all-zero values.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat
{
  public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
  public final int bottom;
  public final int left;
  public final int right;
  public final int top;
  
  public InsetsCompat(int left, int top, int right, int bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
  
  public static InsetsCompat max(InsetsCompat first, InsetsCompat second)
  {
    // Each edge is taken separately: max of (1,5,0,2) and (3,2,0,4) is (3,5,0,4).
    return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
  }
  
  public static InsetsCompat of(int left, int top, int right, int bottom)
  {
    // All-zero input reuses EMPTY instead of allocating. equals still compares by value, so
    // callers need not rely on identity.
    if ((left == 0) && (top == 0) && (right == 0) && (bottom == 0)) {
      return EMPTY;
    }
    return new InsetsCompat(left, top, right, bottom);
  }
  
  public static InsetsCompat fromRect(Rect rect) {
    return of(rect.left, rect.top, rect.right, rect.bottom);
  }

  public static InsetsCompat fromInsets(Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if ((object != null) && (getClass() == object.getClass()))
    {
      InsetsCompat other = (InsetsCompat)object;
      if (bottom != other.bottom) {
        return false;
      }
      if (left != other.left) {
        return false;
      }
      if (right != other.right) {
        return false;
      }
      return top == other.top;
    }
    return false;
  }
  

  @Override
  public int hashCode()
  {
    // Folds the edges with multiplier 31 in left, top, right, bottom order: (1,2,3,4) gives
    // ((1*31+2)*31+3)*31+4 = 31810.
    return ((left * 31 + top) * 31 + right) * 31 + bottom;
  }

  @Override
  public String toString()
  {
    return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
  }
  
  public Insets toInsets()
  {
    // The platform Insets.of requires API level 29 or newer.
    return Insets.of(left, top, right, bottom);
  }
}
