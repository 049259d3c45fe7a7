/*
 * Shows the category list, adding each category's picked count from a shared map. It marks one row
 * as selected. The caller changes counts, items or selectedIndex, and the rows change on the next
 * redraw.
 */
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
 * The category column of SearchMenuPanel: each category with the number of its sub-items picked
 * (counts, by category code), the category at selectedIndex marked.
 */
public class CategoryAdapter extends ArrayAdapter<SearchMenuItem> {
    /**
     * The map is stored by reference, not copied, so updates the caller makes show up at the next
     * getView.
     */
    public HashMap<String, Integer> counts;
    public int selectedIndex = 0;

    public CategoryAdapter(Context context, List<SearchMenuItem> items, HashMap<String, Integer> counts) {
        // This layout makes super.getView return a TextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_list_item_1);
        this.counts = counts;
        addAll(items);
    }

    public void setItems(List<SearchMenuItem> items) {
        clear();
        addAll(items);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        SearchMenuItem item = getItem(position);
        // With no entry or a zero count, only the name is shown. For example, value "Design" with
        // count 3 shows "Design(3)", and with 0 it shows "Design".
        Integer count = counts.get(item.key);
        row.setText(count != null && count > 0 ? item.value + "(" + count + ")" : item.value);
        // This is set on every call, so a recycled row that was selected earlier is unmarked
        // again.
        row.setActivated(position == selectedIndex);
        return row;
    }
}
