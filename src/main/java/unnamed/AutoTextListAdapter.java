package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.com.fenrilor.ModelItem.AutoTextItem;

/**
 * Pick-list rows of AutoTextItem labels (MenuList, AutoTextMenu, ReportTypeMenu). A parent list
 * marks the row whose id is selectedId; a child list marks the rows picked with selectItem and
 * the row of the value the screen was opened with.
 */
public class AutoTextListAdapter extends ArrayAdapter<AutoTextItem> {
    public String selectedId;
    public String initialValue;
    public String initialName;
    public boolean isParent;
    public List<AutoTextItem> selectedItems = new ArrayList<>();

    public AutoTextListAdapter(Context context, List<AutoTextItem> items) {
        this(context, "", items, "", "", false);
    }

    public AutoTextListAdapter(Context context, String selectedId, List<AutoTextItem> items, String initialValue, String initialName, boolean isParent) {
        // A parent without children gives a null list, shown as an empty one.
        super(context, android.R.layout.simple_list_item_1, items != null ? items : new ArrayList<AutoTextItem>());
        this.selectedId = selectedId;
        this.initialValue = initialValue;
        this.initialName = initialName;
        this.isParent = isParent;
    }

    public AutoTextItem getAutoTextItem(int position) {
        return getItem(position);
    }

    public List<AutoTextItem> getSelectedItems() {
        return selectedItems;
    }

    public void selectItem(int position) {
        AutoTextItem item = getItem(position);
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        AutoTextItem item = getItem(position);
        row.setText(item.key);
        row.setActivated(isParent ? String.valueOf(item.id).equals(selectedId)
                : selectedItems.contains(item) || String.valueOf(item.id).equals(initialValue));
        return row;
    }
}
