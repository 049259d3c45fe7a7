/*
 * Builds and drives a search filter sheet: keyword box plus five collapsible sections (update
 * date, salary, distance, tags, occupation), all looked up from the hosting activity's layout.
 * Option lists come from the SearchFilterManager, each section keeps its chosen options in a
 * key-to-value HashMap, and item clicks in the adapters update the count labels, tell the
 * inherited listener and refresh the confirm button. The constructor has to bind views before
 * listeners, load options and apply saved conditions, because the later steps dereference the
 * views. Confirming or collapsing copies the selections back into the manager's maps, and reset
 * clears only the local maps.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.fenrilor.ModelItem.SearchMenuItem;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

/**
 * Acts as its own click listener for every toggle and button, dispatching by view id in onClick;
 * panelType and listener are inherited and tag each callback with this panel.
 */
public class SearchFilterPanel extends BasePanel implements View.OnClickListener {
    public PublicActivity activity;
    public SearchFilterManager conditions;

    /**
     * Comma-terminated join of the tag values, e.g. two picks "A" and "B" give "A,B," in HashMap
     * iteration order; kept at its last non-empty value by saveSelections.
     */
    public String tagValues;   //有帶哪些打工標籤
    /**
     * Same comma-terminated join as tagValues, built from the occupation selections by
     * joinOccupationValues.
     */
    public String occupationValues;    //有帶哪些職務類別的值
    //職務類別
    public List<SearchMenuItem> occupationItems;
    /**
     * Maps an option key to its display value; getSelectedCount and hasSelection read this map,
     * while the grid click handler reads the adapter's own selections after setSelections hands
     * this map over.
     */
    public HashMap<String, String> occupationSelections;
    //更新日期
    public ArrayList<SearchMenuItem> updateDateItems;
    /**
     * Key-to-value picks for the update date section, filled by bindSelections from the manager's
     * postdayMap.
     */
    public HashMap<String, String> updateDateSelections;

    //時薪
    public ArrayList<SearchMenuItem> salaryItems;
    /**
     * Key-to-value picks for the salary section, filled from the manager's salaryHourMap.
     */
    public HashMap<String, String> salarySelections;

    //距離
    public ArrayList<SearchMenuItem> distanceItems;
    /**
     * Key-to-value picks for the distance section, filled from the manager's scopeMap.
     */
    public HashMap<String, String> distanceSelections;

    //打工標籤
    public List<SearchMenuItem> tagItems;
    /**
     * Key-to-value picks for the tag section, filled from the manager's tagMap.
     */
    public HashMap<String, String> tagSelections;

    /***********************Layout****************************/
    //遮罩層
    public TextView backgroundView;
    //篩選選單最外層
    public LinearLayout filterRoot;
    //篩選選單標頭
    public TextView agreementText; //隱私權說明
    /**
     * Its text carries the total selection count, rewritten by updateConfirmButton.
     */
    public Button confirmButton;   //確定按鈕
    public Button resetButton; //重設按鈕
    public View closeButton;   //關閉篩選選單按鈕
    //關鍵字
    public EditText keywordInput;
    //職務類別
    public LinearLayout occupationToggle;
    public TextView occupationCount;   //職務類別選取個數
    public TextView occupationTitle;   //職務類別標題
    public LinearLayout occupationPanel;   //職務類別展開的內容Layout
    public ImageView occupationArrow;  //職務類別(打開或收合)上下箭頭圖示
    public GridSelectAdapter occupationAdapter;  //職務類別的Adapter
    public GridView occupationGrid;    //職務類別的GridView

    //更新日期
    public LinearLayout updateDateToggle;  //更新日期預設選單
    public TextView updateDateCount;   //更新日期有選取的個數
    public TextView updateDateTitle;   //更新日期標題
    public LinearLayout updateDatePanel;   //更新日期展開內容的Layout
    public ImageView updateDateArrow;  //更新日期(打開或收合)上下箭頭圖示
    public ListSelectAdapter updateDateAdapter;  //更新日期的Adapter
    public ListView updateDateList;    //更新日期的ListView

    //時薪
    public LinearLayout salaryToggle;  //時薪預設選單
    public TextView salaryCount;   //時薪有選取的個數
    public TextView salaryTitle;   //時薪標題
    public LinearLayout salaryPanel;   //時薪展開內容的Layout
    public ImageView salaryArrow;  //時薪(打開或收合)上下箭頭圖示
    public ListSelectAdapter salaryAdapter;  //時薪的Adapter
    public ListView salaryList;    //時薪取的ListView

