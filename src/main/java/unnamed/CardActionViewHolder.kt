/*
 * Holds one RecyclerView row with a text, an action button and an icon, looked up once at
 * construction and filled in by bind.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class CardActionViewHolder(view: View): RecyclerView.ViewHolder(view) {
	
	val titleText = view.findViewById<TextView>(ResourceIds.txtv_text)
	val actionButton = view.findViewById<Button>(ResourceIds.btn_action)
	val iconImage = view.findViewById<ImageView>(ResourceIds.img_icon)

	fun bind(@StringRes textRes: Int, isVisible: Boolean, @DrawableRes iconRes: Int) {
		titleText.text = titleText.context.getString(textRes)
		// GONE rather than INVISIBLE, so a hidden button also frees its layout space.
		actionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
		iconImage.setImageResource(iconRes)
	}
}
