/*
 * Binds one dressing-room sticker cell: the background depends on whether the sticker is in use,
 * then come its image, an optional limited badge and a right-hand status icon chosen by type. The
 * same type decides what a tap does. LOCKING and BUY_COINS items go to the DressingListener, and
 * owned items go to the OnIndexChangeListener. The click listener is set on the whole cell, and
 * the position and model it reports are the ones given to bind.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.forum.DressingRoomType
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layout: ConstraintLayout = view.findViewById(R.id.clForumStickerMain)

    /**
     * An item in use gets a fixed background resource; any other item gets a fixed colour.
     */
    fun changeBackground2(context: Context, model: ForumDressingModel) {
        if (model.isUsed)
            layout.setBackgroundResource(2131230889)
        else
            layout.setBackgroundColor(ContextCompat.getColor(context, 2131100110))
    }

    fun bind(
        forumHeadStickerListener: OnIndexChangeListener,
        viewListener: DressingListener,
        mData: ForumDressingModel,
        position: Int
    ): View {
        with(itemView) {
            val context = context

            changeBackground2(context, mData)

            // A null imgLink skips loading and leaves the image view as it was.
            val imagePath = mData.imgLink
            if (imagePath != null)
                ImageLoader.loadWithSetPlaceholder(
                    context,
                    imagePath,
                    findViewById(R.id.ivForumStickerIcon),
                    R.drawable.ic_coming_soon
                )

            // Null and empty links are treated alike and hide the badge view.
            val describeIconLink = mData.describeIconLink ?: ""
            if (describeIconLink.isNotEmpty()) {
                findViewById<AppCompatImageView>(R.id.ivForumStickerLimitedIcon).visibility =
                    View.VISIBLE
                ImageLoader.loadWithPlaceholderIfValid(
                    context,
                    describeIconLink,
                    findViewById(R.id.ivForumStickerLimitedIcon)
                )
            } else
                findViewById<AppCompatImageView>(R.id.ivForumStickerLimitedIcon).visibility = View.GONE
            val point = mData.point
            val textView = findViewById<AppCompatTextView>(R.id.tvForumStickerContent)
            // Each listed type sets only the end-side drawable. ALREADY_HAVE and LOCKING clear the
            // text, and BUY_COINS shows point as text, for example "30" beside the coin icon.
            when (mData.type) {
                DressingRoomType.ALREADY_HAVE.type -> {
                    textView.text = ""
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_check_gray,
                        0
                    )
                }
                DressingRoomType.LOCKING.type -> {
                    textView.text = ""
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.lockup,
                        0
                    )
                }
                DressingRoomType.BUY_COINS.type -> {
                    textView.text = point
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_coin_small,
                        0
                    )
                }
                else -> {
                    // Any other type shows the coming-soon text and clears every drawable, so no
                    // icon is left from an earlier bind.
                    textView.text = context.getString(R.string.forumSettingComingSoon)
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // Types other than the three listed do nothing on tap.
            setThrottledClickListener {
                when (mData.type) {
                    DressingRoomType.LOCKING.type, DressingRoomType.BUY_COINS.type -> viewListener.onDressingChanged(
                        position,
                        mData
                    )
                    DressingRoomType.ALREADY_HAVE.type -> forumHeadStickerListener.onIndexChanged(
                        position
                    )
                }
            }
        }
        return itemView
    }

}
