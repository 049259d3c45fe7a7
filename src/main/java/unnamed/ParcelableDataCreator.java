/*
 * Rebuilds a zzcl from a SafeParcel stream. validateObjectHeader gives the position where the
 * object ends, and the loop reads one field header at a time until that position, with each field
 * ID from 1 to 8 filling one local. ensureAtEnd then checks that reading stopped exactly at the
 * end, before the constructor receives the locals in field-ID order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields absent from the parcel are zero for both longs, false for the
        // boolean and null for the strings and the bundle, so a parcel that omits fields still
        // builds an object.
        long longField2 = 0;
        long longField1 = longField2;
        String stringField4 = null;
        String stringField5 = stringField4;
        String stringField6 = stringField5;
        Bundle bundle = null;
        String stringField8 = null;
        boolean boolField3 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            // The same header is passed to each read call so that the reader knows the field's
            // size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    longField1 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    boolField3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                // Unlisted field numbers are handed to skipUnknownField rather than failing the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzcl(longField1, longField2, boolField3, stringField4, stringField5, stringField6, bundle, stringField8);
    }

    /**
     * Supplies a zzcl array of the requested length, as Parcelable.Creator requires.
     */
    @Override
    public final Object[] newArray(int i) {
        return new zzcl[i];
    }
}
