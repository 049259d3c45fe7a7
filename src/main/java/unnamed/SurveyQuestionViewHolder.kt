/*
 * Shows one survey option: bind sets its title, a black or gray_80 color and the visibility of a
 * group from data.isSelected. Row taps go to ItemClickCallback together with the title view and
 * the group.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion

class SurveyQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val tvItemTitle: AppCompatTextView = view.findViewById(ResourceIds.surveyBasic_txt_itemTitle)
	private val checkView: AppCompatImageView = view.findViewById(ResourceIds.surveyBasic_img_itemCheck)
	val groupView: Group = view.findViewById(ResourceIds.surveyBasic_group)
	
	/**
	 * The click passes views rather than data, so the callback decides what a tap changes;
	 * position is fixed at bind time.
	 */
	fun bind(data: SurveyQuestion, position: Int, itemClickInterface: ItemClickCallback) : View {
		itemView.run {
			tvItemTitle.text = data.value
			tvItemTitle.setTextColor(ContextCompat.getColor(context, if (data.isSelected) R.color.black else R.color.gray_80))
			// GONE while unselected, so the group takes no space.
			groupView.visibility = if (data.isSelected) View.VISIBLE else View.GONE
			
			this.setOnClickListener{
				itemClickInterface.bindItem(position, tvItemTitle, groupView)
				
			}
		}
		return itemView
	}
}
