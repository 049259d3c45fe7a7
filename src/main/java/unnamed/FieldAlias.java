package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so reflection can read the names on fields and methods.
 */
@Retention(value=RetentionPolicy.RUNTIME) 
@Target(value={ElementType.METHOD, ElementType.FIELD}) 
@Documented 
public @interface FieldAlias {

    // Defaults to no extra names.
    String[] alternate() default {};

    String value();
}
