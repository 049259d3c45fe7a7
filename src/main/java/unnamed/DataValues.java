/*
 * Turns form text into typed Java values. resolveType maps a declared field type to a concrete
 * type by following type variables through the context classes' superclasses. newCollection builds
 * an empty container for repeated values. parseValue converts a single string into the target
 * class.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * Data-value helpers for FormUrlEncodedDecoder: type resolution, new collections, parsing text.
 */
public final class DataValues {
    /**
     * A wildcard becomes its upper bound; a type variable becomes the type argument a class of the
     * context gives it (through its superclasses), else its bound.
     */
    public static Type resolveType(List<Type> context, Type type) {
        // Only the first upper bound is used, so "? extends Number" gives Number and a bare "?"
        // gives Object.
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        // The loop repeats because a resolved argument can itself be a type variable. For example,
        // with B<U> extends A<U>, A's T resolves to U, which is then resolved in turn.
        while (type instanceof TypeVariable) {
            TypeVariable<?> variable = (TypeVariable<?>) type;
            Type resolved = resolveAgainst(context, variable);
            if (resolved == null) {
                // An unresolved variable falls back to its first bound, resolved again, so <T
                // extends Number> gives Number.
                return resolveType(context, variable.getBounds()[0]);
            }
            type = resolved;
        }
        return type;
    }

    private static Type resolveAgainst(List<Type> context, TypeVariable<?> variable) {
        GenericDeclaration declaration = variable.getGenericDeclaration();
        // Type variables of methods or constructors have no class whose superclass could bind
        // them.
        if (!(declaration instanceof Class)) {
            return null;
        }
        TypeVariable<?>[] parameters = declaration.getTypeParameters();
        int index = 0;
        // This finds the variable's position among the declaring class's parameters, so for
        // Pair<K, V> the variable V gives index 1.
        while (parameters[index] != variable && !parameters[index].equals(variable)) {
            index++;
        }
        // The context is searched from its last entry back, so later entries take precedence.
        for (int i = context.size() - 1; i >= 0; i--) {
            Type c = context.get(i);
            // Climbs each context class's superclass chain until some superclass is the declaring
            // class with type arguments.
            while (c instanceof Class && c != Object.class) {
                Type superType = ((Class<?>) c).getGenericSuperclass();
                if (superType instanceof ParameterizedType
                        && ((ParameterizedType) superType).getRawType() == declaration) {
                    Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
                    // An argument that is the same variable teaches nothing, so null sends the
                    // caller to the bound.
                    return argument instanceof TypeVariable && argument.equals(variable) ? null : argument;
                }
                // Steps to the raw superclass to keep climbing. An interface's null superclass is
                // not a Class, so the loop ends there.
                c = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getRawType() : superType;
            }
        }
        return null;
    }

    /**
     * A new empty collection of the type: an ArrayList for lists and plain collections, a HashSet or
     * TreeSet for sets, else an instance of the class itself.
     */
    @SuppressWarnings("unchecked")
    public static Collection<Object> newCollection(Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        Class<?> collectionClass = type instanceof Class ? (Class<?>) type : null;
        // A null class, an array, or any type that an ArrayList satisfies (List, Collection,
        // Iterable) gets an ArrayList.
        if (collectionClass == null || collectionClass.isArray() || collectionClass.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>();
        }
        // Set gets a HashSet. SortedSet is not satisfied by a HashSet, so it falls through to the
        // TreeSet check.
        if (collectionClass.isAssignableFrom(HashSet.class)) {
            return new HashSet<>();
        }
        if (collectionClass.isAssignableFrom(TreeSet.class)) {
            return new TreeSet<>();
        }
        try {
            // A concrete class such as LinkedList is built through its no-argument constructor.
            // Any failure becomes an IllegalArgumentException.
            return (Collection<Object>) collectionClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unable to create new instance of " + collectionClass, e);
        }
    }

    /**
     * The text as a value of the type: the text itself for no type, String or Object; else a
     * character, boolean, number or enum constant.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object parseValue(Type type, String value) {
        Class<?> c = type instanceof Class ? (Class<?>) type : null;
        // With no type, a String or an Object, the text is returned unchanged, even when it is
        // null.
        if (type == null || c == String.class || c == Object.class) {
            return value;
        }
        // Null text gives null for any class, primitives included. Non-null text for a type that
        // is not a Class, such as a parameterized type, is rejected.
        if (value == null || c == null) {
            if (value == null) {
                return null;
            }
            throw new IllegalArgumentException("expected type Class or String but got " + type);
        }
        if (c == Character.class || c == char.class) {
            // Exactly one character is required, so "ab" or "" throws.
            if (value.length() != 1) {
                throw new IllegalArgumentException("expected type Character/char but got " + c);
            }
            return value.charAt(0);
        }
        if (c == Boolean.class || c == boolean.class) {
            // Only "true", in any case, gives true; any other text, such as "yes", gives false.
            return Boolean.valueOf(value);
        }
        if (c == Byte.class || c == byte.class) {
            return Byte.valueOf(value);
        }
        if (c == Short.class || c == short.class) {
            return Short.valueOf(value);
        }
        if (c == Integer.class || c == int.class) {
            // Text such as "1.5" or an out-of-range "3000000000" throws NumberFormatException.
            return Integer.valueOf(value);
        }
        if (c == Long.class || c == long.class) {
            return Long.valueOf(value);
        }
        if (c == Float.class || c == float.class) {
            return Float.valueOf(value);
        }
        if (c == Double.class || c == double.class) {
            return Double.valueOf(value);
        }
        if (c == BigInteger.class) {
            return new BigInteger(value);
        }
        if (c == BigDecimal.class) {
            return new BigDecimal(value);
        }
        if (c.isEnum()) {
            // The text must match a constant name exactly, including case; otherwise valueOf
            // throws IllegalArgumentException.
            return Enum.valueOf((Class) c, value);
        }
        throw new IllegalArgumentException("expected primitive class, but got: " + c);
    }
}
