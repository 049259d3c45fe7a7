/*
 * ArrayAdapter of SearchMenuItem rows for a multi-select region menu. It works on three maps
 * supplied by the caller: selectedRegions holds chosen keys with their labels, selectedItems holds
 * the keys shown as checked, and selectedCounts keeps tallies under normalized 7-character key
 * prefixes. select toggles a key, treating the "全區" entry as a choice covering every row, and
 * selectedRegions is capped at maxSelections. getView draws each row's check mark and text colour
 * from selectedItems.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.fenrilor.ModelItem.SearchMenuItem;

public class SearchMenuAdapter extends ArrayAdapter<SearchMenuItem> {

    public HashMap<String, String> selectedRegions = new HashMap();
    public HashMap<String, String> selectedItems = new HashMap();
    public HashMap<String, Integer> selectedCounts = new HashMap();
    public LayoutInflater inflater;
    public Context context;
    public int maxSelections = 10; //最多容許選項

    public SearchMenuAdapter(Context context,HashMap<String, String> selectedRegion, HashMap<String, String> selectedItems, HashMap<String, Integer> selectedCounts) {
        super(context, 0, new ArrayList());
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's maps replace the field initializers, so changes made here are seen by
        // whoever passed them in.
        this.selectedRegions = selectedRegion;
        this.selectedItems = selectedItems;
        this.selectedCounts = selectedCounts;
    }

    public void addItems(List<SearchMenuItem> items) {
        // ArrayAdapter.addAll exists only from API 11, so older platforms add items one at a time.
        if (Build.VERSION.SDK_INT >= 11) {
            super.addAll(items);
        } else {
            for (int i = 0; i < items.size(); i++) {
                super.add(items.get(i));
            }
        }
    }

    public void select(String key, String param) {
        if (selectedItems.containsKey(key)) {
            // Unchecking the "全區" entry clears the item and region of every row in the adapter.
            if (param.equals("全區")) {
                for (int i = 0, count = getCount(); i < count; i++) {
                    SearchMenuItem item = getItem(i);
                    removeItem(item.key);
                    removeRegion(item.key);
                }
            } else {
                // If row 0's key is checked, every row is cleared; otherwise only this key is
                // removed.
                SearchMenuItem item = getItem(0);
                if (selectedItems.containsKey(item.key)) {
                    deselectAll();
                } else {
                    removeItem(key);
                    removeRegion(key);
                }
            }

        } else {
            // The cap counts regions, not checked items: with 10 regions held, any further
            // selection only shows the toast.
            if (selectedRegions.size() >= maxSelections) {
                Toast.makeText(context, "地區條件已經" + maxSelections + "個了，請刪除其它選項", Toast.LENGTH_SHORT).show();
            } else {
                if (param.equals("全區")) {
                    // Earlier choices are cleared, then only this key is stored as a region while
                    // every row is marked checked.
                    deselectAll();
                    if (!selectedRegions.containsKey(key)) {
                        incrementCount(key);
                    }
                    selectedRegions.put(key, param);

                    for (int i = 0, count = getCount(); i < count; i++) {
                        SearchMenuItem item = getItem(i);
                        selectedItems.put(item.key, item.value);
                    }

                } else {
                    if (!selectedRegions.containsKey(key)) {
                        incrementCount(key);
                    }
                    selectedRegions.put(key, param);
                    selectedItems.put(key, param);
                }

            }
        }
    }

    public void deselectAll() {
        for (int i = 0, count = getCount(); i < count; i++) {
            SearchMenuItem item = getItem(i);
            removeItem(item.key);
            removeRegion(item.key);
        }
    }

    public void incrementCount(String key) {
        // normalizeAndCount already raises the tally. For a new key "3001011AB" it stores 1 under
        // "3001006", and the branch below then finds that entry and stores 2.
        key = normalizeAndCount(key);
        if (selectedCounts.containsKey(key)) {
            int count = selectedCounts.get(key);
            selectedCounts.put(key, (count+1));
        } else {
            selectedCounts.put(key, 1);
        }
    }

    public String normalizeAndCount(String key){
        // Keys shorter than 7 characters normalize to "" and leave the tallies untouched; longer
        // keys are cut to 7 characters, and three prefixes are mapped to others.
        if(key.length() >= 7){
            key = key.substring(0,7);
            if(key.equals("3001011")){
                key = "3001006";
            }

            if(key.equals("3001007")) {
                key = "3001005";
            }

            if(key.equals("3001008")) {
                key = "3001009";
            }
            if(selectedCounts.containsKey(key)) {
                int count = selectedCounts.get(key);
                selectedCounts.put(key,(count + 1));
            }else{
                selectedCounts.put(key, 1);
            }
        }else{
            key = "";
        }
        return key;
    }

    public void decrementCount(String key) {
        key = normalizeAndCount(key);
        if (selectedCounts.containsKey(key)) {
            int count = selectedCounts.get(key);
            // The tally is floored at 0.
            if (count > 0) selectedCounts.put(key, (count - 1));
            else selectedCounts.put(key, 0);
        }
    }

    public void removeRegion(String key) {
        // The count is only decremented when the key really was a selected region.
        if (selectedRegions.containsKey(key)) {
            selectedRegions.remove(key);
            decrementCount(key);
        }
    }

    public void removeItem(String key) {
        if (selectedItems.containsKey(key)) {
            selectedItems.remove(key);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder kept in its tag instead of looking up its views
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(2131493252, null, false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.text);
            holder.check = convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        SearchMenuItem item = (SearchMenuItem) getItem(position);
        holder.label.setText(item.value);
        if (this.selectedItems.containsKey(item.key)) {
            holder.check.setVisibility(View.VISIBLE);
            holder.label.setTextColor(getContext().getResources().getColor(2131099690));
        } else {
            holder.check.setVisibility(View.GONE);
            holder.label.setTextColor(getContext().getResources().getColor(2131100035));
        }
        // Labels ending in "全區" are shown as just "全區", except those starting with "其它離島".
        if (item.value.endsWith("全區") && !item.value.startsWith("其它離島"))
            holder.label.setText("全區");
        return convertView;
    }

    public static class ViewHolder {
        public ImageView check;
        public TextView label;
    }
}
