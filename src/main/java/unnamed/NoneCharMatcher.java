/*
 * Character matcher that matches nothing: matches is always false. indexIn passes start and the
 * sequence length to o0.f and then always returns -1. NONE is a shared instance.
 */
package unnamed;

public final class NoneCharMatcher extends NamedCharMatcher {

    public static final NoneCharMatcher NONE = new NoneCharMatcher();

    public NoneCharMatcher() {
        super("CharMatcher.none()");
    }

    @Override
    public final int indexIn(CharSequence sequence, int start) {
        com.google.android.gms.internal.firebase_ml.o0.f(start, sequence.length(), "index");
        return -1;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
