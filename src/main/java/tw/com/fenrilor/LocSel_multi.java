/*
 * Runs a two-level location picker over a JSON tree that is read from a file, or from a stored
 * preference when the file text is empty. Level 1 lists fixed groups of top-level codes. Tapping
 * one starts a new instance at level 2 and finishes the current one; level 2 lists the districts
 * under that code with check marks. Picked entries live in loc01Selected (level-1 codes) and
 * loc02Selected (district codes), and each instance hands them to the next through the Intent
 * extras. In multi-select mode a confirm button writes the joined picks to shared preferences; in
 * single-select mode a tap writes them at once. Startup runs onCreate, findViews, setupViews,
 * getExtras, readLocationJson, loadData and showLevelList, in that order.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CheckableRegionAdapter;
import unnamed.SelectableListAdapter;
import unnamed.ToastHelper;

public class LocSel_multi extends PublicActivity {

    /**
     * Read first by readLocationJson; the stored "search"/"locationlist" preference is used only
     * when this file's text is empty.
     */
    public String locationFileName = "location.json";
    /**
     * Chooses which list loadData builds (2 for districts, anything else for the top groups); the
     * back key and the back listener also handle 3.
     */
    public int level = 1;
    /**
     * The list adapters are built on this same list, so loadData clears and refills it in place
     * before showLevelList creates the adapter.
     */
    public List<Map<String, String>> rows = new ArrayList();
    public ListView listView;
    /**
     * Code of the level-1 entry that opened this level-2 page; used to find the child list in the
     * JSON and as the key in loc01Selected.
     */
    public String target = "";
    /**
     * Title of the chosen level-1 entry; it prefixes whole-area row titles and is written to the
     * "locsel" preferences.
     */
    public String selName = "";
    /**
     * Upper limit on loc02Selected.size(); any value above 1 turns on the confirm button, the
     * clear bar and toggling, while 1 makes a level-2 tap commit and close.
     */
    public int maxSel = 1;
    /**
     * Counts how often the "上海市" title has been renamed; while target is "3002004", once it
     * reaches 1 every later district in the loop is skipped.
     */
    public int shanghaiCount = 0;
    /**
     * Together with listChildTop, holds the level-1 scroll position, saved on scroll idle and
     * passed through the extras so a rebuilt level-1 list can return to it.
     */
    public int listPosition = 0;
    public int listChildTop = 0;
    public String locationJson;
    /**
     * Built in the same order as rows, so an item-click position indexes straight into this array
     * and into keys.
     */
    public String[] titles;
    public String[] keys;
    public List<Map<String, String>> listItems;
    /**
     * Filled from the loc02Selected keys in map iteration order by setupViews and handed to the
     * level-1 adapter; it has ten slots.
     */
    public String[] selectedKeys = new String[10];
    /**
     * Each inner array is a run of level-1 codes. Codes starting with "3001" are looked up under
     * the "3001" list; other 7-character codes are looked up under their 4-character prefix's
     * list; 4-character codes are top-level objects.
     */
    public String[][] keyGroups = {
        {"3001001", "3001002", "3001003", "3001025", "3001004", "3001019"},
        {"3001005", "3001010", "3001015", "3001012", "3001017"},
        {"3001009", "3001006", "3001026", "3001013", "3001014"},
        {"3001016", "3001018", "3001020"},
        {"3001022", "3001021", "3001023", "3001024"},
        {"3002", "3002006", "3002007", "3002004", "3002010"},
        {"3003", "3004", "3005", "3006", "3007", "3008"}
    };
    /**
     * The first five rows of keyGroups, all "3001" codes; getExtras swaps it in, so any launch
     * that passes its extras check shows only these groups.
     */
    public String[][] topKeyGroups = {
        {"3001001", "3001002", "3001003", "3001025", "3001004", "3001019"},
        {"3001005", "3001010", "3001015", "3001012", "3001017"},
        {"3001009", "3001006", "3001026", "3001013", "3001014"},
        {"3001016", "3001018", "3001020"},
        {"3001022", "3001021", "3001023", "3001024"}
    };
    public TextView selectedCountView;
    public String keyType;
    public String mapTreeType;
    public String keyword;
    public String whereLocName;
    public LinearLayout clearBar;
    public boolean backBtnOut;
    public SelectableListAdapter levelOneAdapter;
    public CheckableRegionAdapter levelTwoAdapter;
    /**
     * Maps a level-1 code to its display name; an entry is added when any district under it is
     * checked and removed when none remain.
     */
    public HashMap<String, String> loc01Selected;
    /**
     * Maps each checked district code to its title; its size drives the count label and the maxSel
     * limit.
     */
    public HashMap<String, String> loc02Selected;
    /**
     * Snapshots of the two selection maps, copied in setupViews only when the "loctmp" preference
     * is still empty and passed on unchanged afterwards.
     */
    public HashMap<String, String> loc01Tmp;
    public HashMap<String, String> loc02Tmp;
    public Boolean isResume;

    /**
     * Copies the launch extras into fields. It must run after initMaps, because each map is
     * replaced only when the bundle holds a non-null value for it, so a missing key leaves the
     * fresh empty map in place.
     */
    public final void getExtras() {
		/* get extras */
        Bundle extras = getIntent().getExtras();
        if (hasLaunchExtras()) {
            maxSel = extras.getInt("maxsel");
            keyType = extras.getString("KEYTYPE");
            level = extras.getInt("level");
            target = extras.getString("target_1");
            selName = extras.getString("sel_name");
            backBtnOut = extras.getBoolean("back_btnout");
            // Every launch that passes the check above limits level 1 to the five "3001" groups.
            keyGroups = topKeyGroups;
            isResume = extras.getBoolean("isResume");
            listChildTop = extras.getInt("lvChildTop");
            listPosition = extras.getInt("mPosition");
            extras.getString("where");
            mapTreeType = extras.getString("maptree_type");
            keyword = extras.getString("keyword");
            whereLocName = extras.getString("whereLoc_name");

            if (((HashMap<String, String>) extras.getSerializable("whereLoc_01")) != null)
                loc01Selected = (HashMap<String, String>) extras.getSerializable("whereLoc_01");

            if (((HashMap<String, String>) extras.getSerializable("whereLoc_02")) != null)
                loc02Selected = (HashMap<String, String>) extras.getSerializable("whereLoc_02");

            if (((HashMap<String, String>) extras.getSerializable("whereLoc_01_tmp")) != null)
                loc01Tmp = (HashMap<String, String>) extras.getSerializable("whereLoc_01_tmp");

            if (((HashMap<String, String>) extras.getSerializable("whereLoc_02_tmp")) != null)
                loc02Tmp = (HashMap<String, String>) extras.getSerializable("whereLoc_02_tmp");
        }

    }

    /**
     * Must run before setupViews and loadData, which use clearBar and listView right away.
     */
    public final void findViews() {
        listView = findViewById(R.id.listView1);
        selectedCountView = findViewById(R.id.selected_count);
        clearBar = findViewById(R.id.clear_bar);
    }

    /**
     * Builds the adapter and item-click handler for the given level. The list stays hidden while
     * it is swapped and is shown again afterwards; the scroll restore applies only to level 1 with
     * a non-zero saved position.
     */
    public final void showLevelList(int level) {
        dismissProgress();

        listView.setVisibility(View.GONE);

        switch (level) {
            case 1:
                levelOneAdapter = new SelectableListAdapter(
                        getContext(), rows, selectedKeys,
                        R.layout.listview_location_sel_item,
                        new String[]{"key", "title"},
                        new int[]{R.id.value, R.id.territory_name1});
                // A level-1 tap does not toggle anything. It opens a level-2 instance for the
                // tapped code, carrying the selection maps, the scroll position and the mode
                // flags, then finishes this instance.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // position matches an index in keys and titles because loadData fills both
                        // arrays from rows in display order.
                        String targetKey = keys[position];
                        String selectedValue = titles[position];

                        Intent intent = new Intent(getContext(),
                                LocSel_multi.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("level", 2);
                        bundle.putBoolean("back_btnout", backBtnOut);
                        bundle.putString("target_1", targetKey);
                        bundle.putString("target_1name", selectedValue);
                        bundle.putString("sel_name", selectedValue);
                        bundle.putString("KEYTYPE", keyType);
                        bundle.putString("maptree_type", mapTreeType);
                        bundle.putString("keyword", keyword);
                        bundle.putInt("BACK_ACT", getPageId());
                        bundle.putBoolean("isResume", isResume);

                        // listview
                        bundle.putInt("lvChildTop", listChildTop);
                        bundle.putInt("mPosition", listPosition);

                        bundle.putInt("maxsel", maxSel);
                        bundle.putSerializable("whereLoc_01", loc01Selected);
                        bundle.putSerializable("whereLoc_02", loc02Selected);
                        bundle.putSerializable("whereLoc_01_tmp", loc01Tmp);
                        bundle.putSerializable("whereLoc_02_tmp", loc02Tmp);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        applyTransition(2);
                    }

                });

                listView.setAdapter(levelOneAdapter);
                break;

            case 2:
                // Both branches use the same layout and differ only in the adapter's last flag,
                // chosen by isResume.
                if (isResume) {
                    levelTwoAdapter = new CheckableRegionAdapter(getContext(), rows,
                            R.layout.listview_location_sel_resume_item,
                            new String[]{"key", "title"},
                            new int[]{R.id.value, R.id.territory_name1}, false);
                } else {
                    levelTwoAdapter = new CheckableRegionAdapter(getContext(), rows,
                            R.layout.listview_location_sel_resume_item,
                            new String[]{"key", "title"},
                            new int[]{R.id.value, R.id.territory_name1}, true);
                }
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The title is read from the row view rather than from titles, so it is
                        // the displayed text, for example selName followed by "全區".
                        String targetKey = String.valueOf(keys[position]);
                        String selectedValue = ((TextView) view.findViewById(R.id.territory_name1)).getText().toString();

                        int keysLength = 0;
                        // Multi-select mode toggles the tapped row and updates both selection
                        // maps; every path ends by redrawing the list and the count label.
                        if (maxSel > 1) {//多地區選擇
                            // The row is currently checked, so this branch unchecks it.
                            if (levelTwoAdapter.selectedState.get(targetKey)) {
                                //勾選的為全區
                                if (selectedValue.endsWith("全區")) {
                                    loc01Selected.remove(target);
                                    for (int i = 0; i < keys.length; i++) {
                                        loc02Selected.remove(String.valueOf(keys[i]));
                                        levelTwoAdapter.selectedState.put(String.valueOf(keys[i]), false);
                                    }
                                }
                                //勾選的不是全區
                                else {
                                    // Unchecking one district. If the first row (keys[0], the
                                    // lowest key after sorting) is still checked, every row in the
                                    // list is cleared as well.
                                    levelTwoAdapter.selectedState.put(targetKey, false);
                                    loc02Selected.remove(targetKey);
                                    if (levelTwoAdapter.selectedState.get(String.valueOf(keys[0]))) {
                                        for (int i = 0; i < keys.length; i++) {
                                            loc02Selected.remove(String.valueOf(keys[i]));
                                            levelTwoAdapter.selectedState.put(String.valueOf(keys[i]), false);
                                        }
                                    }

                                    // keysLength ends as 1 only when no row is still checked. For
                                    // example, with three rows all false it becomes 1 and the
                                    // group leaves loc01Selected; the first true row resets it to
                                    // 0 and stops the loop; an empty list leaves it at 0.
                                    for (int i = 0; i < keys.length; i++) {

                                        if (levelTwoAdapter.selectedState.get(String.valueOf(keys[i]))) {
                                            keysLength = 0;
                                            break;
                                        } else {
                                            keysLength = 1;
                                        }
                                    }

                                    if (keysLength != 0) {
                                        loc01Selected.remove(target);
                                    }
                                }
                            } else {
                                //勾選的為全區
                                if (selectedValue.endsWith("全區")) {
                                    // The limit counts stored entries. With maxSel 5 and five
                                    // entries stored, a toast is shown and nothing changes.
                                    if (loc02Selected.size() >= maxSel) {
                                        ToastHelper.getInstance().showToastIfIdle(getContext(), "地區條件已經" + maxSel + "個了，請先刪除其他選項", true);
                                    } else {
                                        //loc02_1.去除預設值
                                        for (int i = 0; i < keys.length; i++) {
                                            loc02Selected.remove(String.valueOf(keys[i]));
                                            levelTwoAdapter.selectedState.put(String.valueOf(keys[i]), true);
                                        }

                                        if (loc01Selected.get(target) == null) {
                                            // The group name is stored with the "全區" suffix
                                            // removed, and only when the group is not stored yet.
                                            loc01Selected.put(target, selName.replace("全區", ""));
                                        }
                                        loc02Selected.put(String.valueOf(keys[0]), String.valueOf(titles[0]).replace("全區", ""));
                                    }
                                } else {
                                    if (loc02Selected.size() >= maxSel) {
                                        ToastHelper.getInstance().showToastIfIdle(getContext(), "地區條件已經" + maxSel + "個了，請先刪除其他選項", true);
                                    } else {
                                        // Adding a single district stores the group and the
                                        // district only when they are absent, so existing titles
                                        // are not overwritten.
                                        if (loc01Selected.get(target) == null) {
                                            loc01Selected.put(target, selName);
                                        }

                                        if (loc02Selected.get(targetKey) == null) {
                                            loc02Selected.put(targetKey, selectedValue);
                                        }
                                        levelTwoAdapter.selectedState.put(targetKey, true);
                                    }
                                }
                            }
                            levelTwoAdapter.notifyDataSetChanged();
                            refreshSelectionText();

                        } else {
                            // Single-select mode. If the tapped row is already checked, it becomes
                            // the stored pick only when target has seven characters and differs
                            // from the saved default; otherwise every location preference is reset
                            // to the "不拘" placeholder.
                            if (levelTwoAdapter.selectedState.get(targetKey)) {
                                if (target.length() == 7 && !getPref("locsel", "def").equals(targetKey)) {
                                    putStringPref("locsel", "sel_Keys",
                                            "" + targetKey);
                                    putStringPref("locsel", "sel_name",
                                            selName + selectedValue);
                                    putStringPref("locsel", "loc_01",
                                            target);
                                    putStringPref("locsel", "loc_01_name",
                                            selName);
                                    putStringPref("locsel", "loc_02",
                                            targetKey);
                                    putStringPref("locsel", "loc_02_name",
                                            selectedValue);
                                    putStringPref("locsel", "level1",
                                            "true");
                                    // The default entries are written only when backBtnOut is
                                    // false; the same rule holds in the branches below.
                                    if (!backBtnOut) {
                                        putStringPref("locsel", "def",
                                                targetKey);
                                        putStringPref("locsel", "def_name_lv1",
                                                selName);
                                    }
                                } else {
                                    putStringPref("locsel", "sel_Keys", "");
                                    putStringPref("locsel", "sel_name", "不拘  ");
                                    putStringPref("locsel", "loc_01", "");
                                    putStringPref("locsel", "loc_01_name", "");
                                    putStringPref("locsel", "loc_02", "");
                                    putStringPref("locsel", "loc_02_name", "");
                                    putStringPref("locsel", "level1",
                                            "true");
                                    if (!backBtnOut) {
                                        putStringPref("locsel", "def", "");
                                        putStringPref("locsel", "def_name_lv1", "");
                                        putStringPref("locsel", "def_name", "");
                                    }
                                }
                            } else {
                                // Tapping an unchecked row always stores it as the pick.
                                putStringPref("locsel", "sel_Keys",
                                        "" + targetKey);
                                putStringPref("locsel", "sel_name",
                                        selName + selectedValue);
                                putStringPref("locsel", "loc_01",
                                        target);
                                putStringPref("locsel", "loc_01_name",
                                        selName);
                                putStringPref("locsel", "loc_02",
                                        targetKey);
                                putStringPref("locsel", "loc_02_name",
                                        selectedValue);
                                putStringPref("locsel", "level1",
                                        "true");

                                if (!backBtnOut) {
                                    putStringPref("locsel", "def",
                                            targetKey);
                                    putStringPref("locsel", "def_name_lv1",
                                            selName);

                                    // A bare "全區" title stores the group name as the default name
                                    // instead of the suffix alone.
                                    if (selectedValue.equals("全區"))
                                        putStringPref("locsel", "def_name",
                                                selName);
                                    else
                                        putStringPref("locsel", "def_name",
                                                selectedValue);
                                }
                            }
                            // Finishes right after the preferences are written; no toggle state is
                            // kept in single-select mode.
                            finish();
                            applyTransition(3);
                        }
                    }

                });
                listView.setAdapter(levelTwoAdapter);
                break;
        }
        listView.setVisibility(View.VISIBLE);
        // Restores the saved scroll offset only for level 1 and only when a non-zero position was
        // saved.
        if (listPosition != 0)
            if (level == 1)
                listView.setSelectionFromTop(listPosition, listChildTop);
    }

    /**
     * Returns the file text, or the stored fallback preference when that text is exactly empty.
     */
    public final String readLocationJson() {
        String json = readFile(locationFileName);
        if (json.equals(""))
            json = getPref("search", "locationlist");

        return json;
    }

    /**
     * Parses locationJson into rows for the current level, rebuilds keys and titles in the same
     * order, then shows the list. A JSONException is printed and showLevelList still runs with
     * whatever rows holds at that point.
     */
    public final void loadData() {
        listView.setOnScrollListener(scrollListener);

        // Cleared first because the adapters share this list object.
        rows.clear();
        try {
            JSONObject jsonObj = new JSONObject(locationJson);

            jsonObj.keys();

            if (level != 2) {
                // At level 1 the back button cancels the whole picker instead of moving up a
                // level.
                backButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cancelSelection();

                    }
                });

                JSONObject obj = null;
                String title = "";
                Map<String, String> item;
                listItems = new ArrayList<Map<String, String>>();
                JSONObject listObj = jsonObj.optJSONObject("3001");
                // Child list of "3001"; every level-1 code that starts with "3001" is looked up
                // here.
                JSONObject countryObj = listObj.optJSONObject("list");

                for (int j = 0; j < keyGroups.length; j++) {
                    for (int i = 0; i < keyGroups[j].length; i++) {
                        String key = keyGroups[j][i];
                        // Worked lookups: "3002006" reads json["3002"]["list"]["3002006"], "3003"
                        // reads json["3003"], and "3001005" reads json["3001"]["list"]["3001005"].
                        if (!key.substring(0, 4).equals("3001")) {
                            if (key.length() > 4)
                                obj = jsonObj.optJSONObject(key.substring(0, 4))
                                        .optJSONObject("list")
                                        .optJSONObject(key);
                            else
                                obj = jsonObj.optJSONObject(key.substring(0, 4));
                        } else {
                            obj = countryObj.optJSONObject(key);
                        }

                        title = obj.optString("title");
                        item = new HashMap<String, String>();
                        item.put("key", key);
                        // Two titles are shortened for display at level 1.
                        if (title.equals("其它亞洲"))
                            title = "亞洲";
                        else if (title.equals("大洋洲區"))
                            title = "大洋洲";
                        item.put("title", title);
                        item.put("sort", obj.optString("sort"));

                        // For non-"3001" codes ending in "001", the selected flag is checked under
                        // the 4-character prefix; the item already holds the full code because
                        // "key" was stored before the variable was shortened.
                        if (!key.startsWith("3001")) {
                            if (key.endsWith("001")) {
                                key = key.substring(0, 4);
                                item.put("selected", String.valueOf(loc01Selected.get(key) != null));
                                listItems.add(item);
                            } else {
                                item.put("selected", String.valueOf(loc01Selected.get(key) != null));
                                listItems.add(item);
                            }
                        } else {


                            item.put("selected", String.valueOf(loc01Selected.get(key) != null));
                            listItems.add(item);
                        }
                    }
                }

                // keys and titles are filled from rows, so their indexes match the displayed rows.
                rows.addAll(listItems);
                Iterator iter = rows.iterator();
                Map<String, String> mapItem;
                int idx = 0;

                int size = rows.size();
                keys = new String[size];
                titles = new String[size];
                while (iter.hasNext()) {
                    mapItem = (Map<String, String>) iter.next();
                    keys[idx] = mapItem.get("key");
                    titles[idx] = mapItem.get("title");
                    idx++;
                }
            } else // level2 begin
            {
                // The level-2 header shows the chosen group name, also stored as the current
                // "sel_name" preference; the back button opens a fresh level-1 instance.
                titleView.setText(selName);
                putStringPref("locsel", "sel_name", selName);

                backButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openLevel(1);
                    }
                });

                JSONObject obj = null;
                String title = "";
                Map<String, String> item;

                listItems = new ArrayList<Map<String, String>>();
                obj = jsonObj;
                // Picks the container of target: "3001…" codes live under json["3001"]["list"],
                // longer "3002…" codes under json["3002"]["list"], and anything else, such as bare
                // "3002", at the top level.
                if (target.substring(0, 4).equals("3001")) {
                    JSONObject lo = obj.optJSONObject("3001");
                    obj = lo.optJSONObject("list");
                } else if (target.length() > 4 && target.substring(0, 4).equals("3002")) {
                    JSONObject lo = obj.optJSONObject("3002");
                    obj = lo.optJSONObject("list");
                }

                JSONObject listObj = obj.optJSONObject(target);
                JSONObject districtObj = listObj.optJSONObject("list");

                // This code gets a single built-in whole-area row with sort 0 instead of reading
                // child entries; its check state comes from loc02Selected.
                if (target.equals("3001024")) {
                    item = new HashMap<String, String>();
                    item.put("key", "3001024");
                    item.put("title", "其它離島全區");
                    item.put("sort", 0 + "");
                    boolean selected = loc02Selected.get("3001024") != null;
                    if (!selected) {
                        selected = loc02Selected.get("") != null;
                    }
                    item.put("selected", String.valueOf(selected));
                    listItems.add(item);
                } else {
                    Iterator iter2 = districtObj.keys();
                    while (iter2.hasNext()) {
                        String key = iter2.next().toString();
                        String regionCode = "";

                        // These four district codes are never listed.
                        if ("3001004002".equals(key
                        ) || "3001011001".equals(key)
                                || "3001007001".equals(key
                        ) || "3001009001".equals(key)) {
                            continue;
                        }

                        // Under bare "3002" these four codes are skipped; they appear as their own
                        // rows in keyGroups.
                        if ("3002".equals(target) && ("3002006".equals(key) || "3002007".equals(key)
                                || "3002004".equals(key) || "3002010".equals(key))) {
                            continue;
                        }

                        if ("3002004".equals(target) && shanghaiCount == 1) {
                            continue;
                        }

                        obj = districtObj.optJSONObject(key);
                        title = obj.optString("title");

                        item = new HashMap<String, String>();
                        item.put("key", key);
                        // Title mapping: "全區" and "全部" both become selName plus "全區", so with a
                        // group named X the row reads "X全區"; the next three titles are replaced
                        // outright.
                        if (title.equals("全區")) {
                            item.put("title", selName + "全區");
                        } else if (title.equals("全部")) {
                            item.put("title", selName + "全區");
                        } else if (title.equals("大陸地區全區")) {
                            item.put("title", "中國全區");
                        } else if (title.equals("其它亞洲地區")) {
                            item.put("title", "亞洲全區");
                        } else if (title.equals("大洋洲地區")) {
                            item.put("title", "大洋洲全區");
                        } else if (title.equals("上海市")) {

                            // Only the first occurrence is renamed and counted; see the skip rule
                            // earlier in this loop.
                            if (shanghaiCount == 0) {
                                item.put("title", "上海市全區");
                                shanghaiCount++;
                            }

                        } else if (title.equals("大洋洲地區") || title.equals("廣東省") || title.equals("福建省") || title.equals("江蘇省")) {

                            // These province titles become a whole-area label for the current
                            // group when target is longer than four characters, and keep their own
                            // name otherwise.
                            if (target.length() > 4) {
                                item.put("title", selName + "全區");
                            } else {
                                item.put("title", title);
                            }

                        } else {
                            item.put("title", title);
                        }

                        item.put("sort", obj.optString("sort"));

                        // Group whole-area code, for example "3001005003" gives "3001005001"; if
                        // that code is stored, every row of the group shows checked.
                        regionCode = key.substring(0, 7) + "001";
                        boolean isSelectedAll = loc02Selected.get(regionCode) != null;  // 全區本身勾起
                        boolean isParentSelected;   // 該縣市勾起

                        // Second check: four 7-character prefixes are linked to another group's
                        // whole-area code (3001007 to 3001005001, 3001008 and 3001009 to each
                        // other's, 3001011 to 3001006001); all others use the 4-character prefix
                        // plus "001", ignored for four listed targets.
                        switch (key.substring(0, 7)) {
                            case "3001007":
                                regionCode = "3001005001";
                                isParentSelected = loc02Selected.get(regionCode) != null;
                                break;

                            case "3001008":
                                regionCode = "3001009001";
                                isParentSelected = loc02Selected.get(regionCode) != null;
                                break;

                            case "3001009":
                                regionCode = "3001008001";
                                isParentSelected = loc02Selected.get(regionCode) != null;
                                break;

                            case "3001011":
                                regionCode = "3001006001";
                                isParentSelected = loc02Selected.get(regionCode) != null;
                                break;

                            default:
                                regionCode = key.substring(0, 4) + "001";   // 單位全區
                                isParentSelected = loc02Selected.get(regionCode) != null && !target.equals("3002006")
                                        && !target.equals("3002010") && !target.equals("3002007") && !target.equals("3002004");
                                break;

                        }

                        boolean selected;
                        // A row shows checked if its group's whole area, its linked or parent
                        // code, or the row's own code is stored.
                        if (isSelectedAll) {
                            selected = true;
                        } else if (isParentSelected) {
                            selected = true;
                        } else {
                            selected = loc02Selected.get(key) != null;
                        }

                        item.put("selected", String.valueOf(selected));

                        listItems.add(item);
                    }
                }

                // Sorted by code; the click handler treats keys[0], the first row after this sort,
                // as the whole-area row.
                listItems = sortByKey(listItems, "key");

                rows.addAll(listItems);
                Iterator iter = rows.iterator();
                Map<String, String> mapItem;
                int idx = 0;

                int size = rows.size();
                keys = new String[size];
                titles = new String[size];

                while (iter.hasNext()) {
                    mapItem = (Map<String, String>) iter.next();
                    keys[idx] = mapItem.get("key");
                    titles[idx] = mapItem.get("title");
                    idx++;
                }
            } // level2 end

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLevelList(level);
    }

    /**
     * Records "change" = "no" and closes without writing any selection; the transition depends on
     * whereLocName and backBtnOut.
     */
    public final void cancelSelection() {
        putStringPref("locsel", "change", "no");
        finish();
        if (whereLocName != null)
            applyTransition(3);
        else {
            if (backBtnOut)
                applyTransition(20);
            else
                applyTransition(3);
        }
    }

    /**
     * Relaunches this activity at the given level with an empty sel_name, carrying the selection
     * maps, the snapshots and the scroll position; target is not passed along.
     */
    public final void openLevel(int level) {
        Intent intent = new Intent(getContext(), LocSel_multi.class);
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putString("sel_name", "");
        bundle.putString("KEYTYPE", "" + keyType);
        bundle.putString("maptree_type", mapTreeType);
        bundle.putString("keyword", keyword);
        bundle.putString("where", "profile");
        bundle.putBoolean("back_btnout", backBtnOut);
        bundle.putBoolean("isResume", isResume);
        bundle.putString("whereLoc_name", whereLocName);
        bundle.putInt("lvChildTop", listChildTop);
        bundle.putInt("mPosition", listPosition);
        bundle.putInt("maxsel", maxSel);
        bundle.putSerializable("whereLoc_01", loc01Selected);
        bundle.putSerializable("whereLoc_02", loc02Selected);
        bundle.putSerializable("whereLoc_01_tmp", loc01Tmp);
        bundle.putSerializable("whereLoc_02_tmp", loc02Tmp);
        intent.putExtras(bundle);

        startActivity(intent);
        finish();
        applyTransition(1);
    }

    /**
     * Joins loc02Selected in map iteration order. Codes ending in "001" are cut to their first
     * seven characters: {"3001005001":"A","3001010003":"B"} gives "3001005,3001010003" and "A、B"
     * (order may vary). Trailing separators are trimmed.
     */
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String sel_keys = "";
            String sel_values = "";
            for (Object key : loc02Selected.keySet()) {
                if (("" + key).endsWith("001"))
                    sel_keys += ("" + key).substring(0, 7) + ",";
                else
                    sel_keys += key + ",";

                sel_values += loc02Selected.get(key) + "、";
            }

            if (sel_values.endsWith("、"))
                sel_values = sel_values.substring(0, sel_values.length() - 1);

            if (sel_keys.endsWith(","))
                sel_keys = sel_keys.substring(0, sel_keys.length() - 1);

            // With backBtnOut the result goes only to the "resume" preferences; otherwise every
            // "locsel" key gets the same joined strings and a fixed default name.
            if (backBtnOut) {
                putStringPref("resume", "resumeMenu", "true");
                putStringPref("resume", "resumeMenu_value", sel_keys);
                putStringPref("resume", "resumeMenu_text", sel_values);

            } else {
                putStringPref("locsel", "sel_Keys", "" + sel_keys);
                putStringPref("locsel", "sel_name", sel_values);
                putStringPref("locsel", "loc_01", "" + sel_keys);
                putStringPref("locsel", "loc_01_name", sel_values);
                putStringPref("locsel", "loc_02", "" + sel_keys);
                putStringPref("locsel", "loc_02_name", sel_values);
                putStringPref("locsel", "level1", "true");
                putStringPref("locsel", "def", sel_keys);
                putStringPref("locsel", "def_name_lv1", sel_values);
                putStringPref("locsel", "def_name", "地區暫定");
            }


            finish();
            applyTransition(3);
        }
    };

    /**
     * Same level mapping as the hardware back key in onKeyDown: level 1 cancels and higher levels
     * open the level above.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            switch (level) {
                case 1:
                    cancelSelection();
                    break;
                case 2:
                    openLevel(1);
                    break;
                case 3:
                    openLevel(2);
                    break;
            }
        }
    };

    /**
     * Closes on any touch and returns false, so the touch is not marked as consumed.
     */
    public View.OnTouchListener closeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            finish();
            applyTransition(3);
            return false;
        }
    };

    /**
     * Empties both selection maps but not the snapshots, unchecks every row in the active level's
     * adapter, and refreshes the count label.
     */
    public View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loc01Selected.clear();
            loc02Selected.clear();

            if (level == 2) {
                if (keys != null) {
                    for (int i = 0; i < keys.length; i++) {
                        levelTwoAdapter.selectedState.put(String.valueOf(keys[i]), false);
                    }
                    levelTwoAdapter.notifyDataSetChanged();
                }
            }

            if (level == 1) {
                if (keys != null) {
                    for (int i = 0; i < keys.length; i++) {
                        levelOneAdapter.checkedState.put(String.valueOf(keys[i]), false);
                    }
                    levelOneAdapter.notifyDataSetChanged();
                }
            }

            refreshSelectionText();
        }
    };

    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                // 当不滚动时
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // On scroll idle with a network connection, level 1 records the first visible
                    // position and its child's top offset (0 when no child exists); the pair is
                    // saved to the "loc" preferences at any level.
                    if (isNetworkConnected()) {
                        View childView = absListView.getChildAt(0);
                        if (level == 1) {
                            listPosition = absListView.getFirstVisiblePosition();
                            listChildTop = (childView == null) ? 0 : childView.getTop();
                        }
                        putStringPref("loc", "mPosition", listPosition + "");
                        putStringPref("loc", "lvChildTop", listChildTop + "");
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupPage is given the picker layout, the menu button is hidden, and findViews runs
        // before setupViews because setupViews uses the found views.
        super.onCreate(savedInstanceState);

        setupPage(R.layout.locsel_menu_multi);

        menuButton.setVisibility(View.GONE);

        findViews();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any menu items.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: level 1 cancels, level 2 opens level 1, and level 3 opens level
        // 2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (level) {
                case 1:
                    cancelSelection();
                    break;
                case 2:
                    openLevel(1);
                    break;
                case 3:
                    openLevel(2);
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fresh empty maps; getExtras later replaces any of them that the launch bundle provides.
     */
    public final void initMaps() {
        loc01Selected = new HashMap<String, String>();
        loc02Selected = new HashMap<String, String>();
        loc01Tmp = new HashMap<String, String>();
        loc02Tmp = new HashMap<String, String>();
    }

    /**
     * For example, with three stored districts and maxSel 5 the label reads "已選擇(3/5)".
     */
    public final void refreshSelectionText() {
        int count = loc02Selected.size();
        String countSting = "已選擇(" + String.valueOf(count) + "/" + maxSel + ")";
        selectedCountView.setText(countSting);
    }

    /**
     * Sets up the header, the mode buttons and the selection state from the extras, then loads the
     * list. Without extras it only dismisses the progress dialog and shows a count of zero.
     */
    public final void setupViews() {
        showProgressById(getContext(), R.string.progress_loading);

        titleView.setText("地區選單");
        getResources().getString(R.string.profile_age_range_count_1);

        Bundle extras = getIntent().getExtras();

        initMaps();

        // The clear listener is always attached, but the bar is made visible only when maxSel is
        // above 1.
        clearBar.setOnClickListener(clearClickListener);
        if (extras != null) {
            getExtras();
            if (maxSel > 1) {
                clearBar.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("確定");
                submitButton.setTextColor(getResources().getColor(R.color.black));
                submitButton.setOnClickListener(confirmClickListener);
            }

            // With whereLocName set, level 2 gets a back-to-upper-level action button and keeps
            // confirm only in multi-select mode; other levels hide the back button and show
            // whereLocName as a label that closes the page on touch.
            if (whereLocName != null) {
                if (level == 2) {
                    actionButton.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("回上層");
                    actionButton.setOnClickListener(backClickListener);

                    submitButton.setVisibility((maxSel > 1) ? View.VISIBLE : View.GONE);
                    submitButton.setText("確定");
                    submitButton.setTextColor(getResources().getColor(R.color.black));
                    submitButton.setOnClickListener(confirmClickListener);
                } else {
                    backButton.setVisibility(View.GONE);
                    countView.setText(whereLocName);
                    countView.setVisibility(View.VISIBLE);
                    countView.setOnTouchListener(closeTouchListener);
                }
            } else {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(backClickListener);
            }

            // The snapshot copies are taken once, while the "loctmp" preference is empty; later
            // instances keep the snapshots passed in their extras.
            if (getPref("search", "loctmp").equals("")) {
                putStringPref("search", "loctmp", "1");
                loc01Tmp = new HashMap<String, String>(loc01Selected);
                loc02Tmp = new HashMap<String, String>(loc02Selected);
            }

            int idx = 0;
            // Copies the stored district codes into the fixed array given to the level-1 adapter.
            for (Object key : loc02Selected.keySet()) {
                selectedKeys[idx] = "" + key;
                idx++;
            }

            // The JSON is read only after the extras are applied, because loadData depends on
            // level, target and the restored maps.
            locationJson = readLocationJson();
            loadData();
        } else {
            dismissProgress();
        }

        refreshSelectionText();
    }

}
