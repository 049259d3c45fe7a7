/*
 * Drives a two-level selection panel. Picking a category fills a second list with that category's
 * sub-items, and picking a sub-item updates the selected codes and the per-category counts.
 * Selections live in selectedCodes and selectedNames while the panel is in use. saveSelections
 * copies them to the data source's locationMap, and reloadSelections copies them back. The
 * adapters are created only by a delayed load posted from the constructor, so code that touches
 * them must allow for their absence until then. Clear, confirm and expand clicks are reported to
 * the inherited listener along with panelType.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.fenrilor.ModelItem.SearchMenuItem;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class SearchMenuPanel extends BasePanel implements View.OnClickListener  {
    public PublicActivity activity;

    public SearchFilterManager dataSource;
    public LinearLayout panelLayout;
    public TextView titleView;
    public Button clearButton;
    public ListView categoryList;
    public ListView itemList;
    public Button confirmButton;
    public View expandButton;

    public CategoryAdapter categoryAdapter;
    public SearchMenuAdapter itemAdapter;

    public HashMap<String, String> selectedCodes = new HashMap<String, String>();
    public HashMap<String, String> selectedNames = new HashMap<String, String>();
    public List<SearchMenuItem> categoryItems = new ArrayList<SearchMenuItem>();
    public List<SearchMenuItem> itemItems = new ArrayList<SearchMenuItem>();
    public int maxCount = 10;
    public int selectedCategory = 0;
    public int lastClickedPosition = 0;
    public HashMap<String, Integer> categoryCounts = new HashMap<String, Integer>();
    public boolean loaded = false;

    /**
     * bindViews must run before bindClickListeners, which dereferences the buttons it looks up.
     * reloadSelections runs at once, while the adapters appear only when the delayed load fires.
     */
    public SearchMenuPanel(PublicActivity activity, SearchFilterManager dataSource) {
        panelType = 1;

        this.activity = activity;
        this.dataSource = dataSource;

        bindViews();
        bindClickListeners();
        scheduleInitialLoad();
        reloadSelections();
    }

    @Override
    public void clearAll() {
        clearSelection();
    }

    @Override
    public int getSelectedCount() {
        return selectedCodes.size();
    }

    @Override
    public boolean hasSelection() {
        if (selectedCodes.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public LinearLayout getPanel() {
        return panelLayout;
    }

    @Override
    public void setPanelShown(boolean shown) {
        // Returns early when the requested state already matches the visibility, so show's reloads
        // and hidePanel's save run only on a real change.
        if (shown == isPanelShown()) {
            return;
        }
        if (shown) {
            show();
        } else {
            hidePanel();
        }
        panelLayout.setClickable(shown);
    }

    @Override 
    public boolean isPanelShown() {
        return panelLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the lists if either is still empty and refreshes the adapters until both have rows. It
     * then replaces the current selection with the data source's locationMap.
     */
    public void show() {
        panelLayout.setVisibility(View.VISIBLE);
        titleView.setBackgroundColor(activity.getResources().getColor(R.color.green_light));

        if (categoryItems.size() == 0 || itemItems.size() == 0) {
            loadCategories();
        }
        if (loaded == false) {
            refreshAdapters();
        }
        reloadSelections();
    }

    /**
     * The maps are emptied first. If the adapters do not exist yet, the notify calls throw, and
     * the exception is printed and swallowed, leaving the maps empty but the confirm label
     * unchanged.
     */
    public void clearSelection() {
        try {
            selectedCodes.clear();
            selectedNames.clear();
            categoryCounts.clear();
            categoryAdapter.notifyDataSetChanged();
            itemAdapter.notifyDataSetChanged();
            setConfirmText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindViews() {
        LinearLayout menuLayout = activity.findViewById(R.id.ListPayWayMenu);
        TextView menuTitle = activity.findViewById(2131299382);
        clearButton = activity.findViewById(R.id.btnClear);
        categoryList = activity.findViewById(R.id.listMainMenu);
        itemList = activity.findViewById(R.id.listSubMenu);
        confirmButton = activity.findViewById(R.id.btnConfirm);
        LinearLayout panelButton = activity.findViewById(R.id.panelButton);
        panelLayout = activity.findViewById(R.id.panelPayWay);
        LinearLayout panelPayWay = activity.findViewById(R.id.panelPayway);
        expandButton = activity.findViewById(R.id.imgPanelExpand);
        titleView = activity.findViewById(2131299209);
    }

    /**
     * Saving before hiding leaves the data source holding the selection the panel last showed.
     */
    public void hidePanel() {
        saveSelections();
        panelLayout.setVisibility(View.GONE);
        titleView.setBackgroundColor(activity.getResources().getColor(R.color.almost_black));
    }

    @Override
    public void onClick(View v) {
        // Clear reports both a filter update and a selection change. Confirm saves to the data
        // source before notifying, so the listener sees the new locationMap. Each callback is
        // skipped when no listener is set.
        int id = v.getId();
        switch (id) {
            case R.id.btnClear:
                clearSelection();
                if (listener != null) {
                    listener.onFilterUpdated();
                }
                if (listener != null) {
                    listener.onSelectionChanged(panelType);
                }
                break;
            case R.id.imgPanelExpand:
                if (listener != null) {
                    listener.onExpand(panelType);
                }
                break;
            case R.id.btnConfirm:
                saveSelections();
                if (listener != null) {
                    listener.onConfirm(panelType);
                }
                break;
        }
    }

    /**
     * Each list is filled only while it is empty, so repeated calls add no duplicate rows. The
     * sub-item list starts with the children of the first category, matching the initial
     * lastClickedPosition of 0.
     */
    public void loadCategories() {
        if (categoryItems.size() == 0) {
            categoryItems.addAll(dataSource.getAreaList());

            for (SearchMenuItem item : categoryItems) {
            }

        }

        if (itemItems.size() == 0 && categoryItems.size() > 0) {
            SearchMenuItem firstItem = (SearchMenuItem)categoryItems.get(0);
            itemItems.addAll(dataSource.getSubItems(firstItem.key));
        }
    }

    /**
     * After a 1500 ms delay, loads the areas, fills the lists and creates the adapters and item
     * click handlers. Until this runs, categoryAdapter and itemAdapter are null.
     */
    public void scheduleInitialLoad() {
        ((Handler) new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dataSource.loadAreas();
                loadCategories();
                setupAdapters();
            }
        }, 1500L);
    }

    public void reloadSelections() {
        selectedNames.clear();

        selectedCodes.clear();

        // Both maps receive the code's stored value. For a code of exactly seven characters, the
        // names map also gets every sub-item of that code, so selectedNames can hold more entries
        // than selectedCodes.
        for (String locationCode : dataSource.locationMap.keySet()) {
            selectedCodes.put(locationCode,
                (String)dataSource.locationMap.get(locationCode));

            selectedNames .put(locationCode,
               (String)dataSource.locationMap.get(locationCode));
            if (locationCode.length() == 7) {
                addItemsForCode(locationCode);
            }
        }
        rebuildCategoryCounts();
    }

    /**
     * Does nothing until setupAdapters has run, which creates both adapters together, so
     * itemAdapter is non-null inside this block. The category adapter is refilled only when empty,
     * and the item list is reloaded for selectedCategory only when empty. loaded becomes true once
     * both show rows, which stops show from calling this again.
     */
    public void refreshAdapters() {
        if (categoryAdapter != null) {
            if (categoryAdapter.getCount() <= 0) {
                categoryAdapter.setItems(categoryItems);
            }
            categoryAdapter.notifyDataSetChanged();
            setConfirmText();

            categoryAdapter.setSelectedIndex(selectedCategory);

            if (itemAdapter.getCount() <= 0) {
                loadItemsForCategory(selectedCategory);
            } else {
                itemAdapter.notifyDataSetChanged();
            }

            if (categoryAdapter.getCount() > 0 && itemAdapter.getCount() > 0)
                loaded = true;
        }
    }

    public void setupAdapters() {
        setConfirmText();

        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(activity,
                categoryItems, categoryCounts);
        }

        // setItems receives a new list holding the current categories rather than categoryItems
        // itself.
        List<SearchMenuItem> newAdapterItems = new ArrayList<SearchMenuItem>();
        newAdapterItems.addAll(categoryItems);
        categoryAdapter.setItems(newAdapterItems);
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        // The item adapter is created and attached only once, and it is given the panel's
        // selection and count maps.
        if (itemAdapter == null) {
            itemAdapter = new SearchMenuAdapter(activity,
                selectedCodes, selectedNames, categoryCounts);
            itemList.setAdapter(itemAdapter);
        }

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Sub-items reload only when the clicked category differs from the last one.
                // Because lastClickedPosition starts at 0, clicking the first category before any
                // other keeps the list filled by loadCategories.
                if (lastClickedPosition != position) {
                    lastClickedPosition = position;
                    setConfirmText();
                    selectedCategory = position;

                    loadItemsForCategory(position);
                }

                categoryAdapter.setSelectedIndex(position);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // After the adapter's select handles the key and value, counts are rebuilt from
                // selectedCodes and the label is updated. Then both lists redraw and the listener
                // is told.
                SearchMenuItem it = itemAdapter.getItem(position);
                itemAdapter.select(it.key, it.value);
                rebuildCategoryCounts();
                setConfirmText();

                itemAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onFilterUpdated();
                }
                if (listener != null) {
                    listener.onSelectionChanged(panelType);
                }
            }
        });
    }

    /**
     * When categoryItems is non-empty, position must index it. The adapter and itemItems are both
     * emptied first, so an empty category leaves an empty list, and the list scrolls back to its
     * top.
     */
    public void loadItemsForCategory(int position) {
        itemAdapter.clear();
        itemItems.clear();

        if (categoryItems.size() > 0) {
            SearchMenuItem it = (SearchMenuItem)categoryItems.get(position);
            itemItems.addAll(dataSource. getSubItems(it.key));
        }

        if (itemItems.size() > 0) {
            itemAdapter.addItems(itemItems);
        }
        itemAdapter.notifyDataSetChanged();
        itemList.setSelection(0);
    }

    // counts the selected codes per seven-digit category
    public void rebuildCategoryCounts() {
        categoryCounts.clear();
        for (String key : selectedCodes.keySet()) {
            // Codes shorter than seven characters are not counted. For example, selected codes
            // 3001011001 and 3001006 both map to 3001006, giving it a count of 2.
            if (key.length() >= 7) {
                String main;

                main = key.substring(0, 7);

                // count 3001011 under 3001006
                if (main.equals("3001011")) {
                    main = "3001006";
                }

                // count 3001007 under 3001005
                if (main.equals("3001007")) {
                    main = "3001005";
                }

                // count 3001008 under 3001009
                if (main.equals("3001008")) {
                    main = "3001009";
                }

                if (categoryCounts.containsKey(main)) {
                    HashMap<String, Integer> countMap = categoryCounts;
                    categoryCounts.put(main, ((Integer) countMap.get(main))
                        .intValue() + 1);
                } else {
                    categoryCounts.put(main, Integer.valueOf(1));
                }
            }
        }
    }

    /**
     * Replaces the data source's locationMap with every selected code and its value, the reverse
     * of reloadSelections.
     */
    public void saveSelections() {
        String names = "";
        dataSource.locationMap.clear();
        for (String key : selectedCodes.keySet()) {

            String name = ((String) selectedCodes.get(key));
            names = names + name + ",";
            dataSource.locationMap.put(key,
                (String) selectedCodes.get(key));
        }
    }

    /**
     * With three selections the label becomes the confirm text followed by (3/10), since maxCount
     * is 10. With none, it shows the text alone.
     */
    public final void setConfirmText()	{
        if (getSelectedCount() > 0)
            confirmButton.setText("確定(" + selectedCodes.size() + "/" + maxCount + ")");
        else
            confirmButton.setText("確定");
    }

    public void bindClickListeners()
    {
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
    }

    /**
     * Adds every sub-item of the code to selectedNames only, leaving selectedCodes and the counts
     * unchanged. Codes shorter than seven characters add nothing, and any exception is ignored.
     */
    public void addItemsForCode(String code)
    {
        try {
            if (code.length() >= 7) {
                code.substring(0, 7);

                List<SearchMenuItem> items = dataSource.getSubItems(code);
                for (SearchMenuItem i : items) {
                    selectedNames.put(i. key, i. value);
                }
            }

        } catch (Exception localException) {
        }
    }
}
