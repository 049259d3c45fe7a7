// Stands in for the clearcut copy's flag base (a named flag with a default, read from shared preferences or
// parsed from text) that SharedPreferencesBooleanFlag extends; no served version holds it.
package com.google.android.gms.internal.clearcut;

import android.content.SharedPreferences;

import unnamed.FlagStore;

public abstract class a {
    public final FlagStore store;
    public final String b;
    public final Object defaultValue;

    public a(FlagStore store, String name, Object defaultValue, Object unused) {
        this.store = store;
        this.b = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object f(SharedPreferences preferences);

    public abstract Object m(String value);
}
