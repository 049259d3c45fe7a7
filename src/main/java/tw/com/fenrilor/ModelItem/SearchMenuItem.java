/*
 * Pairs a key and a value that Gson maps to the JSON keys "key" and "value". The constructor takes
 * value first.
 */
package tw.com.fenrilor.ModelItem;

import com.google.gson.annotations.SerializedName;

public class SearchMenuItem {
    @SerializedName("key")
    public String key = "";
    @SerializedName("value")
    public String value = "";

    public SearchMenuItem(String value, String key) {
        this.value = value;
        this.key = key;
    }
}
