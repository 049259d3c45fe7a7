// Stands in for the flag store that SharedPreferencesBooleanFlag is made with; no file or served library holds it.
package unnamed;

public class FlagStore {
}
