/*
 * Salary advice result holding the advice text and an optional nested popup, which Gson parses
 * with BasicPopupDataModel's key aliases.
 */
package tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel

import com.google.gson.annotations.SerializedName

data class SalaryAdviseModel(
    @SerializedName("salary_advise_text")
    val salaryAdviseText: String? = null,

    @SerializedName("popup_info")
    val popupInfo: BasicPopupDataModel? = null
)
