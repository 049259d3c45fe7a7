// Stands in for the shaded JSON field-key annotation (google-http-client's @Key) on the ML Kit request and
// response copies' fields; no served version holds it.
package com.google.android.gms.internal.firebase_ml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface g0 {
    String value() default "##default";
}
