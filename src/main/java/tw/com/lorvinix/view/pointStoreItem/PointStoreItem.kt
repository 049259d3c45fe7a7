/*
 * Shows one store item for the merchandiseId passed in the intent and lets the user spend points
 * on it. onCreate reads the id, subscribes to three view-model streams, wires the back and tip
 * buttons, and then asks for the item detail. Detail responses fill the page and store the item
 * type, and that type later picks the confirm dialog's button text. Tapping the action button
 * opens a confirm sheet whose first action sends the exchange. A successful exchange reloads the
 * detail and shows a notice dialog that may lead on to another screen.
 */
package tw.com.lorvinix.view.pointStoreItem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemExcgabgeData
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemResult
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import tw.com.lorvinix.view.ticketExchange.TicketExchange
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.DeepLinkHandler
import unnamed.ErrorModel
import unnamed.ImageLoader2
import unnamed.ImageOptions
import unnamed.DialogHelper
import unnamed.StatusCode
import unnamed.StoreItemViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setThrottledClickListener
import unnamed.showToast
import kotlin.LazyThreadSafetyMode

class PointStoreItem : PublicActivity() {

    private val bundle: Bundle = Bundle()

    private val viewModel: StoreItemViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<StoreItemViewModel>()
    }
    /**
     * Empty until the first detail response arrives; "1" shows a remaining count, while "2" and
     * "3" switch the labels and the button text.
     */
    var type = ""
    /**
     * Empty if the intent has no "merchandiseId" extra, and it is still sent to the view model in
     * that case.
     */
    var merchandiseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_store_item)
        // Must come before fetchItemDetail, which sends merchandiseId.
        getExtras()

        // Observers are attached before the fetch so that the response is received by
        // showItemDetail.
        observeViewModel()
        initViews()

        fetchItemDetail()
    }

    override fun onKeyDown(keycode: Int, event: KeyEvent?): Boolean {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key is consumed here and finishing waits 200 ms, the same path the
            // on-screen back icon takes.
            goBackDelayed()
            return true
        }
        return super.onKeyDown(keycode, event)
    }

    fun getExtras() {
        intent.extras?.apply {
            merchandiseId = getString("merchandiseId") ?: ""
        }
    }

    fun observeViewModel() {
        viewModel.getStoreItemResult().observe(this) { result -> showItemDetail(result) }
        viewModel.getStoreItemExchangeResult().observe(this) { result -> handleExchangeResponse(result) }
        viewModel.state.observe(this) { message -> showMessage(message) }
    }

    fun initViews() {
        applyWindowStyleLight()
        findViewById<ImageView>(R.id.store_item_img_back).setOnClickListener { onBackClick() }
        // This default listener stays only while the tip bar is hidden; showItemDetail replaces it
        // with a deep-link opener when the bar is shown.
        findViewById<Button>(R.id.store_item_btn_orange_tip).setOnClickListener { openMissionCenter() }
    }

    private fun onBackClick() {
        goBackDelayed()
    }

    fun goBackDelayed() {
        Handler().postDelayed({ finishActivity() }, 200)
    }

    private fun finishActivity() {
        finish()
        applyTransition(1)
    }

    private fun showItemDetail(result: StoreItemResult?) {
        result ?: return
        // Stored so that getButtonText can pick the label when the confirm sheet opens later.
        type = result.data.type

        findViewById<TextView>(R.id.store_item_txtv_item_mine_point).text = getString(R.string.mission_center_my_point, result.meta.memberPoints)

        findViewById<TextView>(R.id.store_item_txtv_item_title).text = result.data.title
        findViewById<TextView>(R.id.store_item_txtv_item_point).text = result.data.points

        // Any other type leaves the count and the period labels as the layout sets them.
        when(type) {
            "1" -> findViewById<TextView>(R.id.store_item_txtv_item_remaining_count).text = "剩 ${result.data.remainCount}"
            "2", "3" -> {
                findViewById<TextView>(R.id.store_item_txtv_redemption_period).text = "活動期間"
                findViewById<TextView>(R.id.store_item_txtv_period_of_use).text = "開獎時間"
                findViewById<TextView>(R.id.store_item_txtv_item_remaining_count).text = "${result.data.sellCount} 人參與"
            }
        }
        findViewById<TextView>(R.id.store_item_txtv_redemption_period_text).text = result.data.period
        findViewById<TextView>(R.id.store_item_txtv_period_of_use_text).text = result.data.vocherExpiredAt
        findViewById<TextView>(R.id.store_item_txtv_instructions_for_use_text).text = result.data.notice

        // Only an empty notice hides the heading and the text together; any other value, even
        // whitespace, shows both.
        if (result.data.notice == "") {
            findViewById<TextView>(R.id.store_item_txtv_instructions_for_use).visibility = View.GONE
            findViewById<TextView>(R.id.store_item_txtv_instructions_for_use_text).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.store_item_txtv_instructions_for_use).visibility = View.VISIBLE
            findViewById<TextView>(R.id.store_item_txtv_instructions_for_use_text).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.store_item_btn_button_action).text = result.data.btnText
        updateButtonState(result.data.btnActiveStatus)
        // The listener is set again on each detail response, so the button does nothing until the
        // first detail arrives, and it is disabled anyway when btnActiveStatus is false.
        findViewById<Button>(R.id.store_item_btn_button_action).setThrottledClickListener {
            showExchangeConfirmDialog()
        }

        ImageLoader2.with(this)
            .load(result.data.imageUrl)
            .apply(ImageOptions.getInstance().rec())
            .into(findViewById<AppCompatImageView>(R.id.store_item_txtv_item_photo))

        val topTipBar = result.meta.topTipBar
        // When the bar is shown, its button opens btn_url as a deep link and logs a click event,
        // replacing the mission-center listener from initViews.
        if (topTipBar.isDisplay) {
            trackEventWithScreen("store_gift_tipbar_view", "商品內容頁")
            findViewById<ConstraintLayout>(R.id.store_item_cons_orange_tip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.store_item_txtv_orange_tip).text = topTipBar.text
            findViewById<Button>(R.id.store_item_btn_orange_tip).text = topTipBar.btn_text
            findViewById<Button>(R.id.store_item_btn_orange_tip).setOnClickListener {
                trackEventWithScreen("store_gift_tipbar_click", "商品內容頁")
                DeepLinkHandler().openDeepLinkString(this@PointStoreItem, topTipBar.btn_url, false)
            }
        } else {
            findViewById<ConstraintLayout>(R.id.store_item_cons_orange_tip).visibility = View.GONE
        }
    }

    private fun handleExchangeResponse(result: SuccessResponseModel<StoreItemExcgabgeData>) {
        if (result.status_code == StatusCode.Success.statusCode) {
            // Reloading after a successful exchange brings back new member points, counts and
            // button state through showItemDetail.
            viewModel.fetchStoreItem(merchandiseId)
            val data = result.data as StoreItemExcgabgeData?
            data?.let {
                DialogHelper.showNoticeDialog(
                    this,
                    "PointStoreItem",
                    { showDisplayTypeDialog(it) },
                    it.displayType,
                    it.title,
                    it.message
                )
            }
        } else {
            // Failed exchanges show the server's message; errors reported on viewModel.state are
            // shown by showMessage instead.
            showToast(result.message)
        }
    }

    private fun showMessage(message: ErrorModel) {
        showToast(message.message)
    }

    private fun showDisplayTypeDialog(data: StoreItemExcgabgeData) {
        // Only displayType "1" (ticket exchange screen) and "3" (phone dialer) do anything; other
        // values just close the notice.
        when {
            data.displayType == "1" -> {
                val intent = Intent()
                intent.setClass(this, TicketExchange::class.java)
                startActivity(intent)
                applyTransition(2)
            }
            data.displayType == "3" -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:02-12345678"))
                startActivity(intent)
            }
        }
    }

    /**
     * Only the first action sends the exchange. The other actions do nothing.
     */
    fun showExchangeConfirmDialog() {
        // The first button's text comes from getButtonText, so it depends on the type stored by
        // the last detail response.
        DialogHelper.showActionSheet(
                this,
                true,
                "使用後的啾幣無法退還唷",
                true,
                true,
                false,
                false,
                getButtonText(),
                "我再想想",
                "",
                "",
                R.drawable.ripple_orange_corner,
                R.drawable.ripple_gray_corner,
                0,
                0,
                object : DialogHelper.SheetActionListener {
                    override fun onFirstAction() {
                        viewModel.exchangeStoreItem(merchandiseId)
                    }

                    override fun onSecondAction() {

                    }

                    override fun onThirdAction() {

                    }

                    override fun onFourthAction() {

                    }
                }
        )
    }

    /**
     * Enabling the button and styling it go together: orange with white text when active, gray
     * with gray text when inactive.
     */
    fun updateButtonState(activeStatus: Boolean) {
        if (activeStatus) {
            findViewById<Button>(R.id.store_item_btn_button_action).apply {
                isEnabled = activeStatus
                setBackgroundResource(R.drawable.ripple_orange_5)
                setTextColor(ContextCompat.getColor(this@PointStoreItem, R.color.colorWhite))
            }
        } else {
            findViewById<Button>(R.id.store_item_btn_button_action).apply {
                isEnabled = activeStatus
                setBackgroundResource(R.drawable.ripple_gray_5)
                setTextColor(ContextCompat.getColor(this@PointStoreItem, R.color.colorGrayMain))
            }
        }
    }

    fun openMissionCenter() {
        val intent = Intent()
        intent.setClass(this, PointMissionCenter::class.java)
        startActivity(intent)
        applyTransition(2)
    }

    fun getButtonText(): String {
        // Types "2" and "3" get one label, and every other type gets the other one, including the
        // empty type before any detail loads.
        return if(type == "2" || type == "3") {
            "確定抽獎"
        } else {
            "確定兌換"
        }
    }

    fun fetchItemDetail() {
        // Also called from handleExchangeResponse; both calls deliver their result to
        // showItemDetail.
        viewModel.fetchStoreItem(merchandiseId)
    }
}
