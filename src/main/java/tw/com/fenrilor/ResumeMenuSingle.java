/*
 * Shows a checklist screen for one resume or search menu, built from JSON passed in the launch
 * extras or, for the date menu, read from a local file. onCreate parses that JSON into parallel
 * arrays indexed by list row (itemNames, groupTitles, itemTypes) and restores earlier choices into
 * the selected flags. ResumeMenuAdapter then draws one row per itemTypes entry. Row taps go
 * through toggleItem, which enforces maxSelect and, for the 身分類別 menu, clears rows that conflict;
 * every change refreshes the count text and the list. Submitting writes the chosen rows into the
 * "menu" or "resume" preferences and then finishes with a transition.
 */
package tw.com.fenrilor;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ToastHelper;

/**
 * Holds all list state in public fields shared by the adapter, toggleItem and the click listeners,
 * so row indexes must mean the same thing in every array.
 */
public class ResumeMenuSingle extends PublicActivity {
    public TextView countText;
    public LinearLayout clearLayout;
    public ListView list_view;
    public ResumeMenuAdapter adapter = null;
    /**
     * One flag per list row; the fixed size of 30 bounds the rows that can be toggled or restored.
     */
    public boolean[] selected = new boolean[30];

    /**
     * Numeric item keys in ascending order; in the grouped branch it is rebuilt for each group, so
     * after parsing it holds only the last group's keys.
     */
    public int[] itemIds;
    /**
     * Parallel to itemNames: a group title is stored only at the row where that group begins.
     */
    public String[] groupTitles = new String[30];
    public String[] itemNames = new String[30];
    /**
     * Its length is what getCount reports; onCreate replaces it with 5, 6, 10 or 11 entries
     * depending on the menu title.
     */
    public String[] itemTypes = new String[6];
    /**
     * Kept equal to the number of true flags by toggleItem, the clear button and the restore step.
     */
    public int selectedCount = 0;
    public int[] groupIds;
    /**
     * Row index where each group begins, filled while flattening grouped JSON; room for three
     * groups.
     */
    public int[] groupStarts;
    public String dataJson;
    public String menuTitle;
    public String dateLabel = "更新日期";
    /**
     * Taken from the "maxsel" extra; a value of 1 makes toggleItem behave like a radio group.
     */
    public int maxSelect;
    /**
     * Built on submit as comma-terminated 1-based row numbers, for example "2,5,".
     */
    public String selectedValue = "";
    public String resumeValue;
    /**
     * Names of the selected rows joined with "﹑".
     */
    public String selectedText = "";
    /**
     * resumeValue split on "|", one part per group, each part holding comma-separated saved
     * values.
     */
    public String[] resumeParts;

