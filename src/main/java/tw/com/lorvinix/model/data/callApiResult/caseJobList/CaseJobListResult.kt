/*
 * Top-level Gson result for the case job list: CaseListData rows, a Meta block, an optional
 * MegaPhone, and a status code defaulting to 200.
 */
package tw.com.lorvinix.model.data.callApiResult.caseJobList

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CaseJobListResult (
        @SerializedName("data")
        val data: ArrayList<CaseListData> = arrayListOf(),
        @SerializedName("meta")
        val meta: Meta = Meta(),
        @SerializedName("megaphone")
        val megaphone: MegaPhone? = null,
        @SerializedName("status_code")
        val status_code: Int = 200,
)
