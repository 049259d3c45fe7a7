/*
 * Holds the wait_for_sec value from a verification response.
 */
package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName

/**
 * The value stays null when the key is absent.
 */
data class LoginVerifyModel(

    @SerializedName("wait_for_sec")
    var waitForSec: Int? = null,
)
