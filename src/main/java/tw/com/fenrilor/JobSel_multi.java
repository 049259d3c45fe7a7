/*
 * A two-level, multi-select job category picker built from a JSON tree. Level 1 lists the top
 * categories. Tapping one restarts this activity at level 2 with that key as target, which lists
 * the category's groups and their items as checkable rows. The selection is shared between
 * restarts through the "selected" preferences ("jobs" holds ids joined by "/", "jobNames" holds
 * names joined by ","). initialize reloads these before building the list, and saveSelection
 * rewrites them after each tap. Confirming copies the selection into the "resume" preferences,
 * while single-select mode writes temporary "resumeMenu" values and closes on the first tap.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ToastHelper;
import unnamed.LevelListAdapter;
import unnamed.CheckableSimpleAdapter;

public class JobSel_multi extends PublicActivity {

	/**
	 * Level 1 shows the top categories and level 2 shows one category's groups and items; it is
	 * read from extras. Any other value makes setupAdapter attach no adapter.
	 */
	private int level = 1;
	private ListView listView;
	private LinearLayout switchLayout;
	private TextView countLabel;
	/**
	 * Rows are maps with "id" and "name" keys, rebuilt by buildItems and sorted by id; ids and
	 * names mirror their order.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	private String target = "";
	private String title;
	private String selectedJobs, selectedJobNames;
	private CheckableSimpleAdapter listAdapter;
	private LevelListAdapter levelAdapter;
	private boolean listExpanded = false;
	/**
	 * Compared against maxSelect and shown in the count label; restoreSelection sets it to the
	 * number of stored ids, and a selected group counts as one.
	 */
	private int selectedCount = 0;		//被點選之計數
	private int maxSelect;
	/**
	 * The latest split of the "jobs" preference, handed to both adapters so they mark stored ids
	 * as checked.
	 */
	private String[] selectedIds = null, selectedNames = null;
	/**
	 * Parallel id and name lists that saveSelection joins into preferences; entries are removed by
	 * value, not by position.
	 */
	private List<String> selectedIdList = new ArrayList<String>();
	private List<String> selectedNameList = new ArrayList<String>();
	private String[] checkedIds;
	private String jsonText;
	private String[] ids, names;
	private String jsonFileName = "job.json";
	private String countFormat = "";

	/*
	 * 儲存每個ID以及對應順序之Index，以利快速存取
	 * key為ID，value為index
	 */
	Map<String, Integer> idIndex = new HashMap<String, Integer>();
	private TextView switchText;
	private LinearLayout clearLayout, backLayout;
	/**
	 * Passed to both adapters; initialize narrows it only for the job category title.
	 */
	private boolean groupable = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViews and initialize look up and configure its views.
		setupPage(R.layout.sel_list_multi);
		findViews();
		initialize();
	}

	OnClickListener onSwitchClick = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Hands the incoming extras' selection to the simple selector at level 1 and closes
			// this page.
			Intent intent = new Intent(JobSel_multi.this.getContext(), JobSel_simple.class);
			Bundle bundle = new Bundle();
			bundle.putInt("level", 1);
			bundle.putInt("rsType", 1);
			bundle.putString("sel_name", "");
			bundle.putString("jobs", selectedJobs);
			bundle.putString("jobNames", selectedJobNames);
			bundle.putInt("BACK_ACT", getPageId());
			bundle.putString("title", title);
			bundle.putInt("maxsel", maxSelect);
			bundle.putString("title", title);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			applyTransition(2);
		}
	};

	public void findViews() {
		listView = findViewById(R.id.listView);
		countLabel = findViewById(R.id.ll_count);
		switchLayout = findViewById(R.id.switch_area);
		clearLayout = findViewById(R.id.clear_last);
		backLayout = findViewById(R.id.backLayout);
	}

	OnClickListener onClearClick = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Lists are cleared before initialize because restoreSelection appends to them; with
			// empty preferences it then sets the count to 0.
			putStringPref("selected", "jobs", "");
			putStringPref("selected", "jobNames", "");
			selectedNames = selectedIds = null;
			selectedIdList.clear();
			selectedNameList.clear();
			initialize();
		}
	};

	private void initialize() {
		this.showProgressById(getContext(), R.string.loading);
		levelAdapter = null;
		//先載入之前被選取之資料，若有從其他頁面選回本頁則為更新過之資料
		//之後才依據當前頁面以及之前選擇情形重新建構listAdapter
		restoreSelection();
		countFormat = getResources().getString(R.string.resume_job_count);
		/*
		 * 初始化先載入畫面再載入資料
		 */
		if (this.getIntent().getExtras() != null) {
			getExtras();
			//只有在職業類別的時候才會有這種狀況
			if (title.equals("職務類別") && maxSelect == 1) {
				groupable = false;
			} else if (title.equals("職務類別")) {
				groupable = level == 1 ? true : false;
			}
			titleView.setText(title);
			//初始化被選取之SelectedCodes
			checkedIds = getPref("selected", "jobs").split("/");
			// Replaces the title just set; onHeaderTouch toggles the arrow and the switch area.
			titleView.setText("進階職務選單  ▼");
			titleView.setOnTouchListener(onHeaderTouch);
			//取出json內容
			jsonText = loadJsonText();
			//組成傳進adapter之list
			buildItems();
		} else {
			this.dismissProgress();
		}

		//依據單選或多選，指定按鈕之狀態

		updateCountLabel();

		//多選狀態下，顯示確定按鈕；單選狀態下，隱藏返回按鈕
		if (maxSelect != 1) {
			menuButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setTextColor(this.getResources().getColor(R.color.corner));
			submitButton.setText("確定");
			submitButton.setOnClickListener(onConfirmClick);
		} else {
			headerButtonLeft.setVisibility(View.INVISIBLE);
			backLayout.setVisibility(View.INVISIBLE);
		}

		//多選狀態下，啟用清空列表功能
		if (maxSelect != 1) {
			clearLayout.setOnClickListener(onClearClick);
		}

		//切換為簡易功能按鈕
		switchText = this.findViewById(R.id.ll_link);
		switchText.setText("切換為簡易職務選單");
		switchLayout.setOnClickListener(onSwitchClick);
	}

	private OnClickListener onConfirmClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			String selJobs = getPref("selected", "jobs");
			String selJobNames = getPref("selected", "jobNames");
			StringBuilder idList = new StringBuilder();
			if (!selJobs.equals("")) {
				String[] array = selJobs.split("/");
				for (int i = 0; i < array.length; i++) {
					// A 10-character id ending in "000" is a group id padded by buildItems, so it
					// is cut back to its 7-character key. For example "1234567000/1234567001"
					// becomes "1234567,1234567001" after the trailing slash is dropped and slashes
					// become commas.
					if ((array[i].length() == 10) && array[i].endsWith("000")) {
						idList.append(array[i].substring(0, 7) + "/");
					} else {
						idList.append(array[i] + "/");
					}
				}
				selJobs = idList.toString();
				selJobs = selJobs.substring(0, selJobs.length() - 1);
				selJobs = selJobs.replace("/", ",");
				// Names switch from comma separators to "、" for display.
				selJobNames = selJobNames.replace(",", "、");
			} else {
				selJobNames = "";
			}
			// Writes the result under "resume" for the calling page and then closes.
			putStringPref("resume", "resumeMenu", "true");
			putStringPref("resume", "resumeMenu_value", selJobs);
			putStringPref("resume", "resumeMenu_text", selJobNames);
			finish();
			applyTransition(20);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	// 從目前這頁起前往下一層
	private OnItemClickListener onLevelItemClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
			// Positions index the arrays built from the sorted items.
			String selectedJobId = ids[position];
			String selectedJobName = names[position];
			openSubLevel(selectedJobId, selectedJobName);
		}
	};

	// 列表上的任一資料被點到
	private OnItemClickListener onItemSelect = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			onItemCheck(view, position);
			// The adapter's click fields are reset after the tap has been handled.
			listAdapter.clickText = "";
			listAdapter.clickFlag = false;
		}
	};

	/*
	 * 回到最上層
	 */
	OnClickListener onShowClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			returnToTop(true);
		}
	};

	/*
	 * 載入查詢所需之JSON內容
	 * 檔案無內容時改用preference中之資料
	 */
	private String loadJsonText() {
		String _jsonText = readFile(jsonFileName);
		// An empty file result falls back to the joblist search preference.
		return _jsonText.equals("") ? getPref("search", "joblist") : _jsonText;
	}

	/*
	 * 按下隱藏按鈕時，寫回傳入之選取資料並結束本頁
	 */
	OnClickListener onHideClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			returnResult();
		}
	};

	/*
	 * 依據目前層級解析JSON，組成列表資料並建構adapter
	 */
	private void buildItems() {
		//把最上層按鈕設定顯示，設定點擊事件，並清空items內容
		backButton.setVisibility(View.VISIBLE);
		// Both levels dismiss through returnResult, which writes back the extras' selection.
		backButton.setOnClickListener(onHideClick);
		items.clear();

		//解析JSON
		try {
			JSONObject jsonObject = new JSONObject(jsonText);
			Iterator<?> iterator = jsonObject.keys();

			//第一層要產生大類別與其資料
			if (this.level == 1) {
				backButton.setVisibility(View.VISIBLE);
				backButton.setOnClickListener(onHideClick);

				//取出大類別以及其中title並置入items
				while (iterator.hasNext()) {
					// Each top-level key becomes one row named by its "title".
					String key = iterator.next().toString();
					String value = jsonObject.optJSONObject(key).optString("title");
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", key);
					map.put("name", value);
					items.add(map);
				}
				// sortByIdAscending's return value replaces items.
				items = sortByIdAscending(items);
			} else if (this.level == 2) {
				actionButton.setText(R.string.select_all);
				actionButton.setOnClickListener(onShowClick);
				//解析JSON物件下"list"之內容
				jsonObject = jsonObject.optJSONObject(target).optJSONObject("list");
				Iterator<?> iter = jsonObject.keys();

				while (iter.hasNext()) {
					String key = iter.next().toString();
					JSONObject json = jsonObject.optJSONObject(key);
					String value = json.optString("title");
					if (key.length() == 7) {
						// 7-character keys gain "000", so group ids end in "000", which
						// onItemCheck and onConfirmClick test for. For example "1234567" becomes
						// "1234567000".
						key = key + "000";
					} else {
						value = "" + value;
					}

					Map<String, String> map = new HashMap<String, String>();
					map.put("id", key);
					map.put("name", value);
					items.add(map);
					//再行解開list底下之子項目
					JSONObject json2 = json.optJSONObject("list");
					if (json2 == null) {
						continue;
					}
					Iterator<?> iter2 = json2.keys();
					while (iter2.hasNext()) {
						Map<String, String> map2 = new HashMap<String, String>();
						key = iter2.next().toString();
						json = json2.optJSONObject(key);
						value = json.optString("title");
						if (key.length() == 7) {
							key = key + "000";
						} else {
							value = "" + value;
						}
						map2.put("id", key);
						map2.put("name", value);
						items.add(map2);
					}
				}
				items = sortByIdAscending(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		/*
		 *	建構listAdapter需要之string[]類別之ids&names
		 */
		Iterator<Map<String, String>> iterator = items.iterator();
		int arrayLength = items.size();
		int cursor = 0;
		ids = new String[arrayLength];
		names = new String[arrayLength];
		while (iterator.hasNext()) {
			Map<String, String> map = iterator.next();
			ids[cursor] = map.get("id");
			names[cursor] = map.get("name");
			// Records each id's row position so checkedStates can be reached by id.
			idIndex.put(map.get("id"), cursor++);
		}
		setupAdapter(level);
	}

	/*
	 * 因為上下層的listAdapter不同，故需要不同名稱
	 * 以利在其他地方被call到的時候，確實地更新每一層的listAdapter
	 */
	private void setupAdapter(int level) {
		// Loading ends here, so the progress dialog is dismissed.
		this.dismissProgress();
		String[] from = new String[]{"name"};
		int[] to1 = new int[]{R.id.name};
		int[] to2 = new int[]{R.id.lv_check};
		listView.setVisibility(View.GONE);
		switch (level) {
			case 1:
				// Level 1 uses checkedIds and opens sub-levels on tap; level 2 uses selectedIds
				// and toggles rows.
				levelAdapter = new LevelListAdapter(getContext(), items, checkedIds, R.layout.sel_level_item1, from, to1, selectedIds, "id", true, groupable);
				listView.setOnItemClickListener(onLevelItemClick);
				listView.setAdapter(levelAdapter);
				break;
			case 2:
				listAdapter = new CheckableSimpleAdapter(getContext(), items, from, to2, selectedIds, groupable);
				listView.setOnItemClickListener(onItemSelect);
				listView.setAdapter(listAdapter);
				break;
		}
		listView.setVisibility(View.VISIBLE);
	}

	//取出上層PAGE傳遞過來的資料
	public void getExtras() {
		Bundle extras = this.getIntent().getExtras();
		if (this.hasLaunchExtras()) {
			level = extras.getInt("level");
			target = extras.getString("target");
			selectedJobs = extras.getString("jobs");
			selectedJobNames = extras.getString("jobNames");
			title = extras.getString("title");
			maxSelect = extras.getInt("maxsel");

			// Strips full-width colons from the incoming title.
			title = title.replace("：", "");
		}
	}

	private OnTouchListener onHeaderTouch = new OnTouchListener() {
		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (listExpanded) {
				listExpanded = false;
				switchLayout.setVisibility(View.GONE);
				titleView.setText("進階職務選單  ▼");
			} else {
				listExpanded = true;
				switchLayout.setVisibility(View.VISIBLE);
				titleView.setText("進階職務選單  ▲");
			}
			// Returning false leaves the touch unconsumed.
			return false;
		}
	};

	/*
	 * 回到上一層
	 * level之狀態會在getExtras()時被設定
	 * 到頂層時，level = 1，故不會有返回第一層之動作
	 */
	private void returnToTop(boolean animate) {
		// Restarts at level 1 with the extras' values; the live selection travels through
		// preferences, which initialize reloads.
		Intent intent = new Intent(getContext(), JobSel_multi.class);
		Bundle bundle = new Bundle();
		bundle.putInt("level", 1);
		bundle.putString("sel_name", "");
		bundle.putString("jobs", selectedJobs);
		bundle.putString("jobNames", selectedJobNames);
		bundle.putString("title", title);
		bundle.putInt("maxsel", maxSelect);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		applyTransition(1);
	}

	//將傳入之選取資料寫回後結束本頁
	private void returnResult() {
		try {
			putStringPref("selected", "jobs", selectedJobs);
			putStringPref("selected", "jobNames", selectedJobNames);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		finish();
		applyTransition(20);
	}

	//僅有在位於最上層大類別時，才可前往「下一層」
	private void openSubLevel(String target, String title) {
		// Only top-category rows lead to a sub-level.
		if (level != 1) {
			//do nothing
		} else {
			Intent intent = new Intent(getContext(), JobSel_multi.class);
			Bundle bundle = new Bundle();
			// The tapped category key becomes the level 2 target.
			bundle.putInt("level", 2);
			bundle.putString("target", target);
			bundle.putString("sel_name", title);
			bundle.putString("jobs", selectedJobs);
			bundle.putString("jobNames", selectedJobNames);
			bundle.putInt("BACK_ACT", getPageId());
			bundle.putInt("maxsel", maxSelect);
			bundle.putString("title", this.title);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			applyTransition(2);
		}
	}


	/*
	  * 職務選單被點選時：
	  * 單選時 → 記錄所選項目後結束本頁
	  * 若未達到最大可選擇數量 → 選取
	  * 若達到最大可選擇數量 → 只可取消，選取時彈跳警告
	  * 點選群組（代碼以000結尾）→ 勾選或取消群組，並清除群組底下已選之選項
	  *
	  * 當選取群組時，其群組選項得事先被取消選取與刪除，不可加入所選之
	  * selectedIds內
	  */
	private void onItemCheck(View view, int position2) {
		int position = position2;
		boolean isChecked = true;
		if (maxSelect == 1) {
			// isChecked is true when the row was not already checked, which stores the tapped id
			// and name; otherwise empty values are stored.
			isChecked = (!listAdapter.checkedStates.containsKey(position) || !listAdapter.checkedStates.get(position));
			if (!isChecked) {
				this.putStringPref("resumeMenu", "tmp_new_val", "");
				this.putStringPref("resumeMenu", "tmp_new_text", "");
			} else {
				this.putStringPref("resumeMenu", "tmp_new_val", "" + ids[position]);
				this.putStringPref("resumeMenu", "tmp_new_text", names[position]);
			}
			// finish does not return, so the count label, saveSelection and adapter refresh below
			// still run.
			finish();
			applyTransition(20);
		} else {
			isChecked = (listAdapter.checkedStates.containsKey(position) && listAdapter.checkedStates.get(position));
			isChecked = !isChecked;
			// The row's checked state is flipped before the limit checks below.
			listAdapter.checkedStates.put(position, isChecked);

			String selectedId = ids[position];
			String selectedName = names[position].replaceAll("　", "");

			//選取到群組項目
			if ("000".equals(selectedId.substring(7)) && selectedCount <= maxSelect) {
				if (selectedCount < maxSelect) {
					selectGroup(selectedId, selectedName, isChecked);
				} else if (isChecked == false) {
					selectGroup(selectedId, selectedName, false);
				}
				//不是群組項目，或已超過最大可選擇數
			} else {
				if (selectedCount < maxSelect) {
					if (isChecked) {
						System.out.println("C");
						// Checking below the limit adds one to the count.
						selectedCount++;
						selectedIdList.add(selectedId);
						selectedNameList.add(selectedName);
					} else {
						System.out.println("D");
						selectedIdList.remove(selectedId);
						selectedNameList.remove(selectedName);
						//上層群組未被選取時，才減少計數
						if (!unselectParentIfSelected(selectedId, selectedName)) {
							selectedCount--;
						}
					}
				} else if (!isChecked) {
					selectedIdList.remove(selectedId);
					selectedNameList.remove(selectedName);
					if (!unselectParentIfSelected(selectedId, selectedName)) {
						selectedCount--;
					}
				} else {
					ToastHelper.getInstance().showCenteredMessage(getContext(), "最多只能選擇" + maxSelect + "項");
				}
			}
		}
		// saveSelection also refreshes the adapter's selected codes before notifyDataSetChanged
		// redraws the list.
		updateCountLabel();
		saveSelection();
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 儲存操作後的選取內容
	 */
	private void saveSelection() {
		// Empty lists store empty strings, which restoreSelection reads as no selection.
		String jobs = "";
		String jobNames = "";
		//將selectedIdList串連
		if (selectedIdList.size() > 0) {
			int length = selectedIdList.size();
			// The separators match the splits in restoreSelection and refreshSelectedIds.
			jobs = joinStrings(selectedIdList.toArray(new String[length]), "/");
		}
		//將selectedNameList串連
		if (selectedNameList.size() > 0) {
			int length = selectedNameList.size();
			jobNames = joinStrings(selectedNameList.toArray(new String[length]), ",");
		}
		//指定至preference
		putStringPref("selected", "jobs", jobs);
		putStringPref("selected", "jobNames", jobNames);
		refreshSelectedIds();
	}

	/*
	 * 選取或取消整個群組
	 * 群組底下之項目會先被移除，並依isSelect更新勾選狀態
	 */
	private void selectGroup(String selectedId,
							 String selectedName,
							 boolean isSelect) {
		//指定「全選」狀態
		StringBuilder _selectedIds = new StringBuilder();
		String checked = "" + isSelect;
		// refreshSelectedIds resets this flag to "false" after each save.
		this.putStringPref("parttime", "isSelAll", checked);
		getPref("parttime", "isSelAll");
		/*
		 * 取出與該群組前7碼相同之所有項目
		 */
		for (String _selectedId : idIndex.keySet()) {
			// Matches every id sharing the group's 7-character prefix, including the group id
			// itself. For example "1234567000" matches "1234567000" and "1234567001".
			if (_selectedId.substring(0, 7).equals(selectedId.substring(0, 7))) {
				_selectedIds.append(_selectedId).append(",");
			}
		}
		/*
		 * 移除最後多餘逗點「,」
		 */
		_selectedIds = _selectedIds.replace(_selectedIds.lastIndexOf(","),
				_selectedIds.lastIndexOf(",") + 1, "");
		/*
		 * 以「,」分割之字串組合
		 * 放進欲排序之陣列
		 */
		String[] split = _selectedIds.toString().split(",");
		// The sort puts the group id first among its members.
		Arrays.sort(split);
		int checkedCount = 0;
		for (String _selectedId : split) {
			String _selectedName = names[idIndex.get(_selectedId)];
			_selectedName = _selectedName.replaceAll("　", "");
			//如曾於先前點選項目，確保該項目之代碼與名稱該被移除
			selectedIdList.remove(_selectedId);
			selectedNameList.remove(_selectedName);
			//計算先前已勾選之項目數
			if (listAdapter.checkedStates.get(idIndex.get(_selectedId))) {
				checkedCount++;
			}
			listAdapter.checkedStates.put(idIndex.get(_selectedId), isSelect);
		}
		if (isSelect) {
			selectedIdList.add(selectedId);
			selectedNameList.add(selectedName);
			// Adds one for the group and drops the previously checked children. For example, with
			// count 3, two checked children and the group row now checked, checkedCount is 3, so
			// 3+1-2 = 2.
			selectedCount = selectedCount + 1 - (checkedCount - 1);
		} else {
			selectedIdList.remove(selectedId);
			selectedNameList.remove(selectedName);
			// The count drops by one but never below 0.
			selectedCount = (selectedCount - 1 >= 0) ? (selectedCount - 1) : selectedCount;
		}
	}

	//當使用者按下返回鍵時，依據狀態做出相對應之動作
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Level 2 steps back to the top, and level 1 writes back and closes; the back key is
			// consumed at any level.
			switch (level) {
				case 1: {
					returnResult();
					break;
				}
				case 2: {
					returnToTop(true);
					break;
				}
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

	/*
	 * 將preference中之被選資訊存入selectedIds
	 * 並列入至selectedIdList
	 */
	private void restoreSelection() {
		String preSelect = getPref("selected", "jobs");
		String preNames = getPref("selected", "jobNames");
		//有選擇記錄
		if (!"".equals(preSelect)) {
			// Ids and names are paired by position, using the id count as the loop bound.
			selectedIds = preSelect.split("/");
			selectedCount = selectedIds.length;
			selectedNames = preNames.split(",");

			for (int i = 0; i < selectedCount; i++) {
				selectedIdList.add(selectedIds[i]);
				selectedNameList.add(selectedNames[i]);
			}
		} else {
			//無選擇記錄
			selectedCount = 0;
		}
	}

	/*
	 * 將被選取之單或複選書寫回selectedIds
	 * 並更新listAdapter之選取代碼
	 */
	private void refreshSelectedIds() {
		String selectedCodes = getPref("selected", "jobs");
		// Rereads the just-saved preference so the adapter marks the current codes.
		selectedIds = selectedCodes.split("/");
		listAdapter.setSelectedCodes(selectedIds);
		/*
		 * 重設全選之狀態
		 */
		putStringPref("parttime", "isSelAll", "false");
	}

	/**
	 * 若該選項之上層群組已被勾選，則取消該群組
	 *
	 * @param selectedId   要取消選取之選項（Id）
	 * @param selectedName 要取消選取之選項名稱
	 * @return 上層群組是否曾被勾選
	 */
	private boolean unselectParentIfSelected(String selectedId, String selectedName) {
		boolean s = false;
		try {
			// The parent id is the first seven characters plus "000". If it is absent, unboxing
			// the null throws, which is caught and returns false.
			int parentGroupIndex = idIndex.get(selectedId.substring(0, 7) + "000");
			if (listAdapter.checkedStates.get(parentGroupIndex)) {
				// Passing the child id still clears the whole group by prefix and lowers the
				// count, so the caller skips its decrement.
				selectGroup(selectedId, selectedName, false);
				s = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 更新已選資訊的顯示
	 */
	private void updateCountLabel() {
		if (maxSelect == 1) {
			countLabel.setText("請選擇" + title);
		} else {
			// "[X]" in the format is replaced by the count, for example 3.
			String text = countFormat.replace("[X]", String.valueOf(selectedCount));
			countLabel.setText(text);
		}
	}
}
