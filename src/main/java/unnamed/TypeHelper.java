package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads Java types for FormUrlEncodedDecoder: arrays, raw classes, element types.
 */
public final class TypeHelper {
    public static boolean isArray(Type type) {
        return type instanceof GenericArrayType || (type instanceof Class && ((Class<?>) type).isArray());
    }

    public static Type getArrayComponentType(Type arrayType) {
        return arrayType instanceof GenericArrayType
                ? ((GenericArrayType) arrayType).getGenericComponentType()
                : ((Class<?>) arrayType).getComponentType();
    }

    /**
     * The class of a type once its type variables are resolved against the context; Object when a
     * variable stays unresolved.
     */
    public static Class<?> getRawClass(List<Type> context, Type type) {
        Type resolved = DataValues.resolveType(context, type);
        if (resolved instanceof Class) {
            return (Class<?>) resolved;
        }
        if (resolved instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) resolved).getRawType();
        }
        if (resolved instanceof GenericArrayType) {
            Class<?> component = getRawClass(context, ((GenericArrayType) resolved).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }

    /**
     * Whether either class is assignable to the other.
     */
    public static boolean isAssignable(Class<?> classToCheck, Class<?> anotherClass) {
        return classToCheck.isAssignableFrom(anotherClass) || anotherClass.isAssignableFrom(classToCheck);
    }

    /**
     * The element type of an iterable type: its type argument, or Object for a raw type.
     */
    public static Type getIterableParameter(Type iterableType) {
        if (iterableType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) iterableType).getActualTypeArguments();
            if (arguments.length == 1) {
                return arguments[0];
            }
        }
        return Object.class;
    }
}
