package tw.com.lorvinix.model.data.callApiParameter.caseJobList

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every property has a default, so a no-argument instance is valid; page is the only Int and
 * starts at 1, not 0.
 */
data class CaseJobListParameter (
    @FieldAlias("cf") var cf : String = "",
    @FieldAlias("ai") var ai : String = "",
    @FieldAlias("scope") var scope : String = "",
    @FieldAlias("cd") var cd : String = "",
    @FieldAlias("an") var an : String = "",
    @FieldAlias("al") var al : String = "",
    @FieldAlias("ad") var ad : String = "",
    @FieldAlias("setKeywordLog") var setKeywordLog : String = "",
    @FieldAlias("ab") var ab : String = "",
    @FieldAlias("ak") var ak : String = "",
    @FieldAlias("ak_min") var akMin : String = "",
    @FieldAlias("page") var page : Int = 1
)
