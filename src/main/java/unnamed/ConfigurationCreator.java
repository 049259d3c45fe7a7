/*
 * Rebuilds a zzi value from a safe-parcel. It reads the object header to learn where the object
 * ends, then walks each tagged field up to that offset. It keeps the ids it knows and passes them
 * all to the zzi constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.zzi;

public final class ConfigurationCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // This is the offset just past this object's data. The loop stops here, and ensureAtEnd checks
    // that reading landed exactly on it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Any field absent from the parcel keeps its default here: null, zero or false.
    String name = null;
    String stringValue = null;
    byte[] bytes = null;
    long l = 0L;
    double d = 0.0D;
    boolean flag = false;
    int j = 0;
    int i = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Unknown ids, including any field 1, are skipped by their encoded size so the reader stays
      // aligned on the next header.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 9: 
        i = SafeParcelReader.readInt(parcel, header);
        break;
      case 8: 
        j = SafeParcelReader.readInt(parcel, header);
        break;
      case 7: 
        bytes = SafeParcelReader.createByteArray(parcel, header);
        break;
      case 6: 
        stringValue = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        d = SafeParcelReader.readDouble(parcel, header);
        break;
      case 4: 
        flag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 3: 
        l = SafeParcelReader.readLong(parcel, header);
        break;
      case 2: 
        name = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field-id order, 2 through 9.
    return new zzi(name, l, flag, d, stringValue, bytes, j, i);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzi[size];
  }
}
