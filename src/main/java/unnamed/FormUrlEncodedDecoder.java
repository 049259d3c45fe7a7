/*
 * Decodes application/x-www-form-urlencoded text into an existing object, one name=value pair at a
 * time. Each decoded name is matched against the holder's declared fields through ClassMetadata.
 * Array fields are buffered in an ArrayValueCollector and written only when apply() runs after the
 * last pair, collection fields grow in place, and other fields are overwritten with the value
 * parsed to their type. Names that match no field go into the holder as string lists when it is a
 * Map; otherwise they are dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FormUrlEncodedDecoder implements BodyParser {

    /**
     * Content type string for form bodies with the default text charset, built once when the class
     * loads.
     */
    public static final String FORM_CONTENT_TYPE = new MediaTypeBuilder("application/x-www-form-urlencoded").setCharset(TextCharsets.DEFAULT).build();

    /**
     * Null text leaves holder untouched; otherwise holder must be non-null, because getClass is
     * called on it.
     */
    public static void populateFromForm(String text, Object holder) {
        if (text == null) {
            return;
        }
        try {
            StringReader fromForm = new StringReader(text);

            Class<?> originalClass = holder.getClass();
            final ClassMetadata originalClassInfo = ClassMetadata.forClass(originalClass);
            // The holder's own class is the only type argument; generic field types are resolved
            // against it.
            List<Type> typeArguments = Arrays.asList(new Type[]{originalClass});

            com.google.android.gms.internal.firebase_ml.f0 originalGenericMapValue = com.google.android.gms.internal.firebase_ml.f0.class.isAssignableFrom(originalClass) ? (com.google.android.gms.internal.firebase_ml.f0) holder : null;
            Map<String, Object> originalMapValue = Map.class.isAssignableFrom(originalClass) ? (Map<String, Object>) holder : null;

            final ArrayValueCollector parser = new ArrayValueCollector(holder);

            // isName says whether the characters read go into the name buffer or the value buffer.
            boolean isName = true;
            StringWriter fieldName = new StringWriter();
            StringWriter fieldValue = new StringWriter();
            boolean finished = false;
            do {
                int ch = fromForm.read();

                // A '&' or the end of input closes the current pair. The loop's only exit is the
                // break below on -1, because finished is never set.
                if (ch == -1 || ch == '&') {
                    String name = UrlEscaping.decode(fieldName.toString());
                    // Pairs with an empty name, such as those from "&&" or a leading "=x", are
                    // skipped; a name without '=' gets an empty value string.
                    if (name.length() != 0) {
                        String value = UrlEscaping.decode(fieldValue.toString());
                        FieldMetadata field = originalClassInfo.getField(name);
                        if (field != null) {
                            Type fieldType = DataValues.resolveType(typeArguments, field.getGenericType());
                            // Array values are collected rather than set because an array cannot
                            // grow; repeated names such as "a=1&a=2" become two elements once
                            // apply() runs.
                            if (TypeHelper.isArray(fieldType)) {
                                Class<?> subFieldClass = TypeHelper.getRawClass(typeArguments, TypeHelper.getArrayComponentType(fieldType));
                                parser.add(field.getField(), subFieldClass, decodeValue(subFieldClass, typeArguments, value));
                            } else if (TypeHelper
                                    .isAssignable(TypeHelper.getRawClass(typeArguments, fieldType), Iterable.class)) {
                                @SuppressWarnings("unchecked") Collection<Object> fieldValueList = (Collection<Object>) field.getValue(holder);
                                // Creates and stores the collection on first use, so later pairs
                                // with the same name append to it.
                                if (fieldValueList == null) {
                                    fieldValueList = DataValues.newCollection(fieldType);
                                    field.setValue(holder, fieldValueList);
                                }
                                fieldValueList.add(decodeValue(
                                        fieldType == Object.class ? null
                                                : TypeHelper.getIterableParameter(fieldType),
                                        typeArguments, value));
                            } else {
                                // Scalar fields keep only the last value, so "n=1&n=2" leaves 2.
                                field.setValue(holder, decodeValue(fieldType, typeArguments, value));
                            }
                        } else if (originalMapValue != null) {
                            // For map holders, each unmatched name maps to an ArrayList of its
                            // decoded strings, e.g. "t=a&t=b" gives t -> [a, b]; any value already
                            // stored under such a name must be an ArrayList.
                            @SuppressWarnings("unchecked") ArrayList<Object> list = (ArrayList<Object>) originalMapValue
                                    .get(name);
                            if (list == null) {
                                list = new ArrayList<>();
                                // When the holder is also an f0, new lists are stored through its
                                // c method instead of Map.put.
                                if (originalGenericMapValue != null) {
                                    originalGenericMapValue.c(name, list);
                                } else {
                                    originalMapValue.put(name, list);
                                }
                            }
                            list.add(value);
                        }
                    }
                    // Starts the next pair with fresh writers.
                    isName = true;
                    fieldName = new StringWriter();
                    fieldValue = new StringWriter();
                    if (ch == -1)
                        break;
                } else if (ch == '=') {
                    // Only the first '=' splits the name from the value; later ones stay in the
                    // value, so "a=1=2" gives the value "1=2".
                    if (isName) {
                        isName = false;
                    } else {
                        fieldValue.write(ch);
                    }
                } else {
                    (isName ? fieldName : fieldValue).write(ch);
                }

            } while (!finished);
            // Writes all buffered array values into their fields after the whole input has been
            // read.
            parser.apply();
        } catch (IOException e) {
            // An I/O failure from the reader is rethrown through q0.a, so the method declares no
            // checked exception.
            throw com.google.android.gms.internal.firebase_ml.q0.a(e);
        }
    }

    /**
     * Resolves the type against the holder's type arguments before parsing, so a field declared
     * with a type variable is parsed as its concrete class.
     */
    public static Object decodeValue(Type type, List<Type> context, String val) {
        return DataValues.parseValue(DataValues.resolveType(context, type), val);
    }

}
