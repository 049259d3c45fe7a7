/*
 * Binder receiving end for panorama click events. It unpacks the orientation from the incoming
 * parcel and passes it to onStreetViewPanoramaClick.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class StreetViewPanoramaClickStub
  extends BinderStub
  implements StreetViewPanoramaClickListener
{
  public StreetViewPanoramaClickStub()
  {
    super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
  }
  
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
  {
    // Only code 1 is handled; any other code is reported as unhandled by returning false.
    if (code != 1) {
      return false;
    }
    onStreetViewPanoramaClick(ParcelHelper.readParcelable(data, StreetViewPanoramaOrientation.CREATOR));
    // Marks success in the reply once the listener returns.
    reply.writeNoException();
    return true;
  }
}
