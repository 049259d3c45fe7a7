/*
 * Drives one popup overlay in one of two modes chosen by mode. When mode is 0, a code-entry popup
 * is built: it has a title, content, an input field and buttons, all read from jsonData's
 * data.popup_view. Any other mode shows an image-only ad. Clicks from either layout go to the
 * single onClick and are told apart by view id. submitCode sends the typed code, makes the
 * response the new jsonData, and then binds it again. adId and tipText live in the companion
 * object, so every instance shares them, and the last one to write them wins.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.SizeReadyCallback
import org.json.JSONObject
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PostJob
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.WebView
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap

/**
 * rootView must hold the views for the chosen mode, because each lookup searches only inside it.
 * clickCallback receives results for the target_page and mode-0 close cases.
 */
class PopupAdView(val activity: PublicActivity, var jsonData: JSONObject, val rootView: View, val mode: Int, val clickCallback: ClickCallback) : View.OnClickListener {
    private var messageView: TextView? = null
    private var tipView: TextView? = null
    private var container: LinearLayout? = null
    private var adImageView: ImageView? = null
    private var popupView: JSONObject? = null
    private var closeButton: ImageButton? = null
    private var actionButton: Button? = null
    private var goButton: Button? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var imageView: ImageView? = null
    private var codeInput: EditText? = null
    /**
     * These three start empty and are only filled by bindPopupData, so in the ad mode the
     * id_action and id_go branches would read empty strings.
     */
    private var goUrl: String = ""
    private var actionUrl: String = ""
    private var actTitle:String = ""
    private val eventParams = Bundle()

    /**
     * Kotlin runs initializers in declaration order. This block sits after the fields, so init()
     * sees eventParams and the view fields already set; moving it above them would break that.
     */
    init {
        init()
    }

    private fun findPopupViews() {
        closeButton = rootView.findViewById(R.id.id_close)
        actionButton = rootView.findViewById<Button>(R.id.id_action)
        goButton = rootView.findViewById(R.id.id_go)
        titleView = rootView.findViewById<TextView>(R.id.id_title)
        contentView = rootView.findViewById(R.id.id_content)
        imageView = rootView.findViewById(R.id.id_image)
        codeInput = rootView.findViewById(R.id.id_code)
        messageView = rootView.findViewById(R.id.id_message)
        tipView = rootView.findViewById(R.id.id_tip)
        container = rootView.findViewById(R.id.id_container)
    }

    /**
     * Only the close button, ad image and ad-page container are looked up here. The popup-mode
     * fields stay null, which is harmless because every use of them is null-safe.
     */
    private fun findAdViews() {
        closeButton = rootView.findViewById<ImageButton>(R.id.id_close)
        adImageView = rootView.findViewById<ImageView>(R.id.id_ad_image)
        container = rootView.findViewById(R.id.id_container_ad_page)
    }

    /**
     * Hides the overlay and switches the parent window back to its dark style, undoing
     * showAdPopup's applyParentWindowStyle.
     */
    private fun dismissPopup() {
        rootView.visibility = View.GONE
        activity.applyParentWindowStyleDark()
    }

    private fun init() {
        val appPreferences = AppPreferences.lazyInstance
        appPreferences.updatePopupTime()
        // updatePopupTime has already run for both modes. A mode of 0 takes the top-level ad_id,
        // which optInt turns into 0 when it is missing, while showAdPopup reads data.ad_id
        // instead.
        if (mode == 0) {
            adId = jsonData.optInt("ad_id")
            // The view event and the ad_impression request are sent only while rootView is not yet
            // VISIBLE.
            if (rootView.visibility != View.VISIBLE) {
                activity.analytics.logEvent("event_popup_view", eventParams)
                val hashMap: HashMap<String, String> = HashMap()
                hashMap.put("ad_id", "" + adId)
                ApiRequest(activity, hashMap, "ad_impression", "post")
            }
            findPopupViews()
            bindListeners()
            bindPopupData()
            container?.visibility = View.VISIBLE
            messageView?.visibility = View.INVISIBLE
        } else {
            findAdViews()
            bindAdListeners()
            showAdPopup()
        }
    }

