package unnamed;

import android.content.Context;

import tw.com.fenrilor.ModelItem.SearchMenuItem;

/**
 * A section of SearchFilterPanel where one item may be picked (update date, hourly pay,
 * distance): picking an item replaces the earlier pick.
 */
public class ListSelectAdapter extends GridSelectAdapter {

    public ListSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void toggleSelection(int position) {
        SearchMenuItem item = getItem(position);
        boolean picked = selections.containsKey(item.key);
        selections.clear();
        if (!picked) {
            selections.put(item.key, item.value);
        }
    }
}
