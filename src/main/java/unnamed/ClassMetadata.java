package unnamed;

import com.google.android.gms.internal.firebase_ml.g0;

import java.lang.reflect.Field;

/**
 * The data fields of a class: those marked with the key annotation (g0), each under its key, which is the
 * annotation's value or else the field's name; superclasses' fields count too.
 */
public final class ClassMetadata {
    private final Class<?> type;

    private ClassMetadata(Class<?> type) {
        this.type = type;
    }

    public static ClassMetadata forClass(Class<?> type) {
        return new ClassMetadata(type);
    }

    /**
     * The field with the given key, or null.
     */
    public FieldMetadata getField(String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                g0 key = field.getAnnotation(g0.class);
                if (key == null) {
                    continue;
                }
                String fieldName = "##default".equals(key.value()) ? field.getName() : key.value();
                if (fieldName.equals(name)) {
                    return new FieldMetadata(field);
                }
            }
        }
        return null;
    }
}
