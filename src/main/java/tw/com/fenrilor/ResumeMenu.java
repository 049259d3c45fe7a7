/*
 * Shows a two-level pick list for a resume field, built from JSON passed in the launch extras or,
 * for one title, from a bundled location file. At layer 1 it lists the items of every group,
 * sorted by numeric key, with each group's title shown on that group's first row. Tapping a row
 * relaunches this same activity at layer 2, passing that row's key as selItem. Layer 2 lists the
 * sub-items under that key, and tapping one writes its key and text to the "resume" preferences
 * and closes the screen. The parallel arrays listType, listText, listTitle and selected feed
 * ItemAdapter, while toggleItem, numSelected and updateSummary keep the selection count that is
 * shown against maxSelect.
 */
package tw.com.fenrilor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeMenu extends PublicActivity {
	
	/**
	 * Raw menu JSON, passed on unchanged at every relaunch so that each layer can parse it again.
	 */
	public String arrayJson;
	/**
	 * 1 means the group list and 2 means the sub-item list; it picks the branch in onCreate, the
	 * back handling, toggleItem and getView. Any other value builds no list.
	 */
	public int layers;
	public TextView tvRequirement;
	public LinearLayout llClear;
	
	public int posX;
	public int posY;
	public String title;
	/**
	 * At layer 2, the key of the layer-1 row that was tapped, used to look up the sub-list.
	 */
	public int selItem;
	public int maxSelect = 0;
	/**
	 * Current selection code. Layer 1 compares its first four characters with item keys, while
	 * layer 2 parses the whole string as an int.
	 */
	public String valueResume;
	public String partCode;
	
	public ItemAdapter adapter = null;
	public ListView myListView;
	/**
	 * These 30-slot arrays are replaced in onCreate by arrays sized to the parsed rows, except
	 * listTitle, which keeps its 30 slots at layer 2.
	 */
	public boolean[] selected = new boolean[30];
	public String[] listTitle = new String[30];
	
	public String[] listText = new String[30];
	public String[] listType = new String[30];
	public JSONObject locationJson = null;
	public int[] saveKey;
	/**
	 * Layer 1 only: the item key on each row, sent on as selItem when that row is tapped.
	 */
	public int[] saveRowKey;
	/**
	 * Layer 2 only: item keys in ascending order, indexed like listText.
	 */
	public int[] saveKey2;
	/**
	 * Row index at which each group starts.
	 */
	public int[] saveGroup;
	public JSONObject tmpJson;
	public JSONObject onwJson;
	public int numSelected = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupPage(R.layout.listview_setting);
		putStringPref("resumeMenu", "tmp_new_val", "");
		putStringPref("resumeMenu", "tmp_new_text", "");
		
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();

		if (hasLaunchExtras()) {
			title = bundle.getString("title");
			// Removes the full-width colon so the title can match the fixed titles compared below
			// and in updateSummary.
			title = title.replace("：", "");
			
			titleView.setText(title);
			if (title.equals("現居住地")) {
				arrayJson = readFile("location1.json");
				try {
					locationJson = new JSONObject(arrayJson);
					locationJson = locationJson.optJSONObject("3001");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				arrayJson = bundle.getString("array");
			}
			posX = bundle.getInt("x");
			posY = bundle.getInt("y");
			valueResume = bundle.getString("value_resume");
			// Gives layer 1's substring(0, 4) and layer 2's Integer.parseInt a value they can
			// handle.
			if (valueResume.equals("")) {valueResume = "00000000";}
			bundle.getInt("max_select");
			layers = bundle.getInt("layers");
			partCode = bundle.getString("part");
			maxSelect = bundle.getInt("maxsel");
			selItem = bundle.getInt("selItem");
		}
		
		llClear = findViewById(R.id.ll_clear);
		llClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Only the in-memory state is reset; no preference is written here.
				for (int i = 0; i < selected.length; i++) {
					selected[i] = false;
				}
				numSelected = 0;
				updateSummary();
				adapter.notifyDataSetChanged();
			}
		});
		
		tvRequirement = findViewById(R.id.tv_requirement);
		myListView = findViewById(R.id.myListview);
		adapter = new ItemAdapter(this);
		myListView.setAdapter(adapter);
		
		this.menuButton.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Layer 2 relaunches layer 1 without selItem, so the group list is rebuilt from
				// the same JSON.
				switch (layers) {
				case 1:
					finish();
					applyTransition(20);
					break;
				case 2:
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(ResumeMenu.this, ResumeMenu.class);

					bundle.putString("array", arrayJson);
					bundle.putInt("x", posX);
					bundle.putInt("y", posY);
					bundle.putString("title", title);;
					bundle.putString("value_resume", valueResume);
					bundle.putInt("maxsel", maxSelect);
					bundle.putInt("layers", 1);
					bundle.putString("part", partCode);

					intent.putExtras(bundle);

					startActivity(intent);
					finish();
					applyTransition(1);
					break;
				}
			}
		});

		switch (layers) {
		case 1:
			myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					openNextLevel(saveRowKey[arg2]);
				}

			});
			
			try {
				if (title.equals("現居住地")) {
					tmpJson = locationJson;
				} else {
					tmpJson = new JSONObject(arrayJson);
				}

				// Expected shape: "list" is an array whose element 0 holds the groups (numeric key
				// to an object with "title" and a "list" of numeric key to text), and whose
				// element 1 holds the sub-lists read at layer 2.
				JSONArray groupArry = tmpJson.optJSONArray("list");
				String level2Str = groupArry.optString(0);
				String level3Str = groupArry.optString(1);
				// only parsed, so malformed data ends up in the JSONException handler
				new JSONObject(level3Str);

				JSONObject groupJson = new JSONObject(level2Str);
				int length = groupJson.length();
				int[] groupKeys = new int[length];
				// Keys are collected and sorted because JSONObject does not define key order. A
				// non-numeric key throws NumberFormatException, which the JSONException handler
				// does not catch.
				Iterator<?> iter = groupJson.keys();
				int m = 0;
				while (iter.hasNext()) {
					String key = iter.next().toString();
					groupKeys[m] = Integer.parseInt(key);
					m += 1;
				}
				groupKeys = sortAscending(groupKeys);
				
				// Counts the rows of all groups first, so every row array holds all of them.
				int rows = 0;
				for (int k = 0; k < groupKeys.length; k++) {
					rows += new JSONObject(new JSONObject(groupJson.optString("" + groupKeys[k])).optString("list")).length();
				}
				listTitle = new String[rows];
				listText = new String[rows];
				listType = new String[rows];
				selected = new boolean[rows];
				saveRowKey = new int[rows];
				// Holds one entry per group.
				saveGroup = new int[length];
				// Running row index across all groups; after each group it has moved forward by
				// that group's item count.
				int indexGroup = 0;
				
				for (int m2 = 0; m2 < groupKeys.length; m2++) {
					String levelStr = groupJson.optString("" + groupKeys[m2]);
					
					JSONObject levelJson = new JSONObject(levelStr);
					String type = levelJson.optString("title");
					try {
						// The group title goes on the group's first row, which also carries the
						// group's first item, so a title takes no row of its own. Example: groups
						// of 3 and 2 items give 5 rows, with titles on rows 0 and 3.
						listType[indexGroup] = "title";
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
					listTitle[indexGroup] = type; 
					
					saveGroup[m2] = indexGroup; 
					
					String level3Type = levelJson.optString("list");
					onwJson = new JSONObject(level3Type);
					int length2 = onwJson.length();
					saveKey = new int[length2];
					m = 0;
					iter = onwJson.keys();
					while (iter.hasNext()) {
						String key = iter.next().toString();
						saveKey[m] = Integer.parseInt(key);
						m += 1;
					}
					
					// Marks the group's other rows as plain, unselected items; at layer 1,
					// toggleItem with false leaves numSelected unchanged.
					for (int i = indexGroup + 1; i < indexGroup + length2; i++) {
						listType[i] = "list";
						toggleItem(i, false);
					}
					
					saveKey = sortAscending(saveKey);
					for (int m3 = 0; m3 < onwJson.length(); m3++) {
						saveRowKey[indexGroup] = saveKey[m3];
						listText[indexGroup] = onwJson.optString("" + saveKey[m3]);
						if (!valueResume.equals("")) {
							// Example: a valueResume of "12345678" selects the item keyed 1234.
							if (("" + saveKey[m3]).equals(valueResume.substring(0, 4))) {
								toggleItem(indexGroup, true);
							}
						}
						indexGroup += 1;
					}
				}
				updateSummary();
				adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					putStringPref("resume", "resumeMenu", "true");
					// The tapped row's key and text go to the "resume" preferences together with a
					// "true" flag. toggleItem is not called on this path.
					putStringPref("resume", "resumeMenu_value", "" + saveKey2[arg2]);
					putStringPref("resume", "resumeMenu_text", listText[arg2]);
					
					finish();
					applyTransition(20);
				}
				
			});
			try {
				// Layer 2 reads element 1 of "list": an object in which the key selItem holds an
				// array, and that array's element 0 has "title" and "list".
				JSONObject jsonObject = title.equals("現居住地") ? locationJson : new JSONObject(arrayJson);
				String subdata = jsonObject.optString("list");
				JSONArray jsonArray = new JSONArray(subdata);
				subdata = jsonArray.optString(1);
				jsonObject = new JSONObject(subdata);
				JSONArray jsonArray2 = jsonObject.optJSONArray("" + selItem);
				subdata = jsonArray2.optString(0);
				jsonObject = new JSONObject(subdata);
				listType = new String[jsonObject.optJSONObject("list").length()];
				selected = new boolean[jsonObject.optJSONObject("list").length()];
				listText = new String[listType.length];
				for (int i = 0; i < listType.length; i++) {
					listType[i] = "list";
					selected[i] = false;
				}
				listType[0] = "title";
				listTitle[0] = jsonObject.optString("title");
				
				JSONObject onwJson = jsonObject.optJSONObject("list");
				saveKey2 = new int[onwJson.length()];
				Iterator<?> iter = onwJson.keys();
				int i = 0;
				while (iter.hasNext()) {
					String key = iter.next().toString();
					saveKey2[i] = Integer.parseInt(key);
					i += 1;
				}
				saveKey2 = sortAscending(saveKey2);
				for (int n = 0; n < saveKey2.length; n++) {
					// Integer.parseInt drops leading zeros, so "00001234" matches key 1234.
					// Passing selected[n], which is still false here, makes toggleItem select the
					// row as long as numSelected is below maxSelect.
					if (saveKey2[n] == Integer.parseInt(valueResume)) {
						toggleItem(n, selected[n]);
					}
					listText[n] = onwJson.optString("" + saveKey2[n]);
				}
				updateSummary();
				adapter.notifyDataSetChanged();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * The hardware back key does the same as the on-screen back button and consumes the event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (layers) {
			case 1:
				finish();
				applyTransition(20);
				break;
			case 2:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(ResumeMenu.this, ResumeMenu.class);

				bundle.putString("array", arrayJson);
				bundle.putInt("x", posX);
				bundle.putInt("y", posY);
				bundle.putString("title", title);;
				bundle.putString("value_resume", valueResume);
				bundle.putInt("maxsel", maxSelect);
				bundle.putInt("layers", 1);
				bundle.putString("part", partCode);

				intent.putExtras(bundle);

				startActivity(intent);
				finish();
				applyTransition(1);
				break;
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * At layer 1, selectionState is the new state, and only true adds to numSelected. At layer 2
	 * it is the current state and the row flips: true deselects and decrements, while false
	 * selects only while numSelected is below maxSelect and records the row's key in valueResume.
	 * Example: with maxSelect 1 and one row already selected, a second row stays unselected.
	 */
	public final void toggleItem(int index, boolean selectionState) {
		switch (layers) {
		case 1:
			selected[index] = selectionState;
			if (selectionState) {
				numSelected += 1;
			}
			updateSummary();
			break;
		case 2:

			if (selectionState) {
				selected[index] = false;
				numSelected -= 1;
			} else {
				if (numSelected < maxSelect) {
					selected[index] = true;
					numSelected += 1;
					valueResume = "" + saveKey2[index];
				}
			}

			updateSummary();
			adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Draws rows from the activity's parallel arrays. getCount uses listType.length, so listText,
	 * selected and, at layer 1, listTitle must be at least that long.
	 */
	public class ItemAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public ItemAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View view = null;
			
			// Each row gets a freshly inflated view and convertView is ignored, so visibility set
			// for one row never carries over to another.
			view = inflater.inflate(R.layout.listview_item, null);
			LinearLayout llTitle = view.findViewById(R.id.ll_title);
			TextView tvTitle = view.findViewById(R.id.tv_title);
			TextView text = view.findViewById(R.id.text);
			ImageView icon = view.findViewById(R.id.iv_right);
			LinearLayout llTag = view.findViewById(R.id.ll_tag);
			TextView tvSelected = view.findViewById(R.id.tv_tag_selected);

			switch (layers) {
			case 1:
				if (selected[position]) {
					tvSelected.setText("已選擇");
					tvSelected.setVisibility(View.VISIBLE);
				}
				text.setText(listText[position]);
				tvTitle.setText(listTitle[position]);
				// The header area appears only on a group's first row.
				if (listType[position].equals("title")) {
					llTitle.setVisibility(View.VISIBLE);
				}
				icon.setImageDrawable(getResources().getDrawable(R.drawable.next));
				icon.setVisibility(View.VISIBLE);
				break;
			case 2:
				text.setText(listText[position]);
				if (selected[position]) {
					icon.setVisibility(View.VISIBLE);
				}
				break;
			}

			return view;
		}

		@Override
		public int getCount() {
			return listType.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}
	}

	/**
	 * Relaunches this activity at layer 2 with the tapped key as selItem and the same JSON, title
	 * and limits, then finishes the current one.
	 */
	@SuppressLint("InflateParams")
	public final void openNextLevel(int position) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(ResumeMenu.this, ResumeMenu.class);

		bundle.putString("array", arrayJson);
		bundle.putInt("selItem", position);
		bundle.putInt("x", posX);
		bundle.putInt("y", posY);
		bundle.putString("title", title);
		bundle.putString("value_resume", valueResume);
		bundle.putInt("maxsel", maxSelect);
		bundle.putInt("layers", 2);
		bundle.putString("part", partCode);

		intent.putExtras(bundle);

		startActivity(intent);
		finish();
		applyTransition(2);
	}

	public final void updateSummary() {
		// These two titles show a prompt and hide the requirement row; every other title shows the
		// count over maxSelect, for example 1/3 after the fixed prefix.
		if (title.equals("科系類別") || title.equals("產業類別")) {
			tvRequirement.setText("請選擇" + title);
			LinearLayout llRequire = findViewById(R.id.ll_requirement);
			llRequire.setVisibility(View.GONE);
		} else {
			tvRequirement.setText("已選擇：" + numSelected + "/" + maxSelect);
		}
	}

	// bubble sort in place, ascending
	public final int[] sortAscending(int[] arr) {
		// Each outer pass moves the largest value among indices 0..i to index i. Example: [3,1,2]
		// becomes [1,3,2] and then [1,2,3] during the pass with i = 2. The array passed in is the
		// one returned.
		int i, j, temp;
		for (i = arr.length - 1; i >= 0; i--) {
			for (j = 0; j < i; j++) {
				if (arr[j] > arr[j + 1]) {
					temp = arr[j];
					arr[j] = arr[j + 1];
					arr[j + 1] = temp;
				}
			}
		}
		return arr;
	}

}
