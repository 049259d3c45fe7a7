/*
 * Displays tickets in a RecyclerView and chooses each row's layout from the item's numeric type
 * string. Rows of type 50 show a placeholder image. Every other type gets a ticket row whose
 * label, icon and text colors come from the item's type and status strings, with the image loaded
 * from the item's URL. Tapping a ticket row reports its position through the IntCallback. mData is
 * a public var, so a caller that replaces or edits it must also notify the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketDataItem
import tw.com.fenrilor.PublicActivity

class TicketListAdapter(
    private val publicActivity: PublicActivity,
    var mData: ArrayList<TicketDataItem>,
    val onClick: IntCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The type string is parsed with toInt, so a non-numeric type throws NumberFormatException;
     * the parsed number is the viewType that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type.toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NothingViewHolder) {
            holder.icon.setImageResource(2131231646)
        } else if (holder is TicketViewHolder) {
            holder.titleView.text = mData[position].title
            holder.contentView.text = mData[position].expiredDate
            ImageLoader2.with(publicActivity)
                .load(mData[position].imageUrl)
                .apply(ImageOptions.getDefaultOptions().centerCrop())
                .into(holder.usedIcon)
            // Type "1" shows one of two fixed labels, depending on whether isLock is "0". Type "3"
            // has its own label. Type "2" leaves the label text unchanged.
            when (mData[position].type) {
                "1" -> {
                    if (mData[position].isLock == "0") {
                        holder.statusText.text = "使用"
                    } else {
                        holder.statusText.text = "待領取"
                    }
                }

                "2" -> {
                }

                "3" -> {
                    holder.statusText.text = "待開獎"
                }
            }
            // Status "0" keeps the row active: the label is shown, the icon is hidden, and the
            // title and content use their normal colors. Statuses "1" and "2" grey both texts with
            // the same color and replace the label with an icon. For "1" the icon depends on the
            // type, "1" versus "2" or "3", while "2" always uses one icon. Any other status
            // changes none of these views.
            when (mData[position].status) {
                "0" -> {
                    holder.statusText.visibility = View.VISIBLE
                    holder.statusIcon.visibility = View.GONE
                    holder.titleView.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            2131099690
                        )
                    )
                    holder.contentView.setTextColor(ContextCompat.getColor(publicActivity, 2131099858))
                }

                "1" -> {
                    holder.titleView.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            2131099844
                        )
                    )
                    holder.contentView.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            2131099844
                        )
                    )
                    when (mData[position].type) {
                        "1" -> {
                            holder.statusIcon.visibility = View.VISIBLE
                            holder.statusIcon.setImageResource(2131231648)
                            holder.statusText.visibility = View.GONE
                        }

                        "2", "3" -> {
                            holder.statusIcon.visibility = View.VISIBLE
                            holder.statusIcon.setImageResource(2131231645)
                            holder.statusText.visibility = View.GONE
                        }
                    }
                }

                "2" -> {
                    holder.titleView.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            2131099844
                        )
                    )
                    holder.contentView.setTextColor(
                        ContextCompat.getColor(
                            publicActivity,
                            2131099844
                        )
                    )
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(2131231647)
                    holder.statusText.visibility = View.GONE
                }
            }
            // The listener reports the position captured when this row was bound.
            holder.mainLayout.setOnClickListener {
                onClick.onValue(position)
            }
        }
    }

    /**
     * Type 0 and every value other than 50 inflate the same ticket layout, so unknown types still
     * render as ticket rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_point_ticket2, parent, false)
                TicketViewHolder(view)
            }

            // View type 50 is the empty-list placeholder
            50 -> {
                val view = layoutInflater.inflate(R.layout.item_point_mine_nothing_used, parent, false)
                NothingViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.item_point_ticket2, parent, false)
                TicketViewHolder(view)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated view, so binding does not repeat findViewById.
     */
    class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val usedIcon: ImageView = itemView.findViewById(R.id.point_center_mission_used_img_icon)
        val titleView: TextView = itemView.findViewById(R.id.point_ticket_txtv_title)
        val contentView: TextView = itemView.findViewById(R.id.point_ticket_txtv_content)
        val statusIcon: ImageView = itemView.findViewById(R.id.point_ticket_img_status)
        val statusText: TextView = itemView.findViewById(R.id.point_ticket_txtv_status)
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.point_ticket_main)
    }

    class NothingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.point_mine_nothing)
    }
}
