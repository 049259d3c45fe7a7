/*
 * Lists interview invitations in a RecyclerView, with header rows and invitation rows told apart
 * by each item's is_header value. A view type of 1 inflates the header layout and any other value
 * the invitation layout. Header rows show a styled string resource; invitation rows show job,
 * company and date and send taps on accept, decline and the row body to onClickCustom with the row
 * position, which is also stored as each view's tag. setOnClickListener2 must be called before any
 * tap, since onClickCustom is lateinit.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.fenrilor.ModelItem.ReplyInterviewItem
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.ReplyInterview

class ReplyInterviewAdapter(
    private val publicActivity: PublicActivity,
    private val mData: ArrayList<ReplyInterviewItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ReplyInterviewHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView = itemView.findViewById(R.id.txtv_reply_interview_text)
    }

    class ReplyInterviewItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobNameView: TextView = itemView.findViewById(R.id.txtv_reply_interview_item_job_name)
        val compNameView: TextView = itemView.findViewById(R.id.txtv_reply_interview_item_comp_name)
        val dateView: TextView = itemView.findViewById(R.id.txtv_reply_interview_item_date)
        val declineButton: Button = itemView.findViewById(R.id.btn_reply_interview_not_accept)
        val acceptButton: Button = itemView.findViewById(R.id.btn_reply_interview_accept)
        val container: LinearLayout = itemView.findViewById(R.id.lin_reply_interview_main)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The is_header value itself is the view type, so onCreateViewHolder treats only 1 as a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].is_header
    }

    fun getItem(pos: Int): ReplyInterviewItem {
        return mData[pos]
    }

    /**
     * Listener (begin)
     */

    lateinit var onClickCustom: ReplyInterview.ItemClickListener

    /**
     * Replaces any earlier listener; rows already bound use the new one, since the click lambdas
     * read the property when fired.
     */
    fun setOnClickListener2(onClickCustom: ReplyInterview.ItemClickListener) {
        this.onClickCustom = onClickCustom
    }


    /**
     * Listener (end)
     */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReplyInterviewHeaderHolder) {
            val rawHeader = publicActivity.getString(R.string.reply_interview)
            val coloredHeader = SpannableString(rawHeader)
            // Colour and bold cover the same range, from the opening 「 up to but excluding the
            // closing 」; the string must contain both with 「 first, or setSpan rejects the -1 or
            // reversed bounds.
            coloredHeader.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        publicActivity,
                        R.color.reply_interview_text_color
                    )
                ),
                rawHeader.indexOf("「"),
                rawHeader.indexOf("」"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            coloredHeader.setSpan(
                StyleSpan(Typeface.BOLD),
                rawHeader.indexOf("「"),
                rawHeader.indexOf("」"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.headerText.text = coloredHeader
        } else if (holder is ReplyInterviewItemHolder) {
            holder.jobNameView.text = getItem(position).job_name
            holder.compNameView.text = getItem(position).comp_name
            holder.dateView.text = getItem(position).interview_date

            //接受鍵綁定
            holder.acceptButton.setOnClickListener { view -> onClickCustom.onItemClick(view, position) }
            // Tags repeat the captured position so the listener can also recover the row from the
            // clicked view.
            holder.acceptButton.tag = position

            //拒絕鍵綁定
            holder.declineButton.setOnClickListener { view -> onClickCustom.onItemClick(view, position) }
            holder.declineButton.tag = position

            //履歷欄綁定
            holder.container.setOnClickListener { view -> onClickCustom.onItemClick(view, position) }
            holder.container.tag = position

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1, including 0, produces an invitation row holder.
        return if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_reply_interview_header, parent, false)
            ReplyInterviewHeaderHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_reply_interview, parent, false)
            ReplyInterviewItemHolder(view)
        }
    }
}
