/*
 * Rebuilds a zzk object from a safe-parcel encoded Parcel by reading two optional string fields up
 * to the object's end position, then checking that reading stopped exactly there; newArray
 * supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.crash.zzk;

public final class ParcelableStringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and it bounds
        // the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        // A field absent from the parcel leaves its string null when it is passed to zzk.
        String secondString = firstString;

        // Field 2 holds the first string, field 3 the second; others are skipped
        while(parcel.dataPosition() < end){
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if(fieldId != 2) {
                if(fieldId != 3) {
                    // Skipping moves the position past the field, so the loop still advances.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondString = SafeParcelReader.createString(parcel, header);
                }
            } else {
                firstString = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzk(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzk[size];
    }
}
