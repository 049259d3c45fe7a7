/*
 * Boolean flag that gets its value either from SharedPreferences or by matching text against the
 * CLUtils true and false patterns. On both paths an unusable stored value produces null instead of
 * an exception.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Boolean flag that reads from SharedPreferences and interprets
 * text values matching the true or false patterns.
 */
public final class SharedPreferencesBooleanFlag extends com.google.android.gms.internal.clearcut.a {

    public SharedPreferencesBooleanFlag(FlagStore store, String name, Boolean defaultValue) {
        super(store, name, defaultValue, null);
    }

    @Override
    public final Object f(SharedPreferences preferences) {
        return readFromPreferences(preferences);
    }

    public final Boolean readFromPreferences(SharedPreferences preferences) {
        try {
            // A missing key yields FALSE through the default, while a stored value that is not a
            // boolean makes getBoolean throw ClassCastException, which is caught so the method
            // returns null.
            return Boolean.valueOf(preferences.getBoolean(b, false));
        } catch (ClassCastException e) {
            String flagName = String.valueOf(b);
            if (flagName.length() != 0) {
                "Invalid boolean value in SharedPreferences for ".concat(flagName);
            }
            return null;
        }
    }

    @Override
    public final Object m(String value) {
        // The true pattern is checked first, so text matching both patterns gives TRUE, and text
        // matching neither falls through to null.
        if (CLUtils.TRUE_PATTERN.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        if (CLUtils.FALSE_PATTERN.matcher(value).matches()) {
            return Boolean.FALSE;
        }
        new StringBuilder(28 + String.valueOf(b).length() + String.valueOf(value).length())
                .append("Invalid boolean value for ").append(b).append(": ").append(value);
        return null;
    }
}
