/*
 * Presents a checkable list of job entries parsed from a JSON file, or from a saved preference
 * when the file read is empty, and lets the user tick up to maxSelect of them. onCreate binds the
 * views and then calls setupUi, which reads the intent extras, parses the JSON into items, ids,
 * names and indexById, builds the adapter, and restores the previous selection from the "selected"
 * preferences. Each tap goes through toggleItem, which updates the adapter's checkedStates, the
 * two parallel selection lists and selectedCount, then rewrites the preferences and refreshes the
 * list. The confirm button copies the stored selection into the "resume" preferences, and the
 * advanced link hands the extras to JobSel_multi.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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

import unnamed.CheckableSimpleAdapter;
import unnamed.ToastHelper;

public class JobSel_simple extends PublicActivity {
	/**
	 * Upper bound on selectedCount checked in toggleItem; a value of 1 also makes updateCountText
	 * show a prompt instead of the count template.
	 */
	public int maxSelect = 5;
	/**
	 * Name passed to readFile by loadJsonText before it falls back to the stored preference.
	 */
	public String fileName = "parttimeJob.json";
	public String jsonText;
	/**
	 * Parallel arrays indexed by list position, filled in sorted order by parseJobJson, so ids[i]
	 * and names[i] describe adapter row i.
	 */
	public String[] ids;
	public String[] names;
	/**
	 * One map per entry with keys "id" and "name"; only "name" is bound to the row view.
	 */
	public List<Map<String, String>> items = new ArrayList<>();
	public String title;
	public CheckableSimpleAdapter jobAdapter;
	public ListView listView;
	public LinearLayout limitHintLayout;
	public LinearLayout clearLayout;
	public LinearLayout advancedLayout;
	public TextView switchText;
	public boolean expanded =  false;
	/**
	 * Count of selections weighed against maxSelect; set by restoreSelection and adjusted by
	 * toggleItem and selectGroup.
	 */
	public int selectedCount = 0;
	/**
	 * Taken from the extras and forwarded unchanged to JobSel_multi.
	 */
	public String jobs,jobNames;
	/**
	 * Split of the stored "jobs" preference, passed to the adapter as its selected codes.
	 */
	public String[] selectedIds = null;
	public String[] selectedNames = null;
	/**
	 * Kept in step with selectedNameList; updateSelectionStrings joins both lists into the
	 * "selected" preferences.
	 */
	public List<String> selectedIdList = new ArrayList<>();
	public List<String> selectedNameList = new ArrayList<>();
	public TextView selectedCountView;
	/**
	 * Text from R.string.limit_hint; updateCountText replaces "[X]" with selectedCount.
	 */
	public String countTemplate = "";
	/**
	 * Maps an entry id to its row position, used to find group entries and their checked state.
	 */
	public Map<String, Integer> indexById = new HashMap<>();

	/**
	 * Opens JobSel_multi with the title, the limit, the jobs and jobNames extras and this page's
	 * id under BACK_ACT, then finishes this activity so back navigation does not land here again.
	 */
	public View.OnClickListener advancedClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(getContext(), JobSel_multi.class);
			bundle.putString("title", title);
			bundle.putInt("maxsel", maxSelect);
			bundle.putInt("level", 1);
			bundle.putInt("rsType", 1);
			bundle.putString("sel_name", "");
			bundle.putString("jobs", jobs);
			bundle.putString("jobNames", jobNames);
			bundle.putInt("BACK_ACT", getPageId());
			intent.putExtras(bundle);
			startActivity(intent);
			finish();  //結束activity
			applyTransition(2);
		}
	};

	/**
	 * Empties the stored selection and both lists before rerunning setupUi; because the lists are
	 * cleared first, restoreSelection starts from nothing and, with an empty stored id string,
	 * sets the count to 0.
	 */
	public View.OnClickListener clearClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {

			putStringPref("selected", "jobs", "");
			putStringPref("selected", "jobNames", "");
			selectedIds = null;
			selectedNames = null;
			selectedIdList.clear();
			selectedNameList.clear();
			setupUi();

		}
	};
	/* ----------------------------------------------------------
  標    題：顯示隱藏簡單選單
  ---------------------------------------- */
	public View.OnTouchListener expandTouchListener = new View.OnTouchListener() {
		// Each call flips expanded, shows or hides advancedLayout and swaps the arrow in the
		// title; returning false leaves the event unconsumed for other handlers.
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (expanded) {
				expanded = false;
				advancedLayout.setVisibility(View.GONE);
				titleView.setText("簡易職務選單▼");
			} else {
				expanded = true;
				advancedLayout.setVisibility(View.VISIBLE);
				titleView.setText("簡易職務選單▲");
			}
			return false;
		}
	};
	public View.OnClickListener closeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			closeAndReturn();
		}
	};


	/**
	 * Must run before setupUi, which attaches listeners to clearLayout and advancedLayout and sets
	 * switchText, and before updateCountText, which uses selectedCountView and countTemplate.
	 */
	public void bindViews(){
		limitHintLayout = findViewById(R.id.limit_hint);
		listView = findViewById(R.id.list);
		advancedLayout = findViewById(R.id.advanced);
		clearLayout = findViewById(R.id.clear);
		switchText = findViewById(R.id.simple_text);
		countTemplate = getResources().getString(R.string.limit_hint);
		selectedCountView = findViewById(R.id.selected_count);
	}


	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The toggle runs first; the adapter's allSelected fields are reset only after
			// toggleItem has refreshed the list.
			toggleItem(view, position);
			jobAdapter.allSelectedCode = "" ;
			jobAdapter.allSelected = false;
		}
	};

	public View.OnClickListener confirmClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Converts the stored selection for the "resume" preferences: "/" becomes "," in ids
			// and "," becomes "、" in names, so "A/B" and "x,y" become "A,B" and "x、y".
			String sJobs = getPref("selected", "jobs");
			String sJobNames = getPref("selected", "jobNames");
			String sJobsValue = sJobs.replace("/", ",");
			String sJobNamesValue = sJobNames.replace(",", "、");
			putStringPref("resume", "resumeMenu", "true");
			putStringPref("resume", "resumeMenu_value", sJobsValue);
			// An empty id string forces the stored text to empty as well, even when names remain.
			if (sJobsValue.equals("")) {
				sJobNamesValue = "";
			}
			putStringPref("resume", "resumeMenu_text", sJobNamesValue);
			finish();  //結束activity
			applyTransition(20);
		}
	};

	/* ----------------------------------------------------------
標    題：檢查是否連帶選中群組。
檢查順序為先找出群組的id再進行find idx，去其checkedStates
---------------------------------------- */
	public final boolean syncGroupSelection(String selectId, String selectName) {
		// The group key is the first seven characters of the id plus "000", e.g. "2025002001"
		// gives "2025002000"; if that row is checked, selectGroup unchecks every entry sharing the
		// prefix. Any exception, such as an id shorter than seven characters, is printed and false
		// is returned.
		boolean includeGroup = false;
		try {
			// Rows never toggled have no entry in checkedStates, so this check skips them and
			// includeGroup stays false.
			if (jobAdapter.checkedStates.get(indexById.get(selectId.substring(0,7)+"000")) != null) {
				includeGroup = jobAdapter.checkedStates.get(indexById.get(selectId.substring(0,7)+"000"));
				if (includeGroup) {
					selectGroup(selectId, selectName, false);
				}
			}
		} catch (NullPointerException n) {
			n.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return includeGroup;
	}




	public final void setupAdapter(){
		// Set up our adapter
		dismissProgress();
		String[] from = new String[] {"name"};
		listView.setVisibility(View.GONE);
		// Built with the selectedIds current at this moment; setupUi later calls syncAdapter to
		// push the restored selection into it.
		jobAdapter = new CheckableSimpleAdapter(getContext(),items, from, new int[] { R.id.row },selectedIds,true);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(jobAdapter);
		listView.setVisibility(View.VISIBLE);
	}

	public final String loadJsonText(){

		// A file read that yields "" falls back to the "parttime_joblist" preference of the
		// "search" group.
		String jsonText = readFile(fileName);
		if (jsonText.equals("")) {
			jsonText = getPref("search", "parttime_joblist");
		}
		return jsonText;

	}
	public final void parseJobJson(){

		// Cleared because setupUi can run again through the clear button; indexById is not
		// cleared, and its puts overwrite earlier positions for the same ids.
		items.clear();
		backButton.setOnClickListener(closeClickListener);
		try {
			JSONObject jobList = new JSONObject(jsonText);
			Iterator iterator = jobList.keys();
			while(iterator.hasNext()) {
				String key = iterator.next().toString();
				// optJSONObject returns null for a value that is not an object, and the optString
				// call then throws; the catch below leaves items holding only the entries added so
				// far.
				JSONObject job = jobList.optJSONObject(key);
				String name = job.optString("title");
				Map<String, String> item = new HashMap<>();
				item.put("id", key);
				item.put("name", name);
				items.add(item);
			}
			// Rows take the order returned by sortByIdAscending, so positions in ids, names and
			// the adapter follow it.
			items  = sortByIdAscending(items);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try, so ids, names and indexById always match items, even an empty one,
		// and the adapter is still created.
		Iterator<Map<String, String>> iterator = items.iterator();
		int list_size = items.size();
		int idx = 0;
		ids = new String[list_size];
		names = new String[list_size];
		while(iterator.hasNext()) {
			Map<String, String> item = iterator.next();
			ids[idx] = item.get("id");
			names[idx] = item.get("name");
			indexById.put(item.get("id"), idx);
			idx++;
		}
		setupAdapter();

	}



	/* ----------------------------------------------------------
標    題：點選右上角叉叉，回到上一頁
---------------------------------------- */
	public final void closeAndReturn() {
		// Shared by the close button and the back key, with the same transition as confirm.
		finish(); //結束activity
		applyTransition(20);
	}





	public final void toggleItem(View v, int position) {

		boolean includeGroup = false;
		// An absent state counts as unchecked, so the first tap on a row checks it.
		boolean newChecked = !jobAdapter.checkedStates.containsKey(position) || !jobAdapter.checkedStates.get(position);
		jobAdapter.checkedStates.put(position, newChecked);
		String id = ids[position];
		// Full-width spaces are stripped so the name matches the entries stored in
		// selectedNameList.
		String name  = names[position].replaceAll("　","");

		int limit = maxSelect;
		// Below the limit a check is recorded and an uncheck removed; at or above it, only
		// unchecks are recorded.
		if (selectedCount < limit) {
			if (newChecked)  {
				selectedCount++;
				selectedIdList.add(id);
				selectedNameList.add(name);
			}
			else {
				selectedIdList.remove(id);
				selectedNameList.remove(name);
				// For each listed id, unchecking also removes the id made of its first seven
				// characters plus "000" and fixed names from the lists.
				if (id.equals("2022001010")) {
					selectedIdList.remove("2022001000");
					selectedNameList.remove("行政總務");
					selectedNameList.remove("工讀生");
					selectedNameList.remove("行政工讀");
				}
				if (id.equals("2025002001")) {
					selectedIdList.remove("2025002000");
					selectedNameList.remove("門市經營");
					selectedNameList.remove("門市/店員/專櫃人員");
					selectedNameList.remove("門市工讀生");
				}
				if (id.equals("2025002002")) {
					selectedIdList.remove("2025002000");
					selectedNameList.remove("門市經營");
					selectedNameList.remove("售票/收銀人員");
					selectedNameList.remove("櫃檯收銀員");
				}
				if (id.equals("2025003007")) {
					selectedIdList.remove("2025003000");
					selectedNameList.remove("業務銷售");
					selectedNameList.remove("電話行銷人員");
					selectedNameList.remove("電話行銷員");
				}
				if (id.equals("2027003003")) {
					selectedIdList.remove("2027003000");
					selectedNameList.remove("設計美術");
					selectedNameList.remove("設計助理");
				}
				if (id.equals("2030002007")) {
					selectedIdList.remove("2030002000");
					selectedNameList.remove("維修服務");
					selectedNameList.remove("汽車維修人員");
					selectedNameList.remove("氣機車維修員");
				}
				if (id.equals("2031001010")) {
					selectedIdList.remove("2031001000");
					selectedNameList.remove("操作技術");
					selectedNameList.remove("學徒");
					selectedNameList.remove("操作學徒");
				}
				if (id.equals("2035002013")) {
					selectedIdList.remove("2035002000");
					selectedNameList.remove("教育輔導");
					selectedNameList.remove("補習班人員");
				}
				if (id.equals("2037002005")) {
					selectedIdList.remove("2037002000");
					selectedNameList.remove("醫療保健");
					selectedNameList.remove("診所助理");
				}
				if (id.equals("2040001001")) {
					selectedIdList.remove("2040001000");
					selectedNameList.remove("餐飲相關");
					selectedNameList.remove("餐飲服務人員");
					selectedNameList.remove("餐飲服務生");
				}
				if (id.equals("2040003009")) {
					selectedIdList.remove("2040003000");
					selectedNameList.remove("美容美髮");
					selectedNameList.remove("美髮類助理");
					selectedNameList.remove("美髮助理");
				}
				if (id.equals("2041001001")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("志工人員");
					selectedNameList.remove("志工服務");
				}
				if (id.equals("2041001006")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("家庭代工");
				}
				if (id.equals("2041001007")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("加油站工讀");
				}
				if (id.equals("2041001008")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("傳單派送");
				}
				// When the group row was checked, selectGroup has already lowered selectedCount,
				// so the count is lowered here only otherwise.
				includeGroup = syncGroupSelection(id, name);



				if (!includeGroup) selectedCount--;


			}
		}
		else {
			// At the limit a check only shows a toast with maxSelect; an uncheck repeats the
			// removals above without syncGroupSelection and always lowers the count.
			if (newChecked) ToastHelper.getInstance().showCenteredMessage(getContext(),"最多只能選" + maxSelect +"項") ;
			else {
				System.out.println("E");
				selectedIdList.remove(id);
				selectedNameList.remove(name);
				if (id.equals("2022001010")) {
					selectedIdList.remove("2022001000");
					selectedNameList.remove("行政總務");
					selectedNameList.remove("工讀生");
					selectedNameList.remove("行政工讀");
				}
				if (id.equals("2025002001")) {
					selectedIdList.remove("2025002000");
					selectedNameList.remove("門市經營");
					selectedNameList.remove("門市/店員/專櫃人員");
					selectedNameList.remove("門市工讀生");
				}
				if (id.equals("2025002002")) {
					selectedIdList.remove("2025002000");
					selectedNameList.remove("門市經營");
					selectedNameList.remove("售票/收銀人員");
					selectedNameList.remove("櫃檯收銀員");
				}
				if (id.equals("2025003007")) {
					selectedIdList.remove("2025003000");
					selectedNameList.remove("業務銷售");
					selectedNameList.remove("電話行銷人員");
					selectedNameList.remove("電話行銷員");
				}
				if (id.equals("2027003003")) {
					selectedIdList.remove("2027003000");
					selectedNameList.remove("設計美術");
					selectedNameList.remove("設計助理");
				}
				if (id.equals("2030002007")) {
					selectedIdList.remove("2030002000");
					selectedNameList.remove("維修服務");
					selectedNameList.remove("汽車維修人員");
					selectedNameList.remove("氣機車維修員");
				}
				if (id.equals("2031001010")) {
					selectedIdList.remove("2031001000");
					selectedNameList.remove("操作技術");
					selectedNameList.remove("學徒");
					selectedNameList.remove("操作學徒");
				}
				if (id.equals("2035002013")) {
					selectedIdList.remove("2035002000");
					selectedNameList.remove("教育輔導");
					selectedNameList.remove("補習班人員");
				}
				if (id.equals("2037002005")) {
					selectedIdList.remove("2037002000");
					selectedNameList.remove("醫療保健");
					selectedNameList.remove("診所助理");
				}
				if (id.equals("2040001001")) {
					selectedIdList.remove("2040001000");
					selectedNameList.remove("餐飲相關");
					selectedNameList.remove("餐飲服務人員");
					selectedNameList.remove("餐飲服務生");
				}
				if (id.equals("2040003009")) {
					selectedIdList.remove("2040003000");
					selectedNameList.remove("美容美髮");
					selectedNameList.remove("美髮類助理");
					selectedNameList.remove("美髮助理");
				}
				if (id.equals("2041001001")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("志工人員");
					selectedNameList.remove("志工服務");
				}
				if (id.equals("2041001006")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("家庭代工");
				}
				if (id.equals("2041001007")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("加油站工讀");
				}
				if (id.equals("2041001008")) {
					selectedIdList.remove("2041001000");
					selectedNameList.remove("其它職類");
					selectedNameList.remove("傳單派送");
				}
				selectedCount--;
			}
		}

		// Order of refresh: count text, then preferences, whose syncAdapter call reloads
		// selectedIds into the adapter, then redraw.
		updateCountText();
		updateSelectionStrings();
		jobAdapter.notifyDataSetChanged();




	}


	/* ----------------------------------------------------------
標    題：取得從上一頁傳來的共用那些參數
---------------------------------------- */
	public void getExtras(){
		// title keeps its value when the extra is missing; jobs and jobNames may end up null.
		Bundle bundle = this.getIntent().getExtras();
		if(hasLaunchExtras()){
			if (bundle.getString("title") != null) title = bundle.getString("title");
			jobs = bundle.getString("jobs");
			jobNames = bundle.getString("jobNames");
		}
	}
	public final void updateSelectionStrings() {
		// Update preferences and adapter selection
		String ids = "";
		String names = "";
		// Ids are joined with "/" and names with ","; these separators match the splits in
		// restoreSelection and syncAdapter, and empty lists store "".
		if (selectedIdList.size() > 0) ids = joinStrings(selectedIdList.toArray(new String[selectedIdList.size()]),"/");
		if (selectedNameList.size() > 0) names = joinStrings(selectedNameList.toArray(new String[selectedNameList.size()]),",");
		putStringPref("selected", "jobs", ids);
		putStringPref("selected", "jobNames", names);
		syncAdapter();
	}
	public final void selectGroup(String id, String name, boolean select) {
		// Select or deselect all items in the group

		int isCheckedItems = 0 ;
		// Collects every id in indexById sharing the first seven characters of id, which includes
		// the group key itself when present.
		StringBuilder items = new StringBuilder();
		putStringPref("parttime","isSelAll","" + select);
		for (String tmpId : indexById.keySet()) {
			if (tmpId.substring(0,7).equals(id.substring(0,7))) {
				items.append(tmpId).append(",");
			}
		}
		// Strips the trailing comma before splitting into a sorted array.
		String selectedIds = items.replace(items.lastIndexOf(","), items.lastIndexOf(",")+1, "").toString();
		String[] container = selectedIds.split(",");
		Arrays.sort(container);

		for (String sortId : container) {
			String sortName = names[indexById.get(sortId)].replaceAll("　","");
			selectedIdList.remove(sortId);
			selectedNameList.remove(sortName);
			// Every member must already have a state; an absent one fails on unboxing, which
			// syncGroupSelection catches.
			if (jobAdapter.checkedStates.get(indexById.get(sortId))) isCheckedItems++;
			jobAdapter.checkedStates.put(indexById.get(sortId), select);
		}

		// The group entry replaces the checked items of the group in the count
		if (select) {
			selectedIdList.add(id);
			selectedNameList.add(name);
			// The group entry replaces its checked members in the count; e.g. a count of 3 with 2
			// checked members gives 3 + 1 - (2 - 1) = 3.
			selectedCount = selectedCount + 1 - (isCheckedItems - 1);
		} else {
			selectedIdList.remove(id);
			selectedNameList.remove(name);
			// Lowers the count by one but never below zero.
			selectedCount = ((selectedCount - 1)>= 0 ? selectedCount - 1 : selectedCount);
		}

	}
	public final void restoreSelection() {

		// Restore selectedIds and selectedNames from preferences

		String ids = getPref("selected", "jobs");
		String names = getPref("selected", "jobNames");
		// String.split on "" yields one empty element, so selectedIds is never null after this.
		selectedIds = ids.split("/");
		if ( !"".equals(ids)) {
			selectedCount = selectedIds.length;
			selectedNames = names.split(",");
			// Lists are appended without clearing; a missing or empty name becomes " " so both
			// lists stay aligned, e.g. "A/B" with "x" gives [A, B] and [x, " "].
			for (int i = 0; i < selectedCount; i++) {
				selectedIdList.add(selectedIds[i]);
				if (selectedNames.length > i && !selectedNames[i].equals("")) selectedNameList.add(selectedNames[i]);
				else selectedNameList.add(" ");
			}
		} else {
			selectedCount = 0;

		}
	}

	/****************************************************************
	標    題：同步已選職務至列表
	---------------------------------------- */

	public final void syncAdapter() {
		// Reloads the ids from the preference rather than the lists and resets "isSelAll" to
		// "false"; callers need jobAdapter to exist.
		selectedIds = getPref("selected", "jobs").split("/");
		jobAdapter.setSelectedCodes(selectedIds);
		putStringPref("parttime","isSelAll","false");
	}
	/* ----------------------------------------------------------
		標    題：更新所選項目
		---------------------------------------- */
	public final void updateCountText() {
		// With a limit of 1 the hint is hidden and the prompt is built from title minus "：", so
		// title must be set; otherwise "[X]" in the template becomes the current count.
		if (maxSelect == 1) {
			limitHintLayout.setVisibility(View.GONE);
			selectedCountView.setText("請選擇" + title.replace("：",""));
		}
		else {
			String rawText = countTemplate.replace("[X]", String.valueOf(selectedCount));
			selectedCountView.setText(rawText);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		// The back key is consumed and leaves the page the same way as the close button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeAndReturn();
			return true;
		}
		return super.onKeyDown(keyCode, evt);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set up before bindViews looks up the views, and setupUi relies on the
		// bound views.
		setupPage(R.layout.jobsel_simple);
		bindViews();
		setupUi();
	}
	@Override
	public void onResume() {
		super.onResume();

	}
	@Override
	public void onPause() {
		super.onPause();

	}
	public final void setupUi() {
		showProgressById(getContext(), R.string.loading);
		titleView.setText("簡易職務選單▼");
		titleView.setOnTouchListener(expandTouchListener);
		backButton.setVisibility(View.VISIBLE);
		menuButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText(R.string.ok);
		submitButton.setTextColor(getResources().getColor(R.color.button_new_text));
		submitButton.setOnClickListener(confirmClickListener);
		clearLayout.setOnClickListener(clearClickListener);
		switchText.setText("切換為進階職務選單");
		advancedLayout.setOnClickListener(advancedClickListener);
		// Without extras no JSON is loaded, so on first creation jobAdapter stays null and only
		// the selection state is restored.
		if (getIntent().getExtras() != null) {  //有傳遞資料
			getExtras();
			jsonText = loadJsonText();
			parseJobJson();
		}
		else dismissProgress();
		// Restored after parsing so that the syncAdapter call below applies the stored ids to the
		// freshly built adapter.
		restoreSelection();
		updateCountText();
		if (jobAdapter != null) syncAdapter();


	}
}
