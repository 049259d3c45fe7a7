/*
 * Dagger-style factory that provides the Clock from ClockModule.clock(). create always returns the
 * one instance held in ProviderHolder, and get and provideValue fail with a NullPointerException
 * carrying the given message if the module returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;

public final class ProviderFactory implements Factory<Clock> {
  public static ProviderFactory create() {
    return ProviderHolder.getInstance();
  }

  public static Clock provideValue() {
    return Preconditions.checkNotNull(ClockModule.clock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideValue();
  }

  /**
   * Holder class, so INSTANCE is created the first time create is called.
   */
  public static final class ProviderHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
