/*
 * Binder interface with a single call that exchanges one Bundle for another.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public abstract interface BundleCallback
  extends IInterface
{
  public abstract Bundle exchangeBundle(Bundle bundle);
}
