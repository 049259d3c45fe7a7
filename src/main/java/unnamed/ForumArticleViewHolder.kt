/*
 * Binds one forum article row. bind writes the model's text fields into the row's views, styles
 * the channel label and the like and collect counters through the two helper methods, and loads or
 * resets the avatar and the optional post image with Glide. It then wires click listeners to
 * ForumArticleActions, passing the model and the row's position. Views are looked up by id on
 * every bind, and the fields shown are set again each time, so a recycled row shows the new
 * article's values.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

class ForumArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Styles the channel label: a block flag gives the gray background with white text, otherwise
     * the white background with gray_80 text.
     */
    fun changeBlockBackground(
        context: Context,
        isBlock: Boolean,
        view: AppCompatTextView,
    ) {
        view.setBackgroundResource(if (isBlock) R.drawable.bg_forum_gray_button else R.drawable.bg_forum_white_button)
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (isBlock) R.color.white else R.color.gray_80
            )
        )
    }

    /**
     * Shows a counter with its left icon: inactive always uses gray_80 and inActiveIcon, active
     * uses activeColor and activeIcon. activeColor must be a color resource id, since it goes
     * through ContextCompat.getColor.
     */
    fun changeIconStatus(
        view: AppCompatTextView,
        isActive: Boolean,
        text: String,
        activeColor: Int,
        activeIcon: Int,
        inActiveIcon: Int,
    ) {
        view.setTextColor(ContextCompat.getColor(itemView.context, if (!isActive) R.color.gray_80 else activeColor))
        view.text = text
        // The zeros leave the top, right and bottom drawables empty.
        view.setCompoundDrawablesWithIntrinsicBounds(if (!isActive) inActiveIcon else activeIcon, 0, 0, 0)
    }

    /**
     * Returns itemView so the caller can use the bound row; position is captured in the listeners
     * and stays as passed until the row is bound again.
     */
    fun bind(callBack: ForumArticleActions, mData: ForumArticleModel, position: Int) : View {
        itemView.run {
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleName).text = mData.name
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleTitle).text = mData.title
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleContent).text = mData.content
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleBlock).text = mData.channel
            // Only a tag_type of exactly "1" counts as blocked; any other value, null included,
            // gets the white style.
            changeBlockBackground(context, mData.tag_type == "1", findViewById(ResourceIds.tvItemForumArticleBlock))
            // A null or false isLike counts as inactive and a null likeNum shows as 0, so isLike =
            // null with likeNum = null gives gray "0" with the love icon.
            changeIconStatus(findViewById(ResourceIds.tvItemForumArticleHeart),mData.isLike == true,mData.likeNum ?: "0",R.color.active_error,R.drawable.love_fill,R.drawable.love)
            changeIconStatus(findViewById(ResourceIds.tvItemForumArticleCollection),mData.isCollect == true,mData.collectNum ?: "0",R.color.orang_back,R.drawable.collect_fill,R.drawable.collect)
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleMessage).text = mData.replyNum
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleDate).text = mData.dateTime
            mData.headLink?.let { headLink ->
                ImageLoader.loadWithSetPlaceholder(context,headLink,findViewById<AppCompatImageView>(ResourceIds.civItemForumArticlePhoto),R.drawable.forum_head)
            }
            // Without a link, any pending Glide load on the avatar is cleared first, so an image
            // requested for an earlier article cannot land on this row; then the default head is
            // shown.
            if (mData.headLink == null) {
                Glide.with(this).clear(findViewById<AppCompatImageView>(ResourceIds.civItemForumArticlePhoto))
                findViewById<AppCompatImageView>(ResourceIds.civItemForumArticlePhoto).setImageResource(R.drawable.forum_head)
            }
            // Both a null and an empty imgLink hide the whole image block.
            if(mData.imgLink.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(ResourceIds.clItemForumArticleImage).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(ResourceIds.clItemForumArticleImage).visibility = View.VISIBLE
                Glide.with(this).load(mData.imgLink).apply(GlideRequestOptions.glideRequestOptions.getGlideOptionsCenterCrop()).into(findViewById<AppCompatImageView>(ResourceIds.ivItemForumArticleImage))
            }
            // The heart, collection, more and message views take throttled listeners; the message
            // view and the whole row both call onReplyClick.
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleHeart).setThrottledClickListener {
                callBack.onLikeClick(mData,position)
            }
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleCollection).setThrottledClickListener {
                callBack.onCollectClick(mData,position)
            }
            findViewById<LinearLayout>(ResourceIds.llItemForumArticleDotClick).setThrottledClickListener {
                callBack.onMoreClick(mData,position)
            }
            findViewById<AppCompatTextView>(ResourceIds.tvItemForumArticleMessage).setThrottledClickListener {
                callBack.onReplyClick(mData,position)
            }
            // A plain listener, so taps on the row itself are not throttled like the ones above.
            setOnClickListener {
                callBack.onReplyClick(mData,position)
            }
        }
        return itemView
    }
}
