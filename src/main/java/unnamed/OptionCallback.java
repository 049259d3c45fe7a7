package unnamed;

/**
 * Handed the value given in DialogHelper's option sheet.
 */
public interface OptionCallback {
    void onOptionSelected(String value);
}
