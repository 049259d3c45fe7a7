/*
 * Shows a contact item's date and time in a row. It also makes the row's icon send a fixed safety
 * notice to the callback.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.fenrilor.ModelItem.ContactListItem

class RepayPeaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looks views up by id on every bind and returns itemView itself.
     */
    fun bind(mData: ContactListItem, listener: RepayPeaceCallback?): View = with(itemView) {
        findViewById<AppCompatTextView>(R.id.tvItemRepayPeaceRightTime).text = mData.dateTime
        findViewById<AppCompatImageView>(R.id.ivItemRepayPeaceRightIcon).setOnClickListener {
            onPopupClicked(listener, it)
        }
        this
    }

    companion object {
        /**
         * A null listener makes the click do nothing.
         */
        fun onPopupClicked(listener: RepayPeaceCallback?, v: View) {
            listener?.repayPeacePopup("為確保雙方安全，求職者將「與您約定的時間地點」回報給系統和親友，以提升彼此的信任與安心唷！")
        }
    }
}
