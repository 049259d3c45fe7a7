/*
 * add records each field's element type and appends the value. The LinkedHashMaps keep fields in
 * the order of their first add. apply builds one array per field, sized to its value count, and
 * writes it through FieldMetadata. For example, add(f, int.class, 1) and then add(f, int.class, 2)
 * make apply set f to an int array holding 1 and 2. Fields never added are left untouched.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the values of an object's array fields one at a time; apply() sets each field to an array of
 * all its values.
 */
public final class ArrayValueCollector {
    private final Object destination;
    private final Map<Field, Class<?>> componentTypes = new LinkedHashMap<>();
    private final Map<Field, List<Object>> values = new LinkedHashMap<>();

    public ArrayValueCollector(Object destination) {
        this.destination = destination;
    }

    public void add(Field field, Class<?> componentType, Object value) {
        // If one field is given several element types, the last one given wins.
        componentTypes.put(field, componentType);
        List<Object> list = values.get(field);
        if (list == null) {
            list = new ArrayList<>();
            values.put(field, list);
        }
        list.add(value);
    }

    public void apply() {
        for (Map.Entry<Field, List<Object>> entry : values.entrySet()) {
            List<Object> list = entry.getValue();
            // A primitive element type gives a primitive array; Array.set unboxes each value and
            // throws IllegalArgumentException when a value doesn't fit.
            Object array = Array.newInstance(componentTypes.get(entry.getKey()), list.size());
            for (int i = 0; i < list.size(); i++) {
                Array.set(array, i, list.get(i));
            }
            new FieldMetadata(entry.getKey()).setValue(destination, array);
        }
    }
}