    //距離
    public LinearLayout distanceToggle;    //距離預設選單
    public TextView distanceCount; //距離有選取的個數
    public TextView distanceTitle; //距離標題
    public LinearLayout distancePanel; //距離展開內容的Layout
    public ImageView distanceArrow;    //距離(打開或收合)上下箭頭圖示
    public ListSelectAdapter distanceAdapter;    //距離的Adapter
    public ListView distanceList;  //距離的ListView

    //打工標籤
    public LinearLayout tagToggle; //打工標籤預設選單
    public TextView tagCount;  //打工標籤有選取的個數
    public TextView tagTitle;  //打工標籤標題
    public LinearLayout tagPanel;  //打工標籤展開內容的Layout
    public ImageView tagArrow; //打工標籤(打開或收合)上下箭頭圖示
    public GridView tagGrid;   //打工標籤的GridView
    public GridSelectAdapter tagAdapter; //打工標籤的Adapter


    /**
     * Index of the section refreshSections expands: 1 update date, 2 salary, 3 distance, 4 tag, 5
     * occupation, as passed by the toggle methods; 0 or any other value leaves every section
     * hidden. Closing a section does not reset it.
     */
    public int openSection = 0;


    /**
     * Every list is created empty first, so loadSourceData takes its addAll branch instead of
     * replacing the list; applyConditions comes last because it writes into views that bindViews
     * has just looked up.
     */
    public SearchFilterPanel(PublicActivity activity, SearchFilterManager conditions) {
        // This number is what the listener receives in onSelectionChanged, onConfirm and onClose,
        // so it identifies this panel to the host.
        panelType = 3;
        tagValues = "";
        occupationValues = "";

        occupationItems = new ArrayList<>();
        occupationSelections = new HashMap<>();

        updateDateItems = new ArrayList<>();
        updateDateSelections = new HashMap<>();

        salaryItems = new ArrayList<>();
        salarySelections = new HashMap<>();

        distanceItems = new ArrayList<>();
        distanceSelections = new HashMap<>();

        tagItems = new ArrayList<>();
        tagSelections = new HashMap<>();

        this.activity = activity;
        this.conditions = conditions;
        bindViews();
        bindListeners();
        loadSourceData();
        // Restores the manager's saved keyword and selections into the views and the local maps.
        applyConditions();
    }

    //讓ListView可以全部攤開顯示上面的Item
    public static void fitListHeight(ListView listView) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for measuring, leaving the
            // on-screen rows untouched.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Example: 3 rows of 40px with a 1px divider give 120 + 1 * (3 - 1) = 122px.
        layoutParams.height = height + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when no view in the activity holds focus, since there is no window token to
     * hide from.
     */
    public void hideKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //載入預設資料
    public void loadSourceData() {
        if (salaryItems == null)
            salaryItems = conditions.getSalaryItems();
        else if (salaryItems.size() == 0)
            salaryItems.addAll(conditions.getSalaryItems());

        if (updateDateItems == null)
            updateDateItems = conditions.getJobUpdatedTypes();
        else if (updateDateItems.size() == 0)
            updateDateItems.addAll(conditions.getJobUpdatedTypes());

        if (tagItems == null)
            tagItems = conditions.getTagItems();
        else if (tagItems.size() == 0)
            tagItems.addAll(conditions.getTagItems());
        else if (tagItems.size() == 2) {
            tagItems.clear();
            tagItems.addAll(conditions.getTagItems());
        }

        if (occupationItems == null)
            occupationItems = conditions.getJobTypes();
        else if (occupationItems.size() == 0)
            occupationItems.addAll(conditions.getJobTypes());

        if (distanceItems == null)
            distanceItems = conditions.getDistanceItems();
        else if (distanceItems.size() == 0)
            distanceItems.addAll(conditions.getDistanceItems());
    }

    //套用上次選取的篩選條件
    public void applyConditions() {
        keywordInput.setText(conditions.keyword);
        //職務類別
        refreshOccupation();
        //更新日期
        refreshUpdateDate();
        //時薪
        refreshSalary();
        //距離
        refreshDistance();
        //打工標籤
        refreshTag();
        updateConfirmButton();
    }

