/*
 * Shows the member's point balance above two tabs of point records, under a collapsing toolbar
 * with a help menu. onCreate runs setupViews, which fills fragments and wires the back button and
 * menu, then initTitles, then builds the pager and tab navigator. The navigator takes its tab
 * count from fragments and each label from titles at the same index, so the two lists must stay
 * aligned. showPointInfo writes the balance texts and stores descriptionUrl, which the help menu
 * item later opens in AdView. The back button and the hardware back key both leave through
 * closePage.
 */
package tw.com.lorvinix.view.pointMine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.point_mine.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointMineResult
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.MagicIndicatorBinder
import unnamed.PointGainFragment
import unnamed.PointMineFragment
import unnamed.TwoTabPagerAdapter

class PointMine: PublicActivity() {
    /**
     * Filled once in setupViews. Its size sets the navigator's tab count, and entry i pairs with
     * titles[i].
     */
    val fragments = arrayListOf<Fragment>()
    /**
     * Must hold at least as many entries as fragments, or getTitleView throws
     * IndexOutOfBoundsException on titles[index].
     */
    val titles = arrayListOf<String>()
    /**
     * Holds whatever showPointInfo last stored, and the help menu item passes it to AdView as the
     * "Url" extra.
     */
    var descriptionUrl:String = ""

    /**
     * Both exits share this method, so the back button and the back key finish with the same
     * transition.
     */
    fun closePage() {
        finish()
        applyTransition(1)
    }

    /**
     * Each call appends, so it must run only once. The order (gain records, then usage records)
     * matches the fragment order in setupViews.
     */
    fun initTitles() {
        titles.add("獲得紀錄")
        titles.add("使用紀錄")
    }

    /**
     * Copies the balance and hint from result.meta into the header and keeps the help page URL for
     * onToolbarMenuClick.
     */
    fun showPointInfo(result: PointMineResult) {
        point_mine_txtv_coin.text = result.meta.memberPoints
        point_mine_txtv_coin_sub_title.text = result.meta.pointHintText
        descriptionUrl = result.meta.descriptionUrl
    }

    fun onBackClick(view: View) {
        closePage()
    }

    /**
     * Only action_ad_view is handled. It opens AdView with a "Url" and a "title" extra in a
     * Bundle. Every item returns false.
     */
    fun onToolbarMenuClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ad_view) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, AdView::class.java)
            bundle.putString("Url", descriptionUrl)
            bundle.putString("title", "啾幣說明")
            intent.putExtras(bundle)
            startActivity(intent)
            applyTransition(2)
        }
        return false
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.point_mine)
        applyWindowStyleLight()
        setupViews()
        initTitles()

        val twoTabPagerAdapter = TwoTabPagerAdapter(supportFragmentManager)
        point_mine_viewpager.adapter = twoTabPagerAdapter
        // ViewPager keeps up to three pages on each side of the current one alive instead of
        // destroying them.
        point_mine_viewpager.offscreenPageLimit = 3
        // 初始化 MagicIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setScrollPivotX(0.25f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from fragments, not titles, so adding a fragment without a matching
            // title breaks getTitleView.
            override fun getCount(): Int {
                return fragments.size
            }

            // A title is gray when idle and black when selected. Tapping it jumps the pager to the
            // same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setNormalColor(Color.GRAY)
                simplePagerTitleView.setSelectedColor(Color.BLACK)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        point_mine_viewpager.currentItem = index
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the underline use the fixed lineWidth rather than stretching
                // to the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dpToPx(context, 19.0f).toFloat()
                indicator.lineHeight = DensityUtils.dpToPx(context, 2.0f).toFloat()
                indicator.setColors(Color.BLACK)
                return indicator
            }
        }
        point_mine_tabs.navigator = commonNavigator
        MagicIndicatorBinder.bind(point_mine_tabs, point_mine_viewpager)
    }

    /**
     * Returning true consumes the back key, so the default finish does not also run. Other keys
     * fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Runs before initTitles in onCreate. The fragments go in as gain first, then mine, and the
     * collapsing title stays white whether collapsed or expanded.
     */
    fun setupViews() {
        point_mine_back.setOnClickListener { onBackClick(it) }
        fragments.add(PointGainFragment())
        fragments.add(PointMineFragment())

        point_mine_collapsing_toolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white))
        point_mine_collapsing_toolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))
        point_mine_toolbar.inflateMenu(R.menu.toolbar_ad_view)
        point_mine_toolbar.setOnMenuItemClickListener { onToolbarMenuClick(it) }
    }

}
