// Stands in for the ML Kit protobuf output stream whose write failure (zzb) ElementOps declares; no served version holds it.
package com.google.android.gms.internal.firebase_ml;

import java.io.IOException;

public class zzwq {
    public static class zzb extends IOException {
    }
}