    /**
     * Copies source into selections; an entry whose value is empty is filled from the option with
     * the same key, and that value is written back into source too. Example: source {"k1": ""}
     * with an option k1 -> "3 days" leaves both maps holding "3 days" and the label showing "(3
     * days)". With several keys the label ends up showing the last one in iteration order; with an
     * empty source the label is left unchanged and only the arrow is reset.
     */
    public void bindSelections(HashMap<String, String> selections, HashMap<String, String> source, List<SearchMenuItem> items, TextView textView, ImageView arrowView) {
        selections.clear();
        for (String key : source.keySet()) {
            selections.put(key, source.get(key));
            String item = source.get(key);
            if (item.equals("")) { //值為空時，從選項中補上對應的值
                for (SearchMenuItem menuItem : items) {
                    if (menuItem.key.equals(key)) {
                        item = menuItem.value;
                        selections.put(menuItem.key, menuItem.value);
                        source.put(menuItem.key, menuItem.value);
                        break;
                    }
                }
            }
            textView.setText("(" + item + ")");
            textView.setVisibility(View.VISIBLE);
        }
        // The arrow always ends pointing down, matching the collapsed state the refresh methods
        // apply next.
        arrowView.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Binds the saved occupations, then replaces the label written by bindSelections with a count,
     * e.g. 3 picks show "(已選3個)" and none leaves it empty.
     */
    public void refreshOccupation() {
        bindSelections(occupationSelections, conditions.jobMap, occupationItems, occupationCount, occupationArrow);
        toggleTag(false);
        String text = "";
        if (occupationSelections.size() > 0)
            text = "(已選" + occupationSelections.size() + "個)";
        occupationCount.setText(text);
        // Keeps occupationValues in step with the map just loaded from the manager.
        occupationValues = joinOccupationValues();
    }

    public void refreshUpdateDate() {
        // The label shows the chosen value itself rather than a count, since bindSelections writes
        // "(value)".
        bindSelections(updateDateSelections, conditions.postdayMap, updateDateItems, updateDateCount, updateDateArrow);
        toggleUpdateDate(false);
    }

    public void refreshSalary() {
        bindSelections(salarySelections, conditions.salaryHourMap, salaryItems, salaryCount, salaryArrow);
        toggleSalary(false);
    }

    public void refreshDistance() {
        bindSelections(distanceSelections, conditions.scopeMap, distanceItems, distanceCount, distanceArrow);
        toggleDistance(false);
    }

    /**
     * Same pattern as refreshOccupation: bind from the manager's tagMap, collapse the section,
     * show a count such as "(已選2個)", then rebuild tagValues.
     */
    public void refreshTag() {
        bindSelections(tagSelections, conditions.tagMap, tagItems, tagCount, tagArrow);
        toggleTag(false);
        String text = "";
        if (tagSelections.size() > 0)
            text = "(已選" + tagSelections.size() + "個)";
        tagCount.setText(text);
        tagValues = joinTagValues();
    }

    //顯示職務類別的選項
    public void showOccupationList() {
        //展開列表
        occupationPanel.setVisibility(View.VISIBLE);
        if (occupationAdapter == null || occupationAdapter.getCount() <= 0) {
            occupationAdapter = new GridSelectAdapter(activity);
            //設定Items
            occupationAdapter.setSelections(occupationSelections);
            occupationGrid.setAdapter(occupationAdapter);
            // Clearing before addItems keeps the adapter from holding the option list twice.
            occupationAdapter.clear();
            occupationAdapter.addItems(occupationItems);
            occupationAdapter.notifyDataSetChanged();
            // Each tap toggles one option, rewrites the count from the adapter's selections
            // (hidden with INVISIBLE when zero), tells the listener, and recomputes the confirm
            // button total.
            occupationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    occupationAdapter.toggleSelection(position);
                    occupationAdapter.notifyDataSetChanged();
                    SearchMenuItem searchMenuItem = occupationAdapter.getItem(position);

                    if (occupationAdapter.selections.size() > 0) {
                        occupationCount.setText("(已選" + occupationAdapter.selections.size() + "個)");
                        occupationCount.setVisibility(View.VISIBLE);
                    } else {
                        occupationCount.setText("");
                        occupationCount.setVisibility(View.INVISIBLE);
                    }

                    if (listener != null) {
                        listener.onSelectionChanged(panelType);
                    }
                    updateConfirmButton();
                }
            });
            // Height is fixed only after the items are added, because fitGridHeight measures views
            // produced by the adapter.
            fitGridHeight(occupationGrid);
        }
    }

    /**
     * Same lazy setup as showOccupationList, but as a list whose label shows the tapped item's
     * value instead of a count.
     */
    public void showUpdateDateList() {
        updateDatePanel.setVisibility(View.VISIBLE);

        if (updateDateAdapter == null || updateDateAdapter.getCount() <= 0) {
            updateDateAdapter = new ListSelectAdapter(activity);
            updateDateAdapter.setSelections(updateDateSelections);
            updateDateList.setAdapter(updateDateAdapter);
            updateDateAdapter.clear();
            updateDateAdapter.addItems(updateDateItems);
            updateDateAdapter.notifyDataSetChanged();
            updateDateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    updateDateAdapter.toggleSelection(position);
                    updateDateAdapter.notifyDataSetChanged();
                    SearchMenuItem searchMenuItem = updateDateAdapter.getItem(position);
                    // The label reflects only the item just tapped: if it is now selected its
                    // value is shown, otherwise the label is cleared and hidden, even if other
                    // items stay selected.
                    if (updateDateAdapter.selections.containsKey(searchMenuItem.key)) {
                        updateDateCount.setText("(" + ((SearchMenuItem) updateDateAdapter.getItem(position)).value + ")");
                        updateDateCount.setVisibility(View.VISIBLE);
                    } else {
                        updateDateCount.setText("");
                        updateDateCount.setVisibility(View.INVISIBLE);
                    }

                    if (listener != null) {
                        listener.onSelectionChanged(panelType);
                    }
                    updateConfirmButton();
                }
            });
            // Sized after the adapter is attached, since fitListHeight returns early when the list
            // has no adapter.
            fitListHeight(updateDateList);
        }
    }

    /**
     * Salary list setup, same flow as showUpdateDateList; the label shows "(value)" of the tapped
     * item while it is selected.
     */
    public void showSalaryList() {
        //展開列表
        salaryPanel.setVisibility(View.VISIBLE);
        if (salaryAdapter == null || salaryAdapter.getCount() <= 0) {
            salaryAdapter = new ListSelectAdapter(activity);
            //設定Items
            salaryAdapter.setSelections(salarySelections);
            salaryList.setAdapter(salaryAdapter);
            salaryAdapter.clear();
            salaryAdapter.addItems(salaryItems);
            salaryAdapter.notifyDataSetChanged();

            salaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    salaryAdapter.toggleSelection(position);
                    salaryAdapter.notifyDataSetChanged();
                    SearchMenuItem searchMenuItem = salaryAdapter.getItem(position);
                    if (salaryAdapter.selections.containsKey(searchMenuItem.key)) {
                        salaryCount.setText("(" + ((SearchMenuItem) salaryAdapter.getItem(position)).value + ")");
                        salaryCount.setVisibility(View.VISIBLE);
                    } else {
                        salaryCount.setText("");
                        salaryCount.setVisibility(View.INVISIBLE);
                    }

                    if (listener != null) {
                        listener.onSelectionChanged(panelType);
                    }
                    updateConfirmButton();
                }
            });
            fitListHeight(salaryList);
        }
    }

    /**
     * Distance list setup, same flow as showUpdateDateList; it is reached only after the location
     * checks in onClick pass.
     */
    public void showDistanceList() {
        //展開列表
        distancePanel.setVisibility(View.VISIBLE);
        if (distanceAdapter == null || distanceAdapter.getCount() <= 0) {
            distanceAdapter = new ListSelectAdapter(activity);
            //設定Items
            distanceAdapter.setSelections(distanceSelections);
            distanceList.setAdapter(distanceAdapter);
            distanceAdapter.clear();
            distanceAdapter.addItems(distanceItems);
            distanceAdapter.notifyDataSetChanged();

            distanceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    distanceAdapter.toggleSelection(position);
                    distanceAdapter.notifyDataSetChanged();
                    SearchMenuItem searchMenuItem = distanceAdapter.getItem(position);
                    if (distanceAdapter.selections.containsKey(searchMenuItem.key)) {
                        distanceCount.setText("(" + ((SearchMenuItem) distanceAdapter.getItem(position)).value + ")");
                        distanceCount.setVisibility(View.VISIBLE);
                    } else {
                        distanceCount.setText("");
                        distanceCount.setVisibility(View.INVISIBLE);
                    }

                    if (listener != null) {
                        listener.onSelectionChanged(panelType);
                    }
                    updateConfirmButton();
                }
            });
            fitListHeight(distanceList);
        }
    }

    /**
     * Tag grid setup, same flow as showOccupationList, with the label showing a selected count.
     */
    public void showTagList() {
        //展開列表
        tagPanel.setVisibility(View.VISIBLE);
        if (tagAdapter == null || tagAdapter.getCount() <= 0) {
            tagAdapter = new GridSelectAdapter(activity);
            //設定Items
            tagAdapter.setSelections(tagSelections);
            tagGrid.setAdapter(tagAdapter);
            tagAdapter.clear();
            tagAdapter.addItems(tagItems);
            tagAdapter.notifyDataSetChanged();

            tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    tagAdapter.toggleSelection(position);
                    tagAdapter.notifyDataSetChanged();
                    SearchMenuItem searchMenuItem = tagAdapter.getItem(position);

                    if (tagAdapter.selections.size() > 0) {
                        tagCount.setText("(已選" + tagAdapter.selections.size() + "個)");
                        tagCount.setVisibility(View.VISIBLE);
                    } else {
                        tagCount.setText("");
                        tagCount.setVisibility(View.INVISIBLE);
                    }

                    if (listener != null) {
                        listener.onSelectionChanged(panelType);
                    }
                    updateConfirmButton();
                }
            });
            fitGridHeight(tagGrid);
        }
    }

    //儲存篩選條件的結果
    public void saveSelections() {
        StringBuilder result = new StringBuilder();
        String keyword = keywordInput.getText().toString();
        conditions.keyword = keyword;
        if (!keyword.equals("")) {
            result.append(keyword + ",");
        }
        appendSelections(result, conditions.salaryHourMap, salarySelections, "時薪");
        appendSelections(result, conditions.postdayMap, updateDateSelections, "更新日期");
        appendSelections(result, conditions.scopeMap, distanceSelections, "距離範圍");
        appendSelections(result, conditions.tagMap, tagSelections, "打工標籤");
        appendSelections(result, conditions.jobMap, occupationSelections, "職務類別");

        // Trims the trailing comma from the accumulated summary, e.g. "cafe,XY," becomes
        // "cafe,XY".
        if (!result.toString().equals("")) {
            String keys = result.toString();
            if (keys.endsWith(",")) {
                keys = keys.substring(0, keys.length() - 1);
            }
        }

        String occupationValue = joinOccupationValues();
        // occupationValues changes only to a non-empty join that differs from it, so clearing
        // every occupation leaves the previous value, e.g. "A," stays "A," when nothing is
        // selected.
        if (occupationValues.equals("") || !occupationValues.equals(occupationValue)) { //沒有選擇過職務類別 || 之前挑選的跟這次挑選的不一樣
            if (!occupationValue.equals("") && occupationSelections.size() > 0)
                occupationValues = occupationValue;
        }

        String tagValue = joinTagValues();
        // Same rule for tagValues: it is replaced only by a new, non-empty join.
        if (tagValues.equals("") || !tagValues.equals(tagValue)) { //沒有選擇過打工標籤 || 之前挑選的跟這次挑選的不一樣
            if (!tagValue.equals("") && tagSelections.size() > 0)
                tagValues = tagValue;
        }
    }

    /**
     * Clears the target map and copies every selected entry into it; the values are concatenated
     * with no separator and then followed by one comma, e.g. {"a": "X", "b": "Y"} appends "XY," to
     * result. The parameter named conditions shadows the field, so the manager's map is the one
     * passed in; name is not used here.
     */
    public void appendSelections(StringBuilder result, HashMap<String, String> conditions, HashMap<String, String> searchMenuItems, String name) {
        conditions.clear();
        String values = "";
        for (String key : searchMenuItems.keySet()) {
            values += searchMenuItems.get(key);
            conditions.put(key, searchMenuItems.get(key));
        }
        if (!values.equals("")) {
            result.append(values + ",");
        }
    }

    /**
     * The total comes from getSelectedCount, so the keyword never adds to it; e.g. 2 salary picks
     * and 1 tag show "確定(3)", and zero shows the bare label.
     */
    public final void updateConfirmButton() { //更新「確定」按鈕上顯示選的數量
        int totalCount = getSelectedCount();
        if (totalCount > 0) {
            confirmButton.setText("確定(" + totalCount + ")");
        } else {
            confirmButton.setText("確定");
        }
    }

    /**
     * Sums the heights of the items at even indexes only, counting one item per pair, then adds
     * 1dp when the item count is odd. Example: 5 items of 50px give 50 (i = 0, 2, 4) * 3 = 150px
     * plus 1dp * (5 % 2).
     */
    public void fitGridHeight(GridView grid) {
        if (grid == null) return;
        ListAdapter adapter = grid.getAdapter();
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid);
            item.measure(0, 0);
            if (i % 2 == 0)
                height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = grid.getLayoutParams();
        layoutParams.height = height + (DensityUtils.dpToPx(activity, 1.0F)
                * (adapter.getCount() % 2));
        grid.setLayoutParams(layoutParams);
    }

    /**
     * Routes the buttons and the five section headers to onClick, makes Enter or D-pad center on
     * the keyword box hide the keyboard and consume the key, and refreshes the listener and
     * confirm button on every keyword edit.
     */
    public void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        updateDateToggle.setOnClickListener(this);
        occupationToggle.setOnClickListener(this);
        salaryToggle.setOnClickListener(this);
        distanceToggle.setOnClickListener(this);
        tagToggle.setOnClickListener(this);
        // Looks up the same view id already assigned in bindViews.
        filterRoot = activity.findViewById(R.id.filterRoot);
        keywordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half is consumed; other keys return false so the EditText
                // still handles them.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button refresh sits inside the null check, so typing does not update
                // it when no listener is set.
                if (listener != null) {
                    listener.onSelectionChanged(panelType);
                    updateConfirmButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Passed to AppUtils2.createStyledText to mark part of the agreement text; its onClick
        // does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        SpannableString sp = AppUtils2.createStyledText(activity, agreementText.getText().toString(), clickableSpan);
        agreementText.setText(sp);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setTextColor(ContextCompat.getColor(activity, R.color.colorBlue));
    }

    /**
     * Tints the shade, reloads option lists (a no-op once they are filled, apart from the two-item
     * tag case), syncs label visibility with the maps, then shows the sheet.
     */
    public void openPanel() {
        backgroundView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        loadSourceData();
        refreshCountLabels();
        filterRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses every section panel and then expands the single one named by openSection, so at
     * most one section is open afterwards.
     */
    public void refreshSections() {
        hideKeyboard();
        updateDatePanel.setVisibility(View.GONE);
        salaryPanel.setVisibility(View.GONE);
        distancePanel.setVisibility(View.GONE);
        tagPanel.setVisibility(View.GONE);
        occupationPanel.setVisibility(View.GONE);
        switch (openSection) {
            case 1:
                showUpdateDateList();
                break;
            case 2:
                showSalaryList();
                break;
            case 3:
                showDistanceList();
                break;
            case 4:
                showTagList();
                break;
            case 5:
                showOccupationList();
                break;
        }
    }

    /**
     * true opens the occupation section as index 5, false collapses it.
     */
    public void toggleOccupation(boolean occupationAction) {
        setSectionState(occupationAction, 5, occupationArrow, occupationPanel, occupationTitle, occupationCount);
    }

    /**
     * Opening hides every panel and resets all arrows, records sectionIndex, highlights this
     * header, and lets refreshSections build and show the panel. Closing points the arrow down,
     * keeps the highlight only when the count label is visible (i.e. something was selected), and
     * hides the panel; openSection keeps its old value.
     */
    public void setSectionState(boolean action, int sectionIndex, ImageView arrow, LinearLayout panel, TextView title, TextView countView) {
        if (action) {
            hideAllPanels();
            openSection = sectionIndex;
            arrow.setImageResource(R.drawable.arrow_up);
            countView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            title.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            refreshSections();
        } else {
            arrow.setImageResource(R.drawable.arrow_down);
            if (countView.getVisibility() == View.VISIBLE) {
                countView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                title.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            } else {
                countView.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
                title.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
            }
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * true opens the update date section as index 1.
     */
    public void toggleUpdateDate(boolean datePostAction) {
        setSectionState(datePostAction, 1, updateDateArrow, updateDatePanel, updateDateTitle, updateDateCount);
    }

    /**
     * true opens the salary section as index 2.
     */
    public void toggleSalary(boolean salaryAction) {
        setSectionState(salaryAction, 2, salaryArrow, salaryPanel, salaryTitle, salaryCount);
    }

    /**
     * true opens the distance section as index 3.
     */
    public void toggleDistance(boolean distanceAction) {
        setSectionState(distanceAction, 3, distanceArrow, distancePanel, distanceTitle, distanceCount);
    }

    /**
     * Clears the keyword and the five local maps, restores plain header colors and hides the
     * labels; the manager's maps are untouched until saveSelections runs, and the confirm button
     * is refreshed by onClick rather than here.
     */
    @Override
    public void reset() {
        keywordInput.setText("");
        salarySelections.clear();
        occupationSelections.clear();
        updateDateSelections.clear();
        distanceSelections.clear();
        tagSelections.clear();
        occupationTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
        updateDateTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
        salaryTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
        distanceTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
        tagTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorLabel));
        refreshCountLabels();

        // Adapters that were never built are null and skipped; the others are told to redraw their
        // item state.
        if (updateDateAdapter != null)
            updateDateAdapter.notifyDataSetChanged();
        if (salaryAdapter != null)
            salaryAdapter.notifyDataSetChanged();
        if (distanceAdapter != null)
            distanceAdapter.notifyDataSetChanged();
        if (tagAdapter != null)
            tagAdapter.notifyDataSetChanged();
        if (occupationAdapter != null)
            occupationAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(panelType);
        }
        hideKeyboard();
    }

    /**
     * true opens the tag section as index 4.
     */
    public void toggleTag(boolean tagAction) {
        setSectionState(tagAction, 4, tagArrow, tagPanel, tagTitle, tagCount);
    }

    @Override
    public LinearLayout getPanelLayout() {
        return filterRoot;
    }

    /**
     * Sum of the five map sizes; the keyword is not counted.
     */
    @Override
    public int getSelectedCount() {
        return salarySelections.size() + updateDateSelections.size() + distanceSelections.size()
                + tagSelections.size() + occupationSelections.size();
    }

    /**
     * True as soon as any one of the five maps holds an entry.
     */
    @Override
    public boolean hasSelection() {
        return salarySelections.size() > 0 || updateDateSelections.size() > 0 || distanceSelections.size() > 0
                || tagSelections.size() > 0 || occupationSelections.size() > 0;
    }

    /**
     * Returns early when already in the requested state, so openPanel and collapsePanel are not
     * run twice; collapsing also saves the selections.
     */
    @Override
    public void setExpanded(boolean expand) {
        if (expand == isExpanded())
            return;
        if (expand)
            openPanel();
        else
            collapsePanel();
        // Makes the sheet root consume clicks while open, so taps do not pass to views behind it.
        filterRoot.setClickable(expand);
    }

    /**
     * Expanded means filterRoot is VISIBLE; INVISIBLE and GONE both count as collapsed.
     */
    @Override
    public boolean isExpanded() {
        boolean result = filterRoot.getVisibility() == View.VISIBLE ? true : false;
        return result;
    }

    /**
     * Dispatches by view id; each section header opens its section when the panel is GONE and
     * closes it otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:  //確定
                // Saved before the listener hears onConfirm, so the manager already holds the new
                // conditions when the host reacts.
                saveSelections();
                hideKeyboard();
                if (listener != null) {
                    listener.onConfirm(panelType);
                }
                break;
            case R.id.resetButton: //重設
                reset();
                updateConfirmButton();
                break;
            case R.id.toggle7: //時薪
                hideKeyboard();
                // Panel GONE means the section is closed, so true opens it.
                toggleSalary((salaryPanel.getVisibility()) == View.GONE);
                break;
            case R.id.toggle5: //更新日期
                hideKeyboard();
                toggleUpdateDate((updateDatePanel.getVisibility()) == View.GONE);
                break;
            case R.id.occupationToggle: //職務
                hideKeyboard();
                boolean occupationAction = (occupationPanel.getVisibility()) == View.GONE;
                toggleOccupation(occupationAction);
                break;
            case R.id.toggle8: //距離
                // The distance section opens only when the GPS or network provider is enabled and
                // both fine and coarse location permissions are granted; otherwise
                // activity.checkLocationPermission(1) runs and nothing is toggled.
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) ||
                        (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
//適用Android 6.0 以上的權限要求机制
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
//未獲得權限要求
                        activity.checkLocationPermission(1);
                    } else {
//已有權限則展開距離選單
                        hideKeyboard();
                        boolean distanceAction = (distancePanel.getVisibility()) == View.GONE;
                        toggleDistance(distanceAction);
                    }
                } else {
//未開啟定位
                    activity.checkLocationPermission(1);
                }
                break;
            case R.id.toggle9: //打工標籤
                hideKeyboard();
                boolean tagAction = (tagPanel.getVisibility()) == View.GONE;
                toggleTag(tagAction);
                break;
            // Closing through this button does not save; the listener decides what onClose does.
            case R.id.closeBtn: //關閉篩選選單
                hideKeyboard();
                if (listener != null) {
                    listener.onClose(panelType);
                }
                break;
        }
    }

    /**
     * Syncs only the visibility of each section label with its map; label text is left as is
     * unless the map is empty.
     */
    public void refreshCountLabels() {
        updateCountVisibility(updateDateSelections, updateDateCount);
        updateCountVisibility(salarySelections, salaryCount);
        updateCountVisibility(distanceSelections, distanceCount);
        updateCountVisibility(tagSelections, tagCount);
        updateCountVisibility(occupationSelections, occupationCount);
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space in the header layout, and the text is
     * cleared so it is blank when shown again.
     */
    public void updateCountVisibility(HashMap<String, String> map, TextView textView) {
        if (map.size() > 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
            textView.setText("");
        }
    }

    /**
     * Every view is looked up through the activity, so its content view must already contain these
     * ids before the constructor runs; two local lookups are not stored in fields.
     */
    public void bindViews() {
        filterRoot = activity.findViewById(R.id.filterRoot); //篩選選單Layout

        //篩選選單標頭
        LinearLayout filterHeader = activity.findViewById(R.id.filterHeader);
        closeButton = activity.findViewById(R.id.closeBtn); //關閉篩選選單按鈕
        confirmButton = activity.findViewById(R.id.confirmButton);   //確定按鈕
        resetButton = activity.findViewById(R.id.resetButton); //重設按鈕

        //關鍵字
        keywordInput=activity.findViewById(R.id.keywordInput);
        //職務類別
        occupationToggle = activity.findViewById(R.id.occupationToggle);   //職務類別預設選單
        occupationCount = activity.findViewById(R.id.occupationCount); //職務類別選取個數
        occupationTitle = activity.findViewById(R.id.occupationTitle); //職務類別標題
        occupationPanel = activity.findViewById(R.id.occupationPanel); //職務類別展開的內容Layout
        occupationArrow = activity.findViewById(R.id.occupationArrow);    //職務類別(打開或收合)上下箭頭圖示
        occupationGrid = activity.findViewById(R.id.occupationGrid);  //職務類別的GridView

        //關鍵字
        TextView keywordTitle = activity.findViewById(R.id.keywordTitle);
        //篩選選單下半部灰色部分
        backgroundView = activity.findViewById(R.id.shadeBackground);

        //更新日期
        updateDateToggle = activity.findViewById(R.id.toggle5);   //更新日期預設選單
        updateDateCount = activity.findViewById(R.id.count5); //更新日期有選取的個數
        updateDateTitle = activity.findViewById(R.id.title5); //更新日期標題
        updateDatePanel = activity.findViewById(R.id.panel5); //更新日期展開內容的Layout
        updateDateList = activity.findViewById(R.id.list5);   //更新日期
        updateDateArrow = activity.findViewById(R.id.arrow5);    //更新日期(打開或收合)上下箭頭圖示

        //時薪
        salaryToggle = activity.findViewById(R.id.toggle7);    //時薪預設選單
        salaryCount = activity.findViewById(R.id.count7);  //時薪有選取的個數
        salaryTitle = activity.findViewById(R.id.title7);  //時薪標題
        salaryPanel = activity.findViewById(R.id.panel7);  //時薪展開內容的Layout
        salaryList = activity.findViewById(R.id.list7);    //時薪
        salaryArrow = activity.findViewById(R.id.arrow7); //時薪(打開或收合)上下箭頭圖示

        //距離
        distanceToggle = activity.findViewById(R.id.toggle8);  //距離預設選單
        distanceCount = activity.findViewById(R.id.count8);    //距離有選取的個數
        distanceTitle = activity.findViewById(R.id.title8);    //距離標題
        distancePanel = activity.findViewById(R.id.panel8);    //距離展開內容的Layout
        distanceList = activity.findViewById(R.id.list8);  //距離
        distanceArrow = activity.findViewById(R.id.arrow8);   //距離(打開或收合)上下箭頭圖示

        //打工標籤
        tagToggle = activity.findViewById(R.id.toggle9);   //打工標籤預設選單
        tagCount = activity.findViewById(R.id.count9); //打工標籤有選取的個數
        tagTitle = activity.findViewById(R.id.title9); //打工標籤標題
        tagPanel = activity.findViewById(R.id.panel9); //打工標籤展開內容的Layout
        tagGrid = activity.findViewById(R.id.tagGrid); //打工標籤
        tagArrow = activity.findViewById(R.id.arrow9);    //打工標籤(打開或收合)上下箭頭圖示

        //隱私權說明
        agreementText = activity.findViewById(R.id.agentName);
        //灰色遮罩層
        backgroundView = activity.findViewById(R.id.shadeBackground);
    }

    /**
     * Appends each selected value followed by a comma, e.g. {"a": "X"} gives "X,"; an empty map
     * gives "" and the order follows HashMap iteration.
     */
    public String joinOccupationValues() {
        String values = "";
        for (String key : occupationSelections.keySet()) {
            values += occupationSelections.get(key);
            values += ",";
        }
        return values;
    }

    /**
     * Same join for the tag selections, e.g. two picks give "X,Y,".
     */
    public String joinTagValues() {
        String values = "";
        for (String key : tagSelections.keySet()) {
            values += tagSelections.get(key);
            values += ",";
        }
        return values;
    }

    /**
     * Hides all five section panels and points all five arrows down; header colors are left for
     * setSectionState to set.
     */
    public void hideAllPanels() {
        updateDatePanel.setVisibility(View.GONE);
        salaryPanel.setVisibility(View.GONE);
        distancePanel.setVisibility(View.GONE);
        tagPanel.setVisibility(View.GONE);
        occupationPanel.setVisibility(View.GONE);
        updateDateArrow.setImageResource(R.drawable.arrow_down);
        salaryArrow.setImageResource(R.drawable.arrow_down);
        distanceArrow.setImageResource(R.drawable.arrow_down);
        tagArrow.setImageResource(R.drawable.arrow_down);
        occupationArrow.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Saving comes first, so closing the sheet through setExpanded(false) commits the selections
     * to the manager before hiding it and clearing the shade color.
     */
    public void collapsePanel() {
        saveSelections(); //儲存篩選結果
        filterRoot.setVisibility(View.GONE);
        backgroundView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }
}
