/*
 * Binds one location row. It shows the name with an optional count, applies the selected or
 * unselected style and forwards clicks on rows that are not selected to the listener.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.location.LocationModel
import tw.com.fenrilor.databinding.ItemLocationCityViewBinding

class LocationViewHolder2(private val itemBinding: BindingViewHolder<ItemLocationCityViewBinding>) :
    BindingViewHolder<ItemLocationCityViewBinding>(itemBinding.binding) {

    fun bind(
        locationModel: LocationModel,
        position: Int,
        showCount: Boolean,
        itemClickListener: LocationClickListener
    ) {
        val binding = itemBinding.binding

        val title = locationModel.name ?: ""
        val region = locationModel.countNumber

        // With countNumber 5 and showCount true the suffix is " (5)"; a count of 0 always gives ""
        // whatever showCount is.
        val count = if (region != 0) {
            if (showCount) " ($region)" else ""
        } else ""
        binding.textView.text = itemView.context.getString(R.string.address_title, title, count)

        setSelectedStyle(locationModel.isSelected)

        // The listener uses the position and model captured when the row was bound.
        binding.containerLayout.setOnClickListener {
            // Tapping a row that is already selected does nothing.
            if (!locationModel.isSelected) {
                itemClickListener.onLocationSelected(
                    position,
                    locationModel
                )
            }
        }

    }

    /**
     * Switches the text colour and background between two fixed pairs, one for selected and one
     * for unselected.
     */
    fun setSelectedStyle(selected: Boolean) {
        val binding = itemBinding.binding

        if (selected) {
            binding.textView.setTextColor(
                itemView.context.getColorCompat(R.color.c53535b)
            )
            binding.containerLayout.setBackgroundResource(2131100110)

        } else {
            binding.textView.setTextColor(
                itemView.context.getColorCompat(R.color.c7c7a8e)
            )
            binding.containerLayout.setBackgroundResource(2131099867)
        }
    }
}
