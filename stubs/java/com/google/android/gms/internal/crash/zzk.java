// Stands in for the Play-services crash parcelable (two strings) that ParcelableStringPairCreator builds; no served version holds it.
package com.google.android.gms.internal.crash;

public class zzk {
    public final String first;
    public final String second;

    public zzk(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
