/*
 * Shows the signed-in user's collected jobs, fetched page by page from the collect_jobs endpoint.
 * reload resets to page 1, then shows the login prompt or the offline layout, or calls loadPage if
 * shouldReload allows it. loadPage's callback stores the JSON in the shared response field and
 * posts to dataHandler, which for page 1 builds a fresh adapter and loading footer. handleResponse
 * then appends the rows, updates the title and layouts, and decides whether more pages exist. Idle
 * scrolling past the loaded rows increments page and calls loadPage again, and failures go to
 * errorHandler, whose dialog retries or rolls page back.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.lorvinix.view.login.Login;
import tw.com.fenrilor.ModelItem.CollectJobListItem;

import unnamed.ApiRequest;
import unnamed.ApiCallback;
import unnamed.DialogHelper;
import unnamed.ShareNothingView;
import unnamed.CollectJobAdapter;
import unnamed.TextBannerView;

public class CollectJob extends PublicActivity implements View.OnClickListener {

    public ListView listView, footerView;
    public Handler handler = new Handler();
    public String logTag = "CollectJob";
    public CollectJobAdapter adapter;
    public RelativeLayout headerLayout2, loginPromptLayout;
    public Button refreshButton, footerButton, loginButton;
    public List<CollectJobListItem> items = new ArrayList<>();
    /**
     * page is 1-based, and pageSize is both the rows per request and the step of the next-page
     * threshold. lastVisibleItem counts the rows up to the bottom of the visible area.
     */
    public int scrollPosition2, scrollOffset2, page = 1, total = 0, pageSize = 20, lastVisibleItem = 0;
    public LinearLayout listLayout, guestLayout;
    public String totalCount = "0";
    public TextBannerView adHelper;
    public String titleText;
    public boolean firstLoad = true, needsRefresh = false;
    public ShareNothingView tipHelper;
    public JSONObject response = null;
    /**
     * Posted 100 ms after onCreate and anchored on the menu button; onResume refreshes it once it
     * exists.
     */
    public Runnable showTipRunnable = new Runnable() {
        @Override
        public void run() {
            tipHelper = new ShareNothingView(CollectJob.this, findViewById(R.id.menu_button), 2);
        }
    };

    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // For example, first visible row 5 with 20 rows visible gives 25.
            lastVisibleItem = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only when scrolling stops and the network is up: saves the top row and its pixel
            // offset for handleResponse to restore, then asks for the next page once the visible
            // end reaches pageSize * page. With page 1 and pageSize 20, 20 or more rows requests
            // page 2, and the next threshold is 40.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isNetworkConnected()) {

                scrollPosition2 = view.getFirstVisiblePosition();
                View v = view.getChildAt(0);
                scrollOffset2 = (v == null) ? 0 : v.getTop();

                if (lastVisibleItem >= pageSize * page) {
                    page++;
                    loadPage();
                }
            }
        }
    };

    /**
     * Page 1 replaces the adapter and adds the loading footer before any rows arrive, so a reload
     * starts from an empty list; later pages append to the same adapter. A null response goes to
     * errorHandler.
     */
    public Handler dataHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (response != null) {
                if (page == 1) {
                    adapter = createAdapter();
                    listView.setAdapter(adapter);
                    addLoadingFooter();

                }
                handleResponse(response);
            } else {
                errorHandler.sendEmptyMessage(0);
            }
            dismissProgress();
        }
    };

    /**
     * Retry shows a wait dialog and requests the current page again. Cancel steps page back by
     * one, never below 1, so the same threshold can trigger it again: a failed page 3 becomes page
     * 2, and reaching 40 rows moves it back to 3.
     */
    public Handler errorHandler = new Handler() {

        public void handleMessage(Message msg) {
            dismissProgress();
            DialogHelper.showNetworkErrorDialog(CollectJob.this, new DialogHelper.CancelActionListener() {
                @Override
                public void onConfirm() {
                    showProgressById(getContext(), R.string.text_wait_to_read);
                    loadPage();
                }
                @Override
                public void cancel() {
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.collect_job);
        contentView = findViewById(R.id.collect_job);
        bindViews();
        setClickListeners();
        adapter = new CollectJobAdapter(this);
        adHelper = new TextBannerView(this, 2, logTag);
        titleText = "收藏";
        titleView.setText("收藏");
        clearCollectFlags();
        showTitleBar();
        reload();
        handler.postDelayed(showTipRunnable, 100);
    }

    /**
     * When the adapter's openingDetail flag is false, marks the list for a full reload on resume
     * and drops the footer. When it is true, onResume only calls refreshCollected.
     */
    @Override
    public void onPause() {
        super.onPause();
        scrollPosition2 = 0;
        scrollOffset2 = 0;
        if (!adapter.openingDetail) {
            needsRefresh = true;
            removeFooter();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyParentWindowStyleDark();
        putStringPref("show", "one", "collect");
        titleView.setText(titleText);
        if (tipHelper != null) {
            tipHelper.refresh();
        }
        // A pending refresh or a tab switch removes uncollected rows, reloads and clears the
        // shared tab flag. Otherwise the list is only redrawn, and openingDetail is reset.
        if (needsRefresh || MainTabActivity.tabChanged) {
            adapter.removeUncollected();
            reload();
            MainTabActivity.tabChanged = false;
        } else {
            if (adapter.openingDetail) {
                adapter.refreshCollected();
            }
            adapter.openingDetail = false;
            try {
                adapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                // Passes the current screen name and title to Login as from and fromTitle.
                if (checkNetworkAndNotify(true)) {
                    Intent loginIntent = new Intent();
                    Bundle data = new Bundle();
                    loginIntent.setClass(CollectJob.this, Login.class);
                    data.putString("from", getCurrentScreenName());
                    data.putString("fromTitle", getPageTitle());
                    loginIntent.putExtras(data);
                    startActivity(loginIntent);
                    applyTransition(23);
                }
                break;

            case R.id.refresh_button:
                if (checkNetworkAndNotify(true)) {
                    reload();
                }
                break;
        }
    }

    public void bindViews() {
        loginButton = findViewById(R.id.login_button);
        listView = findViewById(R.id.collect_list_view);
        headerLayout2 = findViewById(R.id.header_layout2);
        loginPromptLayout = findViewById(R.id.login_prompt_layout);
        listLayout = findViewById(R.id.list_layout);
        guestLayout = findViewById(R.id.guest_layout);
        refreshButton = findViewById(R.id.refresh_button);
        footerButton = findViewById(R.id.footer_button);
    }

    public boolean shouldReload() {
        boolean changed = isJobCollectionEnabled();
        boolean noData = listLayout.getVisibility() == View.GONE;
        boolean promptVisible = loginPromptLayout.getVisibility() == View.VISIBLE;
        // Any single condition forces a request: first load, an empty adapter,
        // isJobCollectionEnabled returning true, a hidden list layout, a visible login prompt or a
        // tab switch.
        return firstLoad || adapter.getCount() <= 0
                || changed || noData || promptVisible || MainTabActivity.tabChanged;
    }

    public void showTitleBar() {
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
    }

    public final void loadPage() {
        if (checkNetworkAndNotify(true)) {
            HashMap<String, String> apiParams = new HashMap<>();
            apiParams.put("page", String.valueOf(page));
            new ApiRequest(this, apiParams, "collect_jobs", "get", new ApiCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    response = json;
                    dataHandler.sendEmptyMessage(0);
                }

                @Override
                public void onFailure(JSONObject json) {
                    errorHandler.sendEmptyMessage(0);
                }
            });

        } else {
            dismissProgress();
            showNoData();
        }
    }

    public void reload() {
        // page is reset first, so both the request and dataHandler treat this as a fresh list. A
        // user who is not logged in sees the login prompt, and one who is offline sees the guest
        // layout.
        page = 1;
        if (isLoggedIn()) {
            page = 1;
            if (isNetworkConnected()) {
                page = 1;
                guestLayout.setVisibility(View.GONE);
                if (shouldReload()) {
                    showLoading();
                    loadPage();
                    clearCollectFlags();
                }
                showListLayout();
            } else {
                showFavoritesLayout();
            }
        } else {
            showLoginPrompt();
        }
    }

    public void setClickListeners() {
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkNetworkAndNotify(true)) {
                    reload();
                }
            }
        });
        footerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                applyTransition(1);
            }
        });
    }

    // get the instance of the adapter class..
    public CollectJobAdapter createAdapter() {
        return new CollectJobAdapter(CollectJob.this);
    }

    public void handleResponse(JSONObject json) {

        boolean responseSuccess;
        needsRefresh = false;
        // meta.pagination is read before the status check, so the response must carry it. Rows are
        // added only for status 200 with a positive total, and page 1 puts a banner item from
        // textAd first.
        responseSuccess = json.optInt("status_code") == 200;

        JSONObject meta = json.optJSONObject("meta");
        JSONObject pagination = meta.optJSONObject("pagination");
        totalCount = pagination.optString("total");
        total = pagination.optInt("total");
        if (responseSuccess && total > 0) {
            items.clear();
            meta = json.optJSONObject("meta");
            JSONArray dataList = json.optJSONArray("data");

            if (dataList != null && dataList.length() > 0) {
                if (page == 1 && response.optJSONArray("textAd") != null) {
                    items.add(adHelper.parseBanner(response));
                }
                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject item = dataList.optJSONObject(i);
                    items.add(new CollectJobListItem(item, page, pageSize));
                }
            }
            adapter.addAllItems(items);
            items.clear();

        }

        updateLayouts();

        final int totalPages;
        boolean has_more;

        // Ceiling division: total 45 with pageSize 20 gives 2 remainder 5, so 3 pages; total 40
        // gives exactly 2.
        if (total % pageSize == 0) {
            totalPages = total / pageSize;
        } else {
            totalPages = (total / pageSize) + 1;
        }
        // Page 1 installs the scroll listener only when the total exceeds one page, and otherwise
        // drops the footer. Later pages drop the footer once page equals totalPages; with total 45
        // that happens at page 3.
        if (page == 1) {
            has_more = total > pageSize * page;
            if (has_more) {
                listView.setOnScrollListener(scrollListener);
            } else {
                removeFooter();
            }
        } else {
            has_more = totalPages != page;

            if (!has_more) {
                // remove footer
                removeFooter();
            }

        }
        adapter.notifyDataSetChanged();
        // Restores the row and offset saved at the last idle scroll; onPause zeroes them, so a
        // reload after resuming starts at the top.
        listView.setSelectionFromTop(scrollPosition2, scrollOffset2);
    }

    /**
     * Removes the footer only when the list has one, an adapter is set and footerView exists. Any
     * exception is swallowed.
     */
    public void removeFooter() {
        try {
            if (listView.getFooterViewsCount() > 0 && listView.getAdapter() != null && footerView != null) {
                listView.removeFooterView(footerView);
            }
        } catch (Exception e) {
        }
    }

    public void updateLayouts() {
        updateTitle();
        updateVisibility();
    }

    public void showLoading() {
        // The blocking dialog appears only on the first load, and clearing firstLoad here also
        // stops it from forcing shouldReload later.
        if (firstLoad) {
            showNonCancelableDialog(getContext(), "讀取中...");
            firstLoad = false;
        }
    }

    public void showListLayout() {
        loginPromptLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        guestLayout.setVisibility(View.GONE);
    }

    public final void addLoadingFooter() {
        // Adds at most one footer, and only once an adapter is set: a nested ListView with one row
        // showing the waiting text. footerView keeps the reference that removeFooter needs.
        if (listView.getFooterViewsCount() <= 0 && listView.getAdapter() != null) {
            List<Map<String, String>> data = new ArrayList<>();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("tmp", getResources().getString(R.string.text_wait_to_read));
            data.add(hashMap);
            SimpleAdapter footer = new SimpleAdapter(CollectJob.this.getContext(), data,
                    R.layout.title_bar_progress, new String[]{"tmp"},
                    new int[]{R.id.title_text_progress});

            footerView = new ListView(CollectJob.this.getContext());
            footerView.setAdapter(footer);
            listView.addFooterView(footerView);
        }
    }

    public void updateVisibility() {

        listLayout.setVisibility(View.VISIBLE);
        guestLayout.setVisibility(View.GONE);
        // A total of "0" shows headerLayout2 and footerButton and hides the list; any other total
        // does the reverse.
        int emptyVisible = totalCount.equals("0") ? View.VISIBLE : View.GONE;
        int listVisible = emptyVisible == View.VISIBLE ? View.GONE : View.VISIBLE;

        headerLayout2.setVisibility(emptyVisible);
        footerButton.setVisibility(emptyVisible);
        listView.setVisibility(listVisible);
    }

    /**
     * Runs when loadPage finds no network and swaps the list's adapter for a one-row no-data
     * SimpleAdapter. The local adapter shadows the field, so the CollectJobAdapter field is not
     * replaced.
     */
    public void showNoData() {

        Map<String, String> emptyData = new HashMap<>();
        emptyData.put("noData", CollectJob.this.getString(R.string.text_no_data));
        List<Map<String, String>> dataSet = new ArrayList<>();
        dataSet.add(emptyData);
        updateLayouts();
        // Create a SimpleAdapter for the ListView
        SimpleAdapter adapter = new SimpleAdapter(CollectJob.this.getContext(), dataSet,
                R.layout.no_data, new String[]{"noData"},
                new int[]{R.id.no_data_text});
        listView.setAdapter(adapter);
        removeFooter();
        listView.setLongClickable(true);

        registerForContextMenu(listView);
    }

    public void updateTitle() {
        String localTitle;
        // For example, totalCount 12 gives 12筆收藏, and zero gives the plain title. titleText keeps
        // it for onResume.
        if (totalCount.equals("0")) {
            localTitle = "收藏";
        } else {
            localTitle = totalCount + "筆收藏";
        }
        titleText = localTitle;
        titleView.setText(titleText);
    }

    /**
     * Clears the loaded rows and the footer and hides both the list and guest layouts. The login
     * button is wired to onClick only here.
     */
    public void showLoginPrompt() {
        titleText = "收藏";
        titleView.setText("收藏");
        try {
            items.clear();
            adapter.clear();
            removeFooter();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        headerLayout2.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.GONE);
        guestLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        loginButton.setOnClickListener(this);
    }

    /**
     * Offline layout: hides the list and header and shows the guest layout.
     */
    public void showFavoritesLayout() {
        titleText = "收藏";
        listLayout.setVisibility(View.GONE);
        headerLayout2.setVisibility(View.GONE);
        footerButton.setVisibility(View.GONE);
        guestLayout.setVisibility(View.VISIBLE);
        titleView.setText(titleText);
    }

}
