/*
 * Binds one company profile description item into a post-edit row and forwards taps to a
 * CompanyProfileCallback. bindProfileItem fills in the title, content text, hint and remark, then
 * calls bindClickListener. When errorText is present, the title switches to a red error form with
 * a tappable retry link. Row taps go through onItemClicked, which picks a callback method from the
 * item's keyName and passes the layout position read at bind time.
 */
package unnamed

import android.view.View
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel
import tw.com.fenrilor.databinding.ItemPostEditChooseTypeBinding

class CompanyProfileViewHolder(val binding5: BindingViewHolder<ItemPostEditChooseTypeBinding>) :
    BindingViewHolder<ItemPostEditChooseTypeBinding>(binding5.binding) {

    fun bindProfileItem(item: CompanyProfileDescriptionModel, callback: CompanyProfileCallback) {
        val layout = binding
        // A null or blank errorText shows the plain title in blue; any other errorText takes the
        // error branch.
        layout.textPrivate.let { txt ->
            if (item.errorText.isNullOrBlank()) {
                txt.text = item.title
                txt.setTextColorRes(R.color.jw_blue)
            } else {
                // With an error, the title becomes the post_edit_market_title string formatted
                // with the title and the errorText.
                txt.text = txt.context.getString(
                    R.string.post_edit_market_title,
                    item.title,
                    item.errorText
                )
                txt.setTextColorRes(R.color.jw_red)

                // The select_post_7 text is paired with a listener that calls onActionClicked,
                // which only asks the callback to retry; the tapped view is not used.
                txt.setClickableLinks(
                    txt.context.getColorCompat(R.color.jw_red), true,
                    false,
                    Pair(
                        txt.getViewString(R.string.select_post_7),
                        View.OnClickListener {
                            onActionClicked(callback, it)
                        }
                    )
                )
            }
        }

        layout.editPost.text = item.content?.text
        layout.editPost.hint = item.hintText
        // The remark hint shows only for a non-empty remark, so a null content or null remark
        // hides it.
        layout.txtPostTypeHint.setVisibilityState(!item.content?.remark.isNullOrEmpty())
        layout.txtPostTypeHint.text = item.content?.remark

        // layoutPosition is read here, so the callback later gets the position at bind time, not
        // at tap time.
        bindClickListener(callback, item, layoutPosition)
    }

    fun bindClickListener(callback: CompanyProfileCallback, item: CompanyProfileDescriptionModel, layoutPosition: Int) {
        binding.layoutEditPost.setOnClickListener {
            onItemClicked(item, callback, layoutPosition, it)
        }
    }

    private fun onActionClicked(callback: CompanyProfileCallback, view: View) {
        callback.onRetry()
    }

    private fun onItemClicked(item: CompanyProfileDescriptionModel, callback: CompanyProfileCallback, position: Int, view: View) {
        // "tags" goes to onDescriptionEdited, "description" to onDescriptionShown, and any other
        // keyName to onDescriptionSaved.
        when (item.keyName) {
            "tags" -> callback.onDescriptionEdited(item, position)
            "description" -> callback.onDescriptionShown(item, position)
            else -> callback.onDescriptionSaved(item, position)
        }
    }
}
