/*
 * Shows the articles for one forum tag, which arrives as JSON in the "forumTag" intent extra, in a
 * ViewPager2 with tabs: position 0 is sorted by popularity and any other position by latest.
 * initIntentData parses the extra into tagModel, and bindTagHeader and setupViewPager read the
 * tag's name from it for the title and for every page's fragment. Tab labels are built by a
 * TabLayoutMediator into tabViews and restyled by the selection listener through selectedTabIndex.
 * The back button and the hardware back key both go through exitScreen, which finishes the
 * activity and shows a message resource.
 */
package tw.com.lorvinix.view.forumTagArticle

import com.google.gson.Gson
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
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.lorvinix.utils.ArticleSort
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ActivityForumStudyRoomBinding
import unnamed.ForumArticleListFragment
import unnamed.ForumStudyRoomTabBinding

class ForumTagArticleActivity : BaseActivity<ActivityForumStudyRoomBinding>() {

    /**
     * Null until initIntentData parses the extra; readers use safe calls, so the fragments get an
     * empty name when no tag was parsed.
     */
    private var tagModel: ForumTagModel? = null
    private var selectedTabIndex = 0
    private var tabViews: MutableList<ForumStudyRoomTabBinding> = mutableListOf()

    override fun initState() {
        clearPermissions()
    }

    override fun initExtras(bundle: Bundle?) = Unit

    override fun initViews() {
        bindTagHeader()
        setupViewPager()
    }

    override fun initListeners() {
        setupTabListener()
        binding.btnBack.setOnClickListener(::handleBackClick)
    }

    override fun initIntentData() {
        // A missing extra becomes an empty string, so an absent extra and an empty extra both
        // finish the activity here.
        val forumTagString = intent.getStringExtra("forumTag") ?: ""
        if (forumTagString.isEmpty()) {
            finish()
            return
        }
        // ForumTagModelToken carries the full ForumTagModel type for Gson; malformed JSON makes
        // fromJson throw JsonSyntaxException, which is not caught here.
        tagModel = Gson().fromJson(forumTagString, ForumTagModelToken().type)
    }

    /**
     * Consumes the back key so it takes the same exit path as the back button.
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
                // The old tab is reset before selectedTabIndex moves; the bounds check skips
                // styling when no label exists at that index.
                if (isValidTabIndex(selectedTabIndex)) {
                    tabViews[selectedTabIndex].tabText.setTextColor(
                        ContextCompat.getColor(
                            this@ForumTagArticleActivity,
                            R.color.text_black3
                        )
                    )
                    tabViews[selectedTabIndex].tabText.setTypeface(Typeface.DEFAULT)
                }

                // Example: going from tab 1 back to tab 0 resets tabViews[1] to text_black3
                // regular and sets tabViews[0] to blue2 bold.
                selectedTabIndex = tab.position
                if (isValidTabIndex(selectedTabIndex)) {
                    tabViews[selectedTabIndex].tabText.setTextColor(
                        ContextCompat.getColor(
                            this@ForumTagArticleActivity,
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
        showMessageResource(1)
    }

    private fun bindTagHeader() {
        // This screen reuses the study room layout binding, so the back icon is swapped to
        // forum_back_gray here.
        binding.btnBack.setImageResource(R.drawable.forum_back_gray)
        // The tag name fills the forum_tag_article_title format string, which becomes the header
        // text.
        binding.tagName.text = getString(R.string.forum_tag_article_title, tagModel?.name)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The page count follows the forum_tag_article_tabs array, and the same array
                // supplies the tab titles.
                return resources.getStringArray(R.array.forum_tag_article_tabs).size
            }

            override fun createFragment(position: Int): Fragment {
                // Only position 0 uses PopularArticle; all others use LatestArticle. Each page
                // receives the same tag name, or an empty string when tagModel is null.
                return when (position) {
                    0 -> ForumArticleListFragment.newInstance(
                        this@ForumTagArticleActivity,
                        ArticleSort.PopularArticle.value,
                        tagModel?.name ?: ""
                    )

                    else -> ForumArticleListFragment.newInstance(
                        this@ForumTagArticleActivity,
                        ArticleSort.LatestArticle.value,
                        tagModel?.name ?: ""
                    )
                }
            }
        }

        // Runs once per tab on attach and applies the same highlight rule as the listener, so tab
        // 0 starts highlighted before any selection event.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = ForumStudyRoomTabBinding.inflate(LayoutInflater.from(this))
            tabBinding.tabText.text = resources.getStringArray(R.array.forum_tag_article_tabs)[position]
            tabBinding.tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tabBinding.tabText.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selectedTabIndex == position) R.color.blue2 else R.color.text_black3
                )
            )
            tabBinding.tabText.setTypeface(if (selectedTabIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            tab.setCustomView(tabBinding.root)
            // Appending in the mediator's position order keeps tabViews indexable by tab position
            // for the listener.
            tabViews.add(tabBinding)

            // Runs in every tab's callback; during attach selectedTabIndex is still 0, so the
            // pager stays on the popular page.
            binding.viewPager.setCurrentItem(selectedTabIndex, true)
        }.attach()
    }

    /**
     * True only for an index that has a label, e.g. with two labels, indices 0 and 1 pass and 2
     * fails.
     */
    private fun isValidTabIndex(index: Int): Boolean {
        return index >= 0 && tabViews.size > index
    }
}
