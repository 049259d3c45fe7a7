/*
 * Extends SimpleAdapter to show rows built from maps, each with a selected marker, an optional
 * region heading and city text that is either indented or bold. initSelection runs from the
 * constructor and copies each row's "key" and "selected" entries into checkedState and
 * positionIndex. When filters are present, it also counts, for each selected row, how many filter
 * strings match the row's key, and stores the key and count by position in selectedKeys and
 * selectedCounts. getView reads the displayed key back from checkedState and, when showCount is
 * set and filters exist, searches selectedKeys for the count to show.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class handles the selectable list stuff.
 *
 */
public class SelectableListAdapter extends SimpleAdapter {
    /**
     * The same list handed to SimpleAdapter; getCount and getItem read it directly.
     */
    public List<? extends Map<String, ?>> items;
    /**
     * Strings compared against row keys; null switches initSelection to recording only checked
     * state and positions.
     */
    public String[] filters;
    /**
     * False after construction; when true, getView adds the match count to the selected label.
     */
    public boolean showCount;
    /**
     * Indexed by item position with at least 50 slots, grown to the item count when needed.
     */
    public String[] selectedKeys ;
    /**
     * Parallel to selectedKeys: the number of filter matches counted for the key at that position.
     */
    public int[] selectedCounts ;
    // Track which item is checked
    public HashMap<String, Boolean> checkedState;
    /**
     * Maps each row key to its list position; with a duplicate key, the later row's position wins.
     */
    public HashMap<String, Integer> positionIndex;
    /**
     * Constructor
     *
     * @param c Context
     * @param items          List of items
     * @param filters          Keys array to compare
     * @param resource Resources to use
     * @param from     From string array for selection
     * @param to       To string array for selection
     */
    public SelectableListAdapter(Context c, List<? extends Map<String, ?>> items, String[] filters,
                                 int resource, String[] from, int[] to) {
        // After this call, items must be non-null, because initSelection calls items.size().
        super(c, items, resource, from, to);

        this.items = null;
        showCount = false;
        selectedKeys= new String[50];
        selectedCounts= new int[50];
        this.items = items;
        this.filters = filters;
        // Runs last, because it reads items, filters and both 50-slot arrays, which must all be
        // set first.
        initSelection();

    }

