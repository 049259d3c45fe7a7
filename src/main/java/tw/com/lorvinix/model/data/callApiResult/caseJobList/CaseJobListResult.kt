package tw.com.lorvinix.model.data.callApiResult.caseJobList

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only megaphone can be null; data defaults to an empty list and meta to Meta().
 */
data class CaseJobListResult (
        @FieldAlias("data")
        val data: ArrayList<CaseListData> = arrayListOf(),
        @FieldAlias("meta")
        val meta: Meta = Meta(),
        @FieldAlias("megaphone")
        val megaphone: MegaPhone? = null,
        @FieldAlias("status_code")
        val status_code: Int = 200,
)
