/*
 * Bundles a set of nullable String fields for Gson serialization, each written under the key given
 * in its @SerializedName. Every field except from defaults to the matching property read from
 * AppPreferences.lazyInstance, so a caller can build one with no arguments and override only the
 * fields it needs.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

import unnamed.AppPreferences
import com.google.gson.annotations.SerializedName

/**
 * Default arguments are evaluated on each constructor call, so an instance captures the
 * AppPreferences values current when it is built, and later changes in AppPreferences do not reach
 * it. The field from is the only one not read from AppPreferences, and it defaults to "1".
 */
data class RequestBaseModel(
    @SerializedName("m_id")
    var m_id               :String? = AppPreferences.lazyInstance.mid,
    @SerializedName("login_key")
    var login_key          :String? = AppPreferences.lazyInstance.loginKey,
    @SerializedName("user_mode")
    var user_mode          :String? = AppPreferences.lazyInstance.userMode,
    @SerializedName("device_id")
    var device_id          :String? = AppPreferences.lazyInstance.imei,
    @SerializedName("android_id")
    var android_id         :String? = AppPreferences.lazyInstance.androidId,
    @SerializedName("app_version")
    var app_version        :String? = AppPreferences.lazyInstance.appVersion,
    @SerializedName("app_vercode")
    var app_vercode        :String? = AppPreferences.lazyInstance.appVercode,
    @SerializedName("device_model")
    var device_model       :String? = AppPreferences.lazyInstance.deviceModel,
    @SerializedName("os_version")
    var os_version         :String? = AppPreferences.lazyInstance.osVersion,
    @SerializedName("aid")
    var aid                :String? = AppPreferences.lazyInstance.aid,
    @SerializedName("aid_time")
    var aid_time           :String? = AppPreferences.lazyInstance.aidTime,
    @SerializedName("google_ad_id")
    var google_ad_id       :String? = AppPreferences.lazyInstance.googleAdId,
    @SerializedName("from")
    var from               :String = "1",
) {
}
