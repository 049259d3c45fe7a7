/*
 * Rebuilds a zzba object from a Parcel in the SafeParcelable layout: a header that gives the end
 * position, then fields each tagged with an id. createFromParcel starts every field at a default
 * and overwrites the ones whose ids appear. It then passes all eleven values to the zzba
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults kept when an id is absent: Long.MAX_VALUE for id 14, zzba.y for id 5, null for
        // the strings and the location request, and false for the booleans.
        long field14 = Long.MAX_VALUE;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List clients = zzba.y;
        LocationRequest locationRequest = null;
        String field6 = null;
        String field10 = null;
        String field13 = null;
        boolean field7 = false;
        boolean field8 = false;
        boolean field9 = false;
        boolean field11 = false;
        boolean field12 = false;
        // Reads fields until the position reaches end. Ids not listed, including 2 to 4, are
        // skipped by their encoded size, so extra fields do not break parsing.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, so a malformed parcel fails here rather than
        // yielding a partial object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzba(locationRequest, clients, field6, field7, field8, field9, field10, field11, field12, field13, field14);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates the typed array that Parcelable.Creator requires, with i null slots.
        return new zzba[i];
    }
}
