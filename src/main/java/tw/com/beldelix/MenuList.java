/*
 * Activity that lets the user pick an entry from a list read as JSON through the inherited
 * readFile, and returns the pick to its caller. onCreate binds the views, attaches the listeners
 * and then reads the launching intent, whose "field_name" chooses either a two-level list (parents
 * on the left, children on the right) or a flat list shown only on the right. The loaders fill the
 * shared items, childItemsMap, selectedId and selectedText, and the click listeners read and
 * rebuild them. A child tap returns value, text and field_name with RESULT_OK, or gathers several
 * picks when maxSelection is above 1.
 */
package tw.com.beldelix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.AutoTextItem;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

import unnamed.AutoTextListAdapter;
import unnamed.ToastHelper;

public class MenuList extends PublicActivity implements View.OnClickListener {
    public LinearLayout loadingLayout;
    public String selectedId;
    public AutoTextListAdapter parentAdapter;
    public String initialValue;
    public String initialName;
    public AutoTextListAdapter childAdapter;
    public String fieldName;
    public ListView parentList;
    public ListView childList;
    public HashMap<String, List<AutoTextItem>> childItemsMap = new HashMap<>();
    public List<AutoTextItem> items = new ArrayList<>();
    /**
     * loadTwoLevelList replaces this with the first parent's name, loadFlatList clears it, and a
     * parent tap sets it; the single-pick result puts it before the child's text.
     */
    public String selectedText = "新北市";
    /**
     * Overwritten from the "maxSel" extra; 1 means one tap returns the choice at once, and larger
     * values let the child adapter collect that many picks.
     */
    public int maxSelection = 1;
    public Bundle extras;
    /**
     * Set from the "hasAll" extra; while false, loadTwoLevelList drops every child whose text is
     * "全區".
     */
    public boolean includeAll = false;

    public MenuList() {
    }

    /**
     * These static accessors take the activity as an argument, and the anonymous listeners below
     * reach its state through them; each setter returns the value it just stored.
     */
    public static void dismiss(MenuList menuList) {
        menuList.finishActivity();
    }

    public static String getSelectedId(MenuList menuList) {
        return menuList.selectedId;
    }

    public static String getFieldName(MenuList menuList) {
        return menuList.fieldName;
    }

    public static String setSelectedId(MenuList menuList, String s) {
        menuList.selectedId = s;
        return menuList.selectedId;
    }

    public static AutoTextListAdapter getParentAdapter(MenuList menuList) {
        return menuList.parentAdapter;
    }

    public static AutoTextListAdapter setParentAdapter(MenuList menuList, AutoTextListAdapter adapter) {
        menuList.parentAdapter = adapter;
        return menuList.parentAdapter;
    }

    public static String getInitialValue(MenuList menuList) {
        return menuList.initialValue;
    }

    public static String getInitialName(MenuList menuList) {
        return menuList.initialName;
    }

    public static ListView getParentList(MenuList menuList) {
        return menuList.parentList;
    }

    public static AutoTextListAdapter getChildAdapter(MenuList menuList) {
        return menuList.childAdapter;
    }

    public static AutoTextListAdapter setChildAdapter(MenuList menuList, AutoTextListAdapter adapter) {
        menuList.childAdapter = adapter;
        return menuList.childAdapter;
    }

    public static String getSelectedText(MenuList menuList) {
        return menuList.selectedText;
    }

    public static String setSelectedText(MenuList menuList, String s) {
        menuList.selectedText = s;
        return menuList.selectedText;
    }

    public static ListView getChildList(MenuList menuList) {
        return menuList.childList;
    }

    public static int getMaxSelection(MenuList menuList) {
        return menuList.maxSelection;
    }

    /**
     * Expects one JSON object that maps ids to display text, for example {"3":"B","1":"A"}, which
     * becomes items A(1), B(3) after the numeric sort. On a read or parse failure the error is
     * printed, and the adapter is still built over whatever items were added by then.
     */
    public final void loadFlatList(String fileName) {
        loadingLayout.setVisibility(View.GONE);

        try {
            String fileContent = readFile(fileName);
            JSONObject jsonObject = new JSONObject(fileContent);
            Iterator iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                AutoTextItem item = new AutoTextItem();
                item.id = key;
                // optString yields "" for a key that has no usable value instead of throwing.
                item.key = jsonObject.optString(key);
                items.add(item);
            }

            Collections.sort(items, new ItemIdComparator());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize the child adapter for flat list
        childAdapter = new AutoTextListAdapter(this, selectedId, items, initialValue, initialName, false);
        childList.setAdapter(childAdapter);
        // Cleared so that a child pick's "text" is the child's own text with no parent prefix.
        selectedText = "";
    }


