package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the generated message classes, whose fields TextFormatPrinter reads through their getters;
 * unknownFields holds the fields read that the class doesn't declare.
 */
public abstract class GeneratedMessage implements MessageBase {
    public UnknownFieldSet unknownFields;

    /**
     * Calls a getter of a generated message; a getter can't fail, so any failure is thrown unchecked.
     */
    public static Object invokeGetter(Method getter, Object message) {
        try {
            return getter.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
