/*
 * Drives a banner ad carousel inside a host view. An attach method sizes the view and calls
 * loadAds, which fetches ads for the slot from ad_show; setupBanner then wires a ViewPager
 * adapter, indicator dots and auto-scrolling. A Handler reposts AutoScrollTask every 4000 ms to
 * advance the pager, and each page selection updates the dots and reports an impression. Clicks
 * come back through onAdClick, which stores preferences, logs analytics, reports ad_click and
 * opens the ad according to its browse style. In list mode, scrolling and impressions run only
 * when type equals PostJobListMain.listType().
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PostJobListMain
import tw.com.fenrilor.PublicActivity

class BannerAdController(publicActivity: PublicActivity) : ItemCallback {
    private var activity: PublicActivity
    private lateinit var adapter: ImagePagerAdapter
    private lateinit var viewList: View
    private var bundle: Bundle
    /**
     * isScheduled and isPending are both set when the task is first posted and cleared only by
     * stopAutoScroll. While they are set, startAutoScroll posts nothing more, and the running task
     * keeps reposting itself.
     */
    private var isScheduled = false
    private var isPending = false
    /**
     * Auto-scroll may start only while this is 2 or lower; it is set by setScrollState and
     * setStateAndStart.
     */
    private var scrollState = 2
    private var handler: Handler
    private var singleAdView: View? = null
    private var adItems: ArrayList<BannerDataItem>
    /**
     * Each loaded ad id is appended after a full-width comma, so a non-empty value begins with
     * that comma.
     */
    private var adIds: String
    /**
     * Sent as the position parameter of ad_show; it is set by attachView and attachToListView.
     */
    private var position: Int
    private var currentIndex: Int
    private var type: Int
    private var isListMode: Boolean
    /**
     * Lets attachView and attachToListView take only the first view they are given;
     * attachSingleView neither checks nor sets it.
     */
    private var hasView: Boolean
    private val indicatorViews: ArrayList<ImageView> = arrayListOf()
    private val autoScrollTask = AutoScrollTask()
    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Dots use the page modulo the ad count, so with 3 ads page 4 lights dot 1; the impression
        // uses the raw page index.
        override fun onPageSelected(index: Int) {
            currentIndex = index
            updateIndicators(index % adItems.size)
            trackImpression(index)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    
    init {
        this.activity = publicActivity
        adItems = ArrayList()
        adIds = ""
        position = 0
        currentIndex = 0
        type = 0
        isListMode = false
        hasView = false
        bundle = Bundle()
        handler = Handler()
    }

    /**
     * Lights dot i red and every other dot plain, and does nothing when there are no dots. A
     * failure on one dot is swallowed so the rest are still updated.
     */
    private fun updateIndicators(i: Int) {
        val size = indicatorViews.size - 1
        if (size >= 0) {
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    if (index == i) {
                        indicatorViews[index].setImageResource(R.drawable.banner_point_dot_red)
                    } else {
                        indicatorViews[index].setImageResource(R.drawable.banner_point_dot)
                    }
                } catch (e: java.lang.Exception) {
                }
                if (next > size) {
                    return
                }
                index = next
            }
        }
    }

    fun setListMode(listMode: Boolean) {
        isListMode = listMode
    }

    private fun showView() {
        viewList.visibility = View.VISIBLE
    }

    /**
     * Ads with a null or empty adUrl open nothing; they only show a toast, and only in full-screen
     * mode. Otherwise aid and aid_time are stored when non-empty, and the click day is stored
     * under bannerClick keyed by ad id.
     */
    override fun onAdClick(index: Int) {
        val intent = Intent()
        val bundle = Bundle()
        if (adItems[index].adUrl != null && adItems[index].adUrl != "") {
            val ApiParams = HashMap<String, String>()
            ApiParams["ad_id"] = "" + adItems[index].adId
            if (!adItems[index].aId.equals("")) {
                activity.putStringPref(
                    "clientInfo",
                    "aid",
                    adItems[index].aId
                )
            }
            if (!adItems[index].aIdTime.equals("")) {
                activity.putStringPref(
                    "clientInfo",
                    "aid_time",
                    adItems[index].aIdTime
                )
            }

            val date = Date()
            // Gives an eight-digit year-month-day string for the click record.
            val format = SimpleDateFormat("yyyyMMdd")
            activity.putStringPref(
                "bannerClick",
                "" + adItems[index].adId,
                format.format(date)
            )
            // User mode "1" logs the seeker event and "2" the hirer event; any other mode logs no
            // click event.
            if (AppPreferences.instance.userMode == "1") {
                bundle.putString("ad_id", "" + adItems[index].adId)
                logEvent("event_seeker_ad_click", bundle)
            } else if (AppPreferences.instance.userMode == "2") {
                bundle.putString("ad_id", "" + adItems[index].adId)
                logEvent("event_hirer_ad_click", bundle)
            }
            ApiRequest(activity,ApiParams,"ad_click","post")
            // Style "0" opens the URL in an external VIEW intent, "1" in the in-app AdView with a
            // Url extra, and "2" as a deep link. Any other value opens nothing after the click has
            // been reported.
            when (adItems[index].adBrowseStyle) {
                "0" -> {
                    val uri = Uri.parse(adItems[index].adUrl)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    activity.startActivity(intent)
                    activity.applyTransition(16)
                }
                "1" -> {
                    intent.setClass(activity, AdView::class.java)
                    bundle.putString("Url", adItems[index].adUrl)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    // If transition 21 throws, transition 2 is used instead.
                    try {
                        activity.applyTransition(21)
                    } catch (e: Exception) {
                        activity.applyTransition(2)
                        e.printStackTrace()
                    }
                }
                "2" -> {
                    val deepLinkHandler = DeepLinkHandler()
                    deepLinkHandler.openDeepLinkString(
                        activity,
                        adItems[index].adUrl,
                        true
                    )
                }
            }
        } else {
            if (activity.isFullScreenMode) {
                ToastHelper.instance.showCenteredMessage(activity, "廣告設定錯誤拉")
            }
        }
    }

    /**
     * Only reports when ads are loaded and, in list mode, when type matches the list type. User
     * mode "1" logs the seeker view event and any other mode the hirer event; ad_impression is
     * then posted. Exceptions are printed and swallowed.
     */
    fun trackImpression(index: Int) {
        try {
            if(!adItems.isEmpty()){
                if(!isListMode||type == PostJobListMain.listType()){
                    when (AppPreferences.instance.userMode) {
                        "1" -> {
                            if (index < adItems.size) {
                                bundle.putString("ad_id", "" + adItems[index].adId)
                                logEvent("event_seeker_ad_view", bundle)
                            }
                        }
                        else -> if (index < adItems.size) {
                            bundle.putString("ad_id", "" + adItems[index].adId)
                            logEvent("event_hirer_ad_view", bundle)
                        }
                    }
                    val param = HashMap<String, String>()
                    param["ad_id"] = "" + adItems[index].adId
                    ApiRequest(activity,param,"ad_impression","post")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun trackCurrent() {
        trackImpression(currentIndex)
    }

    private fun logEvent(eventName: String, bundle: Bundle) {
        activity.analytics.logEvent(eventName, bundle)
    }

    /**
     * On success with a non-empty data array, adItems is replaced with the parsed ads and
     * setupBanner runs. An empty array hides the view, and failures are ignored.
     */
    fun loadAds() {
        val param = HashMap<String, String>()
        param["position"] = position.toString()
        param["app_version"] = activity.versionName
        ApiRequest(activity,param,"ad_show","get",object:ApiCallback{
            override fun onSuccess(jsonObj: JSONObject) {
                val adsData = jsonObj.optJSONArray("data")
                if (adsData.length() > 0) {
                    if (adItems.size > 0) {
                        adItems.clear()
                    }
                    var i = 0
                    val len = adsData.length()
                    if (len > 0) {
                        do {
                            val index = i++
                            val jsonTemp = adsData.optJSONObject(index)
                            val item = BannerDataItem()
                            item.adId = jsonTemp.optString("ad_id")
                            item.adImage = jsonTemp.optString("ad_image")
                            item.adUrl = jsonTemp.optString("ad_url")
                            item.adOpen = jsonTemp.optString("ad_open")
                            item.adBrowseStyle = jsonTemp.optString("ad_browse_style")
                            adItems.add(item)
                            adIds = adIds + "，" + jsonTemp.optString("ad_id")
                        } while (i < len)
                    }
                    setupBanner()
                } else {
                    hideView()
                }
            }

            override fun onFailure(jsonObj: JSONObject) {}

        })
    }

    /**
     * Checked because it can be called before any attach method has set viewList.
     */
    fun hideView() {
        if (::viewList.isInitialized) {
            viewList.visibility = View.GONE
            stopAutoScroll()
        }
    }

    /**
     * Switches to list mode and stores slot and type on every call. The view is sized and ads are
     * loaded only on the first call, with the height from calculateScaledHeight.
     */
    fun attachToListView(view: View, position: Int, type: Int, extra: Int) {
        isListMode = true
        this.position = position
        this.type = type
        if (!hasView) {
            hasView = true
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                activity.calculateScaledHeight()
            )
            view.layoutParams = lp
            viewList = view
            loadAds()
        }
    }

    fun attachView(view: View, position: Int) {
        isListMode = false
        this.position = position
        if (!hasView) {
            hasView = true
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                activity.calculateScaledHeight()
            )
            // Slot 6 gets an 8 dp margin on all four sides.
            if (position == 6) {
                val margin = AppUtils2.dpToPxForActivity(activity, 8)
                lp.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
            }
            view.layoutParams = lp
            viewList = view
            loadAds()
        }
    }

    /**
     * Does not check hasView, so each call resizes the view and reloads ads.
     */
    fun attachSingleView(view: View) {
        isListMode = false
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            activity.calculateScaledHeight()
        )
        view.layoutParams = lp
        singleAdView = view
        viewList = view
        loadAds()
    }

    /**
     * The first dot starts red to match page 0. Exceptions, such as a missing viewGroup container,
     * are swallowed.
     */
    private fun addIndicator(index: Int) {
        try {
            val dot = ImageView(activity)
            val lp = ViewGroup.LayoutParams(10, 5)
            dot.layoutParams = lp
            indicatorViews.add(dot)
            if (index == 0) {
                dot.setImageResource(R.drawable.banner_point_dot_red)
            } else {
                dot.setImageResource(R.drawable.banner_point_dot)
            }
            val lp2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            lp2.gravity = Gravity.BOTTOM
            lp2.leftMargin = 10
            lp2.rightMargin = 10
            val viewGroup = viewList.findViewById<LinearLayout>(R.id.viewGroup)
            viewGroup.addView(dot, lp2)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * The listener is removed before being added so that repeated loads do not register it twice.
     * The dot container is emptied, one dot is added per ad, and auto-scroll starts only outside
     * list mode or when the type matches.
     */
    private fun setupBanner() {
        adapter = ImagePagerAdapter(activity, adItems, true, this)
        viewList.findViewById<ViewPager>(R.id.viewPager_banner).setAdapter(adapter)
        viewList.findViewById<ViewPager>(R.id.viewPager_banner).removeOnPageChangeListener(pageChangeListener)
        viewList.findViewById<ViewPager>(R.id.viewPager_banner).addOnPageChangeListener(pageChangeListener)
        val viewGroup = viewList.findViewById<LinearLayout>(R.id.viewGroup)
        if (viewGroup != null) {
            viewList.findViewById<LinearLayout>(R.id.viewGroup).removeAllViews()
        }
        var i = 0
        repeat(adItems.size) {
            addIndicator(i)
            i++
        }
        showView()
        if(!isListMode||type == PostJobListMain.listType()){
            startAutoScroll()
        }
    }

    fun stopAutoScroll() {
        isPending = false
        try {
            handler.removeCallbacks(autoScrollTask)
            isScheduled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setScrollState(state: Int) {
        scrollState = state
        stopAutoScroll()
    }

    /**
     * Reports an impression for the current page each time the guard passes, even when the task is
     * already posted.
     */
    private fun startAutoScroll() {
        if (scrollState <= 2 && !isPending && adItems.size > 0) {
            trackImpression(currentIndex)
            if (!isScheduled) {
                isPending = true
                handler.postDelayed(autoScrollTask, 4000)
                isScheduled = true
            }
        }
    }

    /**
     * Stores the state and restarts auto-scroll under the same list-mode rule used by resume.
     */
    fun setStateAndStart(state: Int) {
        scrollState = state
        if(!isListMode||type == PostJobListMain.listType()) {
            startAutoScroll()
        }
    }

    fun pause() {
        stopAutoScroll()
    }

    fun resume() {

        if(!isListMode||type == PostJobListMain.listType()){
            startAutoScroll()
        }
    }

    override fun onError(msg: String) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Advances to (currentItem + 1) modulo the ad count, so with 3 ads page 2 wraps to 0. It
     * reposts itself every 4000 ms until stopAutoScroll removes it.
     */
    inner class AutoScrollTask : Runnable {
        override fun run() {
            try {

                val next: Int = if (currentIndex > adItems.size) {
                    (currentIndex + 1)
                } else {
                    (viewList.findViewById<ViewPager>(R.id.viewPager_banner).currentItem + 1) % adItems.size
                }
                currentIndex = next


                viewList.findViewById<ViewPager>(R.id.viewPager_banner).currentItem = currentIndex

                handler.postDelayed(autoScrollTask, 4000)
            } catch (e: Exception) {
                "transRunnableAD:" + e
                e.printStackTrace()
            }
        }
    }
}
