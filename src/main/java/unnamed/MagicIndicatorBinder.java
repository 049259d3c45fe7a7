/*
 * Forwards each ViewPager page-change callback to the MagicIndicator method of the same name with
 * the arguments unchanged, so the indicator follows scrolling and selection.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/*
 *   MagicIndicator 連動 ViewPager
 *
 * */
public class MagicIndicatorBinder {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // A new listener is added on each call and none is removed, so binding the same pager
        // twice delivers every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
