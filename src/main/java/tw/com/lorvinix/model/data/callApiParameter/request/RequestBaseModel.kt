package tw.com.lorvinix.model.data.callApiParameter.request

import unnamed.AppPreferences
import com.google.gson.annotations.SerializedName as FieldAlias

data class RequestBaseModel(
    @FieldAlias("m_id")
    var m_id               :String? = AppPreferences.lazyInstance.mid,
    @FieldAlias("login_key")
    var login_key          :String? = AppPreferences.lazyInstance.loginKey,
    @FieldAlias("user_mode")
    var user_mode          :String? = AppPreferences.lazyInstance.userMode,
    @FieldAlias("device_id")
    var device_id          :String? = AppPreferences.lazyInstance.imei,
    @FieldAlias("android_id")
    var android_id         :String? = AppPreferences.lazyInstance.androidId,
    @FieldAlias("app_version")
    var app_version        :String? = AppPreferences.lazyInstance.appVersion,
    @FieldAlias("app_vercode")
    var app_vercode        :String? = AppPreferences.lazyInstance.appVercode,
    @FieldAlias("device_model")
    var device_model       :String? = AppPreferences.lazyInstance.deviceModel,
    @FieldAlias("os_version")
    var os_version         :String? = AppPreferences.lazyInstance.osVersion,
    @FieldAlias("aid")
    var aid                :String? = AppPreferences.lazyInstance.aid,
    @FieldAlias("aid_time")
    var aid_time           :String? = AppPreferences.lazyInstance.aidTime,
    @FieldAlias("google_ad_id")
    var google_ad_id       :String? = AppPreferences.lazyInstance.googleAdId,
    @FieldAlias("from")
    var from               :String = "1",
) {
}
