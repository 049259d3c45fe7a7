/*
 * Rebuilds an AccountChangeEventsResponse from a safe-parcel stream. createFromParcel reads the
 * object header to learn where the object ends, then walks each field header up to that position
 * and builds the response from the typed AccountChangeEvent list in field 2. newArray supplies
 * typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {

  public AccountChangeEventsResponseCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    ArrayList<AccountChangeEvent> list = null;
    while (parcel.dataPosition() < end) {
      int header2 = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header2)) {
        case 1:
            i = SafeParcelReader.readInt(parcel, header2);
            break;
        case 2:
            // If field 2 never appears, list stays null and the response is built with that null.
            list = SafeParcelReader.createTypedList(parcel, header2, AccountChangeEvent.CREATOR);
            break;
        default:
            // Fields other than 1 and 2 are skipped by their encoded length, so the loop still
            // lands on the end position.
            SafeParcelReader.skipUnknownField(parcel, header2);
            break;
      }
    }
    // Throws if reading overshot the end that the header declared, so a corrupt length is caught
    // rather than read past.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AccountChangeEventsResponse(list);
  }

  @Override
  public final Object[] newArray(int i) {
        return new AccountChangeEventsResponse[i];
  }
}
