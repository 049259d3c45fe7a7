/*
 * Renders a throwable's full printed stack trace, causes included, into a String by printing into
 * an in-memory StringWriter.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtil {
    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        throwable.printStackTrace(printWriter);
        return writer.getBuffer().toString();
    }
}
