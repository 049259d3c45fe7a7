/*
 * Shows one location row and reports taps to a LocationItemListener, together with the position
 * passed in at bind time. updateSelection switches the row between selected (blue text, check icon
 * visible) and unselected (gray text, icon gone). It is public, so the selection look can change
 * without rebinding the row.
 */
package unnamed

import android.view.View
import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

class LocationViewHolder(val binding4: BindingViewHolder<ItemLocationAreaViewBinding>) :
    BindingViewHolder<ItemLocationAreaViewBinding>(binding4.binding) {

    fun bindLocation(
        item: LocationModel,
        position: Int,
        callback: LocationItemListener
    ) {
        binding.txtLocation.text = item.name
        updateSelection(item.isSelected)
        binding.locationLayout.setOnClickListener {
            onLocationClicked(callback, position, item, it)
        }
    }

    private fun onLocationClicked(
        callback: LocationItemListener,
        position: Int,
        item: LocationModel,
        view: View
    ) {
        callback.onItemSelected(position, item)
    }

    fun updateSelection(isSelected: Boolean) {
        if (isSelected) {
            binding.txtLocation.setTextColor(itemView.context.getColorCompat(R.color.jw_blue))
            binding.imgCheckedLocation.visibility = View.VISIBLE
        } else {
            binding.txtLocation.setTextColor(itemView.context.getColorCompat(R.color.jw_gray_60))
            // GONE rather than INVISIBLE, so the hidden check icon takes no layout space.
            binding.imgCheckedLocation.visibility = View.GONE
        }
    }
}
