/*
 * Builds the rows of an editable company profile, keeps a snapshot of each field's original text,
 * and turns edited rows back into a flat field map. reBuildCompanyDetailList reads a title array
 * and a key array in parallel on an IO coroutine. For each row it records key to position in
 * intValueMap, fills the row through bindDescriptionItem (which also writes the snapshot into
 * textMap), then posts the list to descriptionList. isTextMapConsistent later compares the current
 * rows with that snapshot, and buildTextMap flattens rows for submission. Both maps stay empty
 * until a rebuild has run.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.lorvinix.model.data.callApiParameter.request.EditTextInputType
import tw.com.lorvinix.model.data.callApiParameter.request.SwitchType
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileEditModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileViewType
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyWebUrlModel

class CompanyProfileEditPresenter(
    private val mContext: Context,
    private val staffTagStr: String
) {

    /* 以陣列為主的 LiveData */
    val descriptionList = MutableLiveData<List<CompanyProfileDescriptionModel>>()

    /* key 是 string 意義由 R.array.companyProfileKeyList 定義，
        value 是對應到 descriptionList 的 position */
    private val intValueMap = mutableMapOf<String, Int>()

    /* 原始值資料，進行資料是否更動時的比較 */
    private val textMap = mutableMapOf<String, String?>()

    /**
     * Parsed once, on first access, from the staffTagStr JSON through the ResultBasicListType
     * token. A null result from Gson becomes an empty list, while malformed JSON surfaces as a
     * Gson exception at that first access.
     */
    val lazyResultList: List<ResultBasicModel> by lazy {
        Gson().fromJson<List<ResultBasicModel>>(
            staffTagStr,
            ResultBasicListType().type
        ) ?: arrayListOf()
    }

    /**
     * A plain alias, so reading it also triggers the one-time parse above.
     */
    val resultModels: List<ResultBasicModel> get() = lazyResultList

    /**
     *
     * 編撰表單時給的值是以 map 為單位
     *
     * @param companyProfileDescriptionList kotlin.collections.List<CompanyProfileDescriptionModel>
     * @return Map<String, String>
     */
    fun buildTextMap(companyProfileDescriptionList: List<CompanyProfileDescriptionModel>): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Rows whose keyName is null or empty are skipped entirely, and a single row can produce
        // zero, one or several entries. For example, a "capital" row with value "100" and second
        // value "50" yields capital_e=100 and capital_wen=50.
        companyProfileDescriptionList.forEach { model ->
            val keyName = model.keyName ?: ""
            var value: String = model.content?.value ?: ""
            if (keyName.isNotEmpty()) {
                when (keyName) {
                    /* 群組照片部分特別處理*/
                    "photos" -> {
                        // Blank photo values are dropped and the rest are joined with a bare
                        // comma, so values "a", "" and "b" give "a,b". A null photo list gives an
                        // empty value.
                        value = model.companyEnvPhotos?.filterNot {
                            it.value.isNullOrBlank()
                        }?.map { it.value }?.joinToString(",") ?: ""
                        map[keyName] = value
                    }
                    /* 聯絡資訊部分又太綿綿的展開成多個欄位 */
                    "company_tel" -> {
                        /* 公司電話狀態 */
                        map["company_tel"] = value
                        // A missing status defaults to SwitchType.ON.code, so a phone row always
                        // writes tel_status.
                        map["tel_status"] = model.status?.value ?: SwitchType.ON.code
                    }
                    "url" -> {
                        // The url row writes one entry per sub-item, each under that sub-item's
                        // own keyName; nothing is written under "url" itself.
                        model.companyUrlList?.forEach {
                            val keyName = it.keyName ?: ""
                            if (keyName.isNotEmpty()) {
                                val content = it.content?.value ?: ""
                                map[keyName] = content
                            }
                        }
                    }
                    "capital" -> {
                        map["capital_e"] = value
                        map["capital_wen"] =
                            model.secondContent?.value ?: ""
                    }
                    "company_name" -> return@forEach
                    /* 公司地址狀態 */
                    "company_address" -> {
                        // The address row contributes only its switch status, not its text.
                        // Company name and audit rows add no entry at all.
                        map["addr_status"] = model.status?.value ?: SwitchType.ON.code
                    }
                    "company_audit_status" -> return@forEach
                    else -> {
                        map[keyName] = value
                    }
                }
            }
        }
        return map
    }

    /**
     * Returns the row position recorded by reBuildCompanyDetailList. fb_url, ig_url and web_url
     * all live inside the single "url" row, so they resolve to that row's position, or to null
     * when isFacebook is true. Unknown keys, and any key before a rebuild has run, also give null.
     */
    fun lookupIntValue(key: String, isFacebook: Boolean = false): Int? {
        return when (key) {
            "fb_url" -> if (isFacebook) {
                null
            } else {
                intValueMap["url"]
            }
            "ig_url" -> if (isFacebook) {
                null
            } else {
                intValueMap["url"]
            }
            "web_url" -> if (isFacebook) {
                null
            } else {
                intValueMap["url"]
            }
            else -> intValueMap[key]
        }
    }

    fun isTextMapConsistent(): Boolean {
        // The first row whose current text differs from the snapshot ends the check with false. A
        // list that has not been posted yet counts as unchanged.
        descriptionList.value?.forEachIndexed { _, model ->
            val b = when (model.keyName) {
                "photos" -> {
                    // Blank entries are dropped, which includes the empty placeholder at position
                    // 0. The rest are joined with joinToString's default ", " separator, the same
                    // format the snapshot was built with in bindDescriptionItem.
                    model.companyEnvPhotos?.filterNot {
                        it.text.isNullOrBlank()
                    }?.joinToString { it.text ?: "" } == textMap["photos"]
                }
                "company_tel" -> {
                    model.content?.text == textMap["company_tel"] &&
                            model.status?.value == textMap["tel_status"]
                }
                "url" -> {
                    // A missing URL list counts as unchanged. Otherwise every sub-item's text must
                    // equal the snapshot stored under its own key.
                    model.companyUrlList?.all { it.content?.text == textMap[it.keyName] } ?: true
                }
                "capital" -> {
                    model.content?.text == textMap["capital_e"] &&
                            model.secondContent?.text == textMap["capital_wen"]
                }
                "company_name" -> {
                    // Name and audit rows are always treated as unchanged.
                    true
                }
                "company_address" -> {
                    model.status?.value == textMap["addr_status"]
                }
                "company_audit_status" -> {
                    true
                }
                else -> {
                    // A key with no snapshot entry reads as null, so such a row matches only while
                    // its text is also null.
                    model.content?.text == textMap[model.keyName]
                }
            }
            /* 不一致時直接回傳 false */
            if (!b) {
                return false
            }
        }
        /* 若一致則 forEach 結束後回傳 true */
        return true
    }

    private fun getString(@StringRes res: Int): String = mContext.getString(res)

    private fun bindDescriptionItem(
        model: CompanyProfileDescriptionModel,
        index: Int,
        detailModel: CompanyProfileEditModel?
    ) = model.apply {
        // index is the row's position in the resource arrays, so reordering those arrays changes
        // which branch each key receives. Positions outside 0 to 10 keep only their key and title.
        // Every editable branch also stores its original text in textMap for the later comparison.
        when (index) {
            0 -> {
                uiType = CompanyProfileViewType.VERIFY
                content = detailModel?.auditedContent
                status = detailModel?.auditStatus
                activeImg = detailModel?.activeImg
                taxIdNumber = detailModel?.taxIdNumber
                checkTaxIdUrl = detailModel?.checkTaxIdUrl
                applyCount = detailModel?.applyCount
            }
            1 -> {
                uiType = CompanyProfileViewType.READ_ONLY_BASIC
                content = detailModel?.companyName
                hintText = getString(2131820799)
            }
            2 -> {
                uiType = CompanyProfileViewType.READ_ONLY_SWITCH
                content = detailModel?.companyAddress
                status = detailModel?.addressStatus
                hintText = getString(2131820799)
                textMap["addr_status"] = detailModel?.addressStatus?.text
            }
            3 -> {
                uiType = CompanyProfileViewType.CHOOSE_TYPE
                content = detailModel?.industry
                hintText = getString(2131820815)
                textMap["industry"] = detailModel?.industry?.text
            }
            4 -> {
                uiType = CompanyProfileViewType.EDIT_SWITCH
                content = detailModel?.companyTel
                hintText = getString(2131820806)
                status = detailModel?.telStatus
                // The phone field is limited to 10 characters and uses phone input.
                maxTextLength = 10
                editInputType = EditTextInputType.PHONE
                textMap["company_tel"] = detailModel?.companyTel?.text
                textMap["tel_status"] = detailModel?.telStatus?.text
            }
            5 -> {
                uiType = CompanyProfileViewType.RADIO_TYPE
                content = detailModel?.staffs
                hintText = getString(2131820804)
                editInputType = EditTextInputType.NUMBER
                textMap["staffs"] = detailModel?.staffs?.text
            }
            6 -> {
                uiType = CompanyProfileViewType.DOUBLE_EDIT
                content = detailModel?.capitalE
                secondContent = detailModel?.capitalWen
                editInputType = EditTextInputType.NUMBER
                textMap["capital_e"] = detailModel?.capitalE?.text
                textMap["capital_wen"] = detailModel?.capitalWen?.text
            }
            7 -> {
                uiType = CompanyProfileViewType.CHOOSE_TYPE
                content = detailModel?.tags
                hintText = getString(2131820812)
                textMap["tags"] = detailModel?.tags?.text
            }
            8 -> {
                uiType = CompanyProfileViewType.MULTI_URL_EDIT
                // One sub-model is built per key in companyWebUrlKeyList. Position 1 takes the
                // Facebook URL and position 2 the Instagram URL. Position 0 and any position after
                // 2 fall to the web URL branch, and each snapshot is stored under the array key.
                val companyUrlKeys =
                    mContext.resources.getStringArray(R.array.companyWebUrlKeyList)
                val companyUrlList = mutableListOf<CompanyWebUrlModel>()
                companyUrlKeys.forEachIndexed { index, key ->
                    CompanyWebUrlModel(key, editInputType = EditTextInputType.URI).apply {
                        when (index) {
                            1 -> {
                                iconRes = 2131231262
                                content = detailModel?.fbUrl
                                hintText = getString(2131820801)
                                textMap[key] = detailModel?.fbUrl?.text
                            }
                            2 -> {
                                iconRes = 2131231322
                                content = detailModel?.igUrl
                                hintText = getString(2131820802)
                                textMap[key] = detailModel?.igUrl?.text
                            }
                            else -> {
                                iconRes = 2131231538
                                content = detailModel?.webUrl
                                hintText = getString(2131820805)
                                textMap[key] = detailModel?.webUrl?.text
                            }
                        }
                    }.let { companyUrlList += it }
                }
                this.companyUrlList = companyUrlList
            }
            9 -> {
                uiType = CompanyProfileViewType.CHOOSE_TYPE
                content = detailModel?.description
                hintText = getString(2131820800)
                descSampleUrl = detailModel?.descSampleUrl
                textMap["description"] = detailModel?.description?.text
            }
            10 -> {
                uiType = CompanyProfileViewType.PHOTO
                val companyEnvPhotos = arrayListOf<ResultBasicInfoModel>()
                // An empty ResultBasicInfoModel is placed ahead of the real photos, so two photos
                // produce a list of three.
                companyEnvPhotos.add(0, ResultBasicInfoModel())
                detailModel?.photos?.let {
                    companyEnvPhotos += it
                }
                this.companyEnvPhotos = companyEnvPhotos
                // The snapshot is taken from detailModel.photos alone, so it leaves out the
                // placeholder. It is null when there are no photos.
                val photosStr = detailModel?.photos?.joinToString { it.text ?: "" }
                textMap["photos"] = photosStr
            }
        }
    }


    /**
     * 依資源中的標題與 key 陣列依序建立各欄位資料
     */
    fun reBuildCompanyDetailList(detailModel: CompanyProfileEditModel?) {
        // Each call starts its own IO coroutine, and postValue hands the finished list to
        // observers on the main thread. Later calls overwrite the entries in intValueMap and
        // textMap.
        CoroutineScope(Dispatchers.IO).launch {
            val listModels = arrayListOf<CompanyProfileDescriptionModel>()
            val companyProfileKeys = mContext.resources.getStringArray(
                R.array.companyProfileTitleList
            )
            val companyProfileKeyIds = mContext.resources.getStringArray(
                R.array.companyProfileKeyList
            )
            // The title array sets the row count. A title with no matching key gets an empty
            // keyName; for example, with 11 titles and 10 keys, the last row maps "" to 10.
            companyProfileKeys.forEachIndexed { index, str ->
                listModels += CompanyProfileDescriptionModel(
                    keyName = companyProfileKeyIds.getOrNull(index) ?: "",
                    title = str
                ).also {
                    intValueMap[it.keyName ?: ""] = index
                }.run { bindDescriptionItem(this, index, detailModel) }
            }
            descriptionList.postValue(listModels)
        }
    }
}
