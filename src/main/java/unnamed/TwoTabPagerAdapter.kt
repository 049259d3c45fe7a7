package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Page Adapter
 * 2 Tab
 * @param fm FragmentManager
 */
class TwoTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val secondTabPosition = 1

    /**
     * 取得 Fragment
     * @param position Int
     */
    override fun getItem(position: Int): Fragment {
        // Only position 1 gives PointMineFragment; 0 and any other position fall to
        // PointGainFragment.
        return when (position) {
            secondTabPosition -> PointMineFragment.newInstance()
            else -> PointGainFragment()
        }
    }

    /**
     * Count
     */
    override fun getCount(): Int {
        // Fixed at 2; must stay in step with getItem.
        return 2
    }
}
