/*
 * A singleton of Android helpers. It opens viewer, dialer, browser and share screens through
 * intents, and keeps comma-joined history and favourite lists plus rating-prompt state in
 * PreferenceProperty-delegated properties. It flattens models into string maps and OkHttp request
 * bodies through Gson round-trips, and reads text from internal storage with a fallback to bundled
 * assets. The rating flow is a loop: shouldShowRatingDialog reads scoreType, scoreTime and
 * scoreVersion, may open the dialog, and RatingDialogListener writes those same properties back
 * when the user answers.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date
import tw.com.lorvinix.model.data.callApiParameter.request.RequestBaseModel
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel
import tw.com.lorvinix.model.data.callApiResult.setting.MedalInfoModel
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import tw.com.bramerel.PhotoViewPagerActivity

/**
 * The suppression is needed because the private isNotBlank helper is declared inline without any
 * lambda parameter, which otherwise draws a compiler warning.
 */
@Suppress("NOTHING_TO_INLINE")
object AppUtils {

    /**
     * Shadows the standard isNotBlank inside this object so that it also accepts null: null, empty
     * and whitespace-only strings all give false.
     */
    private inline fun String?.isNotBlank(): Boolean = !this.isNullOrBlank()

    fun openPhotoViewer(context: Context, photoPath: List<String>, position: Int = 0) {
        val intent = Intent().apply {
            setClass(context, PhotoViewPagerActivity::class.java)
            // The path list is sent as a JSON string, so the receiving screen must parse it back
            // into a list.
            putExtra("photoArray", Gson().toJson(photoPath))
            putExtra("position", position)
        }
        context.startActivity(intent)
    }


    fun addHistory(value: String?) {
        var historyPreference: String by PreferenceProperty("history", "list", "")
        // Each call appends a comma and the value, so starting from an empty history, adding "a"
        // gives ",a". Null or blank values are ignored.
        if (value != null && value.isNotBlank()) {
            historyPreference = "$historyPreference,$value"
        }
    }

    //Medal popup
    fun showMedalPopup(pubAct: PublicActivity, medalObject: String) {
        if (medalObject.isNotEmpty()) { //有儲存勳章
            // The stored JSON is parsed into MedalInfoModel, and the dialog opens only when its
            // popup field is present.
            val model = Gson().fromJson<MedalInfoModel>(medalObject, object : TypeToken<MedalInfoModel>() {}.type)
            val popup = model.popup
            if (popup != null)
                PopupDialog.showPopup(pubAct, pubAct.toString(), 6, popup, null)
        }
    }


    // Friendly rating 展開顯示
    private var scoreType: String by PreferenceProperty("client", "show_score_type", "")
    /**
     * The rating state lives in these three delegated properties, which are read by
     * shouldShowRatingDialog and written by RatingDialogListener.
     */
    private var scoreTime: String by PreferenceProperty("client", "show_score_time", "")
    private var scoreVersion: String by PreferenceProperty("client", "show_score_version", "")

    private fun showRatingDialog(activity: AppCompatActivity) {
        val model = createPopupModel()
        // The "view" event is logged before the dialog appears. A confirm tap later logs the
        // "click" event.
        logRatingEvent(activity, false)
        DialogUtils.showWarningPopup(activity.supportFragmentManager, model, RatingDialogListener(activity))
    }

    class RatingDialogListener(val activity: AppCompatActivity) : TargetPopupDialog.PopupActionListener {
        override fun onConfirm() {
            logRatingEvent(activity, true)
            // Recording "rightnow" with the current version string suppresses the prompt in
            // shouldShowRatingDialog until the version check passes again.
            scoreType = "rightnow"
            scoreVersion = "7.8.1"
            openUrl(activity, "market://details?id=tw.com.fenrilor")
        }

        override fun onCancel() {
            scoreType = "later"
            // The cancel time is stored as epoch milliseconds in text form, so the "later" branch
            // can compute elapsed time.
            scoreTime = Date().time.toString()
        }
    }

    private fun createPopupModel() = TargetPopupInfoModel(
        "應徵成功，真是台灣之光！", "喜歡小雞上工嗎？也來給個鼓勵吧！",
        "好評推推", "殘忍拒絕", false, R.drawable.p_icon_satan, false
    )

    private fun logRatingEvent(activity: AppCompatActivity, isPositive: Boolean) {
        activity.logFirebaseEvent(
            if (isPositive) "android_ratings_click_applyjob" else "android_ratings_view_applyjob"
        )
    }