    public void initSelection() {
        checkedState = new HashMap<String, Boolean>();
        positionIndex = new HashMap<String, Integer>();
        // Grows both arrays to the row count without ever shrinking them: with 60 rows, both
        // become 60 slots, earlier entries are kept, and new slots hold null and 0.
        if (selectedKeys.length < items.size()) {
            selectedKeys = Arrays.copyOf(selectedKeys, items.size());
            selectedCounts = Arrays.copyOf(selectedCounts, items.size());
        }
        int position = 0;
        int counter = 0;
        Iterator<? extends Map<String, ?>> it = items.iterator();
        if (filters != null) {
            while (it.hasNext()) {
                Map<String, ?> o = it.next();
                // Boolean.valueOf is true only for the text "true" in any letter case, so any
                // other selected value counts as unchecked; a missing "selected" entry throws on
                // toString.
                checkedState.put(((String) o.get("key")), (Boolean.valueOf(o.get("selected").toString())));
                if (((Boolean.valueOf(o.get("selected").toString())))) {
                    // number of filters matching this item
                    int selectedCount = 0;
                    for (int i = 0; i < filters.length; i++) {
                        // Null filter entries are skipped.
                        if (filters[i] != null) {
                            String key = o.get("key").toString();
                            // Seven-character keys are compared with filter prefixes here; keys of
                            // any other length use the four-character rule further down.
                            if (key.length() == 7) {
                                if (filters[i].length() == 4) {
                                    if (key.equals(filters[i].substring(0, 4))) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        // The running count is written on every match, so after
                                        // the loop the slot holds the total. For example, two
                                        // filters matching key "ABCDEFG" leave a count of 2.
                                        selectedCounts[position] = selectedCount;
                                    }

                                } else {
                                    // substring(0, 7) throws for filters shorter than seven
                                    // characters. A filter such as "ABCDEFG12" matches key
                                    // "ABCDEFG".
                                    if (key.equals(filters[i].substring(0, 7))) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        selectedCounts[position] = selectedCount;
                                    }
                                    // These three fixed key and filter-prefix pairs also count as
                                    // matches, even though their first seven characters differ.
                                    if (key.equals("3001005") && filters[i].startsWith("3001007")) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        selectedCounts[position] = selectedCount;
                                    } else if (key.equals("3001009") && filters[i].startsWith("3001008")) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        selectedCounts[position] = selectedCount;

                                    } else if (key.equals("3001006") && filters[i].startsWith("3001011")) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        selectedCounts[position] = selectedCount;
                                    }
                                }

                            } else {
                                // For keys that are not seven characters long, filters starting
                                // with any of these four prefixes are ignored; every other filter
                                // is matched on its first four characters.
                                if (filters[i].startsWith("3002007") || filters[i].startsWith("3002004") || filters[i].startsWith("3002010") || filters[i].startsWith("3002006")) {

                                } else {
                                    if (key.equals(filters[i].substring(0, 4))) {
                                        selectedKeys[position] = key;
                                        selectedCount++;
                                        selectedCounts[position] = selectedCount;
                                    }
                                }

                            }
                        }
                    }
                }
                // position advances for every row, selected or not, so the array slots stay
                // aligned with list positions.
                positionIndex.put(((String) o.get("key")), Integer.valueOf(position));
                position++;
            }
        } else {
            while (it.hasNext()) {
                Map<String, ?> o = it.next();
                // Without filters, only checked state and positions are recorded, and the count
                // arrays are left as they were.
                checkedState.put(((String) o.get("key")), (Boolean.valueOf(o.get("selected").toString())));
                positionIndex.put(((String) o.get("key")), Integer.valueOf(counter));
                counter++;
            }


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
    // @see android.widget.ListAdapter#getView(int, android.view.View,
    // android.view.ViewGroup)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // SimpleAdapter binds the from/to fields into a new or recycled row view; the settings
        // below overwrite whatever a recycled view carried.
        View v = super.getView(position, convertView, parent);
        LinearLayout relativeView = v.findViewById(R.id.test_linear_view);
        TextView keyView = v.findViewById(R.id.key);
        TextView cityView = v.findViewById(R.id.city);
        ImageView favoriteView = v.findViewById(R.id.favorite);
        final TextView tv = v.findViewById(R.id.selected);
        TextView rv = v.findViewById(R.id.region);

        // Looked up by the text bound into the key view; a key missing from checkedState returns
        // null and the unboxing throws.
        if (checkedState.get(keyView.getText().toString())) {
            if(this.showCount){
                if(filters !=null){
                    // All slots are scanned, and the last slot holding this key sets the count
                    // text.
                    tv.setText("已選擇");
                    for(int i=0;i<selectedKeys.length;i++){
                        if(keyView.getText().toString().equals(selectedKeys[i])){
                            tv.setText("已選擇  "+selectedCounts[i]+" 項");
                        }
                    }
                    tv.setVisibility(View.VISIBLE);
                }else{
                    tv.setText("已選擇");
                    tv.setVisibility(View.VISIBLE);
                }

            }else{
                tv.setText("已選擇");
                tv.setVisibility(View.VISIBLE);
            }
        }else{
            // INVISIBLE keeps the marker's space in the row, while an unselected recycled row
            // still hides its old label.
            tv.setVisibility(View.INVISIBLE);
        }

        // Only these seven city names get a region heading. Every other city hides the heading
        // with GONE, which also removes its space, so each branch sets visibility itself for
        // recycled rows.
        if(cityView.getText().toString().equals("台北市")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("北部");
        }else if(cityView.getText().toString().equals("台中市")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("中部");
        }else if(cityView.getText().toString().equals("台南市")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("南部");
        }else if(cityView.getText().toString().equals("宜蘭縣")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("東部");
        }else if(cityView.getText().toString().equals("澎湖縣")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("離島地區");
        }else if(cityView.getText().toString().equals("中國")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("大陸地區");
        }else if(cityView.getText().toString().equals("亞洲")){
            rv.setVisibility(View.VISIBLE);
            rv.setText("海外地區");
        }else{
            rv.setVisibility(View.GONE);
        }
        // City text equal to any of the listed names with a trailing space is shown bold with no
        // padding. Any other text gets 20 pixels of left padding and normal weight. Both outcomes
        // reset padding and typeface, so recycled rows do not keep the previous row's style.
        if(!cityView.getText().equals("台北市 ")&&!cityView.getText().equals("新北市 ")&&!cityView.getText().equals("桃園縣 ")&&!cityView.getText().equals("新竹市 ")&&!cityView.getText().equals("新竹縣 ")&&!cityView.getText().equals("台中市 ")&&!cityView.getText().equals("高雄市 ")&&!cityView.getText().equals("台南市 ")) {
            if(!cityView.getText().equals("彰化縣 ")&&!cityView.getText().equals("苗栗縣 ")&&!cityView.getText().equals("嘉義市 ")&&!cityView.getText().equals("嘉義縣 ")&&!cityView.getText().equals("屏東縣 ")&&!cityView.getText().equals("雲林縣 ")&&!cityView.getText().equals("宜蘭縣 ")) {
                if(!cityView.getText().equals("南投縣 ")&&!cityView.getText().equals("花蓮縣 ")&&!cityView.getText().equals("基隆市 ")&&!cityView.getText().equals("台東縣 ")&&!cityView.getText().equals("金門縣 ")&&!cityView.getText().equals("澎湖縣 ")&&!cityView.getText().equals("連江縣 ")) {
                    cityView.setPadding(20, 0, 0, 0);
                    cityView.setTypeface(null, Typeface.NORMAL);
                } else{
                    cityView.setPadding(0, 0, 0, 0);
                    cityView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else{
                cityView.setPadding(0, 0, 0, 0);
                cityView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else{
            cityView.setPadding(0, 0, 0, 0);
            cityView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Returns the view built by SimpleAdapter, with the selection, region and city styling
        // applied.
        return v;
    }


}
