/*
 * Drives a two-pane city and area picker: area data is parsed from a JSON asset into cityList and
 * areaMap, cities fill one RecyclerView and the current city's areas fill the other. Adapter
 * callbacks (onTextSelected, onLocationReceived, onLocationUnavailable) come back into this class,
 * which keeps per-city counts in cityList, pushes the running total to areaAdapter and reports it
 * to the ItemActionListener. The init block needs its order: lists and data are set up before the
 * any-area row and the button text, which reads the count from cityAdapter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tw.com.lorvinix.model.data.callApiParameter.request.BooleanType
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

class LocationPicker(
    private val context: Context,
    private val viewBinding: LocationSearchBinding,
    private val locationViewListener: ItemActionListener,
    private var selectedKeys: List<String>?,
    private val maxSelectCount: Int = 10,
    private val anyAreaEnabled: Boolean = true,
    private var anyAreaSelected: Boolean = false
) : LocationCallback, ClickTextListener {
    /**
     * Keeps the JSON key order; loadAreaJson only appends to it and to areaMap, which maps each
     * city key to its area models.
     */
    private val cityList = ArrayList<LocationModel>()
    private val areaMap = mutableMapOf<String, List<LocationModel>>()
    /**
     * Both adapters are lazy, so they are first built when loadAreaJson attaches them or when a
     * count is first read.
     */
    private val cityAdapter by lazy { LocationListAdapter(viewBinding.rvSearchCityMain, this) }
    private val areaAdapter by lazy { LocationSelectAdapter(viewBinding.rvSearchAreaMain, this, maxSelectCount) }
    /**
     * Starts as the first JSON city key; if parsing failed it stays null and getCurrentAreaList
     * falls back to an empty list.
     */
    private var currentCityKey: String? = null

    init {
        setupTriangle()
        initLists()
        initAnyAreaView()
        updateCountText()
        setupClickListeners()
    }

    // 地點選擇上限提示
    override fun onLocationUnavailable() {
        Toast.makeText(
            context, context.getString(R.string.location_limit, maxSelectCount),
            Toast.LENGTH_SHORT
        ).show()
    }

    // 地區選取 全部清除
    fun clearSelection() {
        resetAnyArea()
        cityAdapter.resetCounts()
        areaMap.values.forEach { it.forEach { a -> a.isSelected = false } }
        areaAdapter.data = getCurrentAreaList()
        updateCountText()
    }

    // 更新地區選取字數
    fun updateCountText() {
        // With 3 selections and a limit of 10 the cancel button shows "(3/10)" through the format
        // string; a count of 0 shows the plain label.
        val count = countSelected(anyAreaSelected)
        viewBinding.btnCancel.text = if (count > 0)
            context.getString(R.string.action_cancel_count, "($count/$maxSelectCount)")
        else context.getString(R.string.action_cancel)
    }

    fun setAnyAreaSelected(selected: Boolean) {
        anyAreaSelected = selected
        updateAnyAreaView()
    }

    fun updateSelectedKeys(list: List<String>?, anyAreaSelected: Boolean) {
        selectedKeys = list
        // On first use the JSON is parsed with selectedKeys marking selections; after that the new
        // list is applied over the models already loaded.
        if(areaMap.isEmpty() || cityList.isEmpty()) loadAreaJson()
        else{ // 恢復已選取狀態
            for (city in cityList) {
                var cityCount = 0
                var containsKey = false
                // Once the city's own key turns up as a selected area, every later area of that
                // city is also marked selected. For city A with areas [A, A1, A2] and list [A],
                // all three end up selected while cityCount is 1.
                areaMap[city.key]?.forEach { area ->
                    val checkKey = list?.contains(area.key ?: "") ?: false
                    area.isSelected = checkKey || containsKey
                    if (checkKey) {
                        cityCount++
                        if (city.key == area.key) containsKey = true
                    }
                }
                // Only keys actually in the list are counted, not the areas selected through the
                // city key.
                city.countNumber = cityCount
            }
            cityAdapter.data = cityList
            areaAdapter.data = getCurrentAreaList()
        }
        setAnyAreaSelected(anyAreaSelected)
        updateCountText()
    }

    /**
     * The listener receives the same total that the button text shows.
     */
    fun notifyCountChanged(count: Int) {
        updateCountText()
        locationViewListener.onPositionChanged(count)
    }

    fun updateAnyAreaView() {
        val anyAreaView = viewBinding.clSearchLocationAnyArea
        if (anyAreaSelected) {
            anyAreaView.tvAnyArea.setTextColor(context.getColorCompat(R.color.primary))
            anyAreaView.ivAnyAreaCheck.visibility = View.VISIBLE
        } else {
            anyAreaView.tvAnyArea.setTextColor(context.getColorCompat(R.color.base_2))
            anyAreaView.ivAnyAreaCheck.visibility = View.GONE
        }
    }

    // 將任意地區選取重置
    fun resetAnyArea() {
        anyAreaSelected = false
        updateAnyAreaView()
    }

    // 地區列表
    fun loadAreaJson() {
        try {
            // The root object is read as city key to an object holding "name" and a "list" object
            // that maps each area key to its name.
            val jsonStr = AppUtils.readFileOrAsset(context, "area1.json")
            val root = JSONObject(jsonStr)

            // 城市資料
            var index = 0
            val keys = root.keys()
            while (keys.hasNext()) {
                val cityKey = keys.next()
                val cityName = root.optJSONObject(cityKey)?.optString("name") ?: ""
                // Only the first city starts as current, and it is the one built with true as the
                // third argument.
                if (index == 0) currentCityKey = cityKey // 預設第一筆
                cityList.add(LocationModel(cityKey, cityName, index == 0))

                // 各城市的地區資料
                var areaCount = 0
                var firstKey = false
                val areaList = root.optJSONObject(cityKey)?.optJSONObject("list")
                areaList?.also { list ->
                    val areaKeys = list.keys()
                    val items = mutableListOf<LocationModel>()
                    while (areaKeys.hasNext()) {
                        val key = areaKeys.next()
                        val model = LocationModel(key, list.optString(key) ?: "")
                        // When selectedKeys is null the model keeps its default selection state
                        // and the city count stays 0.
                        selectedKeys?.also { l ->
                            val checkKey = l.contains(key)
                            if (checkKey) {
                                areaCount++
                                if(cityKey == key) firstKey = true
                            }
                            model.isSelected = checkKey || firstKey
                        }
                        items.add(model)
                    }
                    areaMap[cityKey] = items
                }
                // A city without a "list" object gets a count of 0 and no entry in areaMap.
                cityList[index].countNumber = areaCount
                index++
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.rvSearchCityMain.adapter = cityAdapter
        viewBinding.rvSearchAreaMain.adapter = areaAdapter
        cityAdapter.data = cityList
        areaAdapter.data = getCurrentAreaList()
    }

    // 取得目前選擇縣市的地區列表
    private fun getCurrentAreaList(): List<LocationModel> {
        return areaMap[currentCityKey] ?: mutableListOf()
    }

    override fun onTextSelected(cityKey: String) {
        // 切換城市先儲存當前地區狀態
        if (!currentCityKey.isNullOrEmpty()) areaMap[currentCityKey!!] = areaAdapter.data
        currentCityKey = cityKey
        areaAdapter.data = getCurrentAreaList()
    }

    fun getContext(): Context { return context }

    // 計算目前全部選取字數（城市+地區+任意區域）
    private fun countSelected(anyAreaSelected: Boolean): Int {
        // Totals each city's countNumber and adds the code of BooleanType.YES or NO, depending on
        // the any-area flag passed in.
        return cityAdapter.data.sumOf { it.countNumber } + (if (anyAreaSelected) BooleanType.YES else BooleanType.NO).code
    }

    // 地點選取 + 及時更新數量
    override fun onLocationReceived(cityCount: Int, model: LocationModel) {
        // The city count goes to cityAdapter first, since countSelected then sums
        // cityAdapter.data, and the new total also caps areaAdapter.
        cityAdapter.updateCount(cityCount)
        val count = countSelected(anyAreaSelected)
        areaAdapter.selectionCount = count
        notifyCountChanged(count)
    }

    // 地區選取 目前已選取地區key
    fun getSelectedKeysText(): String {
        // Walks every city in insertion order and keeps the selected area keys; a null key becomes
        // an empty string, so picks A1 and B2 give "A1,B2".
        val keys = areaMap.flatMap { (_, list) -> list.filter { it.isSelected }.map { it.key ?: ""} }
        return keys.joinToString(",")
    }

    fun isAnyAreaSelected(): Boolean { return anyAreaSelected }

    fun initAnyAreaView() {
        val root = viewBinding.clSearchLocationAnyArea.root
        root.setVisibilityState(anyAreaEnabled)
        viewBinding.clSearchLocationAnyArea.tvAnyArea.text = context.getString(R.string.any_area)
        updateAnyAreaView()
    }

    // 地區初始化
    fun initLists() {
        configureRecyclerViews()
        loadAreaJson()
    }

    // 設定 RecyclerView 的佈局與效能
    private fun configureRecyclerViews() {
        // 城市列表
        viewBinding.rvSearchCityMain.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setHasFixedSize(true)
            // A change duration of 0 lets item updates redraw without a cross-fade.
            itemAnimator?.changeDuration = 0 // 禁用過度動畫
        }

        // 地區列表
        viewBinding.rvSearchAreaMain.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setHasFixedSize(true)
            itemAnimator?.changeDuration = 0 // 禁用過度動畫
        }
    }

    // 設定三角形偏移
    fun setupTriangle() {
        // The -180 dp offset is converted to pixels for the current screen density.
        viewBinding.triangleView.setTriangleOffset(AppUtils2.dpToPx(context, -180))
    }

    // 地區選取按鈕事件
    fun setupClickListeners() {
        viewBinding.btnCancel.setOnClickListener{ locationViewListener.onRetry() }
        // The local selection is cleared before the listener is told through onClear.
        viewBinding.btnConfirm.setOnClickListener{ clearSelection(); locationViewListener.onClear() }
        viewBinding.btnReset.setOnClickListener{ locationViewListener.onBack() }
        // 任意地區+字數限制
        viewBinding.clSearchLocationAnyArea.root.setOnClickListener {
            // The flag is flipped first so the count includes the new state. If turning it on
            // brings the total to maxSelectCount or more, the toast shows and the flag is set
            // back, leaving the view untouched.
            anyAreaSelected = !anyAreaSelected
            val count = countSelected(anyAreaSelected)
            if(anyAreaSelected && count >= maxSelectCount) { onLocationUnavailable(); anyAreaSelected = false }
            else {
                updateAnyAreaView()
                areaAdapter.selectionCount = count
                notifyCountChanged(count)
            }
        }
    }
}
