// Stands in for the maps panorama-click listener that StreetViewPanoramaClickStub implements; no file or served library holds it.
package unnamed;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewPanoramaClickListener {
    void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation);
}
