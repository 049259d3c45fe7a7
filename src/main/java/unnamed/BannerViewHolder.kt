/*
 * Holds one banner row of a RecyclerView list: the constructor finds the ad image view, and bind
 * hands that view, with the row position, to a BannerAdController.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import tw.com.fenrilor.PublicActivity

class BannerViewHolder (
    view: View,
    activity: PublicActivity
) : RecyclerView.ViewHolder(view) {
    val imageView: View?

    init {
        view.findViewById<ViewPager>(ViewIds.viewPager_banner)
        view.findViewById<LinearLayout>(ViewIds.viewGroup)
        imageView = view.findViewById(ViewIds.job_list_banner_view_img_ad)
        AppState(activity)
    }

    fun bind(bannerAd: BannerAdController, position: Int) {
        // The non-null assertion throws if the layout had no view with the ad image id, because
        // findViewById then left imageView null.
        bannerAd.attachView(imageView!!, position)
    }
}
