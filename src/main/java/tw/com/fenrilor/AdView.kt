/*
 * Shows a web page in a WebView with a back-button toolbar and a loading dialog, and can pass a
 * login result back to the caller. The launch extras choose where the URL comes from. It is either
 * loaded directly or fetched through the LoginViewModel, whose LiveData replies come back through
 * the companion helpers to loadUrl2. The WebView clients set the toolbar title, handle every
 * navigation, and close the dialog when a page finishes. On the "apple-login-android" page they
 * read a JSON result through JavaScript, return it with setResult and finish.
 */
package tw.com.fenrilor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.other.WebLinkModel
import unnamed.AppUtils2
import unnamed.ErrorModel
import unnamed.LoginViewModel
import unnamed.showToast

class AdView : PublicActivity() {

    /**
     * When the "callApi" extra is true, the page URL is requested from the view model using
     * urlType and link; otherwise the "Url" extra is loaded as given.
     */
    private var shouldCallApi = false
    private var urlType = 0
    private var link:String? = null
    @get:JvmName("getViewModelDelegate") private val viewModel: LoginViewModel by viewModel()

    private var url: String? = ""

    private var title:String? = ""

    /**
     * Uses the page's own title for the toolbar only when the "title" extra was null or empty, so
     * a title passed in the intent is never overwritten.
     */
    private var chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            if (readTitle(this@AdView) == null || readTitle(this@AdView) == "") this@AdView.titleView.text = title
        }
    }

    /**
     * make sure clear cookies before load url
     */
    private fun clearCookies(context: Context) {

        // API 22+ removes all cookies asynchronously and flushes them; older devices use
        // CookieSyncManager, whose startSync/sync brackets the removal. Called from loadUrl2, so
        // each top-level load starts with no cookies, while links followed inside the page keep
        // theirs.
        if (android.os.Build.VERSION.SDK_INT >= 22) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * With no extras at all every field keeps its default, so url stays "" and loadInitialContent
     * loads nothing; missing keys give null strings, false and 0.
     */
    private fun readIntentExtras() {
        intent.extras?.run {
            getInt("BACK_ACT",0)

            url = getString("Url")

            title = getString("title")

            shouldCallApi = getBoolean("callApi",false)

            urlType = getInt("urlType",0)

            link = getString("link")

            if (containsKey("requestCode"))
                getInt("requestCode")
        }
    }

    companion object {
        private fun onBackClicked(activity: AdView, view: View?) {
            activity.finish()
            activity.applyTransition(1)
        }

        /**
         * The dialog is dismissed for any reply, but only status 200 with non-null data loads a
         * page; a null webLink becomes "", which loadUrl2 ignores.
         */
        private fun onWebLinkLoaded(activity: AdView, model: SuccessResponseModel<WebLinkModel>) {
            activity.dismissProgress()
            val code = model.status_code
            if (code != null && code == 200) {
                val webLink = model.data as WebLinkModel? ?: return
                activity.loadUrl2(webLink.webLink ?: "")
            }
        }

        private fun onLoadError(activity: AdView, error: ErrorModel) {
            activity.dismissProgress()
            activity.showToast(activity.getString(R.string.response_error))
        }

        private fun readTitle(view: AdView): String? {
            return view.title
        }

        private fun finishFromWebView(view: AdView) {
            view.finish()
            view.applyTransition(1)
        }
    }

    private fun getViewModel() = viewModel

    /**
     * The API branch only starts the request; the page is loaded later when observeViewModel
     * passes the reply to onWebLinkLoaded.
     */
    private fun loadInitialContent() {
        if (shouldCallApi)
            getViewModel().requestWebLink(urlType,link)
        else
            loadUrl2(url ?: "")
    }

    /**
     * Both clients are attached here, before loadInitialContent, so the first load already gets
     * title, navigation and dialog handling.
     */
    private fun configureWebView() {
        findViewById<WebView>(R.id.webAdView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webAdView).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webAdView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webAdView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webAdView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webAdView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<WebView>(R.id.webAdView).webChromeClient = chromeClient
        findViewById<WebView>(R.id.webAdView).webViewClient = webViewClient
        findViewById<WebView>(R.id.webAdView).settings.loadsImagesAutomatically = true
        findViewById<WebView>(R.id.webAdView).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.webAdView).settings.displayZoomControls = false
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote WebView debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }

    }

    private fun setupToolbar() {
        backButton.visibility = View.VISIBLE
        iconView.visibility = View.GONE
        backButton.setOnClickListener(backClickListener)
        titleView.text = title // start with initial title
        titleView.visibility = View.VISIBLE

        // -1 is MATCH_PARENT, so both side tab areas get a fixed 50 dp width and the full toolbar
        // height.
        val params = LinearLayout.LayoutParams(AppUtils2.dpToPx(this, 50), -1)
        leftTabLayout.layoutParams = params
        rightTabLayout.layoutParams = params

        // This dialog stays up until onPageFinished or a view-model reply dismisses it.
        showCancelableDialog(context, "", "頁面載入中，請稍後..")
    }

    private fun observeViewModel() {
        getViewModel().webLinkLiveData.observe(this,{
            onWebLinkLoaded(this,it)
        })

        getViewModel().errorExceptionLiveData.observe(this,{
            onLoadError(this, it)
        })
    }

    /**
     * Null or blank URLs are ignored, and so is a layout without webAdView; otherwise cookies are
     * cleared before the load.
     */
    fun loadUrl2(urlString: String?) {
        if (findViewById<WebView>(R.id.webAdView) != null && urlString!=null && !urlString.isBlank()) {
            clearCookies(this)
            findViewById<WebView>(R.id.webAdView).loadUrl(urlString) // load url in the webview
        }
    }

    private var webViewClient = object : WebViewClient() {
        // Always returns true, so the app handles every navigation itself. URLs containing
        // "links.example" open in an outside app through ACTION_VIEW, and the rest reload in this
        // WebView without clearing cookies.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("links.example")) {
                val helpCenter = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, helpCenter)
                startActivity(intent)
            } else {
                findViewById<WebView>(R.id.webAdView).loadUrl(url)
            }

            return true
        }

        private fun handleAppleResult(adView: AdView, s: String?) {

            try {
                val intent = Intent()
                val bundle = Bundle()
                // unwrap the quoted JSON string while keeping its \u escapes
                var jsonString = s
                jsonString = jsonString?.replace("\\\\u".toRegex(), "!@")
                jsonString = jsonString?.replace("\\\\".toRegex(), "")
                if (jsonString!!.startsWith("\"")) jsonString = jsonString.substring(1, jsonString.length)
                if (jsonString.endsWith("\"")) jsonString = jsonString.substring(0, jsonString.length - 1)
                jsonString = jsonString.replace("!@".toRegex(), "\\\\u")
                val `object` = JSONObject(jsonString)
                // Absent JSON keys become "" through optString; "id_token" is returned under
                // "token".
                bundle.putString("code", `object`.optString("code"))
                bundle.putString("token", `object`.optString("id_token"))
                bundle.putString("name", `object`.optString("name"))
                bundle.putString("email", `object`.optString("email"))
                intent.putExtras(bundle)
                adView.setResult(Activity.RESULT_CANCELED, intent)
                // A null script result or invalid JSON throws before this point and is caught, so
                // the activity then stays open.
                finishFromWebView(adView)
            } catch (e: Exception) {
                // an unreadable result is ignored
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!view.settings.loadsImagesAutomatically) {
                view.settings.loadsImagesAutomatically = true
            }

            // Only pages whose URL ends in "apple-login-android" run the page's getResult() and
            // pass its value to handleAppleResult.
            if (url.endsWith("apple-login-android")) {

                findViewById<WebView>(R.id.webAdView).evaluateJavascript("javascript:getResult()") { s ->
                    handleAppleResult(this@AdView, s)
                }
            }

            // Runs after every page finish, including redirects, so the loading dialog closes once
            // the first page completes.
            dismissProgress()
        }
    }

    private val backClickListener = View.OnClickListener { onBackClicked(this, it) }

    /**
     * setupPage must come first so the toolbar views and webAdView exist; the extras must be read
     * before the toolbar shows the title and before the initial load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.ab_web)
        readIntentExtras()
        setupToolbar()
        observeViewModel()
        configureWebView()
        loadInitialContent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Back first walks the WebView history; only at its start does the activity finish, with
     * transition 1.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.webAdView).canGoBack()) {
                findViewById<WebView>(R.id.webAdView).goBack()
            } else {
                finish()
                applyTransition(1)
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
