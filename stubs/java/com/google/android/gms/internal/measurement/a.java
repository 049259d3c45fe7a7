// Stands in for the measurement value source that ChainedStringIterator is made from; no served version holds it.
package com.google.android.gms.internal.measurement;

public class a {
}
