/*
 * Builds a zzl object from a SafeParcel-encoded Parcel and creates typed arrays of it.
 * createFromParcel reads the object header to find where the object ends. It then reads field
 * headers until that offset, dispatching on field ids 1 to 4, recording each id it sees and
 * skipping any other id. The reader must stop exactly at the end offset, or a ParseException is
 * thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzl;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountTransferCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Collects the ids of the fields actually present, and is passed to zzl together with the
    // values. A repeated id is stored once here, while its later value overwrites the earlier one.
    Set<Integer> field = new HashSet<>();
    int firstValue = 0;
    ArrayList entries = null;
    int secondValue = 0;
    zzo details = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            if (fieldId != 4) {
              // Skipping consumes the unknown field's payload, so the next readHeader starts at
              // the following field.
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                details = SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
                field.add(Integer.valueOf(4));
            }
          } else {
            secondValue = SafeParcelReader.readInt(parcel, header);
              field.add(Integer.valueOf(3));
          }
        } else {
            entries = SafeParcelReader.createTypedList(parcel, header, zzr.CREATOR);
            field.add(Integer.valueOf(2));
        }
      } else {
        firstValue = SafeParcelReader.readInt(parcel, header);
          field.add(Integer.valueOf(1));
      }
    }
    // Landing past end means a field claimed more bytes than the object header allowed. Landing
    // exactly on end is the only case that returns an object.
    if (parcel.dataPosition() == end)
      return new zzl(field, firstValue, entries, secondValue, details);
    StringBuilder messageBuilder = new StringBuilder(37);
    messageBuilder.append("Overread allowed size end=");
    messageBuilder.append(end);
    throw new SafeParcelReader.ParseException(messageBuilder.toString(), parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzl[size];
  }
}
