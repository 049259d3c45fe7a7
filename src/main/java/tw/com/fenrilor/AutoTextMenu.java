/*
 * Lets the user type a keyword, fetches matching entries from the API named in the launch extras,
 * lists them, and returns the picked entry or the typed text to the caller as a result bundle.
 * Each text change calls requestSuggestions. Its callback stores the JSON in the shared response
 * field and posts to handler, which passes the first object of the data array to showSuggestions
 * to build the adapter. A row tap or a title bar submit button goes through returnSelection, which
 * sets the result and closes via closeActivity. Views must be bound before the extras are read,
 * because reading them writes to the input.
 */
package tw.com.fenrilor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.AutoTextItem;

import unnamed.AutoTextListAdapter;
import unnamed.ApiRequest;
import unnamed.ApiCallback;

public class AutoTextMenu extends PublicActivity implements View.OnClickListener {

    public ImageButton clearButton;
    public EditText input;
    public Intent resultIntent;
    public Bundle extras;
    public ListView listView;
    public LinearLayout newEntryLayout, emptyLayout;
    public JSONObject response;
    public AutoTextListAdapter adapter;
    public String apiName;
    public String fieldName;
    public String title;
    public String initialValue = "";
    public TextView emptyText;
    public TextView submitButton2;
    public ProgressBar progressBar;
    public AutoTextItem selectedItem;
    public boolean firstLoad = true;

    /**
     * Fires on every edit, including programmatic setText calls from initViews and the clear
     * button, so each sends a new request with the full current text.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            requestSuggestions(s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Every message hides the progress bar, and only what == 0 (a successful request) renders
     * suggestions, so codes 50 and 99 just end the spinner. The data array's first element is
     * expected to be an object whose keys are the display texts.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            progressBar.setVisibility(View.GONE);
            if (msg.what == 0) {
                JSONObject datas = response.optJSONArray("data").optJSONObject(0);
                showSuggestions(datas);
            }
        }
    };
    /**
     * A tap stores that row's item and returns at once, so a row with a non-empty id is sent back
     * with its own id, year, tax number and address.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            selectedItem = adapter.getAutoTextItem(position);
            returnSelection();
        }
    };

    /**
     * getExtras writes a hint into input, so views are bound first. initViews reads apiName, title
     * and initialValue set by getExtras, and its setText on a preset value triggers a request that
     * needs apiName.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.auto_text);
        bindViews();
        getExtras();
        initViews();
        setClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without calling setResult, so the caller receives the default canceled
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // the title bar's save and back buttons (PublicActivity.initLayout)
            case R.id.title_submit_button2:
            case R.id.btn_webview_close:
                returnSelection();
                break;
            // Leaves without calling setResult, unlike the two submit ids above.
            case R.id.btn_back:
                closeActivity();
                break;
            // Clearing fires afterTextChanged, so an empty keyword is requested too.
            case R.id.clear_button:
                input.setText("");
                break;
            default:
        }
    }

    public final void bindViews() {
        input = findViewById(R.id.search_input2);
        input.addTextChangedListener(textWatcher);
        listView = findViewById(R.id.list_view);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        progressBar = findViewById(R.id.progress_bar);
        clearButton = findViewById(R.id.clear_button);
        newEntryLayout = findViewById(R.id.new_entry_layout);
        submitButton2 = findViewById(R.id.title_submit_button2);

    }

    /**
     * Hides the soft keyboard before finishing. If getCurrentFocus returns null or hiding throws,
     * the exception is printed and the screen still finishes.
     */
    public final void closeActivity() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            try {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
        applyTransition(1);
    }

