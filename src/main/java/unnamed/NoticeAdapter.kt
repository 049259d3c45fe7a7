/*
 * Shows notices in a RecyclerView, inflating one basic notification row layout per item and
 * binding each notice with its position and the shared StringPairCallback. Replacing the list or
 * marking all read redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel

class NoticeAdapter(private val listener: StringPairCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var notices: List<NoticeModel> = ArrayList()
        /**
         * Stores the caller's list reference without copying and refreshes all rows, with no
         * diffing or item animations.
         */
        @SuppressLint("NotifyDataSetChanged") set(list) {
            field = list
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun markAllRead() {
        for (notice in notices) {
            notice.isRead = 1
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always creates a NotificationViewHolder, so this check always passes
        // for holders made by this adapter.
        if (holder is NotificationViewHolder) {
            holder.bind(notices[position], position, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_basic, parent, false)
        return NotificationViewHolder(view)
    }
}
