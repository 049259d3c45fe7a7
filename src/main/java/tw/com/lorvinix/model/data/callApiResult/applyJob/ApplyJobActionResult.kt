package tw.com.lorvinix.model.data.callApiResult.applyJob

import java.util.ArrayList

import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, errorMessage has no SerializedName key and is mutable. Here statusCode is
 * an Int defaulting to 0.
 */
data class ApplyJobActionResult(
        @SerializedName(value = "status_code")
        val statusCode: Int = 0,

        @SerializedName(value = "messages")
        val messages: ArrayList<QuestionError> = arrayListOf() ,

        @SerializedName(value = "message")
        val message: String = "",

        @SerializedName(value = "anno_id")
        val annoId: String = "",

        @SerializedName(value = "meta")
        val meta: Meta? =  null,

        // 預留字串 裝load fail
        var errorMessage: String = ""
        )
