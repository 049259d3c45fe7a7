package tw.com.fenrilor.ModelItem;

import unnamed.FieldAlias;

public class DialogMenuItem {

    @FieldAlias("key")
    public String key = "";
    @FieldAlias("value")
    public String value = "";
    @FieldAlias("ui_type")
    public String ui_type = "1";

    /**
     * Mind the argument order: the first argument goes into value and the second into key.
     */
    public DialogMenuItem(String value, String text) {
        this.value = value;
        this.key = text;
    }
}
