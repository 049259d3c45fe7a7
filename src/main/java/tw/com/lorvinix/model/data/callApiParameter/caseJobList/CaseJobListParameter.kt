/*
 * Mutable request holder whose properties Gson maps to the JSON keys named in their annotations,
 * with every string starting empty.
 */
package tw.com.lorvinix.model.data.callApiParameter.caseJobList

import com.google.gson.annotations.SerializedName

/**
 * Only akMin has a Kotlin name differing from its key, ak_min; page is the sole Int and starts at
 * 1.
 */
data class CaseJobListParameter (
    @SerializedName("cf") var cf : String = "",
    @SerializedName("ai") var ai : String = "",
    @SerializedName("scope") var scope : String = "",
    @SerializedName("cd") var cd : String = "",
    @SerializedName("an") var an : String = "",
    @SerializedName("al") var al : String = "",
    @SerializedName("ad") var ad : String = "",
    @SerializedName("setKeywordLog") var setKeywordLog : String = "",
    @SerializedName("ab") var ab : String = "",
    @SerializedName("ak") var ak : String = "",
    @SerializedName("ak_min") var akMin : String = "",
    @SerializedName("page") var page : Int = 1
)
