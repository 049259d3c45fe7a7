package tw.com.lorvinix.model.data.callApiResult.applyJob

import java.util.ArrayList

import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike the other fields, errorMessage has no FieldAlias key and is mutable. Here statusCode is
 * an Int defaulting to 0.
 */
data class ApplyJobActionResult(
        @FieldAlias(value = "status_code")
        val statusCode: Int = 0,

        @FieldAlias(value = "messages")
        val messages: ArrayList<QuestionError> = arrayListOf() ,

        @FieldAlias(value = "message")
        val message: String = "",

        @FieldAlias(value = "anno_id")
        val annoId: String = "",

        @FieldAlias(value = "meta")
        val meta: Meta? =  null,

        // 預留字串 裝load fail
        var errorMessage: String = ""
        )
