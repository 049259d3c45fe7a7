/*
 * Supplies a ViewPager with pages from a list of views that are already built. Each page is added
 * to the container when it is instantiated and removed when it is destroyed. The page object is
 * the view itself, so isViewFromObject is an identity check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of views, one per page in list order.
 */
public class DateTimePagerAdapter extends PagerAdapter {
    public ArrayList<View> pageViews;

    public DateTimePagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageViews.get(position);
        // A view can have only one parent, so this page must not already sit in a container when
        // it is added here.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
