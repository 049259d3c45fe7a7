/*
 * Rebuilds a Scope from a safe-parcel encoded Parcel by reading fields up to the object's declared
 * end, and supplies typed arrays for Parcelable containers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String scopeUri = null;
        // Field 1 is read as an int and field 2 as the scope string. Any other field id drops out
        // of the switch to skipUnknownField, so each pass advances past exactly one field.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }

            SafeParcelReader.skipUnknownField(parcel, header);
        }

        // Checks that reading stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