    /**
     * The old error message is hidden before the request, so only the latest response's message
     * can be seen.
     */
    private fun submitCode() {
        messageView?.visibility = View.INVISIBLE
        val hashMap: HashMap<String, String> = HashMap()
        hashMap.put("code", codeInput?.text.toString())

        ApiRequest(activity, hashMap, "act_check_code", "get", object : ApiCallback {
            override fun onSuccess(jsonObj: JSONObject) {
                // The response replaces popupView on both success and failure, so a later image
                // click reads its action from the response; on success the popup is drawn from it.
                popupView = jsonObj
                // bindPopupData reads from jsonData, so assigning the response here is what makes
                // the next call draw the checked code's popup.
                jsonData = jsonObj
                try {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(codeInput?.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bindPopupData()
            }

            override
            fun onFailure(jsonObj: JSONObject) {
                popupView = jsonObj
                // A failure without a message key leaves messageView hidden, which was done at the
                // start of submitCode.
                if (jsonObj.has("message")) {
                    messageView?.text = jsonObj.optString("message")
                    messageView?.visibility = View.VISIBLE
                }
            }
        }, false)

    }

    private fun bindPopupData() {
        // Missing data gives an empty string. When the popup has action_btn, its own action later
        // overwrites this value.
        actionUrl = jsonData.optJSONObject("data")?.optString("action") ?: ""

        actTitle = jsonData.optJSONObject("data")?.optString("act_title") ?: ""

        val popup = jsonData.optJSONObject("data")?.optJSONObject("popup_view")
        popupView = popup
        // Each optional key toggles its view: if the key is present, the text is set and the view
        // is shown; if it is absent, the view is GONE.
        popup?.let {
            if (it.has("title")) {
                titleView?.text = it.optString("title")
                titleView?.visibility = View.VISIBLE
            } else titleView?.visibility = View.GONE
            if (it.has("content")) {
                contentView?.text = it.optString("content")
                contentView?.visibility = View.VISIBLE
            }
            else contentView?.visibility = View.GONE
            if (it.has("placeholder")) {
                codeInput?.setHint(it.optString("placeholder"))
                codeInput?.visibility = View.VISIBLE
            } else codeInput?.visibility = View.GONE
            if (it.has("image")) {
                try {
                    // The image load is skipped while the activity is finishing, and any load
                    // exception is only printed, yet imageView is still made VISIBLE afterwards.
                    if (!activity.isFinishing())
                        imageView?.let {
                            ImageLoader2.with(activity)
                                    .load(popup.optString("image"))
                                    .listener(SizeRequestListener())
                                    .apply(GlideOptionsHolder.getOptions().sized(454, 544))
                                    .into(it)
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                imageView?.visibility = View.VISIBLE
            } else imageView?.visibility = View.GONE
            if (it.has("action_btn")) {
                actionButton?.text = it.optString("action_btn")
                actionButton?.visibility = View.VISIBLE
                // When action_btn is present, this popup-level action replaces data.action, so
                // onClick's id_action branch uses it.
                actionUrl = it.optString("action") ?: ""
            } else actionButton?.visibility = View.GONE
            // The go button and the tip are exclusive: with go_btn the tip is hidden, and without
            // it the tip is shown.
            if (it.has("go_btn")) {
                goButton?.text = it.optString("go_btn")
                goButton?.visibility = View.VISIBLE
                goUrl = it.optString("go_url")
                tipView?.visibility = View.GONE
            } else {
                goButton?.visibility = View.GONE
                tipView?.visibility = View.VISIBLE
            }
            // tipText changes only when tip is present; otherwise it keeps the value from any
            // earlier popup, because the field is shared.
            if(it.has("tip"))
                tipText = it.optString("tip")
            titleView?.visibility = View.GONE
            contentView?.visibility = View.GONE
            codeInput?.visibility = View.GONE
            imageView?.visibility = View.GONE
            actionButton?.visibility = View.GONE
            goButton?.visibility = View.GONE
            tipView?.visibility = View.VISIBLE
        }
    }

    override
    fun onClick(view: View) {
        val intent = Intent()
        val bundle = Bundle()
        // The intent and bundle built above are used only by the id_action and id_go branches.
        when (view.id) {
            R.id.id_ad_image -> {
                popupView?.let {
                    val action = it.optString("action")
                    // An empty action does nothing, and the popup stays open.
                    if (action.isNotEmpty()) {
                        // An action containing target_page goes to clickCallback together with
                        // adId instead of being opened here.
                        if (it.optString("action").contains("target_page")) {
                            clickCallback.onResult(it.optString("action"), "" + adId)
                        } else {
                            bundle.putString("ad_id", "" + adId)
                            activity.analytics.logEvent("event_popup_click", bundle)
                            val target = it.optString("action")
                            if (target.length > 0) {
                                try {
                                    // The action is percent-decoded as UTF-8 before parsing. A
                                    // malformed encoding throws IllegalArgumentException, which is
                                    // caught, and nothing is opened.
                                    val intent = Intent(Intent.ACTION_VIEW,
                                            Uri.parse(URLDecoder.decode(target, "UTF-8")))
                                    // startActivity is called only when some activity resolves the
                                    // intent, so a URI with no handler is quietly ignored.
                                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                        activity.startActivity(intent)
                                    }
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                } catch (e: IllegalArgumentException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // This runs for both the target_page path and the open-URI path, even if
                        // no activity was started.
                        dismissPopup()
                    }
                }
            }
            R.id.id_close -> {
                // Mode 0 hides only the container and passes tipText and adId to clickCallback;
                // the ad mode restores the dark window style and hides rootView without calling
                // back.
                if (mode == 0) {
                    container?.visibility = View.GONE
                    clickCallback.onResult(tipText , "" + adId)
                } else {
                    activity.applyParentWindowStyleDark()
                    rootView.visibility = View.GONE
                }
            }
            R.id.id_action -> {
                // The checks run in order, so an actionUrl containing both http and send opens
                // WebView and never submits the code. A value matching none of the three does
                // nothing.
                when {
                    actionUrl.contains("http") -> {
                        intent.setClass(activity, WebView::class.java)
                        bundle.putString("url", actionUrl)
                        bundle.putString("title_web", actTitle)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                    actionUrl.contains("send") -> submitCode()
                    actionUrl.contains("postJob") -> {
                        intent.setClass(activity, PostJob::class.java)
                        activity.startActivityForResult(intent, 34)
                    }
                }
            }
            // goUrl stays empty unless a popup with go_btn has been bound.
            R.id.id_go -> {
                intent.setClass(activity, WebView::class.java)
                bundle.putString("url", goUrl)
                bundle.putString("title_web", actTitle)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    private fun showAdPopup() {
        var imageWidth: Int
        var imageHeight: Int
        // A missing data object gives adId 0, and the shared companion field is overwritten.
        adId = jsonData.optJSONObject("data")?.optInt("ad_id") ?: 0

        popupView = jsonData.optJSONObject("data")?.optJSONObject("popup_view")
        // Both divisions are integer divisions. With contentWidth 1080 you get 1080 / 8 = 135, and
        // 135 * 7 = 945 for the width; then 945 / 7 = 135, and 135 * 9 = 1215 for the height.
        imageWidth = MainTabActivity.contentWidth / 8 * 7
        imageHeight = imageWidth / 7 * 9
        rootView.visibility = View.VISIBLE
        val currentContext = PublicActivity.currentContext
        // The lighter parent style is applied when there is no current context, or when its string
        // form names PostJobListMain or PartJobList. Otherwise the style is left as it is.
        if (currentContext == null) activity.applyParentWindowStyle() else {
            val contextName = currentContext.toString()
            if (contextName.contains("PostJobListMain") || PublicActivity.currentContext.toString().contains("PartJobList")) {
                activity.applyParentWindowStyle()
            }
        }
        val popup = popupView
        // rootView is already VISIBLE when this returns, because there was no image key or the
        // activity is finishing.
        if (popup?.has("image") != true || activity.isFinishing()) return

        // An empty image string hides the overlay and skips both the impression event and the
        // request.
        if (popup.optString("image").isEmpty()) rootView.visibility = View.GONE else {
            activity.analytics.logEvent("event_popup_view", eventParams)
            val hashMap: HashMap<String, String> = HashMap()
            hashMap.put("ad_id", "" + adId)
            ApiRequest(activity, hashMap, "ad_impression", "post")
            adImageView?.let {
                ImageLoader2.with(activity)
                        .load(popup.optString("image"))
                        .listener(object : ImageRequestListener<Drawable> {
                            override
                            // On a failed load the dark style is restored and the overlay is
                            // hidden, so an ad without a picture is never left on screen.
                            fun onLoadFailed(e: GlideException?, model: Any, target: ImageTarget<Drawable>, isFirstResource: Boolean): Boolean {
                                activity.applyParentWindowStyleDark()
                                rootView.visibility = View.GONE
                                return false
                            }

                            override
                            // The close button and the image are only shown once the drawable is
                            // ready.
                            fun onResourceReady(resource: Drawable?, model: Any, target: ImageTarget<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                closeButton?.visibility = View.VISIBLE
                                adImageView?.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .apply(GlideOptionsHolder.getOptions().sized(imageWidth, imageHeight))
                        .into(it)
            }
        }
    }

    /**
     * Once an image is ready, the listener asks its target for its size and passes the width and
     * height to onSizeReady, whose body here is empty.
     */
    class SizeRequestListener : ImageRequestListener<Drawable> {
        override
        fun onLoadFailed(e: GlideException?, model: Any, target: ImageTarget<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override
        fun onResourceReady(resource: Drawable?, model: Any, target: ImageTarget<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            target.getSize(object : SizeReadyCallback {
                override
                fun onSizeReady(width: Int, height: Int) {
                    this@SizeRequestListener.onSizeReady(width, height)
                }
            })
            return false
        }

        protected
        fun onSizeReady(width: Int, height: Int) {}
    }

    private fun bindListeners() {
        closeButton?.setOnClickListener(this)
        actionButton?.setOnClickListener(this)
        goButton?.setOnClickListener(this)
        codeInput?.setOnEditorActionListener { view, actionId, event ->
            if (actionId != 4) false else {   //actionId == EditorInfo.IME_ACTION_SEND
                submitCode()
                true
            }
        }
    }

    private fun bindAdListeners() {
        closeButton?.setOnClickListener(this)
        adImageView?.setOnClickListener(this)
        // The container gets a listener, but onClick has no branch for its id, so a click on it
        // passes through the when without any effect.
        container?.setOnClickListener(this)
        adImageView?.setOnClickListener(this)
    }

    /**
     * Because these live in the companion object, all PopupAdView instances share one adId and one
     * tipText.
     */
    companion object {
        var adId: Int = 0
             var tipText :String = ""
    }
}
