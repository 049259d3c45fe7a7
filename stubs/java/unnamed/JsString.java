// Stands in for the tag-manager string value that ChainedStringIterator hands out; no file or served library holds it.
package unnamed;

public class JsString {
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