    public class ResumeMenuAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public ResumeMenuAdapter(final Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts itemTypes rather than itemNames, so only as many rows as the per-title array
            // allows are shown.
            return itemTypes.length;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public Object getItem(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            // Inflates a new row on every call instead of reusing the recycled view, so each
            // visibility change below starts from the layout defaults.
            view = this.inflater.inflate(R.layout.resume_menu_list_item_single, null);
            LinearLayout mainRow = view.findViewById(R.id.mainRow);
            TextView title = view.findViewById(R.id.title);
            TextView text = view.findViewById(R.id.text);
            ImageView check_image = view.findViewById(R.id.check_image);
            LinearLayout titleRow = view.findViewById(R.id.titleRow);

            text.setText(itemNames[position]);
            title.setText(groupTitles[position]);
            // Rows marked "title" show the header row; other rows keep whatever the layout
            // declares.
            if (itemTypes[position].equals("title")) {
                mainRow.setVisibility(View.VISIBLE);
            }
            // For these two menus the header is always hidden, overriding the check just above.
            if (menuTitle.equals("身分類別") || menuTitle.equals("希望上班時段")) {
                mainRow.setVisibility(View.GONE);
            }
            if (ResumeMenuSingle.this.selected[position]) {
                check_image.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE rather than GONE keeps the mark's space, so row text stays aligned
                // whether or not it is checked.
                check_image.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    /**
     * The 科系類別 menu shows a prompt and hides a layout instead of a counter; other menus show the
     * count against the limit, e.g. 2 of 3 gives "已選擇(2/3)".
     */
    public final void updateCountText(int selectedCount) {
        if(menuTitle.equals("科系類別")) {
            countText.setText("請選擇" + menuTitle);
            LinearLayout layout = findViewById(2131296765);
            layout.setVisibility(View.INVISIBLE );
        }
        else {
            countText.setText("已選擇(" + selectedCount + "/" + maxSelect + ")");
        }

    }

    /**
     * Sorts in place with a bubble sort and returns the same array, e.g. [12, 3, 7] becomes [3, 7,
     * 12]; JSON key iteration order is not guaranteed, so sorting gives rows a stable numeric
     * order.
     */
    public final int[] sortAscending(int[] order) {
        for (int i = order.length - 1; i >= 0; i--) {
            for (int j = 0; j < i; j++) {
                if (order[j] > order[j + 1]) {

                    int temp = order[j];
                    order[j] = order[j + 1];
                    order[j + 1] = temp;
                }
            }
        }
        return order;
    }

    /**
     * The checked argument is the row's current state: a checked row is cleared, an unchecked row
     * is added if under the limit, and at the limit single-choice menus swap the selection while
     * others show a toast.
     */
    public final void toggleItem(final int position, boolean checked) {
        if (checked) {
            this.selected[position] = false;
            this.selectedCount = this.selectedCount - 1;
        } else {
            // The limit is tested before conflicting rows are cleared, so a full list blocks a tap
            // even when that tap would free a slot.
            if (this.selectedCount < this.maxSelect) {
                // some identity types cannot be selected together
                if(menuTitle.equals("身分類別")) {
                    // Conflicting pairs: 0 with 9, 1 with 6 and 8, 2 with 3, and 9 with 0, 2 and
                    // 3. Example: only row 9 selected (count 1), tap row 0: row 9 is cleared
                    // (count 0), then row 0 is set (count 1).
                    if(position == 0) {
                        if(this.selected[9]) {
                            this.selected[9] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 1) {
                        if(this.selected[6]) {
                            this.selected[6] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        if(this.selected[8]) {
                            this.selected[8] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 2) {
                        if(this.selected[3]) {
                            this.selected[3] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 3) {
                        if(this.selected[2]) {
                            this.selected[2] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 6) {
                        if(this.selected[1]) {
                            this.selected[1] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 8) {
                        if(this.selected[1]) {
                            this.selected[1] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else if(position == 9) {
                        if(this.selected[0]) {
                            this.selected[0] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        if(this.selected[2]) {
                            this.selected[2] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        if(this.selected[3]) {
                            this.selected[3] = false;
                            this.selectedCount = this.selectedCount - 1;
                        }
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                    else {
                        this.selected[position] = true;
                        this.selectedCount = this.selectedCount + 1;
                    }
                }
                else {
                    this.selected[position] = true;
                    this.selectedCount = this.selectedCount + 1;
                }
            }
            else {
                // With maxSelect 1 every flag is cleared and only the tapped row is set, so the
                // count is reset to exactly 1.
                if(this.maxSelect == 1) {
                    for (int i = 0; i < this.selected.length; i++) {
                        this.selected[i] = false;
                    }
                    this.selected[position] = true;
                    this.selectedCount = 1;
                }
                else {
                    ToastHelper.getInstance().showCenteredMessage(getContext(), "最多只能選擇" + this.maxSelect + "項");
                }

            }
        }

        // Runs on every path, including the toast path where nothing changed, so the counter and
        // list always match the flags.
        updateCountText(this.selectedCount);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.resume_menu);

        // Back closes with transition 16 for the date menu and 20 otherwise, matching the hardware
        // back key in onKeyDown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ResumeMenuSingle.this.finish();
                if(menuTitle.equals(dateLabel)) {
                    applyTransition(16);
                }
                else {
                    applyTransition(20);
                }
            }
        });
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setTextColor(getResources().getColor(R.color.ResumeColor));
        submitButton.setText("確定");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if(menuTitle.equals(dateLabel)) {
                    // Clears both postday keys first so that submitting with nothing selected
                    // leaves them empty; the loop then writes each selected row, so the last
                    // selected row wins.
                    putStringPref("menu", "refalsh", "yes");
                    putStringPref("menu", "postday", "");
                    putStringPref("menu", "postdayName", "");
                    for(int i = 0; i < itemNames.length; i++) {
                        if (selected[i]) {
                            // Stores the item's sorted JSON key, not its row position.
                            String postday = "" + itemIds[i];
                            putStringPref("menu", "postday", postday);
                            putStringPref("menu", "postdayName", itemNames[i]);
                        }
                    }
                    finish();
                    applyTransition(16);
                }
                else {
                    // Other menus store 1-based row positions; rows 0 and 3 named A and B give
                    // "1,4," and "A﹑B".
                    for (int i = 0; i < itemNames.length; i++) {
                        if (selected[i]) {
                            selectedValue = selectedValue + (i + 1) + ",";
                            if(selectedText.equals("")) {
                                selectedText = selectedText + itemNames[i];
                            }
                            else {
                                selectedText = selectedText + "﹑" + itemNames[i];
                            }
                        }
                    }
                    // The "true" flag is written with the value and text so the reader of these
                    // preferences can tell a fresh result is present.
                    putStringPref("resume", "resumeMenu", "true");
                    putStringPref("resume", "resumeMenu_value", selectedValue);
                    putStringPref("resume", "resumeMenu_text", selectedText);
                    finish();
                    applyTransition(20);
                }

            }
        });

        this.clearLayout = findViewById(R.id.clearLayout);
        this.clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clears every flag and resets the count to zero before redrawing, so the counter
                // and list agree.
                int n;
                for (n = 0; n < ResumeMenuSingle.this.selected.length; ++n) {
                    ResumeMenuSingle.this.selected[n] = false;
                }
                ResumeMenuSingle.this.selectedCount = 0;
                ResumeMenuSingle.this.updateCountText(0);

                ResumeMenuSingle.this.adapter.notifyDataSetChanged();
            }
        });
        this.countText = findViewById(R.id.countText);


           // Starts with no rows selected; the restore step below sets only the saved ones.
           for (int index = 0; index < this.selected.length; ++index) {
            this.selected[index] = false;
        }

        this.list_view = findViewById(R.id.frefresh_recyclerview);
        this.adapter = new ResumeMenuAdapter(this);
        this.list_view.setAdapter(this.adapter);
        this.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long n) {
                final boolean[] selected = ResumeMenuSingle.this.selected;
                final int n2 = position;
                // Passes the row's current state so toggleItem knows whether the tap selects or
                // clears.
                ResumeMenuSingle.this.toggleItem(n2, selected[position]);
            }
        });

        Bundle bd = getIntent().getExtras();   //获取bundle对象
        if (hasLaunchExtras()) {
            menuTitle = bd.getString("title");
            // Strips the full-width colon so the title matches the fixed menu titles compared
            // throughout.
            menuTitle = menuTitle.replace("：", "");
            if(menuTitle.equals(dateLabel)) {
                dataJson = readFile("postday.json");
            }
            else {
                dataJson = bd.getString("array");
            }
            bd.getInt("x");
            bd.getInt("y");
            resumeValue = bd.getString("value_resume");
            bd.getString("part");

            this.titleView.setText(menuTitle);

            this.maxSelect = bd.getInt("maxsel");

            // The array lengths cap the visible rows per menu: 6, 5, 10, or 11 for all other
            // menus.
            if(this.menuTitle.equals("希望上班時段")) {
                this.itemTypes = new String[]{"list", "list", "list", "list", "list", "list"};
            }
            else if(this.menuTitle.equals(dateLabel)) {
                this.itemTypes = new String[]{"list", "list", "list", "list", "list"};
            }
            else if(this.menuTitle.equals("身分類別")) {
                    this.itemTypes = new String[]{"list", "list", "list", "list", "list", "list", "list", "list", "list", "list"};
            }
            else {
                this.itemTypes = new String[]{"list", "list", "list", "list", "list", "list", "list", "list", "list", "list", "list"};
            }

            if(this.menuTitle.equals("希望從事產業")) {
                resumeValue.split("\\,");
            }
            else if(!menuTitle.equals(dateLabel)) {
                resumeValue.split("\\|");
            }
        }

                try {
                    JSONObject jsonObject2;
                    String result;
                    // The date JSON is a flat map of id to name; other menus wrap a "list" array
                    // whose first element is a JSON string mapping group id to an object with
                    // "title" and "list" (id to name).
                    if (menuTitle.equals(dateLabel)) {
                        jsonObject2 = new JSONObject(dataJson);
                    } else {
                        JSONObject jsonObject = new JSONObject(dataJson);
                        result = jsonObject.optJSONArray("list").optString(0);
                        jsonObject2 = new JSONObject(result);
                    }

                    this.groupIds = new int[jsonObject2.length()];

                    int index = 0;
                    for (Iterator<?> iter = jsonObject2.keys(); iter.hasNext(); index++) {
                        String key = iter.next().toString();
                        this.groupIds[index] = Integer.parseInt(key);
                    }

                    this.groupIds = sortAscending(this.groupIds);

                    this.groupTitles = new String[30];
                    this.groupStarts = new int[3];
                    int num_list = 0;
                    int listOrder;
                    if (menuTitle.equals(dateLabel)) {
                        JSONObject jsonObject3 = new JSONObject(dataJson);
                        this.itemIds = new int[jsonObject3.length()];
                        index = 0;
                        for (Iterator<?> iter = jsonObject3.keys(); iter.hasNext(); index++) {
                            String key = iter.next().toString();
                            this.itemIds[index] = Integer.parseInt(key);
                        }

                        this.itemIds = sortAscending(this.itemIds);

                        for (int j = 0; j < jsonObject3.length(); j++) {
                            String item = jsonObject3.optString("" + this.itemIds[j]);
                            // Replaces each relative label with its day-count form, for example
                            // "一週內" becomes "7天內"; other labels pass through unchanged.
                            if (item.equals("今日內")) {
                                item = "1天內";
                            } else if (item.equals("三日內")) {
                                item = "3天內";
                            } else if (item.equals("一週內")) {
                                item = "7天內";
                            } else if (item.equals("二週內")) {
                                item = "14天內";
                            } else if (item.equals("一個月內")) {
                                item = "30天內";
                            }
                            this.itemNames[num_list] = item;
                            ++num_list;
                        }

                    } else {
                        // Flattens groups into consecutive rows: each group's first item row also
                        // carries the group title and the "title" type. Example: group A with 2
                        // items and group B with 3 give rows 0–1 for A, rows 2–4 for B, and
                        // groupStarts [0, 2].
                        for (listOrder = 0; listOrder < this.groupIds.length; listOrder++) {
                            String item = jsonObject2.optString("" + this.groupIds[listOrder]);
                            JSONObject jsonObject3 = new JSONObject(item);
                            String group = jsonObject3.optString("title");
                            this.itemTypes[num_list] = "title";
                            this.groupTitles[num_list] = group;
                            this.groupStarts[listOrder] = num_list;
                            item = jsonObject3.optString("list");
                            JSONObject jsonObject4 = new JSONObject(item);
                            this.itemIds = new int[jsonObject4.length()];
                            index = 0;
                            for (Iterator<?> iter = jsonObject4.keys(); iter.hasNext(); index++) {
                                String key = iter.next().toString();
                                this.itemIds[index] = Integer.parseInt(key);
                            }
                            this.itemIds = sortAscending(this.itemIds);

                            for (int d = 0; d < jsonObject4.length(); d++) {
                                item = jsonObject4.optString("" + this.itemIds[d]);
                                this.itemNames[num_list] = item;
                                num_list++;
                            }
                        }
                    }
                    try {
                        // A null resumeValue throws here and is caught, leaving resumeParts unset.
                        resumeParts = resumeValue.split("\\|");
                    } catch (NullPointerException localNullPointerException) {
                    }

                    if (!this.menuTitle.equals("希望從事產業")) {
                        if (!menuTitle.equals(dateLabel)) {
                            // map each saved value to its row position within its group
                            for (int o = 0; o < resumeParts.length; o++) {
                                String[] part = resumeParts[o].split("\\,");
                                for (int s = 0; s < part.length; s++) {
                                    try {
                                        // The row is the saved value plus the group's start minus
                                        // one; with groupStarts [0, 2], value 3 in part 1 selects
                                        // row 4. A value equal to its group's start is skipped
                                        // unless that start is 3, which selects row 5.
                                        listOrder = this.groupStarts[o];
                                        int selectOrder = Integer.parseInt(part[s]);
                                        if (selectOrder != listOrder) {
                                            this.selected[(selectOrder + listOrder - 1)] = true;
                                            this.selectedCount += 1;
                                        } else if (listOrder == 3) {
                                            this.selected[5] = true;
                                            this.selectedCount += 1;
                                        }
                                    } catch (NumberFormatException localNumberFormatException) {
                                    }
                                }
                            }
                        } else {
                            // For the date menu the saved value is an item id, so the row whose
                            // sorted key matches it is selected.
                            for (int s = 0; s <= this.itemIds.length - 1; s++) {
                                if (("" + this.itemIds[s]).equals(this.resumeValue)) {
                                    this.selected[s] = true;
                                    this.selectedCount += 1;
                                }
                            }
                        }
                    }

                    // Shows the restored count and checks before the user interacts.
                    updateCountText(this.selectedCount);
                    this.adapter.notifyDataSetChanged();


         } catch (JSONException e) {
             // On a parse failure the arrays stay partly filled and the counter is not refreshed.
             e.printStackTrace();
         }
    }

    @Override
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        switch (n) {
            // Key code 4 is the back key; it closes the screen with the same transition choice as
            // the back button and consumes the event.
            case 4: {
                this.finish();
                if(menuTitle.equals(dateLabel)) {
                    applyTransition(16);
                }
                else {
                    applyTransition(20);
                }
                return true;
            }
            default: {
                return super.onKeyDown(n, keyEvent);
            }
        }
    }
}
