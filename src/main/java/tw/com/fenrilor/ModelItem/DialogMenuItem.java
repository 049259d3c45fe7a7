/*
 * One choice in a dialog menu. The constructor stores its text argument in key and its value
 * argument in value, and ui_type defaults to "1".
 */
package tw.com.fenrilor.ModelItem;

import com.google.gson.annotations.SerializedName;

public class DialogMenuItem {

    @SerializedName("key")
    public String key = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("ui_type")
    public String ui_type = "1";

    public DialogMenuItem(String value, String text) {
        this.value = value;
        this.key = text;
    }
}
