// Stands in for the shaded HTTP headers (google-http-client's HttpHeaders, a GenericData) that
// HttpResponseError keeps from a response; no served version holds it.
package com.google.android.gms.internal.firebase_ml;

public class c0 extends f0 {
}
