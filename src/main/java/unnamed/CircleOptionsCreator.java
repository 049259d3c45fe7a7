/*
 * Rebuilds a CircleOptions from a Parcel in the SafeParcel layout. The object header gives the end
 * position, and each tagged field is read by its id until that position is reached. Ids 2 to 10
 * map to center, radius, stroke width, stroke color, fill color, z-index, visibility, clickability
 * and stroke pattern. A field absent from the parcel reaches the builder with its Java default
 * (null, 0 or false).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CircleOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        ArrayList patternItems = null;
        double d = 0.0d;
        float firstFloat = 0.0f;
        int firstInt = 0;
        int secondInt = 0;
        float secondFloat = 0.0f;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields may come in any order. Each header carries the field's id and size, so every
        // reader consumes exactly one field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    d = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 4:
                    firstFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    secondFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    patternItems = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so a parcel carrying
                    // extra fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the read position ends exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CircleOptions().center(latLng).radius(d).strokeWidth(firstFloat).strokeColor(firstInt).fillColor(secondInt)
                .zIndex(secondFloat).visible(firstFlag).clickable(secondFlag).strokePattern(patternItems);
    }
}
