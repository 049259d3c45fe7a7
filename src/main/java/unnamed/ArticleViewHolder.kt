/*
 * Binds one forum article row (author, date, channel badge, title, body, like and collect
 * counters, reply count, avatar and tags) and forwards its taps to a ForumActionListener. bind
 * drives everything, using changeBlockBackground3 for the badge, changeIconStatus3 for both
 * counters and initRecyclerView7 for tags. A body that holds an image item goes through
 * combineText2, which passes this holder as the ImageLoadCallback. onImageLoaded then puts image
 * and click spans on the shared contentView. Every text path ends by linkifying web URLs and
 * setting LinkMovementMethod so links and spans react to taps.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import tw.com.lorvinix.model.data.callApiParameter.request.ArticleTextType
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumContentModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.bramerel.PhotoViewPagerActivity

class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view), ImageLoadCallback {
    @JvmField
    val contentView = itemView.findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainContent)

    /**
     * bind passes true only when tag_type is exactly "1", so null or any other value gets the
     * second background and colour pair.
     */
    fun changeBlockBackground3(context: Context, isSpecial: Boolean, view: AppCompatTextView) {
        view.setBackgroundResource(if (isSpecial) 2131230878 else 2131230924)
        view.setTextColor(ContextCompat.getColor(context, if (isSpecial) 2131100110 else 2131099853))
    }


    /**
     * When select is true the text takes resColor and the left drawable resId1; otherwise it takes
     * a fixed colour and resId2. The zeros leave the other three sides without drawables.
     */
    fun changeIconStatus3(
        view: AppCompatTextView,
        select: Boolean,
        value: String,
        resColor: Int,
        resId1: Int,
        resId2: Int
    ) {
        view.setTextColor(ContextCompat.getColor(itemView.context, if (select) resColor else 2131099853))
        view.text = value
        view.setCompoundDrawablesWithIntrinsicBounds(if (select) resId1 else resId2, 0, 0, 0)

    }

    /**
     * Span sizing uses contentView.width as read at call time. The container is shown first, and
     * this holder is passed on so that onImageLoaded can assign the same container again once an
     * image arrives.
     */
    fun combineText2(text: String, list: List<ForumContentModel>) {
        val container =
            ImageSpanHelper(itemView.context).buildImageSpannable(contentView.width, text, list)
        contentView.text = container
        //加圖片
        ImageSpanHelper(itemView.context).insertImageSpans(container, list, this)
    }

    /**
     * Each call builds a new FlexboxLayoutManager, with rows that wrap, and a new ForumTagAdapter
     * whose selections go to listener.onTagClick; tags are set after the adapter is attached.
     */
    fun initRecyclerView7(
        context: Context,
        view: RecyclerView,
        list: List<ForumTagModel>,
        listener: ForumActionListener
    ) {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        view.layoutManager = layoutManager
        val adapter = ForumTagAdapter(object : ForumTagListener {
            override fun onForumTagSelected(forumTagModel: ForumTagModel) {
                listener.onTagClick(forumTagModel)
            }
        })
        view.adapter = adapter
        adapter.tags = list
    }

    /**
     * With a null model no view is changed, so the row keeps what it last showed, and itemView is
     * still returned.
     */
    fun bind(callBack: ForumActionListener, model: ForumArticleModel?, position: Int): View {
        with(itemView) {
            model?.let {
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainName).text = it.name
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainDate).text = it.dateTime
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainBlock).text = it.channel
                changeBlockBackground3(
                    context,
                    "1" == it.tag_type,
                    findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainBlock)
                )
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainTitle).text = it.title
                val list = it.articleContentItems
                // A null list counts as having no image; two text items and no image item also
                // give false.
                val haveImage = list?.any { data -> data.type == ArticleTextType.Image.code } ?: false
                val content = it.content
                //動態貼文
                if (list.isNullOrEmpty() or content.isNullOrEmpty() or !haveImage) {
                    contentView.text = content
                    Linkify.addLinks(contentView, Linkify.WEB_URLS)
                    contentView.movementMethod =
                        LinkMovementMethod.getInstance() // 開啟連結的可接觸性
                } else {
                    combineText2(content!!, list!!)
                }
                //讚
                val likeTextView =
                    findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainHeart)
                // A null isLike shows as not liked and a null likeNum as "0"; the collect counter
                // below follows the same rule.
                val isLike = it.isLike == true
                changeIconStatus3(
                    likeTextView,
                    isLike,
                    it.likeNum ?: "0",
                    R.color.active_error,
                    R.drawable.love_fill,
                    R.drawable.love
                )
                //收藏
                val collectTextView =
                    findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainCollection)
                val isCollect = it.isCollect == true
                changeIconStatus3(
                    collectTextView,
                    isCollect,
                    it.collectNum ?: "0",
                    R.color.orang_back,
                    R.drawable.collect_fill,
                    R.drawable.collect
                )
                //留言
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainMessage).text =
                    it.replyNum

                // With no headLink the avatar view is left as it was.
                it.headLink?.let { url ->
                    ImageLoader.loadWithSetPlaceholder(
                        context, url,
                        findViewById(R.id.civItemForumArticleMainPhoto),
                        R.drawable.forum_head
                    )
                }

                //文章的標籤
                val data = it.socialTags
                val tagRv = findViewById<RecyclerView>(R.id.rvItemForumArticleMainTag)
                // A null or empty tag list hides the tag view; otherwise it is shown and rebuilt
                // on every bind.
                if (data.isNullOrEmpty()) {
                    tagRv.visibility = View.GONE
                } else {
                    tagRv.visibility = View.VISIBLE
                    initRecyclerView7(context, tagRv, data, callBack)
                }
                //Listener
                findViewById<AppCompatTextView>(R.id.tvItemForumArticleMainMessage).setThrottledClickListener {
                    callBack.onMessageClick()
                }
                // Like and collect hand back the model and position captured at bind time, so the
                // listener knows which row was tapped.
                likeTextView.setThrottledClickListener { _ ->
                    callBack.onLikeClick(it,position)
                }
                collectTextView.setThrottledClickListener { _ ->
                    callBack.onCollectClick(it,position)
                }
            }
        }
        return itemView
    }

    /**
     * Both spans cover start to start + key.length; for start 10 and a key of length 6 that is
     * characters 10 to 15. Exclusive-exclusive keeps text typed at either edge out of the span.
     */
    override fun onImageLoaded(
        bitmap: Bitmap,
        container: SpannableStringBuilder,
        key: String,
        value: String,
        start: Int
    ) {
        container.setSpan(
            ImageSpanHelper(itemView.context).createScaledImageSpan(contentView.width, bitmap),
            start,
            start + key.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //增加圖片點擊事件
        container.setSpan(
            object : ClickableSpan() {
                // The extra "photoArray" holds a JSON array with only this image's value.
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.setClass(itemView.context, PhotoViewPagerActivity::class.java)
                    intent.putExtra("photoArray", Gson().toJson(arrayOf(value).toList()))
                    itemView.context.startActivity(intent)
                }
            },
            start, start + key.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Assigned again so that the new spans show, before links are added.
        contentView.text = container
        //增加可連結至H5的連結
        Linkify.addLinks(contentView, Linkify.WEB_URLS)
        contentView.movementMethod = LinkMovementMethod.getInstance() // 開啟連結的可接觸性
    }
}
