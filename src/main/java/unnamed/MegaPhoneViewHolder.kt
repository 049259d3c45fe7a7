/*
 * Binds a MegaPhone announcement row: tip, title and content text, plus an icon loaded with Glide.
 * A click on the row reports the item to CaseJobCallback. The four views are looked up once, when
 * the holder is built.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import tw.com.fenrilor.PublicActivity

class MegaPhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tipsText =
        view.findViewById<AppCompatTextView>(ViewIds.megaPhone_tv_tips)
    val titleText =
        view.findViewById<AppCompatTextView>(ViewIds.megaPhone_tv_title)
    val iconImage =
        view.findViewById<AppCompatImageView>(ViewIds.megaPhone_img_icon)
    val contentText = view.findViewById<AppCompatTextView>(ViewIds.megaPhone_tv_content)
    fun bind(
        data: MegaPhone?,
        position: Int,
        publicActivity: PublicActivity,
        callBack: CaseJobCallback
    ): View {
        itemView.apply {
            // With null data nothing is set, so a recycled row keeps the previous item's text,
            // icon and click listener.
            if (data != null) {
                tipsText.text = data.tip
                titleText.text = data.title
                // Glide requests are tied to the activity's lifecycle.
                Glide.with(publicActivity)
                    .load(data.icon_url)
                    .into(iconImage)
                contentText.text = data.content
                setOnClickListener {
                    callBack.onMegaPhoneLoaded(data)
                }
            }
        }
        return itemView
    }
}
