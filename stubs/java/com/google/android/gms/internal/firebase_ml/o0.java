package com.google.android.gms.internal.firebase_ml;

/**
 * Stands in for the ML Kit library's shortened checks (o0.a, o0.c, o0.f), which no served version holds: an
 * argument's condition must hold, a reference must not be null, and an index must lie between 0 and size.
 */
public final class o0 {
    public static void a(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T c(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static int f(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be between 0 and " + size);
        }
        return index;
    }
}
