package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * The top level of JobSel_multi's job-category list: one row per category map, bound by
 * SimpleAdapter from the given keys to the given views. It keeps the codes already picked
 * (checkedCodes, selectedCodes), the key that holds a row's code, and whether "all" rows show
 * and rows may be grouped.
 */
public class LevelListAdapter extends SimpleAdapter {
    public List<Map<String, String>> data;
    public String[] checkedCodes;
    public String[] selectedCodes;
    public String idKey;
    public boolean showAllOption;
    public boolean groupable;

    public LevelListAdapter(Context context, List<Map<String, String>> data, String[] checkedCodes, int resource, String[] from,
                            int[] to, String[] selectedCodes, String idKey, boolean showAllOption, boolean groupable) {
        super(context, data, resource, from, to);
        this.data = data;
        this.checkedCodes = checkedCodes;
        this.selectedCodes = selectedCodes;
        this.idKey = idKey;
        this.showAllOption = showAllOption;
        this.groupable = groupable;
    }
}
