/*
 * Binds one forum message row: it fills the texts, the like colour and icon, the background and
 * the reply counters, builds the nested reply list, and wires clicks that forward to the
 * ForumActionListener. The row position i passed to bind is captured by every listener and handed
 * back to the listener along with the model. The two reply-loading buttons show a spinner and hide
 * themselves when clicked, and the next bind resets them to their idle state. When the model is
 * null nothing is touched, and the view keeps whatever it showed from its last bind.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

class ForumReplyViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Replaced on every bind by initRecyclerView8; the load-sub-reply click passes whichever
     * adapter is current at click time.
     */
    private var replyAdapter: ForumReplyAdapter? = null
    private val replyList = view.findViewById<RecyclerView>(
        ResourceIds.rvItemForumMessageReplyList)

    /**
     * A new layout manager and adapter are created on each call, so no adapter state carries over
     * between binds; a null replyResponse is treated as an empty list, which hides the nested
     * list.
     */
    private fun initRecyclerView8(
        context: Context, view: RecyclerView,
        qi: ForumActionListener, model: ForumArticleModel
    ) {
        view.layoutManager = RecyclerViewInterceptLinearLayoutManager(context)
        replyAdapter = ForumReplyAdapter(model.id, qi)
        view.adapter = replyAdapter

        val replyResponse = model.replyResponse ?: arrayListOf()

        view.isVisible = replyResponse.isNotEmpty()
        // The loading flag follows the same rule that shows the reply-expand row: true only when
        // responseDescribe is non-null and non-empty.
        replyAdapter?.setLoadingVisible(!model.responseDescribe.isNullOrEmpty())
        replyAdapter?.data = replyResponse
    }

    /**
     * Always returns itemView; a null model leaves its contents and click listeners as they were.
     */
    fun bind(callBack: ForumActionListener, model: ForumArticleModel?, i : Int): View {

        with(itemView) {
            if (model != null) {

                // Only a needChangeBackground of exactly true selects the highlight drawable;
                // false or null fall back to white.
                findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageMain)
                    .setBackgroundResource(
                    if (model.needChangeBackground == true) R.drawable.bg_rect_fffabd_radius_4
                    else R.color.white)

                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageName)
                    .text = model.name
                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageContent)
                    .text = model.content
                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageDate)
                    .text = model.dateTime


                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageHeart)
                    .setTextColor(ContextCompat.getColor(context,
                        if (model.isLike == true) R.color.active_error else R.color.gray_80)
                    )

                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageHeart).text = model.likeNum

                // With responseDescribe null or empty, the expand row is gone and the spacer gets
                // a top margin of 14 dp instead of 20 dp; the bottom margin is 20 dp either way.
                findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageReplyClick).isGone = model.responseDescribe.isNullOrEmpty()

                findViewById<View>(ResourceIds.viewItemForumMessageReplySpace)
                    .setLayoutParams(
                        (findViewById<View>(
                            ResourceIds.viewItemForumMessageReplySpace)
                                .layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                topMargin = AppUtils2.dpToPx(
                                    context,
                                    if (model.responseDescribe.isNullOrEmpty()) 14
                                    else 20
                                )
                                leftMargin = 0
                                rightMargin = 0
                                bottomMargin = AppUtils2.dpToPx(context, 20)
                            }
                    )

                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageReplyNum).text =
                    model.responseDescribe

                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageHeart)
                    .setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (model.isLike == true) R.drawable.love_s_fill
                    else R.drawable.love_s, 0)

                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageChat).text = model.replyNum

                // Resets the spinners and the preview text that the click handlers below change,
                // so a recycled row does not keep a loading state from its earlier bind.
                findViewById<ProgressBar>(ResourceIds.pbItemForumMessageReplyLoading).isGone = true
                findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageReplyPreviewClick).isVisible =
                    model.needPreviewLoad == true
                findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageReplyPreviewText).isVisible =
                    true
                findViewById<ProgressBar>(ResourceIds.pbItemForumMessageReplyPreviewLoading).isGone = true

                initRecyclerView8(context, replyList, callBack, model)

                // A non-null headLink is loaded with forum_head as the placeholder; a null one
                // cancels any earlier Glide request on the view and sets the default image, so a
                // recycled row cannot later receive a previous user's photo.
                model.headLink?.let {
                    ImageLoader.loadWithSetPlaceholder(context, it,
                        findViewById(ResourceIds.civItemForumMessagePhoto), R.drawable.forum_head)
                }
                if (model.headLink == null) {
                    Glide.with(this).clear(findViewById<ImageView>(ResourceIds.civItemForumMessagePhoto))
                    findViewById<ImageView>(ResourceIds.civItemForumMessagePhoto).setImageResource(R.drawable.forum_head)
                }

                // Each listener captures this bind's model and i; a later bind replaces them.
                findViewById<AppCompatImageView>(ResourceIds.ivItemForumMessageDot).setOnClickListener {
                    callBack.onReplyMore(model, i, null)
                }
                findViewById<LinearLayout>(ResourceIds.llItemForumMessageHeartClick)
                    .setThrottledClickListener {
                        callBack.onReplyLikeClick(model, i, null)
                }
                findViewById<LinearLayout>(ResourceIds.llItemForumMessageChatClick).setOnClickListener {
                    callBack.onReplyClick(model, i)
                }
                // The spinner stays visible and the text hidden until the next bind resets them.
                findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageReplyPreviewClick)
                    .setThrottledClickListener {
                    findViewById<ProgressBar>(ResourceIds.pbItemForumMessageReplyPreviewLoading).isVisible = true
                    findViewById<AppCompatTextView>(ResourceIds.tvItemForumMessageReplyPreviewText).isGone = true
                    callBack.onLoadMoreReply(model)
                }
                findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageReplyClick).setThrottledClickListener {
                    findViewById<ProgressBar>(ResourceIds.pbItemForumMessageReplyLoading).isVisible = true
                    findViewById<ConstraintLayout>(ResourceIds.clItemForumMessageReplyClick).isGone = true
                    replyAdapter?.apply {
                        val replyId = model.id
                        // Uses the adapter's itemCount minus one as an index into
                        // model.replyResponse; getOrNull returns null when the index is out of
                        // range, for example itemCount 0 gives index -1.
                        val replyResponseModel = model.replyResponse?.getOrNull(itemCount -1)
                        // offsetId is the last reply's id only when its parentId is null or empty;
                        // otherwise it is null, and it is also null when no last reply was found.
                        val offsetId = if(replyResponseModel?.parentId.isNullOrEmpty())
                            replyResponseModel?.id else null

                        // With an empty model.id no request is made, and the spinner stays shown
                        // with the row hidden until the next bind.
                        if (replyId.isNotEmpty()) {
                            callBack.onLoadSubReply(model, replyId, offsetId, i, this)
                        }
                    }
                }
            }

            return this
        }
    }
}
