/*
 * Shows the details of one ticket that has been redeemed. It does this by reusing the store item
 * layout, hiding the views that only the store uses and forcing the screen to full brightness.
 * initViews reads voucherId and ticketType from the intent extras, so it must run before
 * fetchItem, which asks the view model to load the ticket by that voucherId. The observed result
 * fills in the product image, up to two serial-code images with their text, the title, the expiry
 * date and the notice. The label above the date is then chosen from ticketType. onStop hands
 * screen brightness back to the system setting.
 */
package tw.com.lorvinix.view.ticketExchangeItem

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem.TicketExchangeItemResult
import tw.com.fenrilor.PublicActivity
import unnamed.ImageLoader2
import unnamed.ImageOptions
import unnamed.applyOptions
import unnamed.ResourceIds
import unnamed.TicketExchangeItemViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TicketExchangeItem : PublicActivity() {

    // 延後初始化 ViewModel，僅在需要時初始化
    val viewModel: TicketExchangeItemViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<TicketExchangeItemViewModel>()
    }

    /**
     * Empty until initViews reads the extras; fetchItem sends whatever value is stored here.
     */
    private var voucherId: String = ""
    /**
     * Stays "1" if the extra is missing, and is also reset to "1" if the extra is present but
     * null.
     */
    private var ticketType: String = "1" // 預設值

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492974)
        initViews()
        // The observer is registered after the load starts; LiveData hands an observer the latest
        // value once it becomes active, so a result that arrives early still reaches
        // onResultLoaded.
        fetchItem()
        observeResult()
    }

    /**
     * 初始化 View 相關設定
     */
    fun initViews() {
        applyWindowStyleLight()
        findViewById<TextView>(ResourceIds.store_item_txtv_title).text = "兌換券"

        findViewById<ImageView>(ResourceIds.store_item_img_back).setOnClickListener {
            onBackClicked()
        }

        // 取得傳入的 voucherId 與 ticketType
        intent?.extras?.let {
            if (it.containsKey("voucherId")) {
                // Because of containsKey, a missing key keeps the default value, while a key with
                // a null value falls back to "" for the voucher and "1" for the type.
                setVoucherId(it.getString("voucherId") ?: "")
            }
            if (it.containsKey("ticketType")) {
                setTicketType(it.getString("ticketType") ?: "1")
            }
        }

        // 隱藏不需要的 UI
        findViewById<TextView>(ResourceIds.store_item_txtv_item_point).visibility = View.GONE
        findViewById<ImageView>(ResourceIds.store_item_txtv_item_icon).visibility = View.GONE
        findViewById<ImageView>(ResourceIds.store_item_txtv_item_dot).visibility = View.GONE
        findViewById<TextView>(ResourceIds.store_item_txtv_item_remaining_count).visibility = View.GONE
        findViewById<TextView>(ResourceIds.store_item_txtv_item_mine_point).visibility = View.GONE
        findViewById<TextView>(ResourceIds.store_item_txtv_period_of_use).visibility = View.GONE
        findViewById<TextView>(ResourceIds.store_item_txtv_period_of_use_text).visibility = View.GONE
        findViewById<View>(ResourceIds.store_item_view_period_of_use_line).visibility = View.GONE
        findViewById<Button>(ResourceIds.store_item_btn_button_action).visibility = View.GONE

        // 設定螢幕亮度最大
        val lp = this@TicketExchangeItem.window.attributes
        // Changing the copy returned by window.attributes has no effect until it is assigned back
        // to the window in the next line.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL.toFloat()
        this@TicketExchangeItem.window.attributes = lp
    }

    /**
     * 取得票券內容
     */
    fun fetchItem() {
        viewModel.loadTicketItem(voucherId)
    }

    /**
     * 觀察回傳結果
     */
    fun observeResult() {
        // 觀察資料
        viewModel.getTicketItemResult().observe(this) { result ->
            onResultLoaded(result)
        }
    }

    /**
     * 處理回傳結果
     */
    private fun onResultLoaded(result: TicketExchangeItemResult?) {
        // If the result or its data is null, no fields are filled in, but the label chosen by
        // ticketType below is still set.
        result?.data?.let { data ->
            // 更新商品圖片
            ImageLoader2.with(this)
                .load(data.merchandise_image_url)
                .applyOptions(ImageOptions.defaults().toOptions())
                .into(findViewById<AppCompatImageView>(ResourceIds.store_item_txtv_item_photo))

            // 更新序號 1 和序號 2 的圖片和文字
            if (data.serial_number1_image_url != "") {
                findViewById<ImageView>(ResourceIds.store_item_img_item_code_1).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_1).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_1).text = data.serial_number1_text
                ImageLoader2.with(this)
                    .load(data.serial_number1_image_url)
                    .into(findViewById<ImageView>(ResourceIds.store_item_img_item_code_1))
            } else {
                findViewById<ImageView>(ResourceIds.store_item_img_item_code_1).visibility = View.GONE
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_1).visibility = View.GONE
            }

            if (data.serial_number2_image_url != "") {
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_2).visibility = View.VISIBLE
                findViewById<ImageView>(ResourceIds.store_item_img_item_code_2).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_2).text = data.serial_number2_text
                ImageLoader2.with(this)
                    .load(data.serial_number2_image_url)
                    .into(findViewById<ImageView>(ResourceIds.store_item_img_item_code_2))
            } else {
                findViewById<TextView>(ResourceIds.store_item_txtv_item_code_2).visibility = View.GONE
                findViewById<ImageView>(ResourceIds.store_item_img_item_code_2).visibility = View.GONE
            }

            // 更新商品標題和到期日
            findViewById<TextView>(ResourceIds.store_item_txtv_item_title).text = data.title
            // This date sits under the label that is chosen from ticketType at the end of this
            // method.
            findViewById<TextView>(ResourceIds.store_item_txtv_redemption_period_text).text = data.expired_date

            // 更新使用說明
            findViewById<TextView>(ResourceIds.store_item_txtv_instructions_for_use_text).text = data.notice
            // The text is set first, and both the heading and the body are hidden when the notice
            // is empty. A notice that is not empty leaves them at the visibility set in the
            // layout.
            if (data.notice == "") {
                findViewById<TextView>(ResourceIds.store_item_txtv_instructions_for_use).visibility = View.GONE
                findViewById<TextView>(ResourceIds.store_item_txtv_instructions_for_use_text).visibility = View.GONE
            }
        }
        // Type "1" labels the date as the usage deadline, and types "2" and "3" label it as the
        // draw time. Any other type leaves the label's existing text unchanged.
        when (getTicketType()) {
            "1" -> {
                findViewById<TextView>(ResourceIds.store_item_txtv_redemption_period).text = "使用期限"
            }
            "2", "3" -> {
                findViewById<TextView>(ResourceIds.store_item_txtv_redemption_period).text = "開獎時間"
            }
        }
    }

    /**
     * 返回按鈕點擊事件
     */
    private fun onBackClicked() {
        finish()
        applyTransition(1)
    }

    /**
     * 設定 voucherId
     */
    fun setVoucherId(voucherId: String) {
        this.voucherId = voucherId
    }

    /**
     * 取得 ticketType
     */
    fun getTicketType(): String = ticketType

    /**
     * 設定 ticketType
     */
    fun setTicketType(ticketType: String) {
        this.ticketType = ticketType
    }

    override fun onStop() {
        super.onStop()
        val lp = window.attributes
        // BRIGHTNESS_OVERRIDE_NONE removes the full-brightness override, so the window goes back
        // to the user's brightness setting.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE.toFloat()
        window.attributes = lp
    }
}
