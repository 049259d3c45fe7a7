/*
 * Shows one work period's start and end times and lets the delete button toggle a selected flag.
 * The flag is stored back into the WorkPeriodItem, so the mark survives rebinding.
 */
package unnamed

class WorkPeriodViewHolder(private val itemBinding: BindingViewHolder<ItemAddWorkPeriodBinding>) : BindingViewHolder<ItemAddWorkPeriodBinding>(itemBinding.binding) {
  fun bind(workPeriodModel: WorkPeriodItem) {
    itemBinding.binding.apply {
      startTime.text = workPeriodModel.startTime
      endTime.text = workPeriodModel.endTime
      deleteButton.isSelected = workPeriodModel.isSelected
      deleteButton.setOnClickListener {
        val select =  workPeriodModel.isSelected.not()
        deleteButton.setSelected(select)
        workPeriodModel.isSelected = select
      }
    }
  }
}
