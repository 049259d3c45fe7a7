/*
 * Shows one forum board row: its name, black when selected and gray otherwise, plus a check icon
 * that appears only when selected. A tap passes the position and the row's name and check views to
 * the click interface, which handles the selection change.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel

class ForumBoardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val nameView = view.findViewById<AppCompatTextView>(ResourceIds.tvItemForumBoardName)
    val checkView = view.findViewById<AppCompatImageView>(ResourceIds.ivItemForumBoardCheck)

    fun bind(
        data: ResultBlockModel,
        position: Int,
        itemClickInterface: ItemClickInterface
    ): View =
        itemView.also { v ->
            nameView.text = data.name
            nameView.setTextColor(
                if (data.isSelected) {
                    ContextCompat.getColor(v.context, R.color.black)
                } else {
                    ContextCompat.getColor(v.context, R.color.gray_80)
                }
            )
            // GONE rather than INVISIBLE, so an unselected row leaves no space for the icon.
            checkView.visibility = if (data.isSelected) View.VISIBLE else View.GONE
            v.setOnClickListener {
                // These lookups return the same views already held in nameView and checkView.
                itemClickInterface.selectItem(
                    position,
                    v.findViewById(ResourceIds.tvItemForumBoardName),
                    v.findViewById(ResourceIds.ivItemForumBoardCheck)
                )
            }
        }
}
