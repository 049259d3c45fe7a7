// Stands in for the settings helper whose true/false text patterns SharedPreferencesBooleanFlag parses with;
// no file or served library holds it.
package unnamed;

import java.util.regex.Pattern;

public final class CLUtils {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}
