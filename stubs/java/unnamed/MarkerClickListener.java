// Stands in for the maps marker-click listener that OnMarkerClickStub implements; no file or served library holds it.
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MarkerClickListener {
    boolean onMarkerClick(IObjectWrapper marker);
}
