/*
 * Loads a company's detail from the repository and turns it into a list of display rows, one per
 * configured title, which the UI observes. loadCompanyDetail subscribes to the fetch. A success
 * status posts the job count and hands the model to buildCompanyDetailList, other statuses go to
 * errorCompanyDetailLiveData, and thrown errors go to the shared errorLiveData.
 * buildDescriptionPreview starts from the editable profile descriptions instead, flattens them
 * into a map, round-trips it through Gson into a CompanyDetailModel and feeds the same list
 * builder. Both paths end by posting to companyDetailListLiveData, so whichever finishes last
 * decides what is shown.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.request.SwitchType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailViewType
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel

class CompanyDetailViewModel(
    private val companyRepository: CompanyRepository,
    application: Application,
) : AppBaseViewModel(application) {

    /**
     * Job count text from the last successful load, or an empty string when the response has none.
     */
    var companyVacanciesLiveData = MutableLiveData<String>()
        private set
    /**
     * Rows posted by buildCompanyDetailList; the setters are private, so only this class publishes
     * to these LiveData fields.
     */
    var companyDetailListLiveData = MutableLiveData<List<CompanyDetailModel>>()
        private set
    /**
     * Receives the whole response when status_code is not success, so observers get the full body
     * rather than a mapped error.
     */
    var errorCompanyDetailLiveData = MutableLiveData<SuccessResponseModel<CompanyDetailModel>>()
        private set

    fun loadCompanyDetail(hirerId: String) {
        addDisposable(
            companyRepository.fetchCompanyDetail(RequestModel(hirer_id = hirerId)).observeIoThread()
            .compose(applyLoading())
            .subscribe(
                {
                    onCompanyDetailLoaded(it)
                },
                {
                    onCompanyDetailError(it)
                }
            )
        )
    }

    private fun onCompanyDetailLoaded(data: SuccessResponseModel<CompanyDetailModel>) {
        // A success status with null data posts nothing, which leaves both the list and the error
        // LiveData unchanged.
        if (data.status_code == StatusCode.Success.statusCode) {
            data.data?.let {
                companyVacanciesLiveData.postValue(it.jobCount ?: "")
                buildCompanyDetailList(it)
            }
        } else {
            errorCompanyDetailLiveData.postValue(data)
        }
    }

    private fun onCompanyDetailError(error: Throwable) {
        // Only thrown errors land here, as opposed to non-success status codes; ApiErrorMapper
        // turns them into a value for the errorLiveData inherited from the base class.
        errorLiveData.postValue(ApiErrorMapper.parseError(error))
    }

    /**
     * Rows follow the companyDetailTitleNameList array. Index i takes title i, key i from
     * companyDetailKeyList and view type CompanyDetailViewType.fromInt(i), so both arrays and the
     * view type numbering must stay aligned. For example, index 2 gets keyNameList[2] and
     * fromInt(2).
     */
    fun buildCompanyDetailList(companyDetail: CompanyDetailModel) {
        val titleNameList = resources.getStringArray(R.array.companyDetailTitleNameList)
        val keyNameList = resources.getStringArray(R.array.companyDetailKeyList)
        val companyDetailList = mutableListOf<CompanyDetailModel>()
        titleNameList.mapIndexed { index, name ->
            val model = companyDetail.copy()
            model.title = name
            // If the key array is shorter than the title array, getOrNull leaves keyName null, and
            // the else branch of addDetailIfNotEmpty still adds the row.
            model.keyName = keyNameList.getOrNull(index)
            model.uiType = CompanyDetailViewType.fromInt(index)
            addDetailIfNotEmpty(companyDetailList, model)
        }
        // postValue lets this run both from the coroutine in buildDescriptionPreview and from the
        // subscription callback.
        companyDetailListLiveData.postValue(companyDetailList)
    }

    // Flattens the profile descriptions into a key/value map, converts it to a CompanyDetailModel via JSON
    // and rebuilds the detail list from it.
    fun buildDescriptionPreview(list: List<CompanyProfileDescriptionModel>?){
        // The hide text is read before launching, and it replaces any field that is missing or
        // switched off in the preview.
        val hideString = resources.getString(R.string.companyProfilePreviewHide)
        CoroutineScope(Dispatchers.Default).launch {
            val descriptionPreviewMap = mutableMapOf<String, Any?>()
            list?.forEach { model ->
                val keyName = model.keyName ?: return@forEach
                when (keyName) {
                    "industry" -> {
                        descriptionPreviewMap[keyName] = model.content?.text.orDefault(hideString)
                    }
                    "photos" -> {
                        // Photo entries keep only non-null, non-blank text; if none are left, the
                        // list is empty and addDetailIfNotEmpty later drops the photos row.
                        val companyPhotoList = model.companyEnvPhotos?.mapNotNull {
                            it.text
                        }?.filter {
                            !it.isBlank()
                        } ?: emptyList()
                        descriptionPreviewMap[keyName] = companyPhotoList
                    }
                    "capital" -> {
                        val content = model.content?.text.orEmpty()
                        val secondContent = model.secondContent?.text.orEmpty()
                        descriptionPreviewMap[keyName] = formatCapitalUnit(content, secondContent).orDefault(hideString)
                    }
                    "url" -> {
                        // URL entries are spread out under each sub-entry's own keyName instead of
                        // under "url".
                        model.companyUrlList?.forEach {
                            val key = it.keyName.orEmpty()
                            val value = it.content?.text.orEmpty()
                            descriptionPreviewMap[key] = value
                        }
                    }
                    "tags" -> {
                        // Example: "A、B、" splits into "A", "B" and "", and the blank filter leaves
                        // [A, B].
                        val tags = model.content
                            ?.text
                            ?.split("、")
                            ?.filter {
                                !it.isBlank()
                            } ?: emptyList()
                        descriptionPreviewMap[keyName] = tags
                    }
                    "company_tel", "company_address" -> {
                        // Phone and address show their text only when status equals
                        // SwitchType.ON.code; any other status, or a missing one, shows
                        // hideString.
                        descriptionPreviewMap[keyName] = if (model.status?.value == SwitchType.ON.code) {
                            model.content?.text.orDefault(hideString)
                        } else {
                            hideString
                        }
                    }
                    "company_audit_status" -> {
                        // The audit entry fans out into five top-level keys, none of them named
                        // after its keyName.
                        descriptionPreviewMap["audit_status"] = model.status?.value.orEmpty()
                        descriptionPreviewMap["active_img"] = model.activeImg.orEmpty()
                        descriptionPreviewMap["tax_id_number"] = model.taxIdNumber.orEmpty()
                        descriptionPreviewMap["check_tax_id_url"] = model.checkTaxIdUrl.orEmpty()
                        descriptionPreviewMap["apply_count"] = model.applyCount.orEmpty()
                    }
                    "staffs" -> {
                        model.content?.text.let {
                            val staffAbove = resources.getString(R.string.companyProfileEditStaffAbove)
                            val content = when {
                                // Blank staff text shows hideString. Text that already contains
                                // the companyProfileEditStaffAbove string has it swapped for
                                // companyProfileEditStaffReplace. Any other text becomes the
                                // argument of the companyProfileEditStaffUnit format.
                                it.isNullOrBlank() -> hideString
                                it.contains(staffAbove) -> it.replace(
                                    staffAbove,
                                    resources.getString(R.string.companyProfileEditStaffReplace)
                                )
                                else -> resources.getString(R.string.companyProfileEditStaffUnit, it)
                            }
                            descriptionPreviewMap[keyName] = content
                        }
                    }
                    else -> {
                        descriptionPreviewMap[keyName] = model.content?.text.orEmpty()
                    }
                }
            }
            val gson = Gson()
            // The map is serialized to JSON and parsed back as CompanyDetailModel, so the map keys
            // must match the model's JSON field names; Gson ignores keys that have no matching
            // field.
            val converttemp = Gson().toJson(
                descriptionPreviewMap,
                MutableMap::class.java
            )
            val descriptionPreviewModel: CompanyDetailModel = gson.fromJson(converttemp, CompanyDetailTypeToken().type)
            buildCompanyDetailList(descriptionPreviewModel)
        }
    }

    private fun addDetailIfNotEmpty(list: MutableList<CompanyDetailModel>, model: CompanyDetailModel) {
        // Description, tags and photos rows are added only when their field has content, and a
        // description row is reset to not clicked. Every other key, including a null one, is
        // always added.
        when (model.keyName) {
            "description" -> {
                if (!model.description.isNullOrBlank()) {
                    model.isTextViewClicked = false
                    list.add(model)
                }
            }
            "tags" -> {
                if (!(model.tags.isNullOrEmpty()) && model.tags?.size ?: 0 > 0 ) {
                    list.add(model)
                }
            }
            "photos" -> {
                if (!(model.photos.isNullOrEmpty()) && model.photos?.size ?: 0 > 0 ) {
                    list.add(model)
                }
            }
            else -> {
                list.add(model)
            }
        }
    }

    /**
     * Each part is blank-checked on its own. For example, origText "100" and a blank moneyUnit
     * give "100 " plus the capital unit string plus a trailing space as the first format argument,
     * and "" as the second.
     */
    private fun formatCapitalUnit(
        origText: String,
        moneyUnit: String,
    ): String = resources.getString(
        R.string.companyProfileEditCapitalUnit,
        if (origText.isBlank()) "" else "${origText} ${resources.getString(R.string.company_demo_capital_unit)} ",
        if (moneyUnit.isBlank()) "" else "${moneyUnit} ${resources.getString(R.string.company_demo_capital_wood)}"
    )

}
