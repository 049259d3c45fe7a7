/*
 * Adapter for a checkable list whose rows come from string maps. Each row shows a title, an
 * optional subtitle and a checkbox. A row's code is found by parsing the map's toString under
 * idKey. A code whose first character and trailing characters mark an "all" entry applies to every
 * code that shares its first 7 characters. Checkbox state is computed from selectedCodes when they
 * are given and stored in checkedStates. Otherwise it is read back from checkedStates by position.
 * The allSelected fields are shared by all rows and persist between getView calls.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckableSimpleAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public List<Map<String, String>> data = null;
    public String[] fromKeys = null;// map的key值
    /**
     * Overwritten in getView with the title of the row most recently bound.
     */
    public String currentValue = null;// map的key值得value值
    public int[] toViewIds = null;// viewid集合
    public boolean showAllOption = true;
    /**
     * The map key whose value is used as the row's code.
     */
    public String idKey = "id";

    // 最后的全选标记
    public boolean allSelected = false;
    /**
     * The 7-character prefix taken from the last matching "all" code.
     */
    public String allSelectedCode = "";
    // 點擊標記 (JobSel_multi clears them after every tap)
    public String clickText = "";
    public boolean clickFlag = false;

    public void setSelectedCodes(final String[] selectedCodes) {
        this.selectedCodes = selectedCodes;
    }

    // 选中的code数组
    public String[] selectedCodes;
    // 选中状态保存
    public HashMap<Integer, Boolean> checkedStates;

    // 构造器
    public CheckableSimpleAdapter(final Context context, final List<Map<String, String>> data, final String[] from,
                                  final int[] to, final String[] selectedCodes, final boolean showAllOption) {
        this.data = data;
        // Null, or an array whose first entry is empty, is stored as null, and getView then reads
        // from checkedStates. An empty array throws here because element 0 is read.
        this.selectedCodes = (selectedCodes == null || "".equals(selectedCodes[0])) ? null : selectedCodes;
        this.showAllOption = showAllOption;
        this.fromKeys = new String[from.length];
        this.toViewIds = new int[to.length];
        // The arrays are copied, so later changes to the caller's arrays do not reach this
        // adapter.
        System.arraycopy(from, 0, this.fromKeys, 0, from.length);
        System.arraycopy(to, 0, this.toViewIds, 0, to.length);
        this.inflater = LayoutInflater.from(context);

        // Needs data to be set first, because it creates one entry per row.
        initCheckedStates();
    }

    /**
     * Strips all spaces and braces, splits on commas and then on "=", and returns the value of the
     * first matching key, or "" if none matches. For example, "{id=2001000000, name=A B}" becomes
     * "id=2001000000,name=AB", and key "id" yields "2001000000".
     */
    public final String extractValue(final String mapStr, final String keyStr) {
        String value = "";
        final String tmpStr = mapStr.trim().replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "");
        final String[] strArr = tmpStr.split(",");
        for (final String item : strArr) {
            final String[] keyValue = item.split("=");
            if (keyStr.equals(keyValue[0])) {
                value = keyValue[1];
                break;
            }
        }
        return value;
    }

    public void initCheckedStates() {
        // Replaces the map, leaving every current row unchecked.
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    public class ViewHolder {
        public TextView title = null;
        public CheckBox checkBox = null;
        public TextView subtitle = null;
        public LinearLayout container = null;
    }

    /**
     * The code must be at least 7 characters long, or substring(7) throws. "2001000000" gives
     * first character "2" and tail "000", so it matches. A code starting with "3" matches only
     * when its tail is "001".
     */
    public final boolean isAllOptionCode(final String code) {
        final String code1 = code.substring(7);
        final String code2 = code.substring(0, 1);
        if ("2".equals(code2) && "000".equals(code1)) {
            return true;
        } else if ("3".equals(code2) && "001".equals(code1)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Uses the same test as isAllOptionCode. On a match it records the code's 7-character prefix.
     * It never clears allSelected; only the empty-entry branch of isItemChecked does that.
     */
    public final boolean updateAllSelected(final String code) {
        boolean result = false;
        final String code1 = code.substring(7);
        final String code2 = code.substring(0, 1);
        if ("2".equals(code2) && "000".equals(code1)) {
            result = true;
        } else if ("3".equals(code2) && "001".equals(code1)) {
            result = true;
        }

        if (result) {
            allSelected = true;
            allSelectedCode = code.substring(0, 7);
        }

        return false;
    }

    /**
     * Walks selectedCodes in order and updates the shared all-selected state as it goes. For
     * example, with selected "2001000000" the prefix becomes "2001000", so the row "2001000005"
     * counts as checked. Each of three fixed selected codes also sets an extra code, and that
     * extra code's 7-character prefix counts as checked while allSelected is true. An empty entry
     * resets the state and ends the scan with false, unless an earlier entry has already matched.
     */
    public final boolean isItemChecked(final String code) {
        boolean result = false;
        String excludeCode = "";
        for (final String selectedCode : selectedCodes) {
            if ("".equals(selectedCode)) {
                allSelected = false;
                allSelectedCode = "";
                break;
            }

            if (selectedCode.equals("3001006001")) {
                excludeCode = "3001011001";
            }

            if (selectedCode.equals("3001005001")) {
                excludeCode = "3001007001";
            }

            if (selectedCode.equals("3001009001")) {
                excludeCode = "3001008001";
            }

            if (selectedCode.length() >= 7) {
                updateAllSelected(selectedCode);
            }

            // The state may remain from earlier rows or calls. When it is true, the row's code
            // must have at least 7 characters.
            if (allSelected) {
                if (allSelectedCode.equals(code.substring(0, 7))) {
                    result = true;
                    break;
                } else if (!excludeCode.equals("") && excludeCode.substring(0, 7).equals(code.substring(0, 7))) {
                    result = true;
                    break;
                }
            }
            if (code.equals(selectedCode)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // Depends on the map's toString having the "{key=value, ...}" form that HashMap produces.
        final String code = extractValue(getItem(position).toString(), idKey);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.default_picker_listview_item, null);
        }

        // The holder is cached in the view's tag, so the findViewById lookups run only once for
        // each recycled view.
        holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.text1);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.subtitle = convertView.findViewById(R.id.text2);
            holder.container = convertView.findViewById(R.id.default_picker_listview_item_container);
            convertView.setTag(holder);

        }
        // Rows must be HashMap instances, or this cast throws ClassCastException.
        final HashMap<String, String> tmpMap = (HashMap<String, String>) data.get(position);
        if (tmpMap != null) {
            currentValue = tmpMap.get(fromKeys[0]);
            holder.title.setText(currentValue);
            // The length check guards the substrings in isAllOptionCode. An "all" row shows its
            // name as the subtitle and the name plus "全部" as the title, and the row is hidden when
            // showAllOption is false.
            if (code.length() > 7 && isAllOptionCode(code)) {
                holder.subtitle.setText(currentValue);

                holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.title.setText(currentValue + "全部");

                if (!showAllOption) {
                    holder.container.setVisibility(View.GONE);
                }
            } else {
                holder.subtitle.setVisibility(View.GONE);
                // Visibility is reset here because a recycled view may have been hidden while it
                // showed an "all" row.
                holder.container.setVisibility(View.VISIBLE);
            }
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            holder.title.setPadding(0, 0, 0, 0);
        }

        // A computed result is also stored in checkedStates. If data has grown since
        // initCheckedStates ran, the fallback branch unboxes a null entry and throws.
        if (selectedCodes != null && selectedCodes.length > 0) {
            // 根据传入的参数进行选中
            final boolean isChecked = isItemChecked(code);
            holder.checkBox.setChecked(isChecked);
            checkedStates.put(position, isChecked);
        } else {
            // 根据保存在map中的值进行选中
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        return convertView;
    }

}
