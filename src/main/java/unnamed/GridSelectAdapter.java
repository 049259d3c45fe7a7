package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import tw.com.fenrilor.ModelItem.SearchMenuItem;

/**
 * A section of SearchFilterPanel where several items may be picked (job types, tags). The picked
 * items are kept in selections, key to value; the panel hands in its own map.
 */
public class GridSelectAdapter extends ArrayAdapter<SearchMenuItem> {
    public HashMap<String, String> selections = new HashMap<>();

    public GridSelectAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setSelections(HashMap<String, String> selections) {
        this.selections = selections;
    }

    public void addItems(List<SearchMenuItem> items) {
        addAll(items);
    }

    /** Picks the item, or drops it when it was picked. */
    public void toggleSelection(int position) {
        SearchMenuItem item = getItem(position);
        if (selections.containsKey(item.key)) {
            selections.remove(item.key);
        } else {
            selections.put(item.key, item.value);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        SearchMenuItem item = getItem(position);
        row.setText(item.value);
        row.setActivated(selections.containsKey(item.key));
        return row;
    }
}
