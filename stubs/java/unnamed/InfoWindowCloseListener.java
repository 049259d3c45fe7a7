// Stands in for the maps info-window-close listener that InfoWindowCloseListenerStub implements; no file or served library holds it.
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface InfoWindowCloseListener {
    void onInfoWindowClose(IObjectWrapper marker);
}
