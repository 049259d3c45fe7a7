package tw.com.lorvinix.model.data.callApiResult.login

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The keys are the digits 1 to 5, and each gcmN maps to key N. Unset values are empty strings.
 */
data class PushSetting(
    @FieldAlias("1")
    val gcm1: String = "",

    @FieldAlias("2")
    val gcm2: String = "",

    @FieldAlias("3")
    val gcm3: String = "",

    @FieldAlias("4")
    val gcm4: String = "",

    @FieldAlias("5")
    val gcm5: String = "",
)
