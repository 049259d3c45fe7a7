// Stands in for the ML Kit protobuf's "invalid protocol message" exception that LazyValue catches; no served
// version holds it.
package com.google.android.gms.internal.firebase_ml;

import java.io.IOException;

public class zzxs extends IOException {
}
