/*
 * Gathers the common request parameters into a map, reading each value from AppPreferences at call
 * time, with from fixed to "1". One shared instance is created lazily under synchronization.
 */
package unnamed

class ApiParameters {

    fun buildBaseParams(): HashMap<String, String> {
        // Each call builds a new map, so a caller can add or overwrite entries without affecting
        // any other request.
        val params = HashMap<String, String>()
        params["m_id"] = AppPreferences.instance.mid
        params["login_key"] = AppPreferences.instance.loginKey
        params["user_mode"] = AppPreferences.instance.userMode
        params["device_id"] = AppPreferences.instance.imei
        params["app_version"] = AppPreferences.instance.appVersion
        params["app_vercode"] = AppPreferences.instance.appVercode
        params["device_model"] = AppPreferences.instance.deviceModel
        params["os_version"] = AppPreferences.instance.osVersion
        params["aid"] = AppPreferences.instance.aid
        params["aid_time"] = AppPreferences.instance.aidTime
        params["google_ad_id"] = AppPreferences.instance.googleAdId
        params["from"] = "1"
        return params
    }

    companion object {
        val instance: ApiParameters by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ApiParameters() }
    }
}
