/*
 * Adapts a list of maps into rows that show regions with a selection mark, and turns rows whose
 * region text ends with 全區 into group headers. The constructor passes the items to SimpleAdapter
 * for binding and fills two maps keyed by each item's "key" entry. getView lets SimpleAdapter bind
 * the row, then looks up the bound name text in selectedState and restyles the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckableRegionAdapter extends SimpleAdapter {
    public List<? extends Map<String, ?>> items = null;
    /**
     * getView unboxes the value found for the name view's text, so that text must be one of these
     * keys.
     */
    public HashMap<String, Boolean> selectedState;
    public HashMap<String, Integer> positionIndex;
    public boolean showAllRegions = false;

    public CheckableRegionAdapter(Context context, List<? extends Map<String, ?>> items,int resource, String[] from,
                                  int[] to ,boolean showAllRegions) {
        super(context, items, resource, from, to);
        this.items = items;
        this.showAllRegions = showAllRegions;
        buildIndexMap();
    }

    /**
     * A repeated key keeps the later item's flag and position. Each item needs a non-null
     * "selected" entry, and only the text "true", in any letter case, yields true.
     */
    public void buildIndexMap()
    {
        selectedState = new HashMap<>();
        positionIndex = new HashMap<>();
        int i=0;

        for(Map<String, ?> hashmap : items) {
            selectedState.put((String) hashmap.get("key"), Boolean.valueOf(hashmap.get("selected").toString()));
            positionIndex.put((String) hashmap.get("key"), i);
            i++;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);

        LinearLayout layout
                = v.findViewById(R.id.item_country);

        TextView name
                = v.findViewById(R.id.name);
        TextView region
                = v.findViewById(R.id.region);
        ImageView radioButton = v.findViewById(2131297292);
        TextView hrgion_item = v.findViewById(R.id.hrgionitem);
        if(selectedState.get(name.getText().toString())){
            radioButton.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the mark's space, so the rows stay aligned.
            radioButton.setVisibility(View.INVISIBLE);
        }

        // 「全區」項目：地區名稱移到標題列，本列只顯示「全區」
        if ((region.getText().toString()).endsWith("全區") &&
                !region.getText().toString().startsWith("其它離島")){
            // For region text 北部全區, hrgion_item shows 北部 and region shows 全區; text starting with
            // 其它離島 takes the else branch instead.
            hrgion_item.setText(region.getText().toString().replace("全區",""));
            hrgion_item.setVisibility(View.VISIBLE);
            hrgion_item.setTypeface(Typeface.DEFAULT_BOLD);
            region.setPadding(20,0,0,0);
            region.setText("全區");
            region.setTypeface(null,Typeface.NORMAL);
            if(!showAllRegions) {
                layout.setVisibility(View.GONE);
            }
        }
        else {
            // Every property the header branch changed is reset here, because convertView may be a
            // recycled header row.
            region.setPadding(25,0,0,0);
            region.setTypeface(null,Typeface.NORMAL);
            hrgion_item.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
        return v;
    }


}
