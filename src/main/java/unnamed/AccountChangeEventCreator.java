/*
 * Rebuilds an AccountChangeEvent from a safe-parcel encoded Parcel. validateObjectHeader yields
 * the position where this object's data ends, and the loop reads one tagged field at a time until
 * that position, storing each value by field number. Fields missing from the parcel keep their
 * zero or null defaults. ensureAtEnd then checks that reading stopped exactly at the end position
 * before the event is built, and the value read from field 1 is not passed to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        long id = 0;
        String accountName = null;
        String changeData = null;
        int changeType = 0;
        int eventIndex = 0;
        // Each readHeader moves past a field's header, and the matching read moves past its
        // payload, so every iteration advances the position toward end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    changeType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    eventIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    changeData = SafeParcelReader.createString(parcel, header);
                    break;
                // Field numbers other than 1 to 6 go to skipUnknownField instead of failing the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field numbers 2 to 6; the public constructor sets the version itself.
        return new AccountChangeEvent(id, accountName, changeType, eventIndex, changeData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array slots start as null; the framework fills them through createFromParcel.
        return new AccountChangeEvent[i];
    }
}
