/*
 * Feeds a ViewPager with banner pages, one for each BannerDataItem in items. For each position,
 * instantiateItem inflates the banner layout and sizes its image to the static content width with
 * a fixed height ratio. It also labels the page with the item's ad id and URL, sends taps to the
 * ItemCallback with that position, starts an image load and adds the page to the container. The
 * page view itself is returned as the page key, which is why isViewFromObject compares by identity
 * and destroyItem casts the key back to a View.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;

import tw.com.fenrilor.MainTabActivity;
import tw.com.fenrilor.PublicActivity;

public class ImagePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public PublicActivity activity;
    /**
     * Backing banner list; it may be null, in which case getCount reports zero pages.
     */
    public ArrayList<BannerDataItem> items;
    public ItemCallback listener;

    public ImagePagerAdapter(PublicActivity activity, ArrayList<BannerDataItem> items, boolean isEmpty, ItemCallback listener) {
        super();
        this.activity = activity;
        this.items = items;
        activity.getLayoutInflater();
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup arg0, int position, Object arg2) {
        // The key handed back here is the view returned by instantiateItem, so the cast holds and
        // the same view is removed from the container.
        View view = (View) arg2;

        arg0.removeView(view);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup arg0, final int position) {
        // Inflated without a parent, so the XML root's layout params are not applied; the view is
        // attached by addView below.
        View view = inflater.inflate(R.layout.layout_banner, null);

        int width = MainTabActivity.contentWidth;
        // Height is 0.3125 of the width, truncated: a width of 1080 gives 337.5, stored as 337.
        int height = (int) (0.3125 * width);

        ImageView ivPicture = view.findViewById(R.id.img_banner);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        ivPicture.setLayoutParams(lp);


        TextView tv = view.findViewById(R.id.id);
        // Shows the item's ad id and ad URL joined by a colon.
        tv.setText(getItem(position).getAdId() + ":" + getItem(position).getAdUrl());

        ivPicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // position is captured separately for each page, so the callback receives the
                // index of the page that was tapped.
                listener.onAdClick(position);

            }
        });

        try {
            // No load starts once the activity is finishing, but the page is still added, just
            // without an image.
            if (!activity.isFinishing()) {
                ImageLoader2.with(activity)
                        .load(getItem(position).getAdImage())
                        .listener(new ImageRequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                                new StringBuilder().append("e:").append(e);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable model, Object dataModel, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .apply(GlideOptionsHolder.Companion.createOptions().override(width, height)
                        )
                        .into(ivPicture);
            }
        } catch (Exception e) {
            // Any exception thrown while starting the load is printed, and the page is still added
            // and returned.
            e.printStackTrace();
        }

        arg0.addView(view);

        return view;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // Matches because instantiateItem returns the page view itself as its key.
        return arg0 == arg1;
    }

    public BannerDataItem getItem(int position) {
        // Requires items to be non-null and position to be in range, otherwise get throws.
        return items.get(position);
    }
}