    /**
     * Expects each top-level key to map to an object with a "name" string and a "list" object of
     * child id to text. Parents go into items and each parent's children go into childItemsMap
     * under the parent's id.
     */
    public final void loadTwoLevelList(String fileName) {
        // Load the list from JSON file
        try {
            String fileContent = readFile(fileName);
            JSONObject jsonObject = new JSONObject(fileContent);
            Iterator keyIterator = jsonObject.keys();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next().toString();
                AutoTextItem parentItem = new AutoTextItem();
                parentItem.id = key;
                // If a value is not an object, optJSONObject gives null and the
                // NullPointerException ends the loop; parents added before it stay listed.
                parentItem.key = jsonObject.optJSONObject(key).optString("name");
                items.add(parentItem);

                JSONObject childObject = jsonObject.optJSONObject(key).optJSONObject("list");
                List<AutoTextItem> childItems = new ArrayList<>();
                Iterator childKeyIterator = childObject.keys();

                while (childKeyIterator.hasNext()) {
                    String childKey = childKeyIterator.next().toString();
                    AutoTextItem childItem = new AutoTextItem();
                    childItem.id = childKey;
                    childItem.key = childObject.optString(childKey);
                    if (!this.includeAll && childItem.key.equals("全區")) {
                        continue;
                    }
                    childItems.add(childItem);
                }

                // The list is stored before it is sorted, but the map holds that same list, so the
                // sort below still shows up through childItemsMap.
                childItemsMap.put(key, childItems);
                Collections.sort(childItems, new ItemIdComparator());
            }

            Collections.sort(items, new ItemIdComparator());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set up adapters for two-level list
        this.selectedId = items.get(0).id;
        this.parentAdapter = new AutoTextListAdapter(this, this.selectedId, items, initialValue, initialName, true);
        this.childAdapter = new AutoTextListAdapter(this, this.selectedId, childItemsMap.get(items.get(0).id), initialValue, initialName, false);
        // Taken from the parent adapter's first entry, which is built from the sorted items.
        this.selectedText = this.parentAdapter.getAutoTextItem(0).key;

        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
    }


    /**
     * Must run before setListeners and the loaders, since both use the list views found here.
     */
    public final void bindViews() {
        loadingLayout = findViewById(R.id.layout_loading);
        LinearLayout linearLayout2 = findViewById(R.id.layout_2_leveled);
        parentList = findViewById(R.id.list_left);
        childList = findViewById(R.id.list_right);

    }

    public final void finishActivity() {
        this.finish();
        this.applyTransition(1);
    }

    public final void setListeners() {
        parentList.setOnItemClickListener(parentItemClickListener);
        childList.setOnItemClickListener(childItemClickListener);
        // submitButton comes from PublicActivity; its taps go to this activity's onClick.
        submitButton.setOnClickListener(this);
    }



