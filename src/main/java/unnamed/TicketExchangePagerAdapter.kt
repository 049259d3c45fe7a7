/*
 * Supplies three pages: positions 1 and 2 get their own fragments, and position 0 or any other
 * value falls back to PointMineSubPageFragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
 * the visible page is resumed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import tw.com.lorvinix.view.ticketExchange.TicketExchange

class TicketExchangePagerAdapter(
    ticketExchange: TicketExchange,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val firstTabIndex = 1
    private val secondTabIndex = 2

    override fun getItem(position: Int): Fragment {

        when (position) {
            firstTabIndex -> return PointMineSubPageFragment2.newInstance()
            secondTabIndex -> return ExpiredTicketFragment()


        }
        return PointMineSubPageFragment.newInstance()
    }

    /**
     * Must stay in step with the positions mapped in getItem.
     */
    override fun getCount(): Int {
        return 3
    }



}
