/*
 * Turns a list of PartJobListItem rows into a mixed RecyclerView of job cards, section headers,
 * spacers, a banner, a subscription prompt, empty-result messages, theme strips and sponsored ads,
 * with each row's cellType choosing the view holder and layout. onCreateViewHolder maps cellType
 * numbers to holders, and onBindViewHolder fills each holder and attaches click or touch handlers
 * that start job detail, login, ad, browser or deep-link navigation through the hosting
 * PublicActivity. The two touch handlers share the touchDownY/touchUpY fields and treat a gesture
 * as a tap only when the finger moves 40 pixels or less vertically between down and up.
 * Favouriting runs from the touch handler into collectJob, then the API callback, then a Handler
 * message that updates the icon and rebinds every row.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.AdView
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.ModelItem.PartJobListItem
import tw.com.fenrilor.PublicActivity

/**
 * items is the live backing list, handed out unchanged by getItems; bannerAd is passed to banner
 * rows on bind and searchManager is read by the subscription row on every bind.
 */
class JobListAdapter(private val activity: PublicActivity, private val items: ArrayList<PartJobListItem>, var bannerAd: BannerAdController, var searchManager: SearchFilterManager): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every row and by both touch handlers: the y of the latest ACTION_DOWN is compared
     * with the y of the next ACTION_UP to tell a tap from a scroll.
     */
    var touchDownY = 0f
    var touchUpY = 0f

    /**
     * With action_type 1 the item's searchItem query string becomes a parameter map that goes to
     * the parent MainTabActivity; any other action_type only shows action_popup_msg as a centered
     * toast.
     */
    private fun onActionClick(item: PartJobListItem, v: View?) {
        if (item.action_type == 1) {
            val searchItem = item.searchItem

            // Each "&" piece is split on "=" and only its first two parts are used: "a=1&b=2"
            // gives a=1 and b=2, "x=1=2" gives x=1, and a piece without "=", including the single
            // piece of an empty string, throws on index 1 and is logged and skipped. Because the
            // defaults are set before the loop, the query can override target_page and user_mode.
            val paramsArray = searchItem.split("&")
            val params = HashMap<String, String>()
            params["target_page"] = "11"
            params["user_mode"] = "1"
            for (param in paramsArray) {
                try {
                    params[param.split("=")[0]] = param.split("=")[1]
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            // Requires the activity to be hosted inside a MainTabActivity; any other parent makes
            // the cast throw.
            val parent = activity.parent
            val activity1 = parent as MainTabActivity
            activity1.handlePushIntent(params)
        } else {
            ToastHelper.getInstance().showCenteredMessage(activity, item.action_popup_msg)
        }
    }

    /**
     * Opens the detail screen directly, with no tap detection and no history recording.
     */
    private fun onCardClick(item: PartJobListItem) {
        val jobKey = item.id
        val postType = item.postType
        openJobDetail(jobKey, postType)
    }

    /**
     * Favourite toggle for a row's heart icon. It returns true for every event, so the view's own
     * click handling never runs and taps are detected here by hand.
     */
    private fun onCollectTouch(position: Int, imgCollect: ImageView, linCollectLoading: LinearLayout, event: MotionEvent): Boolean {
        // A position equal to items.size gets past this check, but getItem then returns null and
        // the tap does nothing.
        if (position > items.size) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownY = event.y
            MotionEvent.ACTION_UP -> {
                touchUpY = event.y

                // Example: a down at y=100 and an up at y=130 differ by 30, which counts as a tap;
                // an up at y=150 differs by 50 and is ignored as a scroll.
                if (Math.abs(touchUpY - touchDownY) <= 40) {
                    // In user mode "2" favouriting is switched off; otherwise a logged-out user is
                    // sent to Login rather than toggled.
                    if (AppPreferences.instance.userMode != "2") {
                        if (activity.isLoggedIn) {
                            val item = getItem(position)
                            if (item != null && item.id.isNotEmpty()) {
                                collectJob(item.id, imgCollect, linCollectLoading)
                            }
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            intent.setClass(activity.context, Login::class.java)
                            // The calling context's toString is sent to the login screen as the
                            // "from" extra.
                            bundle.putString("from", activity.context.toString() + "")
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                            activity.applyTransition(23)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Press feedback and tap handling for a job card. In user mode "1" the background shows a
     * pressed colour while the finger is down or moving, with a separate shade for jobs already in
     * historyList, and a cancel restores the resting colour.
     */
    private fun onItemTouch(position: Int, linBackground: LinearLayout, needCheckHistory: Boolean, event: MotionEvent): Boolean {
        if (position > items.size) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                if (AppPreferences.instance.userMode == "1") {
                    val item = getItem(position)
                    if (item != null) {
                        // A null id is looked up as an empty string, so it takes the unread
                        // pressed colour unless historyList holds "".
                        if (activity.historyList.contains(item.id ?: "")) {
                            linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.job_ripple_readed_pressed))
                        } else {
                            linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_selected))
                        }
                    } else {
                        linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_selected))
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (AppPreferences.instance.userMode == "1") {
                    val item = getItem(position)
                    if (item != null) {
                        if (!item.id.isNullOrBlank()) {
                            if (activity.historyList.contains(item.id)) {
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.job_ripple_readed_pressed))
                            } else {
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_selected))
                            }
                        } else {
                            linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_selected))
                        }
                    } else {
                        linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_selected))
                    }
                }
            }

            // A cancel, such as the list starting to scroll, turns the pressed colour back into
            // the resting read or unread colour.
            MotionEvent.ACTION_CANCEL -> {
                if (AppPreferences.instance.userMode == "1") {
                    val item = getItem(position)
                    if (item != null) {
                        if (item.id != null) {
                            if (activity.historyList.contains(item.id)) {
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.job_ripple_readed))
                            } else {
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_gray))
                            }
                        } else {
                            linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_gray))
                        }
                    } else {
                        linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_gray))
                    }
                }
            }

            // A short tap opens the job detail in every user mode; only mode "1" records history
            // and repaints the background first.
            MotionEvent.ACTION_UP -> {
                touchUpY = event.y

                if (Math.abs(touchUpY - touchDownY) <= 40) {
                    val item = getItem(position)
                    // Callers always pass needCheckHistory as true, so in mode "1" a tapped job is
                    // added to history and painted with the read colour before navigating.
                    if (item != null && item.id != null && position <= items.size) {
                        if (AppPreferences.instance.userMode == "1") {
                            if (needCheckHistory) {
                                activity.addHistory(item.id)
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.job_ripple_readed))
                            } else {
                                linBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_gray))
                            }
                        }

                        val jobKey = item.id
                        val postType = item.postType
                        openJobDetail(jobKey, postType)
                    }
                }
            }
        }
        return true
    }

    /**
     * Reports the click to the "ad_click" endpoint with ad_id, then opens adUrl according to
     * ad_browse_style: "0" uses an ACTION_VIEW intent, "1" the in-app AdView screen with a "Url"
     * extra, and "2" a deep link. Any other style only sends the report. The position must be a
     * valid index, because items is read directly.
     */
    private fun onAdClick(position: Int) {
        val pushParams = HashMap<String, String>()
        pushParams["ad_id"] = items[position].id
        ApiRequest(activity, pushParams, "ad_click", "post")

        val adBrowseStyle = items[position].ad_browse_style
        when (adBrowseStyle) {
            "0" -> {
                // 直接開系統瀏覽器
                val uri = Uri.parse(items[position].adUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
                activity.applyTransition(16)
            }

            "1" -> {
                val intent = Intent()
                val bundle = Bundle()
                intent.setClass(activity, AdView::class.java)
                bundle.putString("Url", items[position].adUrl)
                intent.putExtras(bundle)
                activity.startActivity(intent)

                // If transition 21 throws, transition 2 is applied instead so the screen change
                // still animates.
                try {
                    activity.applyTransition(21)
                } catch (e: Exception) {
                    activity.applyTransition(2)
                    e.printStackTrace()
                }
            }

            "2" -> {
                // The true flag is passed unchanged to DeepLinkHandler and is the same value used
                // for theme deep links.
                val xy1 = DeepLinkHandler()
                xy1.openDeepLinkString(activity, items[position].adUrl, true)
            }
        }
    }

    /**
     * Parses the index-th theme entry's "paramater" string into a map the same way onActionClick
     * does and opens it as a deep link. Any exception, such as a missing entry at that index, is
     * caught and the tap does nothing further.
     */
    private fun onThemeItemClick(item: PartJobListItem, index: Int, linMain: View?) {
        try {
            var paramaterString = item.jsonArrayData.optJSONObject(index).optString("paramater")

            // 解析並處理參數
            val paramsArray = paramaterString.split("&")
            var paramMap: HashMap<String, String> = HashMap()
            // user_mode is preset and can be overridden by the query, while target_page falls back
            // to "11" only after parsing, so a query value always takes precedence.
            paramMap["user_mode"] = "1"

            for (param in paramsArray) {
                try {
                    paramMap[param.split("=")[0]] = param.split("=")[1]
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            if (!paramMap.containsKey("target_page")) {
                paramMap["target_page"] = "11"
            }

            val xy1 = DeepLinkHandler()
            xy1.openDeepLinkMap(activity, paramMap, true)
            paramaterString = item.jsonArrayData.optJSONObject(index).optString("paramater")
            setLastParams(paramaterString)
        } catch (e: Exception) {
            val msg = "e:$e"
        }
    }

    fun onCollectStateChanged(isInitialized: Boolean) {}

    fun setLastParams(paramaterString: String) {}

    /**
     * The listener captures the position and views at bind time, so it acts on the row that was
     * bound, and it returns true to consume every event.
     */
    fun createCollectTouchListener(position: Int, imgCollect: ImageView, linCollectLoading: LinearLayout): View.OnTouchListener {
        return View.OnTouchListener { v, event -> onCollectTouch(position, imgCollect, linCollectLoading, event) }
    }

    fun createItemTouchListener(position: Int, linBackground: LinearLayout, needCheckHistory: Boolean): View.OnTouchListener {
        return View.OnTouchListener { v, event -> onItemTouch(position, linBackground, needCheckHistory, event) }
    }

    /**
     * Fills the tag line as hash-prefixed grade tags followed by hash-prefixed hot tags, separated
     * by two spaces.
     */
    fun bindTags(position: Int, linTags: LinearLayout, txtvTag: TextView) {
        val item = getItem(position)
        if (item == null) {
            linTags.visibility = View.GONE
        } else if (item.hot_tag.isNotEmpty()) {
            val tags = mutableListOf<String>()

            val gradeTags = item.grade
            if (gradeTags.isNotEmpty()) {
                tags.addAll(gradeTags.map { "#$it" })
            }

            val hotTags = item.hot_tag
            if (hotTags.isNotEmpty()) {
                tags.addAll(hotTags.map { "#$it" })
            }

            // Example: grade ["x"] and hot_tag ["y","z"] give "#x  #y  #z".
            txtvTag.text = tags.joinToString("  ")

            linTags.visibility = View.VISIBLE
        } else {
            linTags.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * cellType decides which holder onCreateViewHolder builds, so both methods must agree on the
     * numbering.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].cellType
    }

    /**
     * Fills the holder according to its class; the when branches test the holder type, not the
     * cellType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of items are skipped without binding.
        if (position < items.size) {
            when (holder) {
                is AdViewHolder -> {
                    holder.adType1Text.text = items[position].ad_sponsor_name
                    holder.adType2Text.text = items[position].ad_sponsor_name
                    holder.jobNameText.text = items[position].job_name
                    holder.compNameText.text = items[position].comp_name
                    holder.tagText.text = items[position].ad_tag
                    // Tapping anywhere in the ad's content area reports and opens the ad.
                    holder.contentLayout.setOnClickListener {
                        onAdClick(position)
                    }
                }

                is ThemeViewHolder -> {
                    // Theme cells are inflated only into an empty container, so later binds of the
                    // same holder leave the cells it already has.
                    if (holder.themeContainer.childCount == 0) {
                        val item = getItem(position)
                        if (item != null) {
                            val cellCount = item.jsonArrayData.length()
                            if (cellCount > 0) {
                                for (i in 0 until cellCount) {
                                    val v = LayoutInflater.from(activity).inflate(R.layout.item_job_list_theme_item, null)
                                    val txtvTheme = v.findViewById<TextView>(R.id.item_job_list_theme_item_txtv_title)
                                    txtvTheme.text = item.jsonArrayData.optJSONObject(i).optString("name")
                                    val linMain = v.findViewById<LinearLayout>(R.id.item_job_list_theme_item_lin_main)
                                    // Each listener captures its own loop index i, so each cell
                                    // opens its own entry in jsonArrayData.
                                    linMain.setOnClickListener { view ->
                                        onThemeItemClick(item, i, view)
                                    }

                                    // Image loading is skipped once the activity is finishing; the
                                    // cell is still added without an icon.
                                    if (!activity.isFinishing) {
                                        ImageLoader2.with(activity).load(item.jsonArrayData.optJSONObject(i).optString("img")).apply(GlideOptionsHolder.getInstance().defaultOptions()).into(v.findViewById<ImageView>(R.id.item_job_list_theme_item_img_icon))
                                    }
                                    holder.themeContainer.addView(v)
                                }
                            }
                        }
                    }
                }

                is EmptyViewHolder -> {
                    val item = getItem(position)
                    // Only cellType 8 gets the no-more-results text; cellType 7 keeps whatever
                    // text the layout defines.
                    if (item != null && item.cellType == 8) {
                        holder.messageText.text = "啾啾，已經沒有更多了\n幫我放寬一下搜尋條件吧"
                    }
                }

                is SubscriptionViewHolder -> {
                    // 初始化 subscriptionHelper
                    if (!holder.subscriptionHelper.initialized) {
                        // The placeholder helper made in the holder's constructor is swapped for
                        // one built on the inflated subscription view.
                        holder.subscriptionHelper = JobSubscribeView(activity, holder.subscriptionView)
                    }
                    holder.subscriptionHelper.loadFromJson(searchManager)

                    // 檢查顯示條件
                    if (!holder.subscriptionHelper.isFormEmpty() && !holder.subscriptionHelper.matchesSubscription()) {
                        // The prompt is shown only when the search form has content that does not
                        // already match a subscription; otherwise the row collapses.
                        holder.subscriptionView.visibility = View.VISIBLE
                    } else {
                        holder.subscriptionView.visibility = View.GONE
                    }
                }

                is BannerViewHolder -> {
                    holder.bind(bannerAd, 1)
                }

                is SectionViewHolder -> {
                    val item = getItem(position)
                    if (item != null) {
                        holder.title.text = item.title
                        // When the item has parameters, the first line is hidden but keeps its
                        // space and the subtitle is blanked to a single space.
                        if (item.hasParams) {
                            holder.firstLine.visibility = View.INVISIBLE
                            holder.subTitle.text = " "
                        } else {
                            holder.firstLine.visibility = View.VISIBLE
                            holder.subTitle.text = item.subTitle
                        }

                        holder.actionButton.text = item.actionTitle

                        // Section rows come from cellType 2 or 4, and only type 2 shows the sub
                        // container.
                        if (item.cellType == 2) {
                            holder.subContainer.visibility = View.VISIBLE
                        } else {
                            holder.subContainer.visibility = View.GONE
                        }

                        // The button colour marks whether action_type 1 will run a search; other
                        // values only produce the popup message.
                        if (item.action_type == 1) {
                            holder.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.light_blue))
                        } else {
                            holder.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.disabled_gray_color))
                        }

                        holder.actionButton.setOnClickListener { view ->
                            onActionClick(item, view)
                        }
                    }
                }

                is JobViewHolder -> {
                    val item = getItem(position)
                    if (item != null) {
                        holder.jobNameText.text = item.job_name
                        holder.compNameText.text = item.comp_name
                        holder.moneyText.text = item.salary
                        holder.areaText.text = item.area
                        holder.distanceText.text = item.distance
                        holder.postTimeText.text = "人氣 ${item.views}"
                        holder.postTimeText.setTextColor(ContextCompat.getColor(activity, R.color.main_tab_select_text_color_blue_tw709))
                        holder.viewsIcon.visibility = View.VISIBLE
                        // In this card the icon is a forward arrow that opens the job detail, not
                        // a favourite toggle.
                        holder.collectIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_small_arrow))
                        holder.collectIcon.setOnClickListener {
                            onCardClick(item)
                        }

                        bindTags(position, holder.tagsContainer, holder.tagText)

                        if (item.is_new_job) {
                            holder.newJobIcon.visibility = View.VISIBLE
                        } else {
                            holder.newJobIcon.visibility = View.GONE
                        }

                        holder.goNextLayout.tag = position
                        // The content layout, not the touched view, receives the press colours.
                        holder.goNextLayout.setOnTouchListener(createItemTouchListener(position, holder.contentLayout, true))
                    }
                }

                is TaggedJobViewHolder -> {
                    val item = getItem(position)
                    if (item != null) {
                        holder.jobNameText.text = item.job_name
                        holder.compNameText.text = item.comp_name
                        holder.moneyText.text = item.salary
                        holder.areaText.text = item.area
                        holder.distanceText.text = item.distance

                        holder.postTimeText.text = item.date
                        // 已應徵的工作改顯示「已應徵」
                        if (AppPreferences.instance.userMode == "1" && activity.isInMessages(item.id)) {
                            // In user mode "1", a job found by isInMessages shows the applied
                            // label in place of its date.
                            holder.postTimeText.text = "已應徵"
                        }
                        holder.postTimeText.setTextColor(ContextCompat.getColor(activity, R.color.filterColor))

                        bindTags(position, holder.tagsContainer, holder.tagText)

                        if (item.is_new_job) {
                            holder.newJobIcon.visibility = View.VISIBLE
                        } else {
                            holder.newJobIcon.visibility = View.GONE
                        }

                        // The heart reflects the activity's collect set at bind time; collectJob
                        // later flips it and rebinds.
                        if (activity.isCollectContaining(item.id)) {
                            holder.collectIcon.setImageResource(R.drawable.img_favorite_fill)
                        } else {
                            holder.collectIcon.setImageResource(R.drawable.img_favorite)
                        }

                        if (!item.top_tip.isNullOrBlank()) {
                            holder.tipText.setVisibilityState(true)
                            holder.tipText.text = item.top_tip
                        } else {
                            holder.tipText.setVisibilityState(false)
                            holder.tipText.text = ""
                        }


                        // The resting background marks jobs already in historyList as read.
                        if (activity.historyList.contains(item.id)) {
                            holder.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.job_ripple_readed))
                        } else {
                            holder.contentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_gray))
                        }

                        holder.collectIcon.tag = position
                        // The heart's touch listener toggles the favourite state, and the card's
                        // touch listener handles press feedback and opening the job.
                        holder.collectIcon.setOnTouchListener(createCollectTouchListener(position, holder.collectIcon, holder.loadingLayout))
                        holder.goNextLayout.tag = position
                        holder.goNextLayout.setOnTouchListener(createItemTouchListener(position, holder.contentLayout, true))
                    }
                }
            }
        }
    }

    /**
     * Maps cellType numbers to layouts: 1 gives JobViewHolder, 2 and 4 section, 3 spacer, 5
     * banner, 6 subscription, 7 and 8 empty message, 9 theme, 10 ad.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_job_list_2, parent, false)
                JobViewHolder(view)
            }

            2,
            4 -> {
                val view = inflater.inflate(R.layout.item_job_list_section, parent, false)
                SectionViewHolder(view)
            }

            3 -> {
                val view = inflater.inflate(R.layout.item_job_list_space, parent, false)
                SpaceViewHolder(view)
            }

            5 -> {
                val view = inflater.inflate(R.layout.item_job_list_banner, parent, false)
                BannerViewHolder(view, activity)
            }

            6 -> {
                val view = inflater.inflate(R.layout.item_job_list_subscrip, parent, false)
                SubscriptionViewHolder(view, activity)
            }

            7,
            8 -> {
                val view = inflater.inflate(R.layout.item_job_list_nothing, parent, false)
                EmptyViewHolder(view)
            }

            9 -> {
                val view = inflater.inflate(R.layout.item_job_list_theme, parent, false)
                ThemeViewHolder(view)
            }

            10 -> {
                val view = inflater.inflate(R.layout.item_job_list_ad, parent, false)
                AdViewHolder(view)
            }

            else -> {
                // Any other number builds a TaggedJobViewHolder on the same layout as type 1,
                // which adds the favourite, tip and loading views.
                val view = inflater.inflate(R.layout.item_job_list_2, parent, false)
                TaggedJobViewHolder(view)
            }
        }
    }

    /**
     * Hides the icon and shows the loader while the request runs. On success the local collected
     * state is flipped; onFailure restores the icon and hides the loader.
     */
    fun collectJob(jobId: String, imgCollect: ImageView, linCollectLoading: LinearLayout) {
        imgCollect.visibility = View.GONE
        linCollectLoading.visibility = View.VISIBLE
        val pushParams = HashMap<String, String>()
        pushParams["job_id"] = jobId
        ApiRequest(activity, pushParams, "collect", "post", object : ApiCallback {
            override fun onSuccess(obj: JSONObject) {
                // Whether the job is removed or added is decided from the collect set when the
                // response arrives, not when the icon was tapped.
                if (activity.isCollectContaining(jobId)) {
                    activity.removeCollectId(jobId)
                    createCollectHandler(imgCollect, linCollectLoading).sendEmptyMessage(1)
                } else {
                    activity.appendCollectId(jobId)
                    createCollectHandler(imgCollect, linCollectLoading).sendEmptyMessage(0)
                }
            }

            override fun onFailure(obj: JSONObject) {
                // Message 9 only restores the icon and hides the loader; the collect set is left
                // unchanged.
                createCollectHandler(imgCollect, linCollectLoading).sendEmptyMessage(9)
            }
        })
    }

    /**
     * Returns null for any index outside 0..size-1; for example, with five items, position 5 or -1
     * gives null.
     */
    fun getItem(position: Int): PartJobListItem? {
        return if (items.indices.contains(position)) items[position] else null
    }

    fun getItems(): ArrayList<PartJobListItem> {
        return items
    }

    fun getActivity(): PublicActivity {
        return activity
    }

    /**
     * Starts JobDetailActivity with jobKey, postType and isReview, then applies transition 21.
     */
    fun openJobDetail(jobKey: String, postType: String) {
        val intent = Intent(activity, JobDetailActivity::class.java)

        val b = Bundle()
        b.putString("jobKey", jobKey)
        try {
            // A non-numeric postType is logged and the postType extra is left out; for example "3"
            // becomes 3, while "" is not added.
            b.putInt("postType", postType.toInt())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // isReview is true only in user mode "2".
        b.putBoolean("isReview", AppPreferences.instance.userMode == "2")
        intent.putExtras(b)

        activity.startActivity(intent)

        activity.applyTransition(21)
    }

    /**
     * Each call builds a new Handler bound to the looper of the calling thread. Message 0 shows
     * the filled heart, 1 the empty heart and 9 only restores visibility.
     */
    fun createCollectHandler(imgCollect: ImageView, linCollectLoading: LinearLayout): Handler {
        return object : Handler() {
            override fun handleMessage(msg: Message) {

                // Once the activity is finishing, every message is dropped, including the rebind.
                if (!activity.isFinishing) {
                    when (msg.what) {
                        0 -> {
                            imgCollect.setImageResource(R.drawable.img_favorite_fill)
                            imgCollect.visibility = View.VISIBLE
                            linCollectLoading.visibility = View.GONE
                        }

                        1 -> {
                            imgCollect.setImageResource(R.drawable.img_favorite)
                            imgCollect.visibility = View.VISIBLE
                            linCollectLoading.visibility = View.GONE
                        }

                        9 -> {
                            imgCollect.visibility = View.VISIBLE
                            linCollectLoading.visibility = View.GONE
                        }
                    }

                    // Every row is rebound so that all hearts and labels match the updated collect
                    // set.
                    notifyDataSetChanged()
                    onCollectStateChanged(true)
                }
            }
        }
    }

    /**
     * Holder for cellType 1; it uses the shared job layout with the views counter and no favourite
     * loader.
     */
    class JobViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobNameText: TextView = view.findViewById(R.id.item_job_list_txtv_job_name)
        val compNameText: TextView = view.findViewById(R.id.item_job_list_txtv_comp_name)
        val moneyText: TextView = view.findViewById(R.id.item_job_list_txtv_money)
        val areaText: TextView = view.findViewById(R.id.item_job_list_txtv_area)
        val distanceText: TextView = view.findViewById(R.id.item_job_list_txtv_distance)
        val tagsContainer: LinearLayout = view.findViewById(R.id.item_job_list_lin_item_tags)
        val tagText: TextView = view.findViewById(R.id.item_job_list_txtv_tag)
        val collectIcon: ImageView = view.findViewById(R.id.item_job_list_collect_icon)
        val postTimeText: TextView = view.findViewById(R.id.item_job_list_txtv_post_time)

        val viewsIcon: ImageView = view.findViewById(R.id.item_job_list_image_views)
        val newJobIcon: ImageView = view.findViewById(R.id.item_job_list_img_new_job)

        val goNextLayout: LinearLayout = view.findViewById(R.id.item_job_list_lin_go_next)
        val contentLayout: LinearLayout = view.findViewById(R.id.item_joblist_lin_content)
    }

    /**
     * Holder for unlisted cellTypes, on the same layout as JobViewHolder, with extra views for the
     * favourite loader and the tip label.
     */
    class TaggedJobViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobNameText: TextView = view.findViewById(R.id.item_job_list_txtv_job_name)
        val compNameText: TextView = view.findViewById(R.id.item_job_list_txtv_comp_name)
        val moneyText: TextView = view.findViewById(R.id.item_job_list_txtv_money)
        val areaText: TextView = view.findViewById(R.id.item_job_list_txtv_area)
        val distanceText: TextView = view.findViewById(R.id.item_job_list_txtv_distance)
        val tagsContainer: LinearLayout = view.findViewById(R.id.item_job_list_lin_item_tags)
        val tagText: TextView = view.findViewById(R.id.item_job_list_txtv_tag)
        /**
         * Shown in place of the heart while a collect request is running.
         */
        val loadingLayout: LinearLayout = view.findViewById(R.id.item_job_list_lin_loading)
        val collectIcon: ImageView = view.findViewById(R.id.item_job_list_collect_icon)
        val postTimeText: TextView = view.findViewById(R.id.item_job_list_txtv_post_time)
        val newJobIcon: ImageView = view.findViewById(R.id.item_job_list_img_new_job)

        val goNextLayout: LinearLayout = view.findViewById(R.id.item_job_list_lin_go_next)
        val contentLayout: LinearLayout = view.findViewById(R.id.item_joblist_lin_content)
        /**
         * The tip label is toggled through setVisibilityState and holds top_tip when that is not
         * blank.
         */
        val tipText: AppCompatTextView = view.findViewById(R.id.tvJobListTag)

    }

    /**
     * Holder for cellType 10; both sponsor labels receive the same ad_sponsor_name.
     */
    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentLayout: LinearLayout = view.findViewById(R.id.item_joblist_lin_content)
        val jobNameText: TextView = view.findViewById(R.id.item_job_list_txtv_job_name)
        val compNameText: TextView = view.findViewById(R.id.item_job_list_txtv_comp_name)
        val tagText: TextView = view.findViewById(R.id.item_job_list_txtv_tag)
        val adType1Text: TextView = view.findViewById(R.id.item_job_list_ad_type_1)
        val adType2Text: TextView = view.findViewById(R.id.item_job_list_ad_type_2)
    }

    /**
     * Holder for cellTypes 2 and 4.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_job_list_section_txtv_title)
        val subContainer: LinearLayout = view.findViewById(R.id.item_job_list_section_lin_sub)
        val subTitle: TextView = view.findViewById(R.id.item_job_list_section_txtv_sub_title)
        val actionButton: Button = view.findViewById(R.id.item_job_list_section_button_action)
        /**
         * Hidden as INVISIBLE, not GONE, when the item has parameters, so the row height stays the
         * same.
         */
        val firstLine: TextView = view.findViewById(R.id.item_jon_list_first_line)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageText: TextView = view.findViewById(R.id.item_job_list_nothing_txtv_text)
    }

    class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Holder for cellType 6.
     */
    class SubscriptionViewHolder(view: View, publicActivity: PublicActivity) : RecyclerView.ViewHolder(view) {
        val subscriptionView: View = view.findViewById(R.id.view_subscription)
        /**
         * This starts as a helper without a view and is replaced on first bind while it reports
         * itself uninitialized.
         */
        var subscriptionHelper: JobSubscribeView = JobSubscribeView(publicActivity)
    }

    /**
     * Holder for cellType 9; its container is filled once with one inflated cell per theme entry.
     */
    class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val themeContainer: LinearLayout

        init {
            val scrollView = view.findViewById<HorizontalScrollView>(R.id.item_job_lsit_theme_scroll_view)
            themeContainer = view.findViewById(R.id.item_job_list_theme_lin_addview)
        }
    }
}