    /**
     * Tapping a parent rebuilds both adapters around its id. For example, position 2 sets
     * selectedId to items.get(2).id, shows that parent's children on the right, and makes its name
     * the prefix for the result text.
     */
    public AdapterView.OnItemClickListener parentItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MenuList.setSelectedId(MenuList.this, MenuList.this.items.get(position).id);
            MenuList.setParentAdapter(MenuList.this, new AutoTextListAdapter(MenuList.this, MenuList.getSelectedId(MenuList.this), MenuList.this.items, MenuList.getInitialValue(MenuList.this), MenuList.getInitialName(MenuList.this), true));
            MenuList.getParentList(MenuList.this).setAdapter(MenuList.getParentAdapter(MenuList.this));
            MenuList.setChildAdapter(MenuList.this, new AutoTextListAdapter(MenuList.this, MenuList.getSelectedId(MenuList.this), MenuList.this.childItemsMap.get(MenuList.this.items.get(position).id), MenuList.getInitialValue(MenuList.this), MenuList.getInitialValue(MenuList.this), false));
            MenuList.setSelectedText(MenuList.this, MenuList.getParentAdapter(MenuList.this).getAutoTextItem(position).key);
            MenuList.getChildList(MenuList.this).setAdapter(MenuList.getChildAdapter(MenuList.this));
        }
    };

    /**
     * With a single pick, "value" is the child's id and "text" is selectedText plus the child's
     * text: parent "A" and child "B" give "AB", while in flat mode it is just "B". The result code
     * -1 is RESULT_OK. In multi-pick mode a tap is passed to the child adapter only while the
     * current count is under maxSelection; otherwise a centred message states the limit.
     */
    public AdapterView.OnItemClickListener childItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (MenuList.getMaxSelection(MenuList.this) == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("value", MenuList.getChildAdapter(MenuList.this).getAutoTextItem(position).id);
                bundle.putString("text", MenuList.getSelectedText(MenuList.this) + MenuList.getChildAdapter(MenuList.this).getAutoTextItem(position).key);
                bundle.putString("field_name", MenuList.getFieldName(MenuList.this));
                intent.putExtras(bundle);
                MenuList.this.setResult(-1, intent);
                MenuList.dismiss(MenuList.this);
            } else if (MenuList.getChildAdapter(MenuList.this).getSelectedItems().size() < MenuList.getMaxSelection(MenuList.this)) {
                MenuList.getChildAdapter(MenuList.this).selectItem(position);
                if (MenuList.getParentAdapter(MenuList.this) != null) {
                    MenuList.getParentAdapter(MenuList.this).notifyDataSetChanged();
                }
                MenuList.getChildAdapter(MenuList.this).notifyDataSetChanged();
            } else {
                ToastHelper.getInstance().showCenteredMessage(MenuList.this.getContext(), "最多只能選擇" + MenuList.getMaxSelection(MenuList.this) + "個");
            }
        }
    };


    /**
     * The confirm button returns initialValue and initialName as the intent supplied them, along
     * with fieldName, under RESULT_OK.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("value", this.initialValue);
        bundle.putString("text", this.initialName);
        bundle.putString("field_name", this.fieldName);
        intent.putExtras(bundle);
        this.setResult(-1, intent);
        this.finishActivity();
    }

    /**
     * The order matters: views first, then listeners, then initFromIntent, which loads the data
     * into the bound lists.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupPage(R.layout.activity_menu_list);
        this.bindViews();
        this.setListeners();
        this.initFromIntent();
    }

    /**
     * getExtras returns null when the launching intent carries no extras, which would make the
     * first extras read throw. The three area fields share the two-level area1.json and job_type
     * uses the flat job_type1.json; any other field name loads no list.
     */
    public final void initFromIntent() {
        menuButton.setVisibility(View.GONE);
        this.submitButton.setText("確定");
        this.submitButton.setVisibility(View.VISIBLE);
        this.extras = this.getIntent().getExtras();
        this.includeAll = this.extras.getBoolean("hasAll");
        this.maxSelection = this.extras.getInt("maxSel");
        if (this.extras.getString("value") != null) {
            this.initialValue = this.extras.getString("value");
        }

        if (this.extras.getString("name") != null) {
            this.initialName = this.extras.getString("name");
        }

        if (this.extras.getString("type") != null) {
            this.extras.getString("type");
        }

        if (this.extras.getString("field_name") != null) {
            this.fieldName = this.extras.getString("field_name");
            if (this.fieldName.equals("booking_area")) {
                this.loadTwoLevelList("area1.json");
                this.titleView.setText("面試地點");
            } else if (this.fieldName.equals("live_area")) {
                this.loadTwoLevelList("area1.json");
                this.titleView.setText("居住地點");
            } else if (this.fieldName.equals("job_area")) {
                this.loadTwoLevelList("area1.json");
                this.titleView.setText("工作地點");
            } else if (this.fieldName.equals("job_type")) {
                this.loadFlatList("job_type1.json");
                this.titleView.setText("工作類型");
            }
        }

        // Back closes the screen without calling setResult, so the caller receives the default
        // canceled result.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuList.dismiss(MenuList.this);
            }
        });
    }

    // Orders items by their numeric id; empty or non-numeric ids compare as equal.
    public static class ItemIdComparator implements Comparator<AutoTextItem> {
        public ItemIdComparator() {
        }

        @Override
        public int compare(AutoTextItem first, AutoTextItem second) {
            try {
                if (!first.id.equals("") && !second.id.equals("")) {
                    // Compares numerically rather than as text, so "9" sorts before "10":
                    // parseLong gives 10 >= 9, which returns 1 for the pair ("10", "9").
                    return Long.parseLong(first.id) >= Long.parseLong(second.id) ? 1 : -1;
                }
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

}
