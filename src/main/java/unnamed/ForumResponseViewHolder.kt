/*
 * Binds one reply row in a forum thread and returns the row's view. Each bind looks up the child
 * views by id and fills them from the reply model: name, content (with an optional tagged member
 * shown as HTML), date, like state, divider lines and avatar. Clicks go to ForumActionListener
 * with the reply, its position and parentId. The "preview more" button shows a loading spinner and
 * passes along the ids of the first and last replies in fullDataList. A null model leaves every
 * view as it was, but the view is still returned.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

// 論壇 留言 ViewHolder
class ForumResponseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        fullDataList: List<ForumArticleModel>,
        callBack: ForumActionListener,
        parentId: String,
        forumArticleModel: ForumArticleModel?,
        position: Int,
        isLast: Boolean
    ): View {
        forumArticleModel?.let { mData ->
            itemView.findViewById<ConstraintLayout>(ViewIds.clItemForumResponsesMain).setBackgroundResource(if (mData.needChangeBackground == true) R.drawable.bg_rect_fffabd_radius_4 else R.color.white)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesName).text = mData.name
            // When tagMember is non-empty, the tag and the content go into one string resource,
            // which is parsed as legacy-mode HTML. Otherwise the content is shown as plain text.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesContent).text = if ((mData.tagMember ?: "").isNotEmpty()) {
                HtmlCompat.fromHtml(itemView.context.getString(R.string.forumReplyMessageResponseTag, mData.tagMember, mData.content), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                mData.content
            }
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesDate).text = mData.dateTime
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesHeart).setTextColor(ContextCompat.getColor(itemView.context, if (mData.isLike == true) R.color.active_error else R.color.gray_80))
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesHeart).text = mData.likeNum
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesHeart).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (mData.isLike == true) R.drawable.love_s_fill else R.drawable.love_s, 0)

            // Only position 0 shows the top divider, and every row except the last shows the
            // bottom divider, so lines appear between rows and at the top edge only.
            itemView.findViewById<View>(ViewIds.viewItemForumResponsesTopLine).isVisible = position == 0
            itemView.findViewById<View>(ViewIds.viewItemForumResponsesBottomLine).isVisible = isLast.not()

            itemView.findViewById<ConstraintLayout>(ViewIds.clItemForumResponsesPreviewClick).isVisible = mData.needPreviewLoad == true
            // The loading state is reset on every bind because a recycled row may still show the
            // spinner left by an earlier preview click.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesPreviewText).visibility = View.VISIBLE
            itemView.findViewById<ProgressBar>(ViewIds.pbItemForumResponsesPreviewLoading).visibility = View.GONE
            mData.headLink?.let {
                ImageLoader.loadWithSetPlaceholder(itemView.context, it, itemView.findViewById<AppCompatImageView>(ViewIds.civItemForumResponsesPhoto), R.drawable.forum_head)
            }
            // With no headLink, any pending Glide load is cleared first, so a recycled row cannot
            // later get the previous reply's avatar over the default head drawable.
            if (mData.headLink == null) {
                Glide.with(itemView).clear(itemView.findViewById<AppCompatImageView>(ViewIds.civItemForumResponsesPhoto))
                itemView.findViewById<AppCompatImageView>(ViewIds.civItemForumResponsesPhoto).setImageResource(R.drawable.forum_head)
            }
            // Each listener captures mData and position at bind time, so it reports the values
            // from the most recent bind.
            itemView.findViewById<AppCompatImageView>(ViewIds.ivItemForumResponsesDot).setOnClickListener {
                callBack.onReplyMore(mData, position, parentId)
            }
            itemView.findViewById<LinearLayout>(ViewIds.llItemForumResponsesHeartClick).setOnClickListener {
                callBack.onReplyLikeClick(mData, position, parentId)
            }
            itemView.findViewById<LinearLayout>(ViewIds.llItemForumResponsesChatClick).setOnClickListener {
                callBack.onReplyClick(mData, position)
            }
            // The preview click swaps the text for the spinner at once and sends the first and
            // last reply ids as the loaded range. For an empty fullDataList, both ids are null.
            itemView.findViewById<ConstraintLayout>(ViewIds.clItemForumResponsesPreviewClick).setThrottledClickListener {
                itemView.findViewById<ProgressBar>(ViewIds.pbItemForumResponsesPreviewLoading).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(ViewIds.tvItemForumResponsesPreviewText).visibility = View.GONE
                callBack.onPreviewSubReply(mData, position, parentId, fullDataList.firstOrNull()?.id, fullDataList.lastOrNull()?.id)
            }
        }
        return itemView
    }
}
