package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * waitForSec defaults to null, which is distinct from a wait of 0.
 */
data class LoginVerifyModel(

    @FieldAlias("wait_for_sec")
    var waitForSec: Int? = null,
)
