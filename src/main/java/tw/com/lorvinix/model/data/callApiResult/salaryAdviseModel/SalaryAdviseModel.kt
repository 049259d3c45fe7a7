package tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * popupInfo may be null even when salaryAdviseText is present.
 */
data class SalaryAdviseModel(
    @FieldAlias("salary_advise_text")
    val salaryAdviseText: String? = null,

    @FieldAlias("popup_info")
    val popupInfo: BasicPopupDataModel? = null
)