    /**
     * Returns true and shows the dialog only when no choice is stored yet, or when a stored choice
     * has expired. Any unrecognised scoreType value suppresses the prompt for good.
     */
    fun shouldShowRatingDialog(activity: AppCompatActivity): Boolean {
        val now = Date()
        var flag = true
        if (scoreType.isNotBlank()) {
            if (scoreType == "later") {
                try {
                    val date = Date(scoreTime.parseLongOrDefault())
                    // For example, a "later" tap made three days ago gives a term of 259200000,
                    // which is not above 604800000, so no dialog appears.
                    val term = now.time - date.time //取得兩日期差距
                    // 7 days in milliseconds
                    if (term <= 604800000L) flag = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (scoreType == "rightnow") {
                val newVsersionSave = "7.8.1".replace(".", "", false)
                val whatUserHas = scoreVersion.replace(".", "", false)
                try {
                    // With the stored version "7.8.1", 781 < 781 + 30 holds, so the prompt stays
                    // hidden. If scoreVersion is empty, parseInt throws and is caught, which
                    // leaves flag true.
                    if (Integer.parseInt(newVsersionSave) < Integer.parseInt(whatUserHas) + 30) flag = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                flag = false
            }
        }
        if (flag) showRatingDialog(activity)
        return flag
    }

    // 我的最愛
    fun toggleCollectId(id: String?) {
        if (id != null && id.isNotBlank()) {
            var collectIds: String by PreferenceProperty("AppPublic", "collect_id", "")
            // The comma-joined list is split into ids. Removal drops every entry equal to id and
            // keeps the rest in order.
            val ids = collectIds.split(",")
            if (ids.contains(id)) {
                collectIds = ids.filter { it != id }.joinToString(",")
                setCollectFlags(false)
            } else {
                // When the list is empty, adding "5" gives ",5", so later splits produce a leading
                // empty entry. Adding an id does not touch the collect flags.
                collectIds += "," + id
            }
        }
    }

    /**
     * Both flags always get the same value: "0" when isCollect is true and "1" when it is false.
     */
    private fun setCollectFlags(isCollect: Boolean) {
        var collectStatue: String by PreferenceProperty("collect", "job_list", "")
        var collectFolder: String by PreferenceProperty("collect", "job_folder", "")
        if (isCollect) {
            collectStatue = "0"
            collectFolder = "0"
        } else {
            collectStatue = "1"
            collectFolder = "1"
        }
    }


    fun loadMedalIcon(context: Context, imageView: AppCompatImageView,
                      medalObject: String = AppPreferences.lazyInstance.medalObject) {
        // An empty medalObject, which is the default value read from AppPreferences on each call,
        // hides the icon without parsing.
        if (medalObject.isNotEmpty()) { //有儲存勳章
            //模式 >> 顯示
            val model = Gson().fromJson<MedalInfoModel>(medalObject, MedalInfoType().type)
            val iconUrl = model.icon ?: ""
            val isShow: Boolean = model.is_display ?: false
            // The icon is hidden only when the URL is missing or empty and is_display is false or
            // absent. Either one alone is enough to show it.
            if (iconUrl.isEmpty() && isShow.not()) { //網址不存在 且 不顯示
                //勳章不存在 隱藏
                imageView.visibility = View.GONE
            } else { //網址存在 或 有顯示
                //勳章存在 顯示
                ImageLoader.loadWithPlaceholderIfValid(context, iconUrl, imageView)
                imageView.visibility = View.VISIBLE
            }
        } else {
            //勳章不存在 隱藏
            imageView.visibility = View.GONE
        }
    }


    class MedalInfoType : TypeToken<MedalInfoModel>()


    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Serialises a fresh RequestBaseModel and then the filter to JSON and reads both back as
     * string maps. Filter keys overwrite base keys on collision through putAll.
     */
    fun <T> toFilterMap(filter: T): Map<String, String> {
        val gson = Gson()
        val requestBase = gson.toJson(RequestBaseModel())
        // The cast depends on Gson handing back a mutable map for a Map type token.
        val requestMap = gson.fromJson<Map<String, String>>(requestBase, RequestBaseMapType().type) as MutableMap<String, String>
        val filterMap = gson.toJson(filter)
        val params = gson.fromJson<Map<String, String>>(filterMap, FilterMapType().type)
        requestMap.putAll(params)
        return requestMap
    }

    class RequestBaseMapType : TypeToken<Map<String, String>>()

    class FilterMapType : TypeToken<Map<String, String>>()

    /**
     * Works like toFilterMap, but takes the base from firstModel. On a shared key, the value from
     * secondModel wins.
     */
    fun <T> mergeModelsToMap(firstModel: T, secondModel: T): Map<String, String> {
        val gson = Gson()
        val requestBase = gson.toJson(firstModel)
        val requestMap = gson.fromJson<Map<String, String>>(requestBase, FirstModelMapType().type) as MutableMap<String, String>
        val filterMap = gson.toJson(secondModel)
        val params = gson.fromJson<Map<String, String>>(filterMap, SecondModelMapType().type)
        requestMap.putAll(params)
        return requestMap
    }

    class FirstModelMapType : TypeToken<Map<String, String>>()

    class SecondModelMapType : TypeToken<Map<String, String>>()


    /**
     * Each field of the filter becomes its own text/plain part, keyed by its JSON name.
     */
    fun <T> toRequestBodyMap(filter: T): Map<String, RequestBody> {
        val gson = Gson()
        val temp = gson.toJson(filter)
        val requestBodyMap = mutableMapOf<String, RequestBody>()
        val map = gson.fromJson<Map<String, String>>(temp, FilterBodyMapType().type)
        for ((key, value) in map) {
            requestBodyMap.put(key, toRequestBody(value))
        }
        return requestBodyMap
    }

    class FilterBodyMapType : TypeToken<Map<String, String>>()

    fun createImagePart(file: File, requestName: String = "photo"): MultipartBody.Part {
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData(requestName, file.name, requestBody)
    }

    private fun deleteOldFile(context: Context, oldFilePath: String) {
        // For a name holding "1", every "1" is stripped and the internal file with the resulting
        // name is deleted, for example "data1.json" deletes "data.json".
        if (oldFilePath.contains("1")) {
            val target = context.getFileStreamPath(oldFilePath.replace("1", "", false))
            if (target.exists()) {
                target.delete()
            }
        }
    }

    /**
     * The delete step runs before the read. If the internal file is missing, unreadable or empty,
     * the asset of the same name is read instead.
     */
    fun readFileOrAsset(context: Context, fileName: String): String {
        deleteOldFile(context, fileName)
        var content = ""
        val target = context.getFileStreamPath(fileName)
        if (target.exists()) {
            try {
                val stringBuilder = java.lang.StringBuilder()
                val `in` = context.openFileInput(fileName)
                // The buffer is sized from available(). If that returns 0, read returns 0, the
                // loop is skipped, and the method falls back to the asset.
                val buf = ByteArray(`in`.available())
                var count = `in`.read(buf)
                while (count > 0) {
                    stringBuilder.append(String(buf, 0, count, charset("UTF-8")))
                    count = `in`.read(buf)
                }
                `in`.close()
                content = stringBuilder.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (content.isEmpty()) {
            content = readAssetText(context, fileName)
        }
        return content
    }

    fun readAssetText(context: Context, fileName: String?): String {
        val assetManager = context.assets
        var bf: BufferedReader? = null
        var `is`: InputStream? = null
        val buffer = StringBuilder()
        try {
            // A null or empty name skips reading and gives "". A name holding "1" opens the asset
            // with all "1" characters removed.
            fileName?.let { if (it.isNotEmpty()) {
                if (fileName.contains("1")) {
                    `is` = assetManager.open(fileName.replace("1", "", false))
                } else {
                    `is` = assetManager.open(fileName)
                }
                bf = BufferedReader(InputStreamReader((`is`)))
                var line = bf!!.readLine()
                while (line != null) {
                    // Lines are appended without separators, so the returned text has no line
                    // breaks.
                    buffer.append(line)
                    line = bf!!.readLine()
                }
                bf!!.close()
            } }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed here even when reading throws midway. In that case the method
            // returns whatever lines were read so far.
            if (`is` != null) {
                try {
                    `is`!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        val contents = buffer.toString()
        return contents
    }

    fun dialPhone(activity: Activity, phoneNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val TAG = "ActivityNotFoundException: "
            val errorMsg = TAG + e.message
        }
    }


    fun openUrl(activity: Context, urlPath: String) {
        try {
            if (urlPath.isNotBlank()) {
                val uri = Uri.parse(urlPath)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    fun shareForumLink(activity: Activity, shareLink: String) {
        val shareString = activity.getString(R.string.tvForumShareMessage, shareLink)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareString)
        // The chooser is started with request code 99, the same code shareText uses, so any
        // onActivityResult cannot tell the two apart by code.
        activity.startActivityForResult(Intent.createChooser(intent, "分享"), 99)
    }

    fun shareText(activity: Activity, subject: String? = null, bodyContent: String, chooserTitle: String = activity.getString(R.string.share)) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The subject extra is added only when it is non-null and not blank.
        subject?.let { if (subject.isNotBlank()) { intent.putExtra(Intent.EXTRA_SUBJECT, subject) } }
        intent.putExtra(Intent.EXTRA_TEXT, bodyContent)
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 99)
    }
}
