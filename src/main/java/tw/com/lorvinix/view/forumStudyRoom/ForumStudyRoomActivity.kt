/*
 * Shows two article lists in a ViewPager2 paired with a TabLayout, one page per entry of the
 * forum_study_room_tabs string array, with the selected tab's label in blue2 bold and the others
 * in text_black3 regular. setupViewPager installs the page adapter and a TabLayoutMediator that
 * inflates a custom label for each tab and appends it to tabViews. setupTabListener restyles those
 * labels by indexing tabViews with selectedTabIndex, so the two methods share that list and index.
 * The back button and the hardware back key both go through exitScreen, which finishes the
 * activity and shows a message resource.
 */
package tw.com.lorvinix.view.forumStudyRoom

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ActivityForumStudyRoomBinding
import unnamed.ForumProcessedListFragment
import unnamed.ForumStudyRoomTabBinding

class ForumStudyRoomActivity : BaseActivity<ActivityForumStudyRoomBinding>() {

    /**
     * The code is the value handed to ForumProcessedListFragment.newInstance to choose which list
     * a page shows.
     */
    enum class ArticleKind(val code: Int) {
        PublishArticle(1), //我的發文
        CollectArticle(2); //我的收藏
    }

    /**
     * Position of the tab whose label has the highlighted style; it starts at 0, so the first tab
     * is drawn highlighted when labels are built.
     */
    private var selectedTabIndex = 0
    /**
     * Holds one label binding per tab, appended as the mediator configures tabs in position order,
     * so element n belongs to tab n.
     */
    private var tabViews: MutableList<ForumStudyRoomTabBinding> = mutableListOf()

    override fun initState() {
        clearPermissions()
    }

    override fun initViews() = setupViewPager()

    override fun initListeners() {
        setupTabListener()
        binding.btnBack.setOnClickListener(::handleBackClick)
    }

    override fun initExtras(bundle: Bundle?) = Unit
    override fun initIntentData() = Unit

    /**
     * Consumes the back key so it takes the same exit path as the back button, not the default
     * back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitScreen()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The previous tab is reset first; the bounds check skips styling when no label
                // exists yet at that index.
                if (isValidTabIndex(selectedTabIndex)) {
                    tabViews[selectedTabIndex].tabText.setTextColor(
                        ContextCompat.getColor(
                            this@ForumStudyRoomActivity,
                            R.color.text_black3
                        )
                    )
                    tabViews[selectedTabIndex].tabText.setTypeface(Typeface.DEFAULT)
                }

                // Example: moving from tab 0 to tab 1 resets tabViews[0] to text_black3 regular,
                // then sets tabViews[1] to blue2 bold.
                selectedTabIndex = tab.position
                if (isValidTabIndex(selectedTabIndex)) {
                    tabViews[selectedTabIndex].tabText.setTextColor(
                        ContextCompat.getColor(
                            this@ForumStudyRoomActivity,
                            R.color.blue2
                        )
                    )
                    tabViews[selectedTabIndex].tabText.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun handleBackClick(view: View) {
        exitScreen()
    }

    private fun exitScreen() {
        finish()
        showMessageResource(16)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The page count follows the string array's length, and the same array supplies
                // the tab titles.
                return resources.getStringArray(R.array.forum_study_room_tabs).size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 shows the PublishArticle list and every other position falls to
                // CollectArticle, so a third array entry would repeat the collection list.
                return when (position) {
                    0 -> ForumProcessedListFragment.newInstance(
                        this@ForumStudyRoomActivity,
                        ArticleKind.PublishArticle.code
                    )

                    else -> ForumProcessedListFragment.newInstance(
                        this@ForumStudyRoomActivity,
                        ArticleKind.CollectArticle.code
                    )
                }
            }
        }

        // Runs once per tab on attach and applies the same highlight rule as the listener, so the
        // starting tab looks selected before any selection event.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = ForumStudyRoomTabBinding.inflate(LayoutInflater.from(this))
            tabBinding.tabText.text = resources.getStringArray(R.array.forum_study_room_tabs)[position]
            tabBinding.tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tabBinding.tabText.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selectedTabIndex == position) R.color.blue2 else R.color.text_black3
                )
            )
            tabBinding.tabText.setTypeface(if (selectedTabIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            tab.setCustomView(tabBinding.root)
            // Appending relies on the mediator's position order, which is what lets the listener
            // index tabViews by tab position.
            tabViews.add(tabBinding)

            // Runs in every tab's callback; during attach selectedTabIndex is still 0, so the
            // pager is kept on the first page.
            binding.viewPager.setCurrentItem(selectedTabIndex, true)
        }.attach()
    }

    /**
     * True only when a label exists at that index, e.g. with two labels, 0 and 1 pass and 2 fails.
     */
    private fun isValidTabIndex(index: Int): Boolean {
        return index >= 0 && tabViews.size > index
    }

}
