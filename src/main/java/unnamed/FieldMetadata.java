/*
 * Wraps one reflected field, made accessible once when it is constructed, and reads or writes that
 * field's value on a given object. It turns IllegalAccessException into IllegalArgumentException,
 * so callers do not have to catch a checked exception.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * One data field of a class that ClassMetadata describes: reads and writes it on an object.
 */
public final class FieldMetadata {
    private final Field field;

    public FieldMetadata(Field field) {
        this.field = field;
        // This is done once here, so later gets and sets on a private field do not fail the
        // language access check.
        field.setAccessible(true);
    }

    public Field getField() {
        return field;
    }

    public Type getGenericType() {
        return field.getGenericType();
    }

    public Object getValue(Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setValue(Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
