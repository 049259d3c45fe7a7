/*
 * Parses a two-level industry JSON file on an IO coroutine into a first-level list and a map from
 * each first-level key to its second-level items. It then posts the first level and the selected
 * industry's sub list to LiveData. The parse writes industryList, subIndustryMap and
 * selectedIndustry, and getSelectedItems later reads them, so the posted sub list follows
 * whichever industry the parse chose.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

class CompanyTypePickerPresenter(mContext: Context) {
    private val context= mContext
    val industryLiveData = MutableLiveData<List<LocationModel>>()
    val subIndustryLiveData = MutableLiveData<List<LocationModel>>()
    val industryList = mutableListOf<LocationModel>() // 第一層
    val subIndustryMap = mutableMapOf<String?, List<LocationModel>>() // 各行業對應的第二層
    /**
     * Defaults to the first key in the JSON object's iteration order and is replaced by the
     * industry that holds the preselected code.
     */
    var selectedIndustry: String? = null

    // 解析 JSON 資料
    fun dataParseTwo(custJobIndYn: String?) {
        // 解析JSON（在IO執行緒）並更新LiveData
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val jsonString = AppUtils.readFileOrAsset(context, "industry1.json")

                val jsonObject = JSONObject(jsonString)
                val firstKeys = jsonObject.keys()
                var count = 0
                while (firstKeys.hasNext()) {
                    val firstKey = firstKeys.next().toString()
                    val firstJson = jsonObject.optJSONObject(firstKey)
                    val firstName = firstJson?.optString("name") ?: ""

                    if(count==0){
                        // 添加第一組預設第一層的id
                        selectedIndustry=firstKey
                    }

                    // Counts sub keys equal to custJobIndYn; keys within one JSON object are
                    // unique, so it ends at 0 or 1.
                    var countNumber=0

                    // Without a preselected code only the first industry starts selected; with
                    // one, an industry is selected only if one of its sub keys matches.
                    val itemFirst = LocationModel(
                        key = firstKey,
                        name = firstName,
                        isSelected = custJobIndYn.isNullOrEmpty() && count == 0
                    )

                    val firstJson2 = jsonObject.optJSONObject(firstKey)
                    val secondObj = firstJson2?.optJSONObject("list")

                    val subList = mutableListOf<LocationModel>()

                    // An industry without a list object gets no map entry, so selecting it yields
                    // an empty sub list.
                    secondObj?.let {
                        val secondKeys = it.keys()
                        while (secondKeys.hasNext()) {
                            val secondKey = secondKeys.next().toString()
                            val secondName = it.optString(secondKey) ?: ""
                            val itemSecond = LocationModel(
                                key = secondKey,
                                name = secondName
                            )

                            // 如果此二層值等於custJobIndYn，則將isSelected設為true
                            if (!custJobIndYn.isNullOrEmpty() && custJobIndYn == secondKey) {
                                // For example, with custJobIndYn "0101" found under key "01", both
                                // items are marked, selectedIndustry becomes "01" and countNumber
                                // reaches 1.
                                itemFirst.isSelected = true
                                itemSecond.isSelected = true
                                selectedIndustry = firstKey
                                countNumber++
                            }

                            subList.add(itemSecond)
                        }
                        subIndustryMap[firstKey] = subList
                    }

                    itemFirst.countNumber= countNumber
                    industryList.add(itemFirst)

                    count++
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached even after a parse failure, so observers get whatever industries were added
            // before it.
            industryLiveData.postValue(industryList)
            subIndustryLiveData.postValue(getSelectedItems())
        }
    }

    // 取得第二層資料
    fun getSelectedItems(): List<LocationModel> {
        return subIndustryMap[selectedIndustry] ?: mutableListOf()
    }

}
