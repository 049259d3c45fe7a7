/*
 * Binds one notification to a list row: title, content, date and icon, with title weight and
 * background chosen by read state. Clicking the row marks the notification read in place, restyles
 * it at once, then reports actionLink and id to the listener.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel

class NotificationViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Returns the same itemView it has just bound.
     */
    fun bind(data: NoticeModel, position: Int, listener: StringPairCallback): View {
        itemView.apply {

            val tvItemNotificationCenterTitle: AppCompatTextView = findViewById(ViewIds.tvItemNotificationCenterTitle)
            val clItemNotificationMain: ConstraintLayout = findViewById(ViewIds.clItemNotificationMain)

            // 更新閱讀狀態
            updateReadStatus(tvItemNotificationCenterTitle, clItemNotificationMain, data)

            // 通知標題
            tvItemNotificationCenterTitle.text = data.title

            // 通知內容
            val tvItemNotificationCenterContent: AppCompatTextView = findViewById(ViewIds.tvItemNotificationCenterContent)
            tvItemNotificationCenterContent.text = data.content

            // 時間
            val tvItemNotificationCenterDate: AppCompatTextView = findViewById(ViewIds.tvItemNotificationCenterDate)
            tvItemNotificationCenterDate.text = data.createdAt

            // 頭像圖片
            val sivItemNotificationCenterImage: CircleImageView = findViewById(ViewIds.sivItemNotificationCenterImage)
            ImageLoader.loadWithPlaceholderIfValid(context, data.iconUrl ?: "", sivItemNotificationCenterImage)

            // 點選事件
            setOnClickListener {

                // 更新閱讀狀態
                data.isRead = 1
                // isRead is set before restyling so the row turns to the read look at once, and
                // because the model is changed in place a later rebind of the same item stays
                // read.
                updateReadStatus(tvItemNotificationCenterTitle, clItemNotificationMain, data)

                listener.onValuesChanged(data.actionLink, data.id)

            }
        }
        return itemView
    }

    private fun updateReadStatus(
        tvItemNotificationCenterTitle: AppCompatTextView,
        clItemNotificationMain: ConstraintLayout,
        data: NoticeModel
    ) {
        // Only isRead equal to 0 counts as unread and gets bold text and the unread background;
        // null, 1 or any other value shows the read style.
        val isRead = data.isRead

        // 更新相關文字粗體
        tvItemNotificationCenterTitle.setTypeface(if (isRead != null && isRead == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        // 更新背景顏色
        clItemNotificationMain.setBackgroundResource(if (isRead != null && isRead == 0) 2131230898 else 2131230952)
    }
}
