// Stands in for the ML Kit library's shortened failure helper (q0.a, as Guava's Throwables.propagate), which
// no served version holds: a checked failure is handed on unchecked.
package com.google.android.gms.internal.firebase_ml;

public final class q0 {
    public static RuntimeException a(Throwable failure) {
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        throw new RuntimeException(failure);
    }
}
