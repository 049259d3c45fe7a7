/*
 * Decides whether a value passes a check against a file under the given options.
 */
package unnamed;

import java.io.File;

public interface FileValidator<T>{

    boolean validate(T value, File file, Options options);
}
