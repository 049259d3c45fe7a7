/*
 * Rebuilds a zzbc from a safe-parcel by reading tagged fields until the object's end offset. The
 * fields are an int, a nested zzba, a PendingIntent and three binders, each stored by id and
 * passed to the zzbc constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;

public final class LocationRequestUpdateDataCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int j = SafeParcelReader.validateObjectHeader(parcel);
    // Field 1 defaults to 1 when absent; every other field defaults to null.
    int i = 1;
    zzba requestData = null;
    IBinder binder = null;
    PendingIntent pendingIntent = null;
    IBinder secondBinder = null;
    IBinder thirdBinder = null;
    while (parcel.dataPosition() < j)
    {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k))
      {
      default: 
        // Unknown ids are skipped by their encoded length, keeping the reader aligned on the next
        // header.
        SafeParcelReader.skipUnknownField(parcel, k);
        break;
      case 6: 
        thirdBinder = SafeParcelReader.readIBinder(parcel, k);
        break;
      case 5: 
        secondBinder = SafeParcelReader.readIBinder(parcel, k);
        break;
      case 4: 
        // Nested objects are built with their own CREATOR from the enclosed bytes.
        pendingIntent = SafeParcelReader.createParcelable(parcel, k, PendingIntent.CREATOR);
        break;
      case 3: 
        binder = SafeParcelReader.readIBinder(parcel, k);
        break;
      case 2: 
        requestData = SafeParcelReader.createParcelable(parcel, k, zzba.CREATOR);
        break;
      case 1: 
        i = SafeParcelReader.readInt(parcel, k);
      }
    }
    // Fails unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, j);
    return new zzbc(i, requestData, binder, pendingIntent, secondBinder, thirdBinder);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzbc[size];
  }
}
