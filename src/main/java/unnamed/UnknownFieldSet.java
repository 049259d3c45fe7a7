package unnamed;

/**
 * The fields of a message that its class doesn't declare, by field number, in the order read.
 */
public final class UnknownFieldSet {
    private final int[] fieldNumbers;
    private final Object[] values;

    public UnknownFieldSet(int[] fieldNumbers, Object[] values) {
        this.fieldNumbers = fieldNumbers;
        this.values = values;
    }

    /**
     * Prints each field as TextFormatPrinter prints a declared one, named by its number.
     */
    public void printTo(StringBuilder buffer, int indent) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            TextFormatPrinter.printField(buffer, indent, String.valueOf(fieldNumbers[i]), values[i]);
        }
    }
}
