/*
 * Keeps the search filter state for a PublicActivity: one map per filter category, each mapping
 * selected codes to display names, plus the keyword. saveSelections and restoreSelections move
 * each map to and from the "locsel" preferences as two parallel comma-separated strings;
 * clearSelections empties memory only. Menu choices come from JSON files read through the activity
 * and parsed by parseMenuItems, or by loadAreas for areas, which must run before getAreaList or
 * getSubItems return anything. buildQueryString and buildSummaryText turn the current maps into a
 * comma-joined request value and a display text, using getValueByKey and the join helpers.
 */
package unnamed

import android.widget.EditText
import com.google.gson.Gson
import org.json.JSONObject
import tw.com.fenrilor.ModelItem.SearchMenuItem
import tw.com.fenrilor.PublicActivity
import java.util.Collections

/**
 * 搜尋與篩選管理單元 (SearchFilterManager)
 * * 功能：集中管理所有搜尋條件 (Location, Salary, Tag, etc.) 的狀態與資料。
 * 包含讀取 JSON 靜態資料、組合查詢參數字串 (buildQueryString)、以及處理本機選單資料快取。
 */
class SearchFilterManager(private val activity: PublicActivity) {

    // 選單資料容器
    private val areaItems: ArrayList<SearchMenuItem> = ArrayList()
    /**
     * Filled by loadAreas: each area key maps to its sub-items, and an area without a "list"
     * object gets an empty list.
     */
    private val subItemsByCode: MutableMap<String, List<SearchMenuItem>> = HashMap()

    // UI 元件引用
    private var keywordEdit: EditText? = null

    // 搜尋狀態變數
    @JvmField var keyword: String = ""

    // 定位取得的搜尋地址 (PublicActivity clears it when both location providers are off)
    var searchAddress: String = ""

    // 以 Map 結構儲存選取狀態
    @JvmField var locationMap: HashMap<String, String> = HashMap()
    /**
     * Each selection map holds code to display name. saveMap stores the keys under _value and the
     * names under _name, and getValueByKey sends only the keys. Join order follows HashMap
     * iteration, not the order of selection.
     */
    @JvmField var scopeMap: HashMap<String, String> = HashMap()
    private var periodMap: HashMap<String, String> = HashMap()
    @JvmField var postdayMap: HashMap<String, String> = HashMap()
    @JvmField var salaryHourMap: HashMap<String, String> = HashMap()
    @JvmField var jobMap: HashMap<String, String> = HashMap()
    @JvmField var tagMap: HashMap<String, String> = HashMap()

    /**
     * 設定搜尋關鍵字輸入框
     */
    fun setKeywordEdit(edit: EditText?) {
        this.keywordEdit = edit
    }

    /**
     * 保存搜尋範圍
     */
    fun saveScope(scope: String?) {
        activity.putStringPref("locsel", "scope_value", scope)
    }

    /**
     * 取得搜尋模式
     */
    fun getMode(): String {
        // An empty stored mode falls back to "summary".
        var mode_opt = activity.getPref("locsel", "mode_value")
        if (mode_opt == "") {
            mode_opt = "summary"
        }
        return mode_opt
    }

    /**
     * 儲存所有篩選條件至 SharedPreferences
     */
    fun saveSelections() {
        saveMap("scope", scopeMap)
        saveMap("location", locationMap)
        saveMap("period", periodMap)
        saveMap("postday", postdayMap)
        saveMap("salary_hour", salaryHourMap)
        saveMap("job", jobMap)
        saveMap("tag", tagMap)

        // The keyword field is saved, not the current text of keywordEdit.
        val keyword = keyword
        activity.putStringPref("locsel", "keyword", keyword)
    }

    /**
     * 從 SharedPreferences 還原所有篩選條件
     */
    fun restoreSelections() {
        // Each restoreMap clears its target map first, so restored contents replace what was there
        // rather than merging with it.
        restoreMap("scope", scopeMap)
        restoreMap("location", locationMap)
        restoreMap("job", jobMap)
        restoreMap("period", periodMap)
        restoreMap("postday", postdayMap)
        restoreMap("salary_hour", salaryHourMap)
        restoreMap("tag", tagMap)

        val keyword = activity.getPref("locsel", "keyword")
        this.keyword = keyword
    }