    /**
     * A picked item with a non-empty id returns its own fields. Otherwise the typed text is
     * returned with value "0", empty tax id and address, and years "4". With nothing picked or
     * typed no result is set, and the screen closes even if building the result throws.
     */
    public final void returnSelection() {
        try {
            Bundle data = new Bundle();
            if (selectedItem != null && selectedItem.id != null && !selectedItem.id.equals("")) {
                data.putString("value", selectedItem.id);
                data.putString("text", selectedItem.key);
                data.putString("years", selectedItem.year);
                data.putString("tax_id_number", selectedItem.company_number);
                data.putString("company_address", selectedItem.company_address);
            } else {
                if (!input.getText().toString().equals("")) {
                    data.putString("text", input.getText().toString());
                    data.putString("value", "0");
                    data.putString("tax_id_number", "");
                    data.putString("company_address", "");
                    data.putString("years", "4");
                }
            }
            // field_name is always put, but RESULT_OK is set only when value exists. With neither
            // a picked item nor typed text, the caller gets the default canceled result.
            data.putString("field_name", fieldName);
            resultIntent.putExtras(data);
            if (data.containsKey("value")) {
                setResult(RESULT_OK, resultIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeActivity();
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton2.setOnClickListener(this);
    }

    public final void getExtras() {
        extras = getIntent().getExtras();
        // The fields keep their defaults unless the launch extras carry api_name; field_name,
        // title and value are read only in that case.
        if (hasLaunchExtras() && extras.getString("api_name") != null) {
            apiName = extras.getString("api_name");
            fieldName = extras.getString("field_name");
            title = extras.getString("title");
            initialValue = extras.getString("value");

            // Company lookups get a keyword hint in the input; other field names keep the layout's
            // hint.
            if (fieldName.equals("auto_complete/company")) {
                input.setHint("輸入店家/公司名稱關鍵字找找看");
            }
        }
    }


    public final void initViews() {
        resultIntent = new Intent();
        menuButton.setVisibility(View.GONE);
        // School lookups hide the title bar submit button; every other lookup shows it with a
        // confirm label.
        if (apiName.equals("auto_complete/school")) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText("確定");
        }

        titleView.setText(title);

        // A preset value goes into the input with the cursor at its end, and this setText fires
        // the watcher so suggestions for it load at startup.
        if (initialValue != null && !initialValue.equals("")) {
            input.setText(initialValue);
            input.setSelection(initialValue.length());
        }
    }


    /**
     * Shows the progress bar, then, before sending the new request, posts 50 if the previous
     * response's status_code was not 200, or 99 if there is none yet; either message hides the bar
     * again. The callback overwrites the shared response field that handler reads.
     */
    public final void requestSuggestions(String keywords) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keywords);
        if (response != null) {
            if (response.optInt("status_code") != 200) {
                handler.sendEmptyMessage(50);
            }
        } else {
            handler.sendEmptyMessage(99);
        }
        new ApiRequest(this, params, apiName, "get", new ApiCallback() {
            @Override
            public void onError(JSONObject json) {
                response = json;
                handler.sendEmptyMessage(50);
            }

            @Override
            public void onSuccess(JSONObject json) {
                response = json;
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * A non-null object yields one row per key: the key becomes the display text and the nested
     * object supplies the other fields. For example, {"Acme": {"id": "7", "years": "3"}} gives a
     * row Acme with id 7 and year 3, and optString leaves missing fields empty. A null object
     * clears any adapter and shows a field-specific empty message.
     */
    public final void showSuggestions(JSONObject o) {
        if (o != null) {
            List<AutoTextItem> dataSet = new ArrayList<>();
            Iterator keys = o.keys();
            while (keys.hasNext()) {
                String currentKey = keys.next().toString();
                AutoTextItem item = new AutoTextItem();
                item.key = currentKey;
                item.id = o.optJSONObject(currentKey).optString("id");
                item.year = o.optJSONObject(currentKey).optString("years");
                item.company_number = o.optJSONObject(currentKey).optString("company_number");
                item.company_address = o.optJSONObject(currentKey).optString("company_address");
                dataSet.add(item);
            }
            adapter = new AutoTextListAdapter(this, dataSet);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            if (apiName.equals("auto_complete/department")) {
                emptyText.setText(getString(R.string.text_select_field_null).replace("x", "科系名稱"));
            } else if (apiName.equals("auto_complete/school")) {
                emptyText.setText(getString(R.string.text_select_field_null).replace("x", "學校名稱"));
            } else if (apiName.equals("auto_complete/company")) {
                emptyText.setText(getString(R.string.text_select_field_null).replace("x", "公司名稱"));
            }
            emptyLayout.setVisibility(View.VISIBLE);
            // School lookups with more than one typed character swap the empty message for the
            // new-entry layout, but not on the very first empty result, since firstLoad is cleared
            // only afterwards. All other cases show the message and hide the new-entry layout.
            if (input.getText().toString().length() > 1 && apiName.equals("auto_complete/school")) {
                if (!firstLoad) {
                    emptyText.setText("");
                    emptyText.setVisibility(View.GONE);
                    newEntryLayout.setVisibility(View.VISIBLE);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
                newEntryLayout.setVisibility(View.GONE);
            }
            firstLoad = false;
        }
    }

}
