/*
 * Callback contract with one method for each lifecycle stage from create through destroy, each
 * given the LifecycleOwner concerned.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleListener extends BaseObserver {
  void onCreate(LifecycleOwner owner);
  void onStart(LifecycleOwner owner);
  void onResume(LifecycleOwner owner);
  void onPause(LifecycleOwner owner);
  void onStop(LifecycleOwner owner);
  void onDestroy(LifecycleOwner owner);
}