    /**
     * 清除所有篩選條件
     */
    fun clearSelections() {
        locationMap.clear()
        scopeMap.clear()
        periodMap.clear()
        postdayMap.clear()
        jobMap.clear()
        salaryHourMap.clear()
        tagMap.clear()
        // Stored preferences and the keywordEdit text stay as they are until saveSelections runs.
        keyword = ""
    }

    /**
     * 讀取並解析本機的地區 JSON 檔案 (area1.json)
     */
    fun loadAreas() {
        // Each top-level key becomes an area item named by its "name" field. Entries of its nested
        // "list" object become sub-items, with the entry's string value as the name. Exceptions
        // are only printed, so items added before a failure stay in place.
        try {
            val data = activity.readFile("area1.json")
            val list = JSONObject(data)
            val keys = list.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                areaItems.add(SearchMenuItem(list.optJSONObject(key)?.optString("name"), key))

                // 讀取縣市
                val sub_items = list.optJSONObject(key)?.optJSONObject("list")
                val tmpSubitems = ArrayList<SearchMenuItem>()

                if (sub_items != null) {
                    val sub_keys = sub_items.keys()
                    while (sub_keys.hasNext()) {
                        val sub_key = sub_keys.next()
                        tmpSubitems.add(SearchMenuItem(sub_items.optString(sub_key), sub_key))

                    }
                }

                subItemsByCode[key] = tmpSubitems
                // Sorting after every added area leaves areaItems ordered by numeric key once the
                // loop ends.
                Collections.sort(areaItems, KeyComparator())
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getJobTypes(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("job_type1.json")
        val items = parseMenuItems(json)
        // An odd count gets one blank item appended, so 5 items become 6.
        if (items.size % 2 != 0)
            items.add(SearchMenuItem("", ""))
        return items
    }

    fun getWorkShifts(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("work_shift1.json")
        return parseMenuItems(json)
    }

    fun getJobUpdatedTypes(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("job_updataed1.json")
        return parseMenuItems(json)
    }


    fun getSalaryItems(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("salary1.json")
        return parseMenuItems(json)
    }

    fun getTagItems(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("tag1.json")

        var list = parseMenuItems(json)
        // 只顯示以下項目而且要照順序排
        val tag = arrayOf<String>("3", "7", "5", "2", "1", "6", "4")

        var new_array = ArrayList<SearchMenuItem>()
        // Only tag keys 3, 7, 5, 2, 1, 6 and 4 are kept, in that order. Missing keys are skipped,
        // and a key that appears twice in the file is added twice.
        for (i in 0..6) {
            val key: String = tag[i]
            for (j in list) {
                if (j.key == key) {
                    new_array.add(j)
                }
            }
        }

        // Padded to an even count with a blank item, as in getJobTypes.
        if (new_array.size % 2 != 0) {
            new_array.add(SearchMenuItem("", ""))
        }

        return new_array
    }

    fun getAreaList(): ArrayList<SearchMenuItem> {
        return areaItems
    }

    fun getSubItems(sel_code: String): List<SearchMenuItem> {
        val item = subItemsByCode[sel_code]
        // An unknown code, or any call before loadAreas, gets a new empty list.
        return item ?: ArrayList<SearchMenuItem>()
    }

    fun getDistanceItems(): ArrayList<SearchMenuItem> {
        val json = activity.readFile("distance1.json")
        return parseMenuItems(json)
}

// ==========================================
// 參數建構與組合邏輯 (Business Logic)
// ==========================================

/**
 * 建構最終的查詢字串 (Query String)
 */
fun buildQueryString(): String {
    // Non-empty parts are joined with commas in the fixed order scope, cd, ab, an, al, ad, cf, ai,
    // ak. For example, scope "1", ab "2,3" and ak "" give "1,2,3," and then "1,2,3" after the
    // trailing comma is removed.
    val scope = getValueByKey("scope")
    val areaCodes = getValueByKey("cd")         // 區域代碼
    val night = getValueByKey("an")
    val location = getValueByKey("al")
    val adw = getValueByKey("ad")
    val ak = getValueByKey("ak")
    val cf = getValueByKey("cf")
    val ai = getValueByKey("ai")
    val ab = getValueByKey("ab")

    var new_param: String = ""
    val split_param: String = ","

    if (scope != "")
        new_param += scope + split_param
    if (areaCodes != "")
        new_param += areaCodes + split_param
    if (ab != "")
        new_param += ab + split_param
    if (night != "")
        new_param += night + split_param
    if (location != "")
        new_param += location + split_param
    if (adw != "")
        new_param += adw + split_param
    if (cf != "")
        new_param += cf + split_param
    if (ai != "")
        new_param += ai + split_param
    if (ak != "")
        new_param += ak

    // 去除結尾多餘的逗號
    if (new_param.endsWith(split_param)) {
        new_param = new_param.substring(0, new_param.length - 1)
    }

    return new_param
}

/**
 * 建立摘要顯示文字
 */
fun buildSummaryText(): String {
    var buffer = StringBuilder()
    try {
        // joinValues ends every name with a comma, and the keyword is appended last. A map
        // {"100":"North"} with keyword "cook" gives "North,cook"; with an empty keyword, the
        // trailing comma is cut, giving "North".
        val maps = listOf(locationMap, scopeMap, periodMap, postdayMap, salaryHourMap, jobMap, tagMap)
        for (map in maps) {
            val s = joinValues(map)
            if (s != "") buffer.append(s)
        }
        val summary = buffer.append(keyword).toString()
        if (summary.endsWith(",")) {
            return summary.substring(0, summary.length - 1)
        }
        return summary
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun isLocked(): Boolean {
    // Always false.
    return false
}

fun isPhotoMode(): Boolean {
    // Photo mode holds only when the stored search type is exactly "photo".
    return getSearchType() == "photo"
}

fun getSearchType(): String {
    val type_opt = activity.getPref("locsel", "type_value")
    // An empty stored type falls back to "normal".
    return if (type_opt == "") "normal" else type_opt
}

fun parseMenuItems(json: String?): ArrayList<SearchMenuItem> {
    return try {
        // A null input, a parse exception or a result that is not an ArrayList all yield a new
        // empty list.
        json?.let { Gson().fromJson(it, SearchMenuItemListToken().type) as? ArrayList<SearchMenuItem> }
            ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }
}

/**
 * Compares keys as Long values. An empty key or an unparsable key compares as 0, and equal numeric
 * keys return 1 rather than 0.
 */
inner class KeyComparator : Comparator<SearchMenuItem> {
    override fun compare(o1: SearchMenuItem, o2: SearchMenuItem): Int {
        try {
            return if (o1.key == "" || o2.key == "")
                0
            else {
                val key1 = o1.key.toLong()
                val key2 = o2.key.toLong()
                if (key1 >= key2) 1 else -1
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        return 0
    }
}

// ==========================================
// 輔助方法 (Map 存取與字串處理)
// ==========================================

/**
 * 取得特定欄位的值 (主程式呼叫的核心方法)
 */
fun getValueByKey(sel_key: String): String {
    // "ad" reads the live text of keywordEdit, or "" when no edit is set. tagMap is split by the
    // grade_ prefix into "ai" and "cf". Unknown selectors give "".
    return when (sel_key) {
        "scope" -> joinAllKeys(scopeMap)
        "al" -> joinAllKeys(postdayMap)     // 刊登日期
        "ad" -> keywordEdit?.text?.toString() ?: "" // 關鍵字
        "ab" -> joinAllKeys(jobMap)         // 工作型態
        "an" -> joinAllKeys(periodMap)      // 時段
        "cd" -> joinCodes(locationMap)      // 區域代碼
        "ai" -> joinGradeKeys(tagMap)       // 年資 (只取 key 以 grade_ 開頭的)
        "cf" -> joinNonGradeKeys(tagMap)    // 工作型態 (過濾掉 grade_)
        "ak" -> joinAllKeys(salaryHourMap) // 時薪
        else -> ""
    }
}

/**
 * 將 Map 的值 (Value) 以逗號串接
 * 用於產生顯示名稱字串
 */
fun joinValues(where: HashMap<String, String>): String {
    val builder = StringBuilder()
    for (key in where.keys) {
        // Every value is followed by a comma, the last one included, so {"1":"A","2":"B"} gives
        // "A,B,". A null value appends "null".
        builder.append(where[key].toString() + ",")
    }
    return builder.toString()
}

/**
 * Keys are comma-separated with no trailing comma, and an empty map gives "".
 */
fun joinAllKeys(where: HashMap<String, String>): String {
    val builder = StringBuilder()
    var idx = 0
    for (key in where.keys) {
        if (idx > 0)
            builder.append(",")
        builder.append(key)
        idx++
    }
    return builder.toString()
}

/**
 * 將勾選項目的 Key 以逗號串接
 * 用於產生 API 參數 (Query String)
 */
fun joinCodes(where: HashMap<String, String>): String {
    // Works the same way as joinAllKeys, over the location codes.
    val builder = StringBuilder()

    var idx = 0
    for (key in where.keys) {
        if (idx > 0)
            builder.append(",")
        builder.append(key)
        idx++
    }

    return builder.toString()
}

fun joinGradeKeys(where: HashMap<String, String>): String {
    val builder = StringBuilder()
    var idx = 0
    for (key in where.keys) {
        // Only grade_ keys are kept, with "grade_" removed, so "grade_3" becomes "3". replace
        // removes every occurrence of "grade_", not just the prefix.
        if (key.startsWith("grade_")) {
            if (idx > 0)
                builder.append(",")
            builder.append(key.replace("grade_", ""))
            idx++
        }
    }

    return builder.toString()
}

private fun joinNonGradeKeys(map: HashMap<String, String>): String {
    val builder = StringBuilder()
    var idx = 0
    for (key in map.keys) {
        // 只處理不以 grade_ 開頭的 key
        if (!key.startsWith("grade_")) {
            // 加分隔符號
            if (idx > 0) builder.append(",")
            builder.append(key)
            idx++
        }
    }
    return builder.toString()
}

/**
 * 將 Map 資料儲存到 SharedPreferences
 */
fun saveMap(key: String, where: HashMap<String, String>) {
    // Writes parallel lists, so {"1":"A","2":"B"} stores value "1,2" and name "A,B". Codes and
    // names must not contain commas, because restoreMap splits both on commas. An empty map writes
    // "" to both.
    if (where.size > 0) {
        val value = StringBuilder()
        val name = StringBuilder()

        var idx = 0
        for (k in where.keys) {
            val n = where[k]
            if (idx > 0) {
                value.append(",")
                name.append(",")
            }
            value.append(k)
            name.append(n)
            idx += 1
        }

        activity.putStringPref("locsel", key + "_value", value.toString())
        activity.putStringPref("locsel", key + "_name", name.toString())
    } else {
        // 沒有選取項目時清空偏好設定中的資料
        activity.putStringPref("locsel", key + "_value", "")
        activity.putStringPref("locsel", key + "_name", "")
    }
}

/**
 * 從 SharedPreferences 讀取資料還原 Map
 */
fun restoreMap(key: String, where: HashMap<String, String>) {
    // Pairs the split lists by index. A name missing at an index becomes "", so value "1,2,3" with
    // name "A,B" restores {1:A, 2:B, 3:""}. An empty stored value leaves the map empty.
    val value = activity.getPref("locsel", key + "_value")
    val name = activity.getPref("locsel", key + "_name")

    where.clear()
    if (value != "") {
        val values = value.split(",").toTypedArray()
        val names = name.split(",").toTypedArray()
        val length = values.size
        val length1 = names.size
        // split always returns at least one element, so the do-while runs once for each value.
        if (length > 0) {
            var idx = 0
            do {
                val idx1 = idx + 1
                if (idx < length1) {
                    where[values[idx]] = names[idx]
                } else {
                    where[values[idx]] = ""
                }
                idx = idx1
            } while (idx1 < length)
        }
    }
}
}
