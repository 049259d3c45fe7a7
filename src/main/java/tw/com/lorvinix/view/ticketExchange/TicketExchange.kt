/*
 * Hosts three ticket lists in a ViewPager under a MagicIndicator tab bar, with tabs for usable,
 * used and expired tickets. onCreate fills the fragments and tabTitles lists first, then builds
 * the pager adapter and a CommonNavigator whose count and titles are read from those two lists.
 * The lists are matched by index, so entry i in fragments and entry i in tabTitles describe the
 * same tab and must stay the same length. The activity also offers helpers to open a single
 * ticket, to show the member's points, and to show a notice dialog whose button action depends on
 * the popup's display type.
 */
package tw.com.lorvinix.view.ticketExchange

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.MetaItem
import tw.com.lorvinix.view.ticketExchangeItem.TicketExchangeItem
import tw.com.fenrilor.PublicActivity
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.ExpiredTicketFragment
import unnamed.MagicIndicatorBinder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.PointMineSubPageFragment
import unnamed.PointMineSubPageFragment2
import unnamed.ResourceIds
import unnamed.TicketExchangePagerAdapter

class TicketExchange : PublicActivity() {

    /**
     * Each list is filled once in onCreate; its order sets the tab order and must match tabTitles.
     */
    var fragments = arrayListOf<Fragment>()
    var tabTitles = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492958)
        // Both lists must be filled before the navigator adapter is used, because getCount and
        // getTitleView read them directly.
        initViews()
        initTabTitles()
        applyWindowStyleLight()

        // 使用 supportFragmentManager 作為 FragmentManager
        val adapter = TicketExchangePagerAdapter(this, supportFragmentManager)
        findViewById<ViewPager>(ResourceIds.point_exchange_viewpager).adapter = adapter
        // With three pages, a limit of 3 keeps every page alive: from any tab at most two other
        // pages lie on one side, so none is destroyed when the user swipes.
        findViewById<ViewPager>(ResourceIds.point_exchange_viewpager).offscreenPageLimit = 3

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // The count comes from fragments, so if tabTitles were shorter, getTitleView would
            // throw on tabTitles[index].
            override fun getCount(): Int = fragments.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // Converting from dp keeps the underline 19 dp wide and 2 dp high at every screen
                // density.
                indicator.lineWidth = DensityUtils.dpToPx(context, 19.0f).toFloat()
                indicator.lineHeight = DensityUtils.dpToPx(context, 2.0f).toFloat()
                indicator.setColors(Color.BLACK)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.BLACK
                titleView.text = tabTitles[index]

                // 為每個標籤添加點擊事件處理
                titleView.setOnClickListener {
                    // Each title view keeps its own index, so tapping the third title jumps the
                    // pager straight to page 2.
                    findViewById<ViewPager>(ResourceIds.point_exchange_viewpager).currentItem = index
                }
                return titleView
            }
        })

        findViewById<MagicIndicator>(ResourceIds.point_exchange_tabs).navigator = commonNavigator
        (findViewById<MagicIndicator>(ResourceIds.point_exchange_tabs)).let { magicIndicator ->
            // 將 MagicIndicator 和 ViewPager 綁定在一起
            MagicIndicatorBinder.bind(magicIndicator, findViewById<ViewPager>(ResourceIds.point_exchange_viewpager))
        }

    }

    /**
     * 初始化 View 相關設定
     */
    fun initViews() {
        findViewById<AppCompatImageView>(ResourceIds.point_exchange_back)
            .setOnClickListener { onBackClicked() }
        // These add calls are not guarded, so calling initViews again would add duplicate pages
        // after the first three.
        fragments.add(PointMineSubPageFragment())
        fragments.add(PointMineSubPageFragment2())
        fragments.add(ExpiredTicketFragment())
        findViewById<CollapsingToolbarLayout>(ResourceIds.point_exchange_collapsing_toolbar)
            .setCollapsedTitleTextColor(ContextCompat.getColor(this, 2131099690))
        findViewById<CollapsingToolbarLayout>(ResourceIds.point_exchange_collapsing_toolbar)
            .setExpandedTitleColor(ContextCompat.getColor(this, 2131099690))
        findViewById<CollapsingToolbarLayout>(ResourceIds.point_exchange_collapsing_toolbar)
            .collapsedTitleGravity = Gravity.CENTER
    }

    /**
     * 初始化標籤標題
     */
    fun initTabTitles() {
        // This order must match the fragments added in initViews: 可使用 for usable, 已使用 for used and
        // 已過期 for expired.
        tabTitles.add("可使用")
        tabTitles.add("已使用")
        tabTitles.add("已過期")
    }

    /**
     * 返回按鈕點擊事件
     */
    private fun onBackClicked() {
        finish()
        applyTransition(1)
    }

    /**
     * 打開 TicketExchangeItem 頁面
     */
    fun openTicketExchangeItem(voucherId: String, ticketType: String) {
        // The extra keys "voucherId" and "ticketType" must match the keys that
        // TicketExchangeItem.initViews reads back.
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(this, TicketExchangeItem::class.java)
        bundle.putString("voucherId", voucherId)
        bundle.putString("ticketType", ticketType)
        intent.putExtras(bundle)
        startActivity(intent)
        applyTransition(2)
    }

    /**
     * 顯示會員點數
     */
    fun showMemberPoint(memberPoint: String) {
        // The points string is passed as the format argument of a string resource, so the label
        // gets formatted text and not the raw value.
        findViewById<TextView>(ResourceIds.point_exchange_txtv_point)
            .text = getString(2131821262, memberPoint)
    }

    /**
     * 顯示對話框
     */
    fun showPopup(meta: MetaItem) {
        // The lambda runs handlePopupAction with this activity; the popup's displayType, title and
        // message are passed on to the dialog unchanged.
        DialogHelper.showNoticeDialog(
            this,
            "PointStoreItem",
            {
                handlePopupAction(meta, this)
            },
            meta.popup.displayType,
            meta.popup.title,
            meta.popup.message
        )
    }

    /**
     * 處理彈出按鈕動作
     */
    private fun handlePopupAction(meta: MetaItem, activity: TicketExchange) {
        // On "1" the dialog button starts another TicketExchange screen on top of this one, and on
        // "3" it opens the phone dialer with a fixed number. ACTION_DIAL only fills in the number,
        // so the user must still place the call. Any other display type does nothing.
        when (meta.popup.displayType) {
            "1" -> {
                val i = Intent()
                i.setClass(activity, TicketExchange::class.java)
                activity.startActivity(i)
                activity.applyTransition(2)
            }
            "3" -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:02-55550123"))
                activity.startActivity(intent)
            }
        }
    }
}
